/*
 * Carries a safety person's name, phone and signature image data as three plain Strings on a Data
 * subclass.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

public class MaintainConfirm extends Data {
    private String safety_person;// 安全管理人员
    private String tel;// 电话
    private String sign_img_data;// 签名图片数据
    /**安全管理人员姓名*/
    public String getSafety_person() {
        return safety_person;
    }
    public void setSafety_person(String safety_person) {
        this.safety_person = safety_person;
    }

    /**签名图片数据*/
    public String getSign_img_data() {
        return sign_img_data;
    }
    public void setSign_img_data(String sign_img_data) {
        this.sign_img_data = sign_img_data;
    }


    /**电话*/
    public String getTel() {
        return tel;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }

}

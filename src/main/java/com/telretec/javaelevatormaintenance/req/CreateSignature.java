/*
 * Gathers what a safety sign-off needs: the maintenance record ids it covers, the signer, a phone
 * number and the signature image. All values are stored as given, with no checks or conversion,
 * and read back through the matching getters.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class CreateSignature extends Data {

    /**
     * maintain_id : ["12"]
     * safety_person : 11
     * sign_img_data : data:image/png;base64,...
     * tel : 11
     */

    private String safety_person;
    /**
     * Per the sample, a data URI whose payload is a base64 PNG, kept as one string.
     */
    private String sign_img_data;
    private String tel;

    /**
     * A list, so one signature can cover several maintenance records. The setter keeps the
     * caller's list reference, so later edits to that list show through here.
     */
    private List<String> maintain_id;

    public List<String> getMaintain_id() {
        return maintain_id;
    }

    public void setMaintain_id(List<String> maintain_id) {
        this.maintain_id = maintain_id;
    }

    public String getSafety_person() {
        return safety_person;
    }

    public void setSafety_person(String safety_person) {
        this.safety_person = safety_person;
    }

    public String getSign_img_data() {
        return sign_img_data;
    }

    public void setSign_img_data(String sign_img_data) {
        this.sign_img_data = sign_img_data;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}

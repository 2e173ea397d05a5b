/*
 * Holds a person's profile read from JSON, including a nested UserPersonUnit and a list of
 * PersonCertificate objects. Fields without @SerializedName map to a JSON key equal to the Java
 * field name. That is why person_certificate_list and person_unit keep snake_case names; renaming
 * them would break the mapping unless an annotation is added. The accessors read and write fields
 * with no checks or conversion.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

// 个人信息
public class UserPersonInfo extends Data {
    private String avatar;

    /**
     * Gson fills this from a JSON array, building one PersonCertificate per element. A missing key
     * leaves it null rather than an empty list, so check for null before iterating.
     */
    private List<PersonCertificate> person_certificate_list;

    /**
     * Built by Gson from a nested JSON object under the key "person_unit". It stays null when that
     * key is absent.
     */
    private UserPersonUnit person_unit;

    private String school;

    private String email;

    @SerializedName("updated_at")
    private String updatedAt;

    private String id;

    /**
     * eduBac and eduBacCode come from separate keys. Nothing here keeps the text and the code
     * consistent with each other.
     */
    @SerializedName("edu_bac")
    private String eduBac;

    /**
     * A boxed Integer, so a missing or null key gives null, which is distinct from 0 years.
     * Unboxing the getter's result into an int throws NullPointerException in that case.
     */
    @SerializedName("work_year")
    private Integer workYear;

    @SerializedName("updated_by")
    private String updatedBy;

    private String sex;

    private String major;

    @SerializedName("lic_status")
    private String licStatus;

    private String name;

    @SerializedName("lite_deg")
    private String liteDeg;

    /**
     * A String here, whereas TaskHistoryInfo.status is an int. Comparisons must use string
     * equality, for example equals("1") rather than == 1.
     */
    private String status;

    @SerializedName("cer_type_name")
    private String cerTypeName;

    @SerializedName("edu_bac_code")
    private String eduBacCode;

    @SerializedName("open_id")
    private String openId;

    @SerializedName("cer_no")
    private String cerNo;

    private String title;

    @SerializedName("created_at")
    private String createdAt;

    private String tel;

    @SerializedName("com_addr")
    private String comAddr;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("postal_code")
    private String postalCode;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object. It may
     * be null, as noted on the field.
     */
    public List<PersonCertificate> getPerson_certificate_list() {
        return person_certificate_list;
    }

    public void setPerson_certificate_list(List<PersonCertificate> person_certificate_list) {
        this.person_certificate_list = person_certificate_list;
    }

    public UserPersonUnit getPerson_unit() {
        return person_unit;
    }

    public void setPerson_unit(UserPersonUnit person_unit) {
        this.person_unit = person_unit;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEduBac() {
        return eduBac;
    }

    public void setEduBac(String eduBac) {
        this.eduBac = eduBac;
    }

    /**
     * May return null, as explained on the field, so assigning the result straight to an int can
     * throw.
     */
    public Integer getWorkYear() {
        return workYear;
    }

    public void setWorkYear(Integer workYear) {
        this.workYear = workYear;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getLicStatus() {
        return licStatus;
    }

    public void setLicStatus(String licStatus) {
        this.licStatus = licStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLiteDeg() {
        return liteDeg;
    }

    public void setLiteDeg(String liteDeg) {
        this.liteDeg = liteDeg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCerTypeName() {
        return cerTypeName;
    }

    public void setCerTypeName(String cerTypeName) {
        this.cerTypeName = cerTypeName;
    }

    public String getEduBacCode() {
        return eduBacCode;
    }

    public void setEduBacCode(String eduBacCode) {
        this.eduBacCode = eduBacCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getCerNo() {
        return cerNo;
    }

    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getComAddr() {
        return comAddr;
    }

    public void setComAddr(String comAddr) {
        this.comAddr = comAddr;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}

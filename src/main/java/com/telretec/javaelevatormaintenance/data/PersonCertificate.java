/*
 * Holds one person's certificate record as a Serializable value object extending Data, with every
 * field bound to a snake_case JSON key by Gson's @SerializedName. It groups the issue details, a
 * parallel set of re-issue details, the employing unit and contacts, employment and social record
 * links, penalty details and creation and update fields. Accessors only read and overwrite fields.
 * No date is parsed and no field is derived from another, so validity checks such as comparing
 * valTo with today belong to the caller.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, including punishment, so serializing an
 * instance succeeds only if the value held in punishment is itself serializable.
 */
public class PersonCertificate extends Data implements Serializable {
    /**
     * id, orgSys and personId are three separate String keys; nothing here checks that they are
     * set or that they agree.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("org_sys")
    private String orgSys;
    @SerializedName("person_id")
    private String personId;
    /**
     * cerCode and cerNo read different keys, cer_code and cer_no, and are stored independently;
     * setting one leaves the other unchanged.
     */
    @SerializedName("cer_code")
    private String cerCode;
    @SerializedName("iss_auth")
    private String issAuth;
    /**
     * Issue date and validity range are raw Strings; whether valFrom precedes valTo, or whether
     * either is set, is never checked here.
     */
    @SerializedName("iss_cert_date")
    private String issCertDate;
    @SerializedName("val_from")
    private String valFrom;
    @SerializedName("val_to")
    private String valTo;
    /**
     * licItemP and licItemPCode are separate fields, so changing the item text does not update its
     * code.
     */
    @SerializedName("lic_level")
    private String licLevel;
    @SerializedName("lic_item_p")
    private String licItemP;
    @SerializedName("lic_item_p_code")
    private String licItemPCode;
    @SerializedName("ins_scope")
    private String insScope;
    /**
     * Stored as plain text with no URL check, so it may hold anything the sender put under
     * elec_lic_url.
     */
    @SerializedName("elec_lic_url")
    private String elecLicUrl;
    /**
     * The re_* keys form a second set beside licItemP, issAuth, issCertDate and valTo. Both sets
     * are held at once, and nothing here chooses which one applies.
     */
    @SerializedName("re_lic_item_p")
    private String reLicItemP;
    @SerializedName("re_iss_auth")
    private String reIssAuth;
    @SerializedName("re_iss_cert_date")
    private String reIssCertDate;
    @SerializedName("re_val_to")
    private String reValTo;
    /**
     * Unit name, department, address, contact and phone are independent Strings taken as sent.
     */
    @SerializedName("unit_name")
    private String unitName;
    @SerializedName("department")
    private String department;
    @SerializedName("addr")
    private String addr;
    @SerializedName("contacts")
    private String contacts;
    @SerializedName("tel")
    private String tel;
    /**
     * Employment start and end dates are unparsed Strings, so ordering or expiry checks need the
     * caller to parse them.
     */
    @SerializedName("employ_sta_date")
    private String employStaDate;
    @SerializedName("employ_exp_date")
    private String employExpDate;
    @SerializedName("employ_record_url")
    private String employRecordUrl;
    @SerializedName("social_record_url")
    private String socialRecordUrl;
    /**
     * Typed Object, so with default Gson settings it takes whatever shape the JSON has: a String,
     * a Double for a number, a Boolean, a List for an array or a map for an object. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("punishment")
    private Object punishment;
    @SerializedName("pen_date")
    private String penDate;
    @SerializedName("pen_type")
    private String penType;
    @SerializedName("pen_dec_auth_name")
    private String penDecAuthName;
    /**
     * Creation and update fields are stored as sent; nothing here stamps them when a setter runs.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_by")
    private String createdBy;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("updated_by")
    private String updatedBy;
    @SerializedName("cer_no")
    private String cerNo;
    /**
     * jobType and jobProject are separate from the lic_* fields and are never derived from them.
     */
    @SerializedName("job_type")
    private String jobType;
    @SerializedName("job_project")
    private String jobProject;

    /**
     * Returns the value read from cer_no, which is distinct from getCerCode.
     */
    public String getCerNo() {
        return cerNo;
    }

    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }

    /**证书id*/
    public String getId() {
        return id;
    }
    /**
     * Every setter in this class overwrites its field with the argument as is, including null.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**服务机构id*/
    public String getOrgSys() {
        return orgSys;
    }
    public void setOrgSys(String orgSys) {
        this.orgSys = orgSys;
    }

    /**人员id*/
    public String getPersonId() {
        return personId;
    }
    public void setPersonId(String personId) {
        this.personId = personId;
    }

    /**证书编码*/
    public String getCerCode() {
        return cerCode;
    }
    public void setCerCode(String cerCode) {
        this.cerCode = cerCode;
    }

    /**发证机构*/
    public String getIssAuth() {
        return issAuth;
    }
    public void setIssAuth(String issAuth) {
        this.issAuth = issAuth;
    }

    /**发证日期*/
    public String getIssCertDate() {
        return issCertDate;
    }
    public void setIssCertDate(String issCertDate) {
        this.issCertDate = issCertDate;
    }

    /**有效期起*/
    public String getValFrom() {
        return valFrom;
    }
    public void setValFrom(String valFrom) {
        this.valFrom = valFrom;
    }

    /**有效期止*/
    public String getValTo() {
        return valTo;
    }
    public void setValTo(String valTo) {
        this.valTo = valTo;
    }

    /**等级*/
    public String getLicLevel() {
        return licLevel;
    }
    public void setLicLevel(String licLevel) {
        this.licLevel = licLevel;
    }

    /**项目*/
    public String getLicItemP() {
        return licItemP;
    }
    public void setLicItemP(String licItemP) {
        this.licItemP = licItemP;
    }

    /**项目编码*/
    public String getLicItemPCode() {
        return licItemPCode;
    }
    public void setLicItemPCode(String licItemPCode) {
        this.licItemPCode = licItemPCode;
    }

    /**检验范围*/
    public String getInsScope() {
        return insScope;
    }
    public void setInsScope(String insScope) {
        this.insScope = insScope;
    }

    /**电子证书url*/
    public String getElecLicUrl() {
        return elecLicUrl;
    }
    public void setElecLicUrl(String elecLicUrl) {
        this.elecLicUrl = elecLicUrl;
    }

    /**重新发证 项目*/
    public String getReLicItemP() {
        return reLicItemP;
    }
    public void setReLicItemP(String reLicItemP) {
        this.reLicItemP = reLicItemP;
    }

    /**重新发证 发证机构*/
    public String getReIssAuth() {
        return reIssAuth;
    }
    public void setReIssAuth(String reIssAuth) {
        this.reIssAuth = reIssAuth;
    }

    /**重新发证 发证日期*/
    public String getReIssCertDate() {
        return reIssCertDate;
    }
    public void setReIssCertDate(String reIssCertDate) {
        this.reIssCertDate = reIssCertDate;
    }

    /**重新发证 有效期止*/
    public String getReValTo() {
        return reValTo;
    }
    public void setReValTo(String reValTo) {
        this.reValTo = reValTo;
    }

    /**所属单位*/
    public String getUnitName() {
        return unitName;
    }
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**所属部门*/
    public String getDepartment() {
        return department;
    }
    public void setDepartment(String department) {
        this.department = department;
    }

    /**单位地址*/
    public String getAddr() {
        return addr;
    }
    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**联系人*/
    public String getContacts() {
        return contacts;
    }
    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**联系电话*/
    public String getTel() {
        return tel;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**劳动合同期限起始*/
    public String getEmployStaDate() {
        return employStaDate;
    }
    public void setEmployStaDate(String employStaDate) {
        this.employStaDate = employStaDate;
    }

    /**劳动合同期限至*/
    public String getEmployExpDate() {
        return employExpDate;
    }
    public void setEmployExpDate(String employExpDate) {
        this.employExpDate = employExpDate;
    }

    /**劳动合同url*/
    public String getEmployRecordUrl() {
        return employRecordUrl;
    }
    public void setEmployRecordUrl(String employRecordUrl) {
        this.employRecordUrl = employRecordUrl;
    }

    /**社保证明url*/
    public String getSocialRecordUrl() {
        return socialRecordUrl;
    }
    public void setSocialRecordUrl(String socialRecordUrl) {
        this.socialRecordUrl = socialRecordUrl;
    }

    /**处罚*/
    public Object getPunishment() {
        return punishment;
    }
    public void setPunishment(Object punishment) {
        this.punishment = punishment;
    }

    /**处罚日期*/
    public String getPenDate() {
        return penDate;
    }
    public void setPenDate(String penDate) {
        this.penDate = penDate;
    }

    /**处罚类型*/
    public String getPenType() {
        return penType;
    }
    public void setPenType(String penType) {
        this.penType = penType;
    }

    /**处罚决定机关名称*/
    public String getPenDecAuthName() {
        return penDecAuthName;
    }
    public void setPenDecAuthName(String penDecAuthName) {
        this.penDecAuthName = penDecAuthName;
    }

    /**创建日期*/
    public String getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**创建人*/
    public String getCreatedBy() {
        return createdBy;
    }
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**更新日期*/
    public String getUpdatedAt() {
        return updatedAt;
    }
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**更新人*/
    public String getUpdatedBy() {
        return updatedBy;
    }
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**工作证类型*/
    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    /**工作证项目*/
    public String getJobProject() {
        return jobProject;
    }

    public void setJobProject(String jobProject) {
        this.jobProject = jobProject;
    }
}

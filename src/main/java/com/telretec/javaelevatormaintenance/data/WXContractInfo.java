/*
 * Holds the maintenance-contract details for one piece of equipment, filled from JSON through
 * @SerializedName keys. Five fields are exposed through plain getters and setters.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

// 维保合同信息
public class WXContractInfo extends Data {
    @SerializedName("equipment_id")
    private String equipmentId;

    /**
     * maintainContractId and contractNo come from different keys and are set independently of each
     * other.
     */
    @SerializedName("maintain_contract_id")
    private String maintainContractId;

    @SerializedName("project_name")
    private String projectName;

    /**
     * An int, so a missing key yields 0, which is indistinguishable from an explicit 0. A
     * non-integer JSON value makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("contract_type")
    private int contractType;

    @SerializedName("contract_no")
    private String contractNo;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getMaintainContractId() {
        return maintainContractId;
    }

    public void setMaintainContractId(String maintainContractId) {
        this.maintainContractId = maintainContractId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }
}

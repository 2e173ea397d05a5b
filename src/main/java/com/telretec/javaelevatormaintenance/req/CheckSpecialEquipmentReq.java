/*
 * Pairs an equipment id with a campaign id as plain strings; both start null, are stored without
 * checks and are returned as given.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class CheckSpecialEquipmentReq extends Data {
    /**
     * equipment_id : 001233112
     * campaign_id :
     */

    private String equipment_id;
    /**
     * Left blank in the sample above, so callers may send it empty.
     */
    private String campaign_id;

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }
}

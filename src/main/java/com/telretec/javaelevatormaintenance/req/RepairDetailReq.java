/*
 * Looks up one repair by id, with an is_full flag and an extra breakdown_id. All three are stored
 * and returned unchanged, and the flag defaults to false.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class RepairDetailReq extends Data {

    /**
     * id : BR20200618000001
     * is_full : false
     */

    private String id;
    private boolean is_full;
    /**
     * Not in the sample above; it is a separate string that stays null unless a caller sets it.
     */
    private String breakdown_id;

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_full() {
        return is_full;
    }

    public void setIs_full(boolean is_full) {
        this.is_full = is_full;
    }
}

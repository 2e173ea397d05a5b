/*
 * Marks one repair by id as complete and attaches free-text reason_solution; both are strings
 * stored as given.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class RepairCompleteReq extends Data {

    /**
     * id : BR20200624000008
     * reason_solution :
     */

    private String id;
    /**
     * Left empty in the sample, so an empty explanation is an accepted value here.
     */
    private String reason_solution;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason_solution() {
        return reason_solution;
    }

    public void setReason_solution(String reason_solution) {
        this.reason_solution = reason_solution;
    }
}

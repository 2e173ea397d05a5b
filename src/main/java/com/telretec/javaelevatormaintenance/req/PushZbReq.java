/*
 * Holds one maintain_id as a boxed Long, null until set.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class PushZbReq extends Data {

    /**
     * maintain_id : 2356875568657135
     */

    private Long maintain_id;

    /**
     * Returns a Long that may be null, so unboxing it into a long without a check would throw.
     */
    public Long getMaintain_id() {
        return maintain_id;
    }

    public void setMaintain_id(Long maintain_id) {
        this.maintain_id = maintain_id;
    }
}

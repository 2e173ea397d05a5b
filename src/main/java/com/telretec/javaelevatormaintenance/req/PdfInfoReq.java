/*
 * Identifies a document by id and carries two boolean switches, is_full and url_prefix. Both
 * switches default to false until set.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class PdfInfoReq extends Data {
    /**
     * id :
     * is_full : false
     * url_prefix : false
     */

    private boolean is_full;
    private String id;
    /**
     * Boolean despite its name; the sample sets it to false, and unset it also reads false.
     */
    private boolean url_prefix;

    public boolean isUrl_prefix() {
        return url_prefix;
    }

    public void setUrl_prefix(boolean url_prefix) {
        this.url_prefix = url_prefix;
    }

    public boolean isIs_full() {
        return is_full;
    }

    public void setIs_full(boolean is_full) {
        this.is_full = is_full;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

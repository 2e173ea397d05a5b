/*
 * Params for a rescue status change: the rescue id, an optional position and an optional result
 * text, carried as the params of a CommonBodyReq.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Moves a rescue to its next state; the cmd in CommonBodyReq names the state.
 */
public class ChangeEmergencyStatusReq extends Data {
    @SerializedName("id")
    private String id;
    // Boxed, so without a location fix the keys are left out.
    @SerializedName("lon")
    private Double lon;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("rescue_result")
    private String rescue_result;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A boxed Double lets callers pass null when no position is available.
     */
    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setRescue_result(String rescue_result) {
        this.rescue_result = rescue_result;
    }
}

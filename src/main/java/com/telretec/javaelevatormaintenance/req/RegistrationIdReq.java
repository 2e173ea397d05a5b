/*
 * Holds the device's push registration id string, serialized by Gson under registration_id.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Registers the push registration id of this device.
 */
public class RegistrationIdReq extends Data {
    @SerializedName("registration_id")
    private String registration_id;

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }
}

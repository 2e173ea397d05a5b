/*
 * Holds the two credential strings exactly as set, serialized by Gson under the keys username and
 * password.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Login body; sent on its own, not inside CommonBodyReq.
 */
public class LoginReq extends Data {
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

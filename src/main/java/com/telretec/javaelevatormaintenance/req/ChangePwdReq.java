/*
 * Password change params: the account id plus the current and new passwords, each stored as given
 * and serialized by Gson under id, old_password and password.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Changes the password of the account with this user id.
 */
public class ChangePwdReq extends Data {
    @SerializedName("id")
    private String id;
    @SerializedName("old_password")
    private String old_password;
    @SerializedName("password")
    private String password;

    public void setId(String id) {
        this.id = id;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Gson model of the token response that reuses the JSON key names as its field and getter names.
 * Both values are read-only strings.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Token returned by login and renewal.
 */
public class LoginInfo extends Data {
    @SerializedName("access_token")
    private String access_token;
    // Kept as text; it is only stored in preferences.
    @SerializedName("expiration_time")
    private String expiration_time;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpiration_time() {
        return expiration_time;
    }
}

/*
 * Gson wrapper whose only content is the nested user_person object, exposed read-only through a
 * getter named after the key.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * The logged-in account, as returned by Info.
 */
public class UserInfo extends Data {
    @SerializedName("user_person")
    private UserPerson user_person;

    public UserPerson getUser_person() {
        return user_person;
    }
}

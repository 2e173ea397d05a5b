/*
 * Gson model joining a user id to a person id and the nested person details. Only the person
 * object has a setter, so it can be replaced on the client after loading.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Links the account to its person record.
 */
public class UserPerson extends Data {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("person_id")
    private String personId;
    @SerializedName("person")
    private UserPersonInfo person;

    public String getUserId() {
        return userId;
    }

    public String getPersonId() {
        return personId;
    }

    public UserPersonInfo getPerson() {
        return person;
    }

    public void setPerson(UserPersonInfo person) {
        this.person = person;
    }
}

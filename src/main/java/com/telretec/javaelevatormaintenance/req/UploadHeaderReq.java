/*
 * Request body for replacing a person's avatar. Person_id says whose avatar it is, name is sent
 * along with it, and avatar holds the image as a base64 string. Gson writes all three under their
 * SerializedName keys.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A new avatar (base64) for this person.
 */
public class UploadHeaderReq extends Data {
    @SerializedName("person_id")
    private String person_id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

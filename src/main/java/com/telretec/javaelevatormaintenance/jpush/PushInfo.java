/*
 * Parcelable carrier for a push's id and category. Gson fills the fields from notification JSON by
 * their serialized names, and writeToParcel and CREATOR carry them across intents. There are no
 * setters, so the fields are set only by Gson or createFromParcel.
 */
package com.telretec.javaelevatormaintenance.jpush;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of a tapped push notification. It writes its own fields to the parcel rather than a
 * ModelStorage index, because the launcher intent may start a fresh process.
 */
public class PushInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    // "rescue" opens the rescue detail; PushUtil ignores other categories.
    @SerializedName("category")
    private String category;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads in this same order, id then category; changing the order on one
        // side only would swap the two values.
        dest.writeString(id);
        dest.writeString(category);
    }

    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel source) {
            PushInfo info = new PushInfo();
            info.id = source.readString();
            info.category = source.readString();
            return info;
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };
}

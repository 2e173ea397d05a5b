/*
 * Sends a model through a Parcel by reference, not by value: writeToParcel registers the object
 * with ModelStorage and writes only the returned index, and createFromParcel reads that index back
 * to fetch the same stored object.
 */
package com.telretec.javaelevatormaintenance.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.telretec.javaelevatormaintenance.utils.ModelStorage;

public class Data implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int index = ModelStorage.getInstance().putModel(this);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {

        @Override
        public Data createFromParcel(Parcel source) {
            int index = source.readInt();
            return ModelStorage.getInstance().getModel(index);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}

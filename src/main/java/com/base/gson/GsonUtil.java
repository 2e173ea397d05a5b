/*
 * Builds the Gson instance with default settings; each call creates a new one.
 */
package com.base.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    /**
     * A plain Gson: the app's models map JSON names through their field names and
     * SerializedName, and none of them holds a date type that would need a format.
     */
    public static Gson buildGson() {
        return new GsonBuilder().create();
    }
}

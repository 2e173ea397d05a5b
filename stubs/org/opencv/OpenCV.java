/*
 * Stand-in for the Android OpenCV loader class of a QR-code library that no registry serves: on
 * this build OpenCV comes from org.openpnp:opencv, whose desktop natives are loaded here.
 */
package org.opencv;

import android.content.Context;

public class OpenCV {

    /**
     * Loads the natives on the calling thread (the app calls it from a worker); loading twice is
     * harmless.
     */
    public static void initAsync(Context context) {
        nu.pattern.OpenCV.loadLocally();
    }
}

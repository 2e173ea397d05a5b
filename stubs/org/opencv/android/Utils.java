/*
 * Stand-in for org.opencv.android.Utils of the Android OpenCV build, whose Android natives cannot
 * load on this build's JVM: copies a Bitmap's pixels into a Mat of the served org.openpnp:opencv.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /**
     * Fills mat with the bitmap as 8-bit RGBA (4 channels), reallocating it to the bitmap's size.
     */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        nu.pattern.OpenCV.loadLocally();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels reads any config here; OpenCV's Utils accepts only ARGB_8888 or RGB_565
        // bitmaps.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            rgba[i * 4] = (byte) (argb >> 16);
            rgba[i * 4 + 1] = (byte) (argb >> 8);
            rgba[i * 4 + 2] = (byte) argb;
            rgba[i * 4 + 3] = (byte) (argb >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }
}

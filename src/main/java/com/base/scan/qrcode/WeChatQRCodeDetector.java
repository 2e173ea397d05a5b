/*
 * Wraps one shared OpenCV QR decoder behind static methods. init loads the native library and
 * creates the decoder once, and detectAndDecode calls init itself before decoding, so the two can
 * be called in either order. Both methods lock the class, so the decoder is never used by two
 * threads at once.
 */
package com.base.scan.qrcode;

import android.content.Context;

import org.opencv.core.Mat;
import org.opencv.objdetect.QRCodeDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * The QR code decoder, OpenCV's QRCodeDetector from org.openpnp:opencv.
 */
public final class WeChatQRCodeDetector {
    /**
     * Created once by init and then reused for every image.
     */
    private static QRCodeDetector detector;

    private WeChatQRCodeDetector() {
    }

    /**
     * Loads OpenCV's native library and builds the decoder; the start-up task calls this so the
     * first scan does not wait for it.
     */
    public static synchronized void init(Context context) {
        if (detector == null) {
            nu.pattern.OpenCV.loadLocally();
            detector = new QRCodeDetector();
        }
    }

    /**
     * Texts of the QR codes found in the image; empty when there is none. Synchronized because the
     * decoder is shared by the camera's analysis thread and the picked-photo thread.
     */
    public static synchronized List<String> detectAndDecode(Mat image) {
        // A screen opened without the start-up task (e.g. straight from a test) still decodes.
        init(null);
        // Only non-empty texts are kept, so a failed detection and a code that gave no text both
        // leave results empty.
        List<String> results = new ArrayList<>();
        List<String> decoded = new ArrayList<>();
        if (detector.detectAndDecodeMulti(image, decoded)) {
            for (String text : decoded) {
                if (text != null && !text.isEmpty()) {
                    results.add(text);
                }
            }
        }
        return results;
    }
}

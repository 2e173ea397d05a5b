/*
 * Stand-in for the old opencv_contrib barcode detector (org.opencv.barcode), which no served
 * OpenCV build has: hands on to org.opencv.objdetect.BarcodeDetector of org.openpnp:opencv.
 */
package org.opencv.barcode;

import org.opencv.core.Mat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarcodeDetector {
    // Old numeric type codes by index; the new detector names the type instead.
    private static final List<String> TYPES = Arrays.asList("NONE", "EAN_8", "EAN_13", "UPC_A", "UPC_E",
            "UPC_EAN_EXTENSION");
    private final org.opencv.objdetect.BarcodeDetector detector;

    /**
     * The two files are the super-resolution model; when either is missing or empty the
     * detector works without it.
     */
    public BarcodeDetector(String prototxtPath, String modelPath) {
        nu.pattern.OpenCV.loadLocally();
        File prototxt = new File(prototxtPath);
        File model = new File(modelPath);
        if (prototxt.length() > 0 && model.length() > 0) {
            detector = new org.opencv.objdetect.BarcodeDetector(prototxtPath, modelPath);
        } else {
            detector = new org.opencv.objdetect.BarcodeDetector();
        }
    }

    public boolean detectAndDecode(Mat img, List<String> decodedInfo, List<Integer> decodedType) {
        return detectAndDecode(img, decodedInfo, decodedType, new Mat());
    }

    /**
     * Fills decodedInfo with the text of each barcode found and decodedType with its type code
     * (0 when undecoded); points receives the corners.
     */
    public boolean detectAndDecode(Mat img, List<String> decodedInfo, List<Integer> decodedType, Mat points) {
        List<String> typeNames = new ArrayList<>();
        boolean found = detector.detectAndDecodeWithType(img, decodedInfo, typeNames, points);
        for (String name : typeNames) {
            decodedType.add(Math.max(0, TYPES.indexOf(name)));
        }
        return found;
    }
}

/*
 * Keeps one shared OpenCV barcode detector built from a prototxt/caffemodel pair that lives in the
 * app's external files directory, copying it there from the assets models folder when either file
 * is missing. init must run before any detectAndDecode overload, because they all use the static
 * detector directly. The Bitmap overloads convert the image to a Mat and hand it to the Mat
 * overloads, which return the decoded strings or null.
 */
package com.base.scan.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.barcode.BarcodeDetector;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class OpenCvBarcodeDetector {
    private static final String TAG = "BarcodeCodeDetector";
    /**
     * Stays null until init succeeds; an IOException during init leaves it unset.
     */
    private static BarcodeDetector barcodeDetector;

    private OpenCvBarcodeDetector() {
        // Throwing here also blocks creating an instance through reflection.
        throw new AssertionError();
    }

    public static void init(Context context) {
        initBarcodeDetector(context.getApplicationContext());
    }

    private static void initBarcodeDetector(Context context) {
        try {
            String[] models = context.getAssets().list("models");
            String dir = getExternalFilesDir(context, "models");
            File dirFile = new File(dir);
            if (!dirFile.exists()) dirFile.mkdirs();
            File prototxt = new File(dir, "barcode_sr.prototxt");
            File caffe = new File(dir, "barcode_sr.caffemodel");
            // 模型文件不存在时从 assets 复制到外部文件目录
            if (!prototxt.exists() || !caffe.exists()) {
                // Copies every file listed under assets models, not only the two checked above,
                // and overwrites any copy that already exists.
                for (String modelName : models) {
                    Log.d(TAG, "model: " + modelName);
                    InputStream is = context.getAssets().open("models/" + modelName);
                    File file = new File(dirFile, modelName);
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buff = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                    Log.d(TAG, "file:" + file.getAbsolutePath());
                }
            }
            Log.d(TAG, "Initial BarcodeDecode");
            // Built even when nothing was copied, so it relies on the two model files left by an
            // earlier run.
            barcodeDetector = new BarcodeDetector(prototxt.getAbsolutePath(), caffe.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取应用外部文件目录 /storage/emulated/0/Android/data/package_name/files/name
     */
    private static String getExternalFilesDir(Context context, String name) {
        File[] dirs = context.getExternalFilesDirs(name);
        if (dirs != null && dirs.length > 0) {
            // The first entry is the primary external storage location.
            return dirs[0].getAbsolutePath();
        }
        return context.getExternalFilesDir(name).getAbsolutePath();
    }

    public static List<String> detectAndDecode(Bitmap bitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        return detectAndDecode(mat);
    }

    public static List<String> detectAndDecode(Bitmap bitmap, Mat points) {
        // bitmapToMat fills this Mat from the bitmap's pixels.
        Mat mat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC3);
        Utils.bitmapToMat(bitmap, mat);
        return detectAndDecode(mat, points);
    }

    public static List<String> detectAndDecode(Mat frame) {
        List<String> decodeStr = new ArrayList<>();
        ArrayList<Integer> decodeType = new ArrayList<>();
        barcodeDetector.detectAndDecode(frame, decodeStr, decodeType);
        // Only the first result is checked. For example, results ["", "123"] give null, while
        // ["123", ""] return the whole list, including the empty entry.
        if (decodeStr.size() > 0 && !TextUtils.isEmpty(decodeStr.get(0))) return decodeStr;
        return null;
    }

    public static List<String> detectAndDecode(Mat frame, Mat points) {
        List<String> decodeStr = new ArrayList<>();
        ArrayList<Integer> decodeType = new ArrayList<>();
        // points is filled by OpenCV with the corner positions of the detected codes.
        barcodeDetector.detectAndDecode(frame, decodeStr, decodeType, points);
        if (decodeStr.size() > 0 && !TextUtils.isEmpty(decodeStr.get(0))) return decodeStr;
        return null;
    }
}

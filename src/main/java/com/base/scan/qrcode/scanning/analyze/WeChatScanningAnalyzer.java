/*
 * Turns a bitmap into QR texts. analyze crops camera frames to the scan box, while detectAndDecode
 * can also take a whole picture. The crop comes from mapping the shared cropRect from content-view
 * coordinates onto the frame. The cropped pixels become a one-channel OpenCV Mat,
 * WeChatQRCodeDetector decodes it, and the Mat is released afterwards.
 */
package com.base.scan.qrcode.scanning.analyze;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.base.scan.AnalyzeResult;
import com.base.scan.analyze.Analyzer;
import com.base.scan.qrcode.WeChatQRCodeDetector;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

import java.util.List;

/**
 * Finds QR codes in camera frames (inside the scan box) and in whole pictures.
 */
public class WeChatScanningAnalyzer implements Analyzer<List<String>> {
    /**
     * Used to find the content view that the scan box is measured against, and passed to the
     * decoder's init.
     */
    private final Activity activity;
    private final Rect cropRect;

    /**
     * @param cropRect the scan box in screen-content coordinates; ScanBoxView updates it in place
     *                 when laid out, so an empty rect here is filled later
     */
    public WeChatScanningAnalyzer(Activity activity, Rect cropRect) {
        this.activity = activity;
        this.cropRect = cropRect;
    }

    @Override
    public AnalyzeResult<List<String>> analyze(Bitmap frame) {
        return detectAndDecode(frame, true);
    }

    /**
     * @param crop true to look only at the part of a camera frame inside the scan box, false for
     *             the whole picture
     * @return the decoded texts, or null when no code was found
     */
    public AnalyzeResult<List<String>> detectAndDecode(Bitmap bitmap, boolean crop) {
        // With no usable box (not laid out yet, or lying outside the frame) the whole frame is
        // read rather than none of it.
        Rect region = crop ? frameRegion(bitmap.getWidth(), bitmap.getHeight()) : null;
        if (region == null) {
            region = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        // OpenCV's natives must be loaded before the first Mat, also when no start-up task ran.
        WeChatQRCodeDetector.init(activity);
        Mat gray = toGray(bitmap, region);
        try {
            List<String> codes = WeChatQRCodeDetector.detectAndDecode(gray);
            return codes.isEmpty() ? null : new AnalyzeResult<>(codes);
        } finally {
            // Released in finally, so the Mat's native memory is freed even when decoding throws.
            gray.release();
        }
    }

    /**
     * Maps the scan box onto the frame. The preview fills its view keeping the frame's shape
     * (centred, the overflow cut off), so the same scale and centring are undone here. Null when
     * the box is not laid out yet.
     */
    private Rect frameRegion(int frameWidth, int frameHeight) {
        View content = activity.findViewById(android.R.id.content);
        if (cropRect == null || cropRect.isEmpty() || content == null || content.getWidth() == 0) {
            return null;
        }
        int viewWidth = content.getWidth();
        int viewHeight = content.getHeight();
        // Mirrors a centre crop: the larger of the two ratios makes the frame cover the view. For
        // a 1080x1920 view and a 720x1280 frame both ratios are 1.5, so both offsets are 0 and a
        // box spanning 162..918 maps to 108..612.
        float scale = Math.max(viewWidth / (float) frameWidth, viewHeight / (float) frameHeight);
        float offsetX = (viewWidth - frameWidth * scale) / 2f;
        float offsetY = (viewHeight - frameHeight * scale) / 2f;
        Rect region = new Rect(
                (int) ((cropRect.left - offsetX) / scale), (int) ((cropRect.top - offsetY) / scale),
                (int) ((cropRect.right - offsetX) / scale), (int) ((cropRect.bottom - offsetY) / scale));
        // intersect clips the region to the frame and returns false when the two do not overlap;
        // that gives null, and the caller then reads the whole frame.
        return region.intersect(0, 0, frameWidth, frameHeight) ? region : null;
    }

    // The decoder works on one grey channel, so the pixels are converted directly.
    private static Mat toGray(Bitmap bitmap, Rect region) {
        int width = region.width();
        int height = region.height();
        int[] pixels = new int[width * height];
        // With a stride of width, the region's pixels are written row by row, which is the
        // row-major order that Mat.put expects below.
        bitmap.getPixels(pixels, 0, width, region.left, region.top, width, height);
        byte[] gray = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Integer luma weights 0.299, 0.587 and 0.114, each scaled by 1000. For example, pure
            // red 255 gives 255*299/1000 = 76.
            gray[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        mat.put(0, 0, gray);
        return mat;
    }
}

/*
 * Detects whether a face is present: each frame is shrunk, converted to the format
 * android.media.FaceDetector needs, and searched for at most one face, giving a result of 1 or 0.
 */
package com.base.scan.qrcode.scanning.analyze;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.FaceDetector;

import com.base.scan.AnalyzeResult;
import com.base.scan.analyze.Analyzer;

/**
 * Reports for every frame whether a face is in it: 1 when one is found, 0 otherwise.
 */
public class FaceDetectorAnalyze implements Analyzer<Integer> {
    // Frames are shrunk to this width first: enough for a face filling the picture, and fast.
    private static final int DETECT_WIDTH = 320;

    public FaceDetectorAnalyze(Activity activity) {
    }

    @Override
    public AnalyzeResult<Integer> analyze(Bitmap frame) {
        // FaceDetector wants an even width and an RGB_565 bitmap.
        int width = Math.min(DETECT_WIDTH, frame.getWidth()) & ~1;
        // The height keeps the frame's shape: a 1280x720 frame gives width 320 and height
        // 720*320/1280 = 180. Math.max keeps the height at least 1.
        int height = Math.max(1, frame.getHeight() * width / frame.getWidth());
        Bitmap small = Bitmap.createScaledBitmap(frame, width, height, true)
                .copy(Bitmap.Config.RGB_565, false);
        // Room for one face is enough, since only whether any face is found matters.
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        int found = new FaceDetector(width, height, faces.length).findFaces(small, faces);
        return new AnalyzeResult<>(found > 0 ? 1 : 0);
    }
}

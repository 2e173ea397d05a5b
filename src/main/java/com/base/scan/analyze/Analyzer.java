package com.base.scan.analyze;

import android.graphics.Bitmap;

import com.base.scan.AnalyzeResult;

/**
 * Looks at one camera frame. Runs on the camera's analysis thread, not the main thread.
 */
public interface Analyzer<T> {

    /**
     * @return what was found, or null when the frame holds nothing to report
     */
    AnalyzeResult<T> analyze(Bitmap frame);
}

/*
 * Holds the settings of a scanning camera and declares its lifecycle. A caller chains the setters,
 * each returning this, then calls startCamera(). The subclass reads the protected fields, hands
 * frames to the analyzer and passes its results to onScanResultCallback, and release() ends the
 * camera. The type parameter T is the result type shared by Analyzer, AnalyzeResult and the
 * callback, so an analyzer and a callback can only be paired when they agree on it.
 */
package com.base.scan;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import com.base.scan.analyze.Analyzer;

/**
 * A camera with an optional frame analyzer: configured through the chained setters, then
 * startCamera(); results of the analyzer arrive on the main thread in OnScanResultCallback.
 */
public abstract class CameraScan<T> {
    protected Analyzer<T> analyzer;
    protected OnScanResultCallback<T> onScanResultCallback;
    /**
     * Volatile, so a value written by setAnalyzeImage on one thread is seen by a thread that reads
     * it, without locking. It starts true, so analysis runs until it is paused.
     */
    protected volatile boolean analyzeImage = true;
    protected boolean playBeep;
    protected boolean vibrate;
    /**
     * The back lens is used when setLensFacing is never called.
     */
    protected int lensFacing = CameraSelector.LENS_FACING_BACK;
    protected boolean needTouchZoom;
    // Kept for the caller's settings: the analyzers report no code size to zoom on, and nothing
    // listens for the light-level hints.
    protected boolean needAutoZoom;
    protected float darkLightLux;
    protected float brightLightLux;
    /**
     * Boxed, so it stays null until setExposureCompensation is called, which keeps an unset index
     * apart from an index of 0.
     */
    protected Integer exposureCompensation;

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.onScanResultCallback = callback;
        return this;
    }

    /**
     * False pauses the analysis (e.g. while a scanned code is being looked up), true resumes it.
     */
    public CameraScan<T> setAnalyzeImage(boolean analyzeImage) {
        this.analyzeImage = analyzeImage;
        return this;
    }

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * CameraSelector.LENS_FACING_FRONT or LENS_FACING_BACK; takes effect at startCamera().
     */
    public CameraScan<T> setLensFacing(int lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public CameraScan<T> setNeedAutoZoom(boolean needAutoZoom) {
        this.needAutoZoom = needAutoZoom;
        return this;
    }

    /**
     * Pinching the preview zooms the camera.
     */
    public CameraScan<T> setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
        return this;
    }

    public CameraScan<T> setDarkLightLux(float lux) {
        this.darkLightLux = lux;
        return this;
    }

    public CameraScan<T> setBrightLightLux(float lux) {
        this.brightLightLux = lux;
        return this;
    }

    /**
     * Exposure compensation index applied when the camera opens.
     */
    public CameraScan<T> setExposureCompensation(int index) {
        this.exposureCompensation = index;
        return this;
    }

    public abstract void startCamera();

    /**
     * Switches to the given lens (CameraSelector.LENS_FACING_*), reopening a running camera.
     */
    public abstract void changeCamera(int lensFacing);

    /**
     * The photo use case, or null until the camera is open.
     */
    public abstract ImageCapture getImageCapture();

    public abstract boolean isTorchEnabled();

    public abstract void enableTorch(boolean torch);

    public abstract void release();

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }
}

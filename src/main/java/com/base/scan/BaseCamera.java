/*
 * Drives CameraX for scanning. startCamera fetches the camera provider asynchronously on the main
 * thread and then calls bindUseCases. bindUseCases binds preview and capture to the lifecycle
 * owner, plus analysis when an analyzer is already set. Frames are analyzed on a single daemon
 * thread, and results are posted to the main thread, where deliver checks the flags, beeps or
 * vibrates, and calls the callback. Pinch gestures adjust the linear zoom. release sets the
 * released flag, unbinds everything, stops the executor and frees the tone generator.
 */
package com.base.scan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.base.scan.analyze.Analyzer;
import com.base.scan.util.LogUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * CameraScan over CameraX: preview into the PreviewView, photo capture and, when an analyzer is
 * set, frame analysis on a worker thread.
 */
public class BaseCamera<T> extends CameraScan<T> {
    private final Activity activity;
    private final PreviewView previewView;
    private final LifecycleOwner lifecycleOwner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread handles frames one at a time, in order. As a daemon it does not keep the process
     * alive.
     */
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "camera-analysis");
        thread.setDaemon(true);
        return thread;
    });

    private ProcessCameraProvider cameraProvider;
    private Camera camera;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalysis;
    private boolean torchEnabled;
    private float linearZoom;
    private ToneGenerator toneGenerator;
    /**
     * Read on the analysis thread and the main thread, so it is volatile to make the write in
     * release() visible to both.
     */
    private volatile boolean released;

    /**
     * @param lifecycleOwner owner the camera is bound to; null binds it to the activity
     */
    public BaseCamera(Activity activity, PreviewView previewView, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.previewView = previewView;
        // With a null owner, the activity is cast to LifecycleOwner and must be one.
        this.lifecycleOwner = lifecycleOwner != null ? lifecycleOwner : (LifecycleOwner) activity;
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor());
                        return true;
                    }
                });
        // The touch is consumed only while touch zoom is on and the detector takes the event;
        // otherwise it passes on to the view.
        previewView.setOnTouchListener((v, event) -> needTouchZoom && scaleDetector.onTouchEvent(event));
    }

    @Override
    public void startCamera() {
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        // The listener runs after the future completes, so get() returns at once, and it runs on
        // the main executor, where the camera fields are used. A failure is only logged, and the
        // camera stays unbound.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bindUseCases();
            } catch (Exception e) {
                LogUtils.d("camera failed to open: " + e);
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    private void bindUseCases() {
        // A release before the provider arrives, or a lens change before startCamera finishes,
        // binds nothing here.
        if (released || cameraProvider == null) {
            return;
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        imageCapture = new ImageCapture.Builder().build();
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        // Unbinding first means a rebind from changeCamera replaces the previous use cases instead
        // of adding to them.
        cameraProvider.unbindAll();
        // The analyzer is checked only at bind time, so an analyzer set later gets no frames until
        // the next bind.
        if (analyzer != null) {
            imageAnalysis = new ImageAnalysis.Builder().build();
            imageAnalysis.setAnalyzer(analysisExecutor, this::analyzeFrame);
            camera = cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture, imageAnalysis);
        } else {
            camera = cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture);
        }
        // A newly opened camera starts with the torch off and no zoom.
        torchEnabled = false;
        linearZoom = 0f;
        // Applied after every bind, because a new camera starts with its own exposure setting.
        if (exposureCompensation != null) {
            camera.getCameraControl().setExposureCompensationIndex(exposureCompensation);
        }
    }

    private void analyzeFrame(ImageProxy image) {
        try {
            Analyzer<T> current = analyzer;
            if (!analyzeImage || current == null || released) {
                return;
            }
            // The frame is converted to a bitmap and analyzed on the worker thread; only a
            // non-null result is posted to the main thread.
            final AnalyzeResult<T> result = current.analyze(image.toBitmap());
            if (result != null) {
                mainHandler.post(() -> deliver(result));
            }
        } catch (RuntimeException e) {
            LogUtils.d("frame analysis failed: " + e);
        } finally {
            // The frame must be closed, even on failure or early return, or CameraX stops
            // delivering new frames to the analyzer.
            image.close();
        }
    }

    private void deliver(AnalyzeResult<T> result) {
        // The caller may have paused analysis since this frame was taken (e.g. after the first
        // code was found); later results are then dropped.
        if (!analyzeImage || released || onScanResultCallback == null) {
            return;
        }
        if (playBeep) {
            if (toneGenerator == null) {
                // Created lazily once at volume 80 of 100, then reused for each beep until
                // release().
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            }
            // Plays a 150 ms beep for each result delivered.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            // Needs the VIBRATE permission in the manifest.
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // A 100 ms pulse at the device's default strength.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
        onScanResultCallback.onScanResultCallback(result);
    }

    private void zoomBy(float scaleFactor) {
        if (camera == null) {
            return;
        }
        // Linear zoom runs from 0 (widest) to 1 (the lens's maximum).
        linearZoom = Math.max(0f, Math.min(1f, linearZoom + (scaleFactor - 1f)));
        camera.getCameraControl().setLinearZoom(linearZoom);
    }

    @Override
    public void changeCamera(int lensFacing) {
        this.lensFacing = lensFacing;
        // Rebinding resets the torch and zoom. Before the provider is ready, the new lens is used
        // when startCamera's listener binds.
        bindUseCases();
    }

    @Override
    public ImageCapture getImageCapture() {
        return imageCapture;
    }

    @Override
    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    @Override
    public void enableTorch(boolean torch) {
        if (camera != null) {
            camera.getCameraControl().enableTorch(torch);
            // Records the requested state without waiting for the camera to confirm it; with no
            // camera, the call is ignored.
            torchEnabled = torch;
        }
    }

    @Override
    public void release() {
        // Set first, so frames in flight and results already posted are dropped.
        released = true;
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // Lets a running analysis finish and refuses new tasks.
        analysisExecutor.shutdown();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        // With camera null, zoomBy and enableTorch do nothing after release.
        camera = null;
        imageCapture = null;
    }
}

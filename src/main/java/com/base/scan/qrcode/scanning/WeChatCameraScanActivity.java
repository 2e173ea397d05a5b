/*
 * In onCreate the subclass supplies the layout, the preview view and the analyzer, and a
 * BaseCamera is built from the activity and the preview. startCamera either opens the camera or
 * asks for the camera permission. The answer comes back in onRequestPermissionsResult, which
 * retries startCamera or closes the screen, and onDestroy releases the camera.
 */
package com.base.scan.qrcode.scanning;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import com.base.scan.BaseCamera;
import com.base.scan.CameraScan;
import com.base.scan.analyze.Analyzer;
import com.base.scan.util.LogUtils;
import com.base.scan.util.PermissionUtils;

import java.util.List;

/**
 * Base screen for QR scanning: sets the subclass's layout, opens the camera in its PreviewView
 * once the camera permission is granted, and feeds the frames to its analyzer. Decoded codes
 * arrive in onScanResultCallback on the main thread.
 */
public abstract class WeChatCameraScanActivity extends AppCompatActivity
        implements CameraScan.OnScanResultCallback<List<String>> {
    /**
     * Identifies this screen's own permission request, so answers to other requests are passed
     * over.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;

    /**
     * Created in onCreate and released in onDestroy; getCameraScan returns null before onCreate
     * has run.
     */
    private CameraScan<List<String>> mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        PreviewView previewView = findViewById(getPreviewViewId());
        mCameraScan = new BaseCamera<>(this, previewView, this);
        // The analyzer and callback are set before startCamera below, which opens the camera at
        // once when the permission is already held.
        mCameraScan.setAnalyzer(createAnalyzer())
                .setOnScanResultCallback(this);
        startCamera();
    }

    private void startCamera() {
        if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            mCameraScan.startCamera();
        } else {
            LogUtils.d("camera permission not granted yet");
            PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Scanning is impossible without the camera, so a refusal closes the screen.
            if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
                // Runs the check again rather than opening the camera directly; now that the
                // permission is held, the check passes and the camera opens.
                startCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mCameraScan.release();
        super.onDestroy();
    }

    public CameraScan<List<String>> getCameraScan() {
        return mCameraScan;
    }

    public abstract int getLayoutId();

    public abstract int getPreviewViewId();

    /**
     * Id of the ScanBoxView in the layout.
     */
    public abstract int getScanBoxViewId();

    public abstract Analyzer<List<String>> createAnalyzer();
}

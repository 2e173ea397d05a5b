/*
 * Full-screen photo capture with the back camera as default: it writes one JPEG and closes with
 * RESULT_OK. onCreate reads the target path from the intent, builds a CameraScan over the preview
 * view, and starts it only if camera permission is held; otherwise it asks for permission, and
 * onRequestPermissionsResult starts the camera or finishes on denial. Clicks go to capture, torch
 * toggle and front/back switch, with isFront tracking the lens in use. The output path comes from
 * the "PhotoPath" extra or is generated under FileUtil's photo directory, and the CameraScan is
 * released in onDestroy.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.base.scan.AnalyzeResult;
import com.base.scan.BaseCamera;
import com.base.scan.CameraScan;
import com.base.scan.analyze.Analyzer;
import com.base.scan.util.LogUtils;
import com.base.scan.util.PermissionUtils;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.google.common.util.concurrent.ListenableFuture;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityCamera2Binding;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.File;

public class Camera2Activity extends BaseActivity<ActivityCamera2Binding> {
    private ListenableFuture<ProcessCameraProvider> mCameraProviderFuture;
    private CameraScan mCameraScan;

    /**
     * false means the back lens; flipped by the switch button and turned into the lens constant
     * passed to changeCamera.
     */
    private boolean isFront = false;
    /**
     * Matched in onRequestPermissionsResult to pick out this activity's camera request.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;
    /**
     * Set from the intent or generated at the first capture, then kept, so a retry after a failed
     * save writes to the same file.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Order matters: photoPath is read first, and the CameraScan must exist before startCamera,
     * which does nothing while mCameraScan is null.
     */
    private void initData() {
        handleIntent();
        initCameraScan();
        startCamera();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null & intent.hasExtra("PhotoPath")) {
            photoPath = intent.getStringExtra("PhotoPath");
        }
    }

    /**
     * 初始化CameraScan.
     */
    public void initCameraScan() {
        // Reset to match the back lens set on the builder below.
        isFront = false;//默认后置摄像头
        mCameraScan = createCameraScan(viewBinding.previewView)
                .setAnalyzer(createAnalyzer())
                .setOnScanResultCallback(new CameraScan.OnScanResultCallback<Integer>() {//接收分析图像的返回
                    // Results are ignored here; this screen only takes photos.
                    @Override
                    public void onScanResultCallback(AnalyzeResult<Integer> result) {

                    }
                })
                .setPlayBeep(false)
                .setVibrate(false)
                .setLensFacing(CameraSelector.LENS_FACING_BACK)
                .setNeedAutoZoom(false)//识别二维码时是否需要自动缩放
                .setNeedTouchZoom(true)//是否支持双指缩放
                .setDarkLightLux(45f)//设置光线足够暗的阈值（单位：lux）
                .setBrightLightLux(100f)//设置光线足够明亮的阈值（单位：lux）
                .setAnalyzeImage(true);//设置是否需要分析图片
    }

    /**
     * 创建CameraScan.
     *
     * @param previewView 预览控件
     * @return 返回CameraScan
     */
    public CameraScan createCameraScan(PreviewView previewView) {
        LogUtil.e("Camera","==============CameraScan=================");
        return new BaseCamera(this, previewView, null);
    }

    /**
     * With permission the camera starts now; without it, the grant result comes back through
     * onRequestPermissionsResult, which calls this method again.
     */
    private void startCamera() {
        if (mCameraScan != null) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                LogUtil.e("Camera","==============startCamera=================");
                mCameraScan.startCamera();
            } else {
                LogUtils.d("checkPermissionResult != PERMISSION_GRANTED");
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA,
                        CAMERA_PERMISSION_REQUEST_CODE);
            }
        }
    }

    private void initListener() {
        viewBinding.btnTakePhoto.setOnClickListener(this);
        viewBinding.lightBtn.setOnClickListener(this);
        viewBinding.cameraChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_take_photo) {
            takePhoto();
        } else if (id == R.id.light_btn) {
            toggleTorchState();
        } else if (id == R.id.camera_change) {
            if (mCameraScan == null) {
                return;
            }
            // The torch button is hidden for the front lens and shown again for the back lens
            // before the camera is switched.
            isFront = !isFront;
            if (isFront) {
                viewBinding.lightBtn.setVisibility(View.GONE);
            } else {
                viewBinding.lightBtn.setVisibility(View.VISIBLE);
            }
            mCameraScan.changeCamera(isFront ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK);
        }
    }

    /**
     * Reads the current torch state, sets the opposite, and marks the button selected to match;
     * for example torch off leads to enableTorch(true) and a selected button.
     */
    protected void toggleTorchState() {
        if (mCameraScan != null) {
            boolean state = mCameraScan.isTorchEnabled();
            mCameraScan.enableTorch(!state);
            if (state) {//如果当前是开启的状态，改变为关闭状态后，替换选中的图片
                viewBinding.lightBtn.setSelected(false);
            } else {//如果当前是关闭的状态，改变为开启状态后，替换选中的图片
                viewBinding.lightBtn.setSelected(true);
            }
        }
    }

    private void takePhoto() {
        // ImageCapture can be missing before the camera is bound, so a toast is shown instead of
        // capturing.
        ImageCapture imageCapture = mCameraScan == null ? null : mCameraScan.getImageCapture();
        if (imageCapture == null) {
            //摄像头没有准备好
            Toast.show(this, R.string.camera_not_ready);
            return;
        }
        // The target rotation follows the display so the saved image matches the screen
        // orientation; the display is null while the view is not attached.
        if (viewBinding.previewView.getDisplay() != null) {
            imageCapture.setTargetRotation(viewBinding.previewView.getDisplay().getRotation());
        }
        if (TextUtils.isEmpty(photoPath)) {
            // The generated name is the current time in milliseconds plus ".jpeg", inside the
            // photo directory from FileUtil.
            photoPath = FileUtil.get().getPhotoPath() + File.separator + System.currentTimeMillis() + ".jpeg";
        }
        File photoFile = new File(photoPath);
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        // Callbacks run on the main executor, so the toast, setResult and finish happen on the UI
        // thread.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        Toast.show(Camera2Activity.this, "照片保存成功");
                        // No data intent is returned; the caller finds the photo at the path it
                        // supplied.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // On error the activity stays open so the user can try again.
                        exception.printStackTrace();
                        Toast.show(Camera2Activity.this, "照片保存失败");
                    }
                });
    }

    /**
     * 创建分析器
     *
     * @return 返回分析器
     */
    public Analyzer createAnalyzer() {
        LogUtil.e("Camera","==============createAnalyzer=================");
        // No analyzer is created here, so setAnalyzer receives null.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            requestCameraPermissionResult(permissions, grantResults);
        }
    }

    /**
     * 请求相机权限返回
     *
     * @param permissions  权限数组
     * @param grantResults 请求结果
     */
    public void requestCameraPermissionResult(String[] permissions, int[] grantResults) {
        // Permission granted restarts startCamera; denial closes the screen, as it cannot show a
        // preview.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            startCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is released before the base class tears down the activity.
        releaseCamera();
        super.onDestroy();
    }

    /**
     * 释放摄像头
     */
    private void releaseCamera() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, 0, null);
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected ActivityCamera2Binding getViewBinding() {
        return ActivityCamera2Binding.inflate(getLayoutInflater());
    }
}

/*
 * Front-camera photo capture for a face picture: it saves a JPEG only after face detection has
 * reported a face, then returns its path. Setup follows the same order as the back-camera screen:
 * style the action bar, read the "PhotoPath" extra, build the CameraScan, start it or ask for
 * camera permission, then raise the window brightness. The FaceDetectorAnalyze analyzer feeds each
 * non-null result into checkFace, and takePhoto refuses to capture while that value is 0. A saved
 * photo returns RESULT_OK with its path in the "FilePath" extra, while the back button finishes
 * without setting a result.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.base.scan.AnalyzeResult;
import com.base.scan.BaseCamera;
import com.base.scan.CameraScan;
import com.base.scan.analyze.Analyzer;
import com.base.scan.qrcode.scanning.analyze.FaceDetectorAnalyze;
import com.base.scan.util.LogUtils;
import com.base.scan.util.PermissionUtils;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.google.common.util.concurrent.ListenableFuture;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityCameraBinding;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.File;

public class CameraActivity extends BaseActivity<ActivityCameraBinding> {
    private ListenableFuture<ProcessCameraProvider> mCameraProviderFuture;
    private CameraScan mCameraScan;

    /**
     * true means the front lens, matching the lens set on the builder in initCameraScan.
     */
    private boolean isFront = true;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;
    private String photoPath;
    /**
     * Holds the analyzer's latest non-null result; 0 blocks capture in takePhoto.
     */
    private int checkFace = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * The action bar is recoloured to match the status bar color set in setStatusBar.
     */
    private void initData() {
        //设置背景颜色
        viewBinding.layoutActionBar.layoutBar.setBackgroundResource(R.color._3975C6);
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_d);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.title_face);
        viewBinding.layoutActionBar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        handleIntent();
        initCameraScan();
        startCamera();
        initBrightness();
    }

    /**
     * The override applies only to this activity's window, not to the system brightness setting.
     */
    private void initBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = 1f;//(0~1]:屏幕最暗->屏幕最亮,<0(-1]:设置为默认亮度
        window.setAttributes(layoutParams);
    }

    private void initActionBarHeight(int offset) {
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        layoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + offset;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutBar.setLayoutParams(layoutParams);
    }


    /**
     * A "PhotoPath" extra, when present, fixes where the photo is written; otherwise takePhoto
     * generates one.
     */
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
        // Reset to match the front lens set on the builder below.
        isFront = true;//默认前置摄像头
        mCameraScan = createCameraScan(viewBinding.previewView)
                .setAnalyzer(createAnalyzer())
                .setOnScanResultCallback(new CameraScan.OnScanResultCallback<Integer>() {//接收分析图像的返回
                    @Override
                    public void onScanResultCallback(AnalyzeResult<Integer> result) {
                        // A null result leaves checkFace at its previous value; each non-null one
                        // overwrites it.
                        if(result != null){
                            checkFace = result.getResult();
                        }
                    }
                })
                .setPlayBeep(false)
                .setVibrate(false)
                .setLensFacing(CameraSelector.LENS_FACING_FRONT)
                .setNeedAutoZoom(false)//识别二维码时是否需要自动缩放
                .setNeedTouchZoom(true)//是否支持双指缩放
                .setDarkLightLux(45f)//设置光线足够暗的阈值（单位：lux）
                .setBrightLightLux(100f)//设置光线足够明亮的阈值（单位：lux）
                .setAnalyzeImage(true)//设置是否需要分析图片
                .setExposureCompensation(4);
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
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnTakePhoto.setOnClickListener(this);
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_take_photo) {
            takePhoto();
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    private void takePhoto() {
        // Capture needs a nonzero checkFace, that is, a detection result reported by the analyzer
        // since the screen opened.
        if(checkFace == 0){
            Toast.show(this,"未检测到人脸");
            return;
        }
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
        // Callbacks run on the main executor, so the intent, the result and finish are handled on
        // the UI thread.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // The path goes back in "FilePath", so the caller learns it even when this
                        // screen generated it.
                        Intent intent = new Intent();
                        intent.putExtra("FilePath",photoPath);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // On error the activity stays open and keeps photoPath, so a retry writes
                        // to the same file.
                        exception.printStackTrace();
                        Toast.show(CameraActivity.this, "照片保存失败");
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
        // Its results arrive in the callback set in initCameraScan, which stores them in
        // checkFace.
        return new FaceDetectorAnalyze(this);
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
        // Uses the same color as the action bar background set in initData, with light-mode status
        // bar icons.
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color._3975C6), 0);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected ActivityCameraBinding getViewBinding() {
        return ActivityCameraBinding.inflate(getLayoutInflater());
    }
}

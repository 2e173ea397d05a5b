/*
 * Captures one photo through a live camera preview and hands the saved file path back to the
 * caller as an activity result. onCreate reads an optional target path from the intent, sets up
 * the bar and click listeners, builds the camera wrapper around the preview view and starts it. If
 * the camera permission is not yet held, it is requested first; a grant starts the camera again
 * and a denial finishes the page. Tapping the photo button writes a JPEG through ImageCapture to
 * the target path, or to a generated one, and on success returns that path under EXTRA_FILE_PATH
 * with RESULT_OK. The isCapturing flag and the disabled button keep a second capture from starting
 * while one is pending, and onDestroy releases the camera wrapper.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.base.scan.BaseCamera;
import com.base.scan.CameraScan;
import com.base.scan.util.PermissionUtils;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityReplaceFaceCameraBinding;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.File;

/**
 * 替换人脸页拍摄照片。
 */
public class ReplaceFaceCameraActivity extends BaseActivity<ActivityReplaceFaceCameraBinding> {
    /**
     * 日志标签。
     */
    private static final String TAG = "ReplaceFaceCamera";
    /**
     * 相机权限请求码。
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x87;
    /**
     * 输入参数ID（照片保存路径）。
     */
    public static final String EXTRA_PHOTO_PATH = "PhotoPath";
    /**
     * 返回参数ID（照片保存路径）。
     */
    public static final String EXTRA_FILE_PATH = "FilePath";

    /**
     * 相机扫描对象。
     */
    private CameraScan<Object> cameraScan;
    /**
     * 照片保存路径。
     */
    private String photoPath;
    /**
     * 是否正在拍摄。
     */
    private boolean isCapturing = false;

    /**
     * 创建启动替换人脸页拍摄照片的Intent对象。
     *
     * @param context   上下文对象
     * @param photoPath 照片保存路径
     * @return Intent对象
     */
    public static Intent createIntent(Context context, String photoPath) {
        Intent intent = new Intent(context, ReplaceFaceCameraActivity.class);
        // photoPath may be null or empty; takePhoto then generates a file name under FileUtil's
        // photo directory.
        intent.putExtra(EXTRA_PHOTO_PATH, photoPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initCamera must run before startCamera, because startCamera returns
        // early while cameraScan is still null.
        readIntent();
        initView();
        initListener();
        initCamera();
        startCamera();
    }

    /**
     * 读取输入参数。
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            photoPath = intent.getStringExtra(EXTRA_PHOTO_PATH);
        }
    }

    /**
     * 初始化视图。
     */
    private void initView() {
        viewBinding.layoutActionBar.layoutBar.setBackgroundResource(R.color._3975C6);
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_d);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.replace_face_photo);
        viewBinding.layoutActionBar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 初始化监听器。
     */
    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnTakePhoto.setOnClickListener(this);
    }

    /**
     * 初始化相机。
     */
    private void initCamera() {
        cameraScan = createCameraScan(viewBinding.previewView);
        cameraScan.setLensFacing(0);
        // Auto zoom is off, touch zoom is on and frame analysis is off, because this page only
        // previews and takes still captures.
        cameraScan.setNeedAutoZoom(false);
        cameraScan.setNeedTouchZoom(true);
        cameraScan.setAnalyzeImage(false);
    }

    /**
     * 创建相机扫描对象。
     *
     * @param previewView 预览视图
     * @return 相机扫描对象
     */
    private CameraScan<Object> createCameraScan(PreviewView previewView) {
        return new BaseCamera<>(this, previewView, null);
    }

    /**
     * 启动相机。
     */
    private void startCamera() {
        if (cameraScan == null) {
            return;
        }
        // Without the permission nothing is started here; onRequestPermissionsResult calls
        // startCamera again once the user grants it.
        if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            cameraScan.startCamera();
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * View点击回调接口。
     *
     * @param view 当前操作View
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_take_photo) {
            takePhoto();
        }
    }

    /**
     * 拍摄照片。
     */
    private void takePhoto() {
        // Ignores repeated taps while a capture is pending. The flag is reset only in onError,
        // because a successful save finishes the activity.
        if (isCapturing) {
            return;
        }
        // Null while the camera is not yet bound or after onDestroy has cleared cameraScan; the
        // user gets a toast and can tap again.
        ImageCapture imageCapture = cameraScan == null ? null : cameraScan.getImageCapture();
        if (imageCapture == null) {
            Toast.show(this, R.string.camera_not_ready);
            return;
        }
        // Matches the capture rotation to the current display rotation so the saved JPEG is
        // oriented like the preview; getDisplay is null while the view is detached, and the
        // rotation is then left as it was.
        if (viewBinding.previewView.getDisplay() != null) {
            imageCapture.setTargetRotation(viewBinding.previewView.getDisplay().getRotation());
        }
        if (TextUtils.isEmpty(photoPath)) {
            // Gives a path such as <photoDir>/replace_face_<millis>.jpg. It is stored in the
            // field, so a retry after a failed save reuses the same file.
            photoPath = FileUtil.get().getPhotoPath() + File.separator + "replace_face_" + System.currentTimeMillis() + ".jpg";
        }
        File photoFile = new File(photoPath);
        File parentFile = photoFile.getParentFile();
        // Fails only when the parent directory is missing and mkdirs cannot create it; an existing
        // directory passes straight through.
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            Toast.show(this, R.string.photo_save_failed);
            return;
        }
        isCapturing = true;
        viewBinding.btnTakePhoto.setEnabled(false);
        // The callbacks run on the main executor, so they can update views and finish the activity
        // directly.
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                Intent data = new Intent();
                // Returns the path string the file was written to, not the OutputFileResults
                // value.
                data.putExtra(EXTRA_FILE_PATH, photoPath);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                // Re-enables capture so the user can try again after the error toast.
                isCapturing = false;
                viewBinding.btnTakePhoto.setEnabled(true);
                LogUtil.e(TAG, "替换人脸照片保存失败", exception);
                Toast.show(ReplaceFaceCameraActivity.this, R.string.photo_save_failed);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass only.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
                startCamera();
            } else {
                Toast.show(this, R.string.camera_permission_required);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            // Clearing the field after release makes any later startCamera or takePhoto call see
            // null and return early.
            cameraScan.release();
            cameraScan = null;
        }
        super.onDestroy();
    }

    /**
     * 设置状态栏。
     */
    @Override
    protected void setStatusBar() {
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color._3975C6), 0);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * 获取视图绑定对象。
     *
     * @return 视图绑定对象
     */
    @Override
    protected ActivityReplaceFaceCameraBinding getViewBinding() {
        return ActivityReplaceFaceCameraBinding.inflate(getLayoutInflater());
    }
}

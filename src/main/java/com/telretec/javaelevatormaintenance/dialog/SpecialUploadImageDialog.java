/*
 * Collects two photos for one piece of lift equipment, a 96333 photo and a work photo, then hands
 * them on as events. An upload tap records the target slot in photoFlag, takes the capture lock
 * isTakePhoto and starts either the system camera or CameraActivity. Both routes write to
 * photoPath and return through one shared result launcher. handleImage then watermarks, compresses
 * and encodes the file off the UI thread and fills the matching slot. Start posts
 * StartSpecialEvent only when both slots are filled, and Cancel posts CancelTaskEvent. The
 * arguments must carry the equipment under "Equipment" before the view is created.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.util.Toast;
import com.google.android.material.imageview.ShapeableImageView;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.event.CancelTaskEvent;
import com.telretec.javaelevatormaintenance.event.StartSpecialEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.ui.CameraActivity;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.WaterMaskUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 专项维保 对话框
 */
public class SpecialUploadImageDialog extends DialogFragment implements View.OnClickListener {

    /**
     * View references filled by initView; each of the two slots has an upload button, a delete
     * button and a preview image whose visibility is swapped as photos are added or removed.
     */
    QMUIRoundButton btnStart,btnCancel;
    QMUIRadiusImageView2 iv9633;
    LinearLayout btnUploadWork,btnUpload9633;
    ImageView btnDeleteWork,btnDelete9633;
    ShapeableImageView ivWork;

    /**
     * Square placeholders sized in initImageView; they also get click listeners, although onClick
     * has no branch for their ids.
     */
    private ShapeableImageView ivWorkPhoto, iv9633Photo;
    private ConstraintLayout layoutWorkPhoto, layout9633Photo;

    /**
     * photoFlag ("9633" or "work") picks the slot a finished capture fills, and it is also the
     * file name suffix. photoPath holds the file of the capture in progress. photoType becomes the
     * remarks and file name of the record.
     */
    private String photoFlag, photoPath, photoType = "96333照片";
    /**
     * Capture lock: set by an upload tap and cleared on each path that ends a capture, so only one
     * capture runs at a time.
     */
    private boolean isTakePhoto = false;
    private View view;
    /**
     * Null until a capture finishes processing, and reset to null by the delete buttons; Start
     * needs both to be non-null.
     */
    private SpecialWorkingImage task9633Photo, taskWorkPhoto;
    /**
     * Read from the arguments in getBundle; its id names the photo files and its variety code is
     * checked when a photo type is chosen.
     */
    private LiftsEquipment equipmentInfo;

    // 设置弹窗显示的位置
    @Override
    public void onActivityCreated(Bundle bundle) {
        // By this point the dialog and its window exist, so the window can be set to fill the
        // screen with a transparent background and 20dp of horizontal padding on the decor view.
        super.onActivityCreated(bundle);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;//设置重力
        getDialog().getWindow().setAttributes(wl);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(ImageUtil.get().dp2px(getActivity(), 20f), 0, ImageUtil.get().dp2px(getActivity(), 20f), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this runs before the
        // layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_upload_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData and initListener both use the view fields that initView assigns, so these three
        // calls must stay in this order.
        this.initView(view);

        this.initData();

        this.initListener();
    }

    private void initListener() {
        btnUpload9633.setOnClickListener(this);
        btnDelete9633.setOnClickListener(this);
        btnUploadWork.setOnClickListener(this);
        btnDeleteWork.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        iv9633.setOnClickListener(this);
        ivWork.setOnClickListener(this);
        ivWorkPhoto.setOnClickListener(this);
        iv9633Photo.setOnClickListener(this);
    }

    /**
     * Opens a separate ShowBigImageDialog on the parent fragment manager and passes the file path,
     * id and type in its argument bundle.
     */
    private void showImageDialog(String filePath, int imageId, String imageType) {
        ShowBigImageDialog imageDialog = new ShowBigImageDialog();
        Bundle dialogBundle = new Bundle();
        dialogBundle.putString("ImageUrl", filePath);
        dialogBundle.putInt("ImageId", imageId);
        dialogBundle.putString("ImageType", imageType);
        imageDialog.setArguments(dialogBundle);
        imageDialog.show(getParentFragmentManager(), "Image");
    }

    private void initView(View view) {
        btnUpload9633 = view.findViewById(R.id.btn_9633_photo);
        iv9633 = view.findViewById(R.id.iv_9633);
        btnDelete9633 = view.findViewById(R.id.btn_delete_9633);

        btnUploadWork = view.findViewById(R.id.btn_work_photo);
        ivWork = view.findViewById(R.id.iv_work);
        btnDeleteWork = view.findViewById(R.id.btn_delete_work);

        btnCancel = view.findViewById(R.id.btn_cancel);
        btnStart = view.findViewById(R.id.btn_start);

        iv9633Photo = view.findViewById(R.id.iv_9633_photo);
        ivWorkPhoto = view.findViewById(R.id.iv_work_photo);

        layout9633Photo = view.findViewById(R.id.layout_9633_photo);
        layoutWorkPhoto = view.findViewById(R.id.layout_work_photo2);
    }

    private void initData() {
        // The dialog is not cancelable, so back and outside taps do nothing; the user leaves only
        // through Cancel or Start, and each of them posts an event first.
        this.setCancelable(false);
        this.initImageView();

        btnCancel.setText(R.string.cancel_special);
        btnStart.setText(R.string.start_special);

        // equipmentInfo stays null until getBundle runs, so this call must come before the variety
        // code is read.
        getBundle();
        if (equipmentInfo.getEquVarietyCode().startsWith("33") && equipmentInfo.getEquVarietyCode().endsWith("0")) {
            photoType = "96333照片";
        } else {
            photoType = "96333照片";
        }
    }

    private void initImageView() {
        // 边长取屏幕宽度的132/375
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps precision under integer arithmetic: a 1080-pixel-wide
        // screen gives 1080*132/375 = 380 (380.16 truncated), and a 375-pixel screen gives exactly
        // 132.
        int width = widthPixels * 132 / 375;
        ConstraintLayout.LayoutParams paramsLayout9633 = new ConstraintLayout.LayoutParams(width, width);
        paramsLayout9633.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        paramsLayout9633.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        paramsLayout9633.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        paramsLayout9633.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        paramsLayout9633.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // Both photo placeholders use the same size and margins, anchored to the parent's left edge. The
        // upload buttons and preview images below are anchored to the right edge at the same size.
        layout9633Photo.setLayoutParams(paramsLayout9633);
        ConstraintLayout.LayoutParams paramsLayoutWork = new ConstraintLayout.LayoutParams(width, width);
        paramsLayoutWork.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        paramsLayoutWork.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        paramsLayoutWork.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        paramsLayoutWork.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        paramsLayoutWork.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutWorkPhoto.setLayoutParams(paramsLayoutWork);

        // The upload buttons and preview images get the same size and constraints, so a preview
        // sits where its upload button was once handleFileToBitmap swaps their visibility.
        ConstraintLayout.LayoutParams params9633 = new ConstraintLayout.LayoutParams(width, width);
        params9633.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        params9633.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        params9633.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        params9633.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params9633.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        btnUpload9633.setLayoutParams(params9633);
        ConstraintLayout.LayoutParams paramsWorkBtn = new ConstraintLayout.LayoutParams(width, width);
        paramsWorkBtn.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        paramsWorkBtn.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        paramsWorkBtn.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        paramsWorkBtn.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        paramsWorkBtn.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        btnUploadWork.setLayoutParams(paramsWorkBtn);

        ConstraintLayout.LayoutParams paramsWork = new ConstraintLayout.LayoutParams(width, width);
        paramsWork.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        paramsWork.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        paramsWork.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        paramsWork.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        paramsWork.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        ivWork.setLayoutParams(paramsWork);

        ConstraintLayout.LayoutParams params9633Image = new ConstraintLayout.LayoutParams(width, width);
        params9633Image.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        params9633Image.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        params9633Image.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        params9633Image.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params9633Image.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        iv9633.setLayoutParams(params9633Image);
    }

    private void getBundle() {
        Bundle bundle = this.getArguments();
        // The class loader lets the Parcelable equipment object be unmarshalled with the app's own
        // classes.
        bundle.setClassLoader(getClass().getClassLoader());
        if(bundle!=null && bundle.containsKey("Equipment")){
            // Callers must put the equipment under "Equipment", because every later step reads
            // equipmentInfo.
            equipmentInfo = bundle.getParcelable("Equipment");
        }
    }

    /**
     * Only after the permission check passes does this build the target path and launch the system
     * camera with a FileProvider URI, so the camera app writes straight into photoPath.
     */
    private void startCamera(String photoName){
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // 拍照
                photoPath = FileUtil.get().getSpecialPhotoPath() + "/" + equipmentInfo.getId() + "_" + photoName + ".jpeg";
                File photoFile = new File(photoPath);

                // The URI authority is the package name plus ".fileProvider"; FileProvider needs a
                // provider declared with exactly that authority, or getUriForFile fails.
                String authority = requireActivity().getPackageName() + ".fileProvider";
                Uri filePhotoUri = FileProvider.getUriForFile(getActivity(), authority, photoFile);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra("android.intent.extra.FLASH_MODE", "on");
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, filePhotoUri);
                // When no activity resolves the intent, it is still launched if the device reports
                // any camera.
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    permissionSettingLauncher.launch(cameraIntent);
                } else {
                    if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        permissionSettingLauncher.launch(cameraIntent);
                    }
                }
            }
            @Override
            public void noPermission() {
                // A refused permission releases the capture lock so the upload button can be
                // tapped again.
                isTakePhoto = false;
            }

            @Override
            public void permissionDenied() {
                isTakePhoto = false;
            }
        });
    }

    // 初始化人脸拍摄
    private void startFaceCamera(String photoName) {
        // Same path scheme as startCamera, but the capture goes through CameraActivity, which
        // receives the target path as the "PhotoPath" extra.
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // 人脸识别拍照
                photoPath = FileUtil.get().getSpecialPhotoPath() + "/" + equipmentInfo.getId() + "_" + photoName + ".jpeg";
                // 调用人脸摄像头拍摄页面
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("PhotoPath", photoPath);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else {
                    if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        permissionSettingLauncher.launch(intent);
                    }
                }
            }
            @Override
            public void noPermission() { isTakePhoto = false; }

            @Override
            public void permissionDenied() { isTakePhoto = false; }
        });
    }

    /**
     * One launcher serves both capture routes. Registered as a field initializer because
     * registerForActivityResult must be called before the fragment is created.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        getArguments().setClassLoader(getClass().getClassLoader());
        // On success, a "FilePath" extra, when present, replaces the path set at launch; otherwise
        // the path from startCamera or startFaceCamera is kept. Any other result releases the
        // capture lock.
        if (result.getResultCode() == Activity.RESULT_OK){
            if (result.getData() != null) {
                if (result.getData().hasExtra("FilePath")) {
                    photoPath = result.getData().getStringExtra("FilePath");
                }
            }
            this.handleImage();
        } else {
            isTakePhoto = false;
        }
    });

    /**
     * Watermarking, compression and base64 encoding run on a new single-thread executor so the UI
     * thread is not blocked; the results reach the views through runOnUiThread in
     * handleFileToBitmap.
     */
    private void handleImage() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // 给图片添加文字
                    addTextToBitmap();
                    ImageUtil.get().compressSpecialByCompressor(getActivity(), new File(photoPath), new CompressImageListener() {
                        @Override
                        public void onSuccess(File compressedFile) {
                            // 压缩完成后转换成图片显示到界面上，并生产SpecialWorkingImage对象
                            handleFileToBitmap(compressedFile);
                            // The watermarked source is deleted only after handleFileToBitmap has
                            // built the record from compressedFile.
                            FileUtil.get().deleteFile(photoPath);
                        }
                        @Override
                        public void onError() {
                            isTakePhoto = false;
                        }
                    });
                } catch (Exception e) {
                    // Any failure while watermarking or starting compression is logged and
                    // releases the capture lock so the user can retry.
                    LogUtil.e("Data", "handleImage failed: " + e);
                    isTakePhoto = false;
                }
            }
        });
    }

    /**
     * Overwrites photoPath in place: the photo is first rotated upright, then a watermark with the
     * logged-in user's name and the current coordinates is added, and the result is saved to the
     * same file.
     */
    private void addTextToBitmap(){
        // 1、修复图片旋转角度
        Bitmap bitmap = ImageUtil.get().amendRotatePhoto(photoPath);
        // 2、添加文字信息
        UserInfo userInfo = PreferencesManager.getUserInfo();
        // "-" is used whenever the stored user, its person link or the person is missing.
        String user = "-";
        if (userInfo != null && userInfo.getUser_person() != null &&
                userInfo.getUser_person().getPerson() != null){
            // 登录人
            user = userInfo.getUser_person().getPerson().getName();
        }
        // 地址位置
        double latitude =0D, longitude =0D;
        if (JEMApplication.currentLocation != null){
            latitude = JEMApplication.currentLocation.getLatitude();
            longitude = JEMApplication.currentLocation.getLongitude();
        }
        bitmap = WaterMaskUtil.addWatermarkToBottom(getActivity(), user,latitude,longitude, bitmap, 3);
        ImageUtil.get().saveBitmapFile(bitmap, photoPath);
    }

    private void handleFileToBitmap(File file){
        // The one decoded bitmap serves as both the base64 payload and the on-screen preview.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // 转换成对象
        SpecialWorkingImage workingImage = new SpecialWorkingImage();
        workingImage.setRemarks(photoType);
        workingImage.setFileName(photoType);
        workingImage.setFilePath(file.getAbsolutePath());
        workingImage.setFileType("jpeg");
        String base64Image = ImageUtil.get().getBase64Image(bitmap);
        workingImage.setFileData(base64Image);

        // photoFlag chooses the slot; any value other than "9633" fills the work slot. The record
        // is stored at once, and only the view changes are posted to the UI thread.
        if ("9633".equals(photoFlag)){
            task9633Photo = workingImage;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 显示图片
                    btnUpload9633.setVisibility(View.GONE);
                    btnDelete9633.setVisibility(View.VISIBLE);
                    iv9633.setVisibility(View.VISIBLE);
                    iv9633.setImageBitmap(bitmap);
                }
            });
        } else {
            taskWorkPhoto = workingImage;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 显示图片
                    ivWork.setImageBitmap(bitmap);
                    ivWork.setVisibility(View.VISIBLE);
                    btnDeleteWork.setVisibility(View.VISIBLE);
                    btnUploadWork.setVisibility(View.GONE);
                }
            });
        }
        // Cleared only after the slot is filled. This is also reached from the worker thread, and
        // it is the last of the places, with cancel, compression error and permission refusal, that
        // release the capture lock.
        isTakePhoto = false;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_9633_photo) {
            // 拍照
            if (isTakePhoto) return;
            isTakePhoto = true;
            // Set before startCamera because it becomes the file name suffix and, once processing
            // finishes, selects the slot.
            photoFlag = "9633";

            if (equipmentInfo.getEquVarietyCode().startsWith("33") && equipmentInfo.getEquVarietyCode().endsWith("0")) {
                photoType = "96333照片";
            } else {
                photoType = "96333照片";
            }

            this.startCamera(photoFlag);

        } else if (viewId == R.id.btn_delete_9633) {
            // 删除
            iv9633.setImageResource(0);
            iv9633.setVisibility(View.GONE);
            btnDelete9633.setVisibility(View.GONE);
            btnUpload9633.setVisibility(View.VISIBLE);
            // The stored path is the compressed file, so deleting it removes the only kept copy;
            // clearing the record makes Start ask for this photo again.
            FileUtil.get().deleteFile(task9633Photo.getFilePath());
            task9633Photo = null;

        } else if (viewId == R.id.btn_work_photo) {
            // 拍照
            if (isTakePhoto) return;
            isTakePhoto = true;
            photoFlag = "work";

            if (equipmentInfo.getEquVarietyCode().startsWith("33") && equipmentInfo.getEquVarietyCode().endsWith("0")) {
                photoType = "工作照片";
            } else {
                photoType = "工作照片";
            }
            // The face flag defaults to true, so CameraActivity is used unless the setting was
            // turned off.
            boolean faceFlag = PreferencesManager.getBoolean("faceFlag_V_1_0", true);
            String cityName = PreferencesManager.get("loginCity_V_1_0", "");
            // The saved login city is compared ignoring case; the empty default never matches, so
            // without a saved city the face flag decides.
            if("江苏省无锡市".equalsIgnoreCase(cityName)){    //无锡人脸打开的时候也只使用系统拍摄
                this.startCamera(photoFlag);
            } else {
                if (faceFlag) {
                    // 使用人脸识别
                    startFaceCamera(photoFlag);
                } else {
                    this.startCamera(photoFlag);
                }
            }

        } else if (viewId == R.id.btn_delete_work) {
            // 删除
            ivWork.setImageResource(0);
            ivWork.setVisibility(View.GONE);
            btnDeleteWork.setVisibility(View.GONE);
            btnUploadWork.setVisibility(View.VISIBLE);
            FileUtil.get().deleteFile(taskWorkPhoto.getFilePath());
            taskWorkPhoto = null;

        } else if (viewId == R.id.btn_cancel) {
            // 取消
            EventBus.getDefault().post(new CancelTaskEvent(true));
            dismissAllowingStateLoss();

        } else if (viewId == R.id.btn_start) {
            // 开始
            if (task9633Photo == null){
                Toast.show(getActivity(), R.string.upload_9633);
                return;
            }
            if (taskWorkPhoto == null){
                Toast.show(getActivity(), R.string.upload_work_photo);
                return;
            }
            // Both records travel in the event, including their base64 data, file paths and type
            // labels.
            EventBus.getDefault().post(new StartSpecialEvent(task9633Photo, taskWorkPhoto));
            dismissAllowingStateLoss();

        } else if (viewId == R.id.iv_9633) {
            // 大图预览
            this.showImageDialog(task9633Photo.getFilePath(), 0, "File");

        } else if (viewId == R.id.iv_work) {
            // 大图预览
            this.showImageDialog(taskWorkPhoto.getFilePath(), 0, "File");
        }

    }

    /**
     * Mirrors DialogFragment.show but commits with commitAllowingStateLoss, so showing after the
     * host saved its state does not throw.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // The private fields are looked up on the direct superclass, which is DialogFragment
            // only for this exact class; if a field is missing, the stack trace is printed and the
            // fragment is still added.
            Field mDismiss = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field mShown = getClass().getSuperclass().getDeclaredField("mShownByMe");
            mDismiss.setAccessible(true);
            mShown.setAccessible(true);
            mDismiss.setBoolean(this, false);
            mShown.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction mTransaction = manager.beginTransaction();
        mTransaction.add(this, tag);
        mTransaction.commitAllowingStateLoss();
    }

}

/*
 * Runs the dialog that gathers the two photos needed before a maintenance task can start, then
 * reports whether the task starts or is cancelled. A capture button tap stores the shot's label
 * and path in fields, opens a camera screen, and the result callback hands the file to a
 * background thread. That thread adds a watermark to the 9633 shot, compresses the file, saves it
 * in the task image table and posts the preview to the UI thread. Start needs both images, may run
 * face authorization, and submits them. The outcome goes out as a StartTaskEvent or
 * CancelTaskEvent on EventBus. LocationEvents fill in missing coordinates, which the watermark
 * reads.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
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
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.permission.XXPermissions;
import com.base.util.Toast;
import com.google.android.material.imageview.ShapeableImageView;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.event.CancelTaskEvent;
import com.telretec.javaelevatormaintenance.event.LocationEvent;
import com.telretec.javaelevatormaintenance.event.StartTaskEvent;
import com.telretec.javaelevatormaintenance.image.core.ImageOrientationUtil;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.FaceAuthorizationManager;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.Camera2Activity;
import com.telretec.javaelevatormaintenance.ui.CameraActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.WaterMaskUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for all of its own views and as the RequestListener for the face
 * authorization and submit requests, so both network replies come back to onSuccess and onFailed
 * here.
 */
public class UploadImageDialog extends DialogFragment implements View.OnClickListener, RequestListener {

    /**
     * The 9633 and work slots have the same structure: an upload button that shows when no image
     * exists, and an image view plus delete button that replace it once an image is stored.
     */
    LinearLayout btnUpload9633;
    QMUIRadiusImageView2 iv9633;
    ImageView btnDelete9633;
    LinearLayout btnUploadWork;
    ShapeableImageView ivWork;
    QMUIRoundButton btnCancel;
    QMUIRoundButton btnStart;

    ImageView btnDeleteWork;

    /**
     * Path of the capture now in progress. It is built before each camera launch and may be
     * replaced by the "FilePath" extra that the camera screen returns.
     */
    private String photoPath;
    /**
     * A null value means no 9633 image exists. The delete button clears it, and Start refuses to
     * continue while it is null.
     */
    private TaskWorkingImage task9633Photo;
    private TaskWorkingImage taskWorkPhoto;
    /**
     * Label used as the image's remarks and file name in the task image table. initData reads
     * stored images back by this same label, so the two label strings must match the ones written
     * in handleFileToBitmap.
     */
    private String photoType = "96333二维码";
    /**
     * Either "9633" or "work". It is set on the button tap and read later on the worker thread to
     * decide which slot the finished image goes to and whether it gets a watermark.
     */
    private String photoFlag;
    /**
     * Task row loaded in getBundle from the id passed in the arguments. Nearly every method reads
     * it, so getBundle must run before anything else uses it.
     */
    private TaskWorkingInfo workingInfo;

    private View view;

    /**
     * Guards against a second capture while one is in flight, because a second capture would
     * overwrite photoPath, photoFlag and photoType. It is cleared on a cancelled result, a
     * compression error, an exception, a permission refusal and a finished image.
     */
    private boolean isTakePhoto = false;

    private ConstraintLayout layout9633Photo;
    private ShapeableImageView iv9633Photo;

    private ConstraintLayout layoutWorkPhoto;
    private ShapeableImageView ivWorkPhoto;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Both camera paths launch through it, and it receives their results.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.setClassLoader(getClass().getClassLoader());
        }
        // On RESULT_OK, a "FilePath" extra from the in-app camera replaces the planned path. With
        // no extra, the path built before launch is used, which is where the system camera was
        // told to write through EXTRA_OUTPUT.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null && result.getData().hasExtra("FilePath")) {
                photoPath = result.getData().getStringExtra("FilePath");
            }
            handleImage();
        } else {
            // A cancelled or failed capture only clears the busy flag, so the user can tap the
            // upload button again.
            isTakePhoto = false;
        }
    });

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window to full screen with a transparent background. The 20dp left
        // and right decor padding then leaves the layout inset from both screen edges.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(ImageUtil.get().dp2px(getActivity(), 20), 0, ImageUtil.get().dp2px(getActivity(), 20), 0);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before DialogFragment sets the inflated view as the
        // dialog's content, which happens after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_upload_image, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initData, because initData resizes them and fills them with
        // stored images. Listeners are attached last.
        initView(view);
        initData();
        initListener();
    }

    /**
     * The large image views at iv9633Photo and ivWorkPhoto get this fragment as their listener,
     * but onClick has no branch for their ids, so their taps do nothing here.
     */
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
     * Opens a ShowBigImageDialog as a sibling in the parent fragment manager. Callers pass a file
     * path with resource id 0 and type "File".
     */
    private void showImageDialog(String photoPath, int photoResource, String dialogName) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();

        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", photoPath);
        bundle.putInt("ImageId", photoResource);
        bundle.putString("ImageType", dialogName);
        dialog.setArguments(bundle);
        dialog.show(getParentFragmentManager(), "Image");
    }

    /**
     * The two ids for the large photo views and their containers are bound separately from the
     * upload slots. initImageView sizes both groups.
     */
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
        // onViewCreated can run again when the view is recreated, but unregistering happens only
        // in onDestroy. The isRegistered check prevents a second registration, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Back presses and outside taps cannot close the dialog, so it closes only through Cancel,
        // a finished start, or the face authorization dialog's choice.
        setCancelable(false);
        initImageView();
        getBundle();
        if (workingInfo.getEquVarietyCode().startsWith("31") || workingInfo.getEquVarietyCode().startsWith("32")) {
            photoType = "96333二维码";
        } else if (workingInfo.getEquVarietyCode().startsWith("33") && workingInfo.getEquVarietyCode().endsWith("0")) {
            photoType = "96333二维码";
        } else {
            photoType = "96333二维码";
        }
        // Restores images saved earlier for this task, looked up by task id and label, so
        // reopening the dialog shows photos that were already taken and Start can proceed without
        // retaking them.
        task9633Photo = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "96333二维码");
        taskWorkPhoto = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "本人正面照");
        LogUtil.e("Image", "=======================  btnUpload9633.setVisibility(View.GONE);====================" + "task9633FilePath:" + (btnUpload9633.getVisibility() == View.VISIBLE));
        if (task9633Photo != null) {
            Bitmap bitmap = ImageOrientationUtil.decodeBitmap(task9633Photo.getFilePath());
            // A slot switches to preview mode only when the stored file still decodes to a
            // non-empty bitmap. If the file is missing, the upload button stays visible, but the
            // field is still non-null, so Start treats the photo as present.
            if (bitmap != null && bitmap.getByteCount() > 0) {
                LogUtil.e("Image", "==============11=========  btnUpload9633.setVisibility(View.GONE);====================" + "task9633FilePath:" + task9633Photo.getFilePath());
                btnUpload9633.setVisibility(View.GONE);
                btnDelete9633.setVisibility(View.VISIBLE);

                iv9633.setVisibility(View.VISIBLE);
                iv9633.setImageBitmap(bitmap);
            }
        }
        if (taskWorkPhoto != null) {
            LogUtil.e("Image", "==============11=========  btnUpload9633.setVisibility(View.GONE);====================" + "taskWorkPhoto:" + taskWorkPhoto.getFilePath());
            Bitmap bitmap = ImageOrientationUtil.decodeBitmap(taskWorkPhoto.getFilePath());
            if (bitmap != null && bitmap.getByteCount() > 0) {
                ivWork.setImageBitmap(bitmap);
                ivWork.setVisibility(View.VISIBLE);
                btnDeleteWork.setVisibility(View.VISIBLE);

                btnUploadWork.setVisibility(View.GONE);
            }
        }
    }

    private void initImageView() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Scales a square to 132/375 of the screen width. Multiplying first keeps precision: 1080
        // × 132 = 142560, and 142560 / 375 = 380 px. Dividing first would give 1080 / 375 = 2,
        // then 2 × 132 = 264 px.
        int layoutWidth = width * 132 / 375;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(layoutWidth, layoutWidth);
        // The photo containers sit at the parent's top-left with a 25dp left margin. The upload
        // buttons and image views below sit at the top-right with a 25dp right margin, giving two
        // same-size squares side by side.
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layout9633Photo.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(layoutWidth, layoutWidth);
        layoutParams2.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        layoutParams2.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutParams2.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        layoutParams2.topToTop = ConstraintSet.PARENT_ID;
        layoutParams2.leftToLeft = ConstraintSet.PARENT_ID;
        layoutWorkPhoto.setLayoutParams(layoutParams2);

        // The upload buttons and the preview image views share the same right-hand position, so at
        // any moment only one of each pair is visible in that spot.
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(layoutWidth, layoutWidth);
        layoutParams3.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutParams3.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        layoutParams3.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        layoutParams3.topToTop = ConstraintSet.PARENT_ID;
        layoutParams3.rightToRight = ConstraintSet.PARENT_ID;
        btnUpload9633.setLayoutParams(layoutParams3);

        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(layoutWidth, layoutWidth);
        layoutParams4.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutParams4.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        layoutParams4.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        layoutParams4.topToTop = ConstraintSet.PARENT_ID;
        layoutParams4.rightToRight = ConstraintSet.PARENT_ID;
        btnUploadWork.setLayoutParams(layoutParams4);

        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(layoutWidth, layoutWidth);
        layoutParams5.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutParams5.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        layoutParams5.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        layoutParams5.topToTop = ConstraintSet.PARENT_ID;
        layoutParams5.rightToRight = ConstraintSet.PARENT_ID;
        ivWork.setLayoutParams(layoutParams5);

        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(layoutWidth, layoutWidth);
        layoutParams6.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutParams6.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_25);
        layoutParams6.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        layoutParams6.topToTop = ConstraintSet.PARENT_ID;
        layoutParams6.rightToRight = ConstraintSet.PARENT_ID;
        iv9633.setLayoutParams(layoutParams6);
    }

    private void getBundle() {
        // The arguments carry the task row's id as a long under "WorkingInfo". The full row is
        // read from the local database instead of being passed in the bundle.
        Bundle bundle = getArguments();
        bundle.setClassLoader(getClass().getClassLoader());
        if (bundle != null && bundle.containsKey("WorkingInfo")) {
            Long id = bundle.getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(getActivity()).getTaskWorkingInfoById(id);
        }
    }

    /**
     * The permission helper calls requestData once permission is granted. Otherwise it calls
     * noPermission or permissionDenied, and both reset the busy flag with a message.
     */
    private void startCamera(String cameraFlag) {
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // File name is task id, equipment id, maintenance cycle and a second-resolution
                // timestamp, so each capture gets a new file, e.g. 12_E01_3_20240101120000.jpeg.
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.get_id() + "_" +
                        workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() +
                        "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                // The "customerCameraFlag_V_1_0" preference defaults to true, which selects the
                // in-app Camera2Activity. That activity receives the target path as "PhotoPath".
                if (PreferencesManager.getBoolean("customerCameraFlag_V_1_0", true)) {
                    Intent intent = new Intent(getActivity(), Camera2Activity.class);
                    intent.putExtra("PhotoPath",photoPath);
                    // If resolveActivity finds nothing, the camera is still launched as long as
                    // the device reports any camera.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        permissionSettingLauncher.launch(intent);
                    } else {
                        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            permissionSettingLauncher.launch(intent);
                        }
                    }
                } else {
                    // The system camera path hands out a content Uri for the target file rather
                    // than a file path. The authority is the package name plus ".fileProvider" and
                    // must match a declared FileProvider.
                    File file = new File(photoPath);
                    String authority = requireActivity().getPackageName() + ".fileProvider";
                    Uri fileUri = FileProvider.getUriForFile(getActivity(), authority, file);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra("android.intent.extra.FLASH_MODE", "on");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        permissionSettingLauncher.launch(intent);
                    } else {
                        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            permissionSettingLauncher.launch(intent);
                        } else {
                            isTakePhoto = false;
                        }
                    }
                }
            }

            @Override
            public void noPermission() {
                handleTakePhotoPermissionDenied();
            }

            @Override
            public void permissionDenied() {
                handleTakePhotoPermissionDenied();
            }
        });
    }

    /**
     * Differs from startCamera only in the camera screen it opens, CameraActivity, and in the file
     * name.
     */
    private void startFaceCamera(String cameraFlag) {
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // The capture flag replaces the timestamp, e.g. 12_E01_3_work.jpeg, so every face
                // capture for the same task and cycle writes to the same file name.
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.get_id() + "_" +
                        workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() +
                        "_" + cameraFlag + ".jpeg";
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("PhotoPath",photoPath);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else {
                    if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        permissionSettingLauncher.launch(intent);
                    }
                }
            }

            @Override
            public void noPermission() {
                handleTakePhotoPermissionDenied();
            }

            @Override
            public void permissionDenied() {
                handleTakePhotoPermissionDenied();
            }
        });
    }

    /**
     * The permission callback can arrive after the fragment has been detached. The flag is
     * therefore cleared first, and the toast is skipped when no activity is attached.
     */
    private void handleTakePhotoPermissionDenied() {
        isTakePhoto = false;
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // If location permission is missing, that is reported. Otherwise the refusal is taken to
        // be the camera permission.
        if (!XXPermissions.isGranted(getActivity(), PermissionsUtil.getLocationPermission())) {
            Toast.show(getActivity(), R.string.location_permission_required_for_photo);
        } else {
            Toast.show(getActivity(), R.string.camera_permission_required);
        }
    }

    /**
     * Every call creates a new single-thread executor, so watermarking, compression and decoding
     * run off the main thread. The fields photoPath, photoFlag and workingInfo are read from that
     * thread.
     */
    private void handleImage() {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the 9633 shot is watermarked, and the watermark is written into the
                    // original file before compression. The work photo is compressed as taken.
                    if ("9633".equalsIgnoreCase(photoFlag)) {
                        addTextToBitmap();
                    }
                    // The compressor writes a separate file. After the image is recorded from that
                    // file, the uncompressed capture at photoPath is deleted.
                    ImageUtil.get().compressByCompressor(getActivity(), new File(photoPath), new CompressImageListener() {
                        @Override
                        public void onSuccess(File file) {
                            handleFileToBitmap(file);
                            FileUtil.get().deleteFile(photoPath);
                        }

                        @Override
                        public void onError() {
                            isTakePhoto = false;
                        }
                    });
                } catch (Exception e) {
                    LogUtil.e("Data", "handleImage failed: " + e);
                    isTakePhoto = false;
                }
            }
        });
    }

    /**
     * Corrects the rotation, stamps the watermark from the task's first maintainer name and
     * coordinates along the bottom, and overwrites the capture file in place. The coordinates come
     * from the task row, which initLocation may have filled in.
     */
    private void addTextToBitmap() {
        Bitmap bitmap = ImageUtil.get().amendRotatePhoto(photoPath);
        bitmap = WaterMaskUtil.addWatermarkToBottom(getActivity(), workingInfo.getMainPerson1(), workingInfo.getLatitude(), workingInfo.getLongitude(), bitmap, 3);
        ImageUtil.get().saveBitmapFile(bitmap, photoPath);
    }


    /**
     * Turns the compressed file into a TaskWorkingImage tied to the task id, with the Base64 of
     * the decoded bitmap as its file data. That data is what Start sends for face authorization
     * and upload.
     */
    private void handleFileToBitmap(File file) {
        Bitmap bitmap = ImageOrientationUtil.decodeBitmap(file.getAbsolutePath());
        // A file that cannot be decoded, or decodes to an empty bitmap, is not recorded and no
        // preview is shown.
        if (bitmap != null && bitmap.getByteCount() > 0) {
            TaskWorkingImage taskWorkingImage = new TaskWorkingImage();
            taskWorkingImage.setRemarks(photoType);
            taskWorkingImage.setFileName(photoType);
            taskWorkingImage.setFilePath(file.getAbsolutePath());
            taskWorkingImage.setDeviceId(workingInfo.get_id());
            taskWorkingImage.setFileType("jpeg");
            taskWorkingImage.setFileData(ImageUtil.get().getBase64Image(bitmap));
            // photoFlag chooses the slot that receives the new image. The field is assigned here
            // on the worker thread, and the views change only inside runOnUiThread.
            if ("9633".equalsIgnoreCase(photoFlag)) {
                task9633Photo = taskWorkingImage;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnUpload9633.setVisibility(View.GONE);
                        btnDelete9633.setVisibility(View.VISIBLE);
                        iv9633.setVisibility(View.VISIBLE);
                        iv9633.setImageBitmap(bitmap);
                    }
                });
            } else {
                taskWorkPhoto = taskWorkingImage;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivWork.setImageBitmap(bitmap);
                        ivWork.setVisibility(View.VISIBLE);
                        btnDeleteWork.setVisibility(View.VISIBLE);
                        btnUploadWork.setVisibility(View.GONE);
                    }
                });
            }
            // The busy flag is cleared before the database write, so a new capture can begin while
            // the row is still being saved.
            isTakePhoto = false;
            LogUtil.e("Image",taskWorkingImage.getFileType()+"===========================getFilePath:"+taskWorkingImage.getFilePath());
            // Saves or replaces the image row, which initData reads back the next time the dialog
            // opens.
            TaskWorkingImageHelper.getInstance(getActivity()).addOrUpdateTaskWorkingImage(taskWorkingImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Capture taps set photoFlag and photoType before the camera opens, because the
        // asynchronous result path reads both to file the image.
        int id = v.getId();
        if (id == R.id.btn_9633_photo) {
            // A second tap during a capture is ignored. Without this guard, a new path and flag
            // would overwrite those the pending result depends on.
            if (isTakePhoto) {
                return;
            }
            isTakePhoto = true;
            photoFlag = "9633";
            if (workingInfo.getEquVarietyCode().startsWith("31") || workingInfo.getEquVarietyCode().startsWith("32")) {
                photoType = "96333二维码";
            } else if (workingInfo.getEquVarietyCode().startsWith("33") && workingInfo.getEquVarietyCode().endsWith("0")) {
                photoType = "96333二维码";
            } else {
                photoType = "96333二维码";
            }
            startCamera(photoFlag);
        } else if (id == R.id.btn_delete_9633) {
            iv9633.setImageResource(0);
            iv9633.setVisibility(View.GONE);
            btnDelete9633.setVisibility(View.GONE);
            btnUpload9633.setVisibility(View.VISIBLE);
            // Delete removes the image file and its table row, then nulls the field. The Start
            // check then blocks until a new photo is taken.
            FileUtil.get().deleteFile(task9633Photo.getFilePath());
            TaskWorkingImageHelper.getInstance(getActivity()).deleteTaskWorkingImage(task9633Photo);
            task9633Photo = null;
        } else if (id == R.id.btn_work_photo) {
            if (isTakePhoto) {
                return;
            }
            isTakePhoto = true;
            photoFlag = "work";
            if (workingInfo.getEquVarietyCode().startsWith("31") || workingInfo.getEquVarietyCode().startsWith("32")) {
                photoType = "本人正面照";
            } else if (workingInfo.getEquVarietyCode().startsWith("33") && workingInfo.getEquVarietyCode().endsWith("0")) {
                photoType = "本人正面照";
            } else {
                photoType = "本人正面照";
            }
            // The face camera is the default. The preference "faceFlag_V_1_0" or the two login
            // city values listed here switch the work photo to the ordinary camera.
            boolean faceFlag = PreferencesManager.getBoolean("faceFlag_V_1_0", true);
            String loginCity = PreferencesManager.get("loginCity_V_1_0", "");
            if ("江苏省无锡市".equalsIgnoreCase(loginCity) || "保险业务".equalsIgnoreCase(loginCity.trim())) {
                startCamera(photoFlag);
            } else {
                if (faceFlag) {
                    startFaceCamera(photoFlag);
                } else {
                    startCamera(photoFlag);
                }
            }
        } else if (id == R.id.btn_delete_work) {
            ivWork.setImageResource(0);
            ivWork.setVisibility(View.GONE);
            btnDeleteWork.setVisibility(View.GONE);
            btnUploadWork.setVisibility(View.VISIBLE);
            FileUtil.get().deleteFile(taskWorkPhoto.getFilePath());
            TaskWorkingImageHelper.getInstance(getActivity()).deleteTaskWorkingImage(taskWorkPhoto);
            taskWorkPhoto = null;
        } else if (id == R.id.btn_cancel) {
            EventBus.getDefault().post(new CancelTaskEvent(true));
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_start) {
            // Both photos must exist before Start proceeds. Each missing one produces its own
            // message and stops here.
            if (task9633Photo == null) {
                Toast.show(getActivity(), R.string.upload_9633);
                return;
            }
            if (taskWorkPhoto == null) {
                Toast.show(getActivity(), R.string.upload_work_photo);
                return;
            }
            // The certificate number stays empty if the user info or any nested person object is
            // null. It is passed to face authorization along with the work photo's Base64 data.
            UserInfo userInfo = PreferencesManager.getUserInfo();
            String certNo = "";
            if (userInfo != null && userInfo.getUser_person() != null && null != userInfo.getUser_person().getPerson()) {
                certNo = userInfo.getUser_person().getPerson().getCerNo();
            }
            String loginCity = PreferencesManager.get("loginCity_V_1_0", "");
            // The manager returns at once. For results other than the two handled below, nothing
            // more happens here, and any reply comes back through onSuccess or onFailed as the
            // face authorization request code.
            FaceAuthorizationManager.RequestResult result = FaceAuthorizationManager.requestAtMaintenanceStartIfRequired(
                    false,
                    loginCity,
                    certNo,
                    taskWorkPhoto.getFileData(),
                    getActivity(),
                    this,
                    true
            );
            // EXEMPT skips face authorization and submits the images now. DISABLED skips the
            // submission as well and goes straight to the success handling with no response.
            if (result == FaceAuthorizationManager.RequestResult.EXEMPT) {
                submitTaskItem();
            } else if (result == FaceAuthorizationManager.RequestResult.DISABLED) {
                handleSubmitTaskItemResponse(null);
            }
        } else if (id == R.id.iv_9633) {
            // A preview tap opens the stored file full size. The view is visible only while its
            // image field is set.
            showImageDialog(task9633Photo.getFilePath(), 0, "File");
        } else if (id == R.id.iv_work) {
            showImageDialog(taskWorkPhoto.getFilePath(), 0, "File");
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        // Replies can arrive after the host activity is closing. In that case nothing is shown and
        // no event is posted.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (requestCode) {
            // 提交任务项
            case RequestCode.REQUEST_SUBMIT_TASK_ITEM_CODE:
                handleSubmitTaskItemResponse(resp);
                break;
            // 人脸授权
            case RequestCode.REQUEST_FACE_AUTHORIZED_CODE:
                handleFaceAuthorizedResponse(resp);
                break;
        }
    }

    private void handleFaceAuthorizedResponse(CommonResp resp) {
        // Passed authorization leads straight to submission. A refusal shows the server message,
        // or the fixed fallback text, and lets the user choose.
        if (AppUtil.checkCode(resp)) {
            submitTaskItem();
        } else {
            showFaceAuthorizedDialog(AppUtil.getErrorMsg(resp, "提交失败!"));
        }
    }

    /**
     * The user decides after a refusal: "放弃维保" cancels the task and closes the dialog, and "继续维保"
     * submits the images anyway.
     */
    private void showFaceAuthorizedDialog(String msg) {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle("提示");
        // Posting CancelTaskEvent before dismissing tells the subscribers the task was abandoned.
        dialog.setNegativeButton("放弃维保", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new CancelTaskEvent(true));
                dismissAllowingStateLoss();
            }
        });
        dialog.setPositiveButton("继续维保", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitTaskItem();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setMessage(msg, 3);
    }

    /**
     * Same two choices as showFaceAuthorizedDialog, but shown when the authorization request
     * itself fails, with a fixed message instead of one from the server.
     */
    private void showFaceAuthorizedErrorDialog() {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setNegativeButton("放弃维保", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new CancelTaskEvent(true));
                dismissAllowingStateLoss();
            }
        });
        dialog.setPositiveButton("继续维保", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitTaskItem();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setMessage("人脸识别服务器响应异常，请重试...", 3);
    }

    /**
     * Sends the 9633 image first and the work photo second. A local "开始维保"/"开始执行" record is saved
     * before the request goes out.
     */
    private void submitTaskItem() {
        List<SubmitWorkingImage> uploadImages = new ArrayList<>();
        uploadImages.add(AppUtil.getSubmitWorkingImage(task9633Photo));
        uploadImages.add(AppUtil.getSubmitWorkingImage(taskWorkPhoto));
        //保存任务项开始执行记录
        AppUtil.saveTaskRecord(getActivity(), workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "开始维保", "开始执行");
        // The reply arrives through onSuccess or onFailed as the submit request code.
        ApiUtil.get().requestSubmitTaskItem(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), uploadImages, getActivity(), this);
    }

    /**
     * The response body is not examined, and a null response is accepted. Reaching this method
     * always records "执行成功" locally, posts StartTaskEvent(true) and closes the dialog.
     */
    private void handleSubmitTaskItemResponse(CommonResp resp) {
        //保存任务项开始执行记录结果
        AppUtil.saveTaskRecord(getActivity(), workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "开始维保", "执行成功");
        EventBus.getDefault().post(new StartTaskEvent(true));
        dismissAllowingStateLoss();
    }

    @Override
    public void onFailed(int requestCode, int resultCode) {
        // The same guard as onSuccess: a closing activity gets no toast, no event and no
        // dismissal.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (requestCode) {
            // 提交任务项
            case RequestCode.REQUEST_SUBMIT_TASK_ITEM_CODE:
                // A network failure on submission is shown as a toast, but the task still starts:
                // StartTaskEvent(true) is posted and the dialog closes, just as on success.
                Toast.show(getActivity(), "网络出错了，请您稍后再试。");
                EventBus.getDefault().post(new StartTaskEvent(true));
                dismissAllowingStateLoss();
                break;
            // 人脸授权
            case RequestCode.REQUEST_FACE_AUTHORIZED_CODE:
                // A failed authorization request gives the user the same abandon-or-continue
                // choice as a refusal.
                showFaceAuthorizedErrorDialog();
                break;
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Sets the superclass's private flags the way show normally would, so a later dismiss
            // treats this dialog as shown. If either field is absent, the error is printed and the
            // transaction is still committed.
            Field mDismissField = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field mShownByMeField = getClass().getSuperclass().getDeclaredField("mShownByMe");
            mDismissField.setAccessible(true);
            mShownByMeField.setAccessible(true);
            mDismissField.setBoolean(this, false);
            mShownByMeField.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    private void initLocation(Location location) {
        // Coordinates are filled in only while either one is exactly 0 and a location is
        // available. Once both are set, later events leave them alone. The change is saved to the
        // task table.
        if (null != workingInfo && (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0) && location != null) {
            workingInfo.setLatitude(location.getLatitude());
            workingInfo.setLongitude(location.getLongitude());
            TaskWorkingHelper.getInstance(getActivity()).updateLocation(workingInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        // Location events are applied only while the dialog is visible, so the coordinates the
        // watermark uses are filled in during this dialog's lifetime.
        if (isVisible()) {
            initLocation(event.getLocation());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only at fragment destruction, which pairs with the guarded registration in
        // initData. Without this, EventBus would keep a reference to the destroyed fragment and
        // keep delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Collects an on-site repair report for one repair record: four timestamps from a wheel picker,
 * three required text fields, an optional incomplete reason, a completed or incomplete choice, and
 * at least one photo. Photos from the camera or the gallery come back through
 * permissionSettingLauncher and are then rotated, watermarked, saved, compressed and
 * base64-encoded on a worker thread before being added to imageList, the same list the grid
 * adapter shows. Every text edit, time pick, radio change and photo add reruns checkButtonStatus,
 * which tints and enables the submit button. Submit runs checkData, which validates again and
 * calls ApiUtil; the reply comes back through onSuccess. photoFlag and photoPath are written
 * before a photo screen is launched and read by the callbacks that follow.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.base.util.Toast;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.SpecialWorkImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityOnSiteRepairBinding;
import com.telretec.javaelevatormaintenance.dialog.PhotoDialog;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.UriUtils;
import com.telretec.javaelevatormaintenance.utils.WaterMaskUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OnSiteRepairActivity extends BaseActivity<ActivityOnSiteRepairBinding> {

    /**
     * Filled only from the "RepairInfo" Parcelable extra; its address is shown, and its id is sent
     * with the submission and passed to RepairListActivity.
     */
    private RepairInfo repairInfo;
    private SpecialWorkImageAdapter imageAdapter;
    /**
     * This same list instance is handed to the adapter, so the code edits it in place and then
     * calls notifyDataSetChanged instead of passing the adapter a new list.
     */
    private List<SpecialWorkingImage> imageList = new ArrayList<>();

    /**
     * photoType becomes both the remarks and the file name of every image built here. photoFlag
     * records which source was launched, so the shared result callback knows whether to read the
     * returned intent or the file the camera was told to write.
     */
    private String photoType = "上门维修图片", photoFlag = "Camera";
    /**
     * Holds the camera output path before launch, or the resolved gallery path afterwards;
     * addTextToBitmap may replace it with a new file, and it is deleted once compression succeeds.
     */
    private String photoPath;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first: initListener attaches listeners to imageAdapter, which is
        // created in initImageListView, and would hit a null adapter if the order were swapped.
        initData();
        initListener();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.on_site_repair);
        viewBinding.layoutActionBar.btnMenu.setVisibility(View.VISIBLE);
        //处理图片列表
        initImageListView();
        // handleIntent has to run before updateUI, or there is no address to show; the
        // checkButtonStatus call then starts the form with submit disabled, since nothing has been
        // filled in yet.
        handleIntent();
        updateUI();
        checkButtonStatus();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Without this extra repairInfo stays null, and updateUI leaves the address empty.
        if (intent != null && intent.hasExtra("RepairInfo")) {
            repairInfo = intent.getParcelableExtra("RepairInfo");
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateUI() {
        if (repairInfo != null) viewBinding.tvAddress.setText(repairInfo.getUseAddr());
    }

    private void initImageListView() {
        // A three-column grid of photo thumbnails.
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(this, 3);
        viewBinding.recyclerImage.setLayoutManager(manager);
        imageAdapter = new SpecialWorkImageAdapter(this);
        viewBinding.recyclerImage.setAdapter(imageAdapter);
        imageAdapter.setDataList(imageList);
        imageAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initListener() {
        // All of these clicks go to the onClick override below, which dispatches on the view id.
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnMenu.setOnClickListener(this);
        viewBinding.btnArrivalTime.setOnClickListener(this);
        viewBinding.btnStopLiftsTime.setOnClickListener(this);
        viewBinding.btnOpenLiftsTime.setOnClickListener(this);
        viewBinding.btnCompleteTime.setOnClickListener(this);
        viewBinding.btnSubmit.setOnClickListener(this);
        viewBinding.btnCompleted.setOnClickListener(this);
        viewBinding.btnIncomplete.setOnClickListener(this);
        // Both actions are gated by the double-click check, so a quick second tap cannot open two
        // dialogs or delete two entries.
        imageAdapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                if (AppUtil.isFastDoubleClick()) return;
                showPhotoDialog();
            }

            @Override
            public void deletePhoto(int position) {
                if (AppUtil.isFastDoubleClick()) return;
                deleteImage(position);
            }
        });
        imageAdapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imageUrl, int index, String serverLoad) {
                if (AppUtil.isFastDoubleClick()) return;
                showImageDialog(imageUrl, index, serverLoad);
            }
        });
        // Switching between completed and incomplete reruns the submit-button check.
        viewBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                checkButtonStatus();
            }
        });
        // Only onTextChanged does anything in these four watchers. Each keystroke in any of the
        // fields reruns checkButtonStatus, even though the incomplete-reason text is not one of
        // the conditions it reads.
        viewBinding.etRepairContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.etRepairResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.etReasonSolution.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.etIncompleteReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showPhotoDialog() {
        // The listener is set right after show; the flag each branch sets is read later by
        // permissionSettingLauncher.
        PhotoDialog dialog = new PhotoDialog();
        dialog.show(getSupportFragmentManager(), "PhotoDialog");
        dialog.setOnPhotoListener(new OnPhotoListener() {
            @Override
            public void startCamera() {
                if (AppUtil.isFastDoubleClick()) return;
                photoFlag = "Camera";
                cameraPhoto();
            }

            @Override
            public void startGallery() {
                if (AppUtil.isFastDoubleClick()) return;
                photoFlag = "Gallery";
                galleryPhoto();
            }
        });
    }

    private void cameraPhoto() {
        // The camera launch happens in requestData; noPermission and permissionDenied do nothing,
        // so no photo screen opens in those cases.
        PermissionsUtil.get().checkScanPermissions(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                // 拍照图片的保存路径
                photoPath = FileUtil.get().getSpecialPhotoPath() + "/" +
                        "repair_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                // The file name is "repair_" plus a 14-digit timestamp to the second, so two
                // photos taken within the same second get the same path.
                File file = new File(photoPath);
                String authorities = getPackageName() + ".fileProvider";
                // The camera app writes into this FileProvider content URI, whose authority is the
                // package name plus ".fileProvider". Because the image lands at photoPath, the
                // result callback reads that file and not the returned intent.
                Uri takePhotoUri = FileProvider.getUriForFile(OnSiteRepairActivity.this, authorities, file);
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra("android.intent.extra.FLASH_MODE", "on");
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
                // If no activity resolves the intent, it is still launched when the device reports
                // any camera feature; otherwise nothing happens.
                if (captureIntent.resolveActivity(getPackageManager()) != null) {
                    permissionSettingLauncher.launch(captureIntent);
                } else {
                    boolean isCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
                    if (isCamera) {
                        permissionSettingLauncher.launch(captureIntent);
                    }
                }
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void permissionDenied() {

            }
        });
    }

    private void galleryPhoto() {
        PermissionsUtil.get().checkSpecialPermissions(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                // The picked item comes back as a content Uri in the result intent, and
                // permissionSettingLauncher turns it into a file path.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else {
                    boolean isCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
                    if (isCamera) {
                        permissionSettingLauncher.launch(intent);
                    }
                }
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void permissionDenied() {

            }
        });
    }

    private void showImageDialog(String imageUrl, int index, String serverLoad) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        // The dialog reads these three argument keys to know which image to show and how to load
        // it.
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", imageUrl);
        bundle.putInt("ImageId", index);
        bundle.putString("ImageType", serverLoad);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "Image");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void deleteImage(int index) {
        if (imageList != null) {
            // The position comes from the adapter; one outside the list throws
            // IndexOutOfBoundsException. The entry's compressed file is also removed from disk.
            SpecialWorkingImage workingImage = imageList.get(index);
            imageList.remove(workingImage);
            FileUtil.get().deleteFile(workingImage.getFilePath());
        }
        // The refresh is posted to the RecyclerView's queue and runs after the current event has
        // finished.
        viewBinding.recyclerImage.post(new Runnable() {
            public void run() {
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click before the double-click guard. The completed and
        // incomplete label buttons only check their radio, which fires the radio-group listener
        // and so the button check.
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) return;
        int resId = v.getId();
        if (resId == R.id.btn_back) {
            finish();
        } else if (resId == R.id.btn_arrival_time) {
            showDatePicker(resId);
        } else if (resId == R.id.btn_stop_lifts_time) {
            showDatePicker(resId);
        } else if (resId == R.id.btn_open_lifts_time) {
            showDatePicker(resId);
        } else if (resId == R.id.btn_complete_time) {
            showDatePicker(resId);
        } else if (resId == R.id.btn_submit) {
            checkData();
        } else if (resId == R.id.btn_completed) {
            viewBinding.radioCompleted.setChecked(true);
        } else if (resId == R.id.btn_incomplete) {
            viewBinding.radioIncomplete.setChecked(true);
        } else if (resId == R.id.btn_menu) {
            // Opens the repair list for this repair id; the result goes to launcher.
            Intent intent = new Intent(this, RepairListActivity.class);
            intent.putExtra("RepairId", repairInfo.getId());
            launcher.launch(intent);
        }
    }

    /**
     * Checks run in form order and stop at the first gap, showing its hint: arrival, stop, reopen,
     * content, result, reason, photos, then completion time. The incomplete reason is never
     * required.
     */
    private void checkData() {
        String arrivalTime = viewBinding.tvArrivalTime.getText().toString().trim();
        String stopLiftsTime = viewBinding.tvStopLiftsTime.getText().toString().trim();
        String openLiftsTime = viewBinding.tvOpenLiftsTime.getText().toString().trim();
        String completeTime = viewBinding.tvCompleteTime.getText().toString().trim();

        String repairContent = viewBinding.etRepairContent.getText().toString().trim();
        String repairResult = viewBinding.etRepairResult.getText().toString().trim();
        String reasonSolution = viewBinding.etReasonSolution.getText().toString().trim();
        String incompleteReason = viewBinding.etIncompleteReason.getText().toString().trim();

        if (TextUtils.isEmpty(arrivalTime)) {
            Toast.show(this, R.string.hint_arrival_time);
            return;
        }
        if (TextUtils.isEmpty(stopLiftsTime)) {
            Toast.show(this, R.string.hint_stop_lifts_time);
            return;
        }
        if (TextUtils.isEmpty(openLiftsTime)) {
            Toast.show(this, R.string.hint_open_lifts_time);
            return;
        }
        if (TextUtils.isEmpty(repairContent)) {
            Toast.show(this, R.string.hint_repair_content);
            return;
        }
        if (TextUtils.isEmpty(repairResult)) {
            Toast.show(this, R.string.hint_repair_result);
            return;
        }
        if (TextUtils.isEmpty(reasonSolution)) {
            Toast.show(this, R.string.hint_reason_solution2);
            return;
        }

        if (imageList == null || imageList.isEmpty()) {
            Toast.show(this, R.string.hint_upload_repair_photo);
            return;
        }

        // The photo list is converted before the completion-time check, so this work is thrown
        // away when that field is empty.
        List<SubmitWorkingImage> images = AppUtil.getSubmitWorkingImage3(imageList);
        boolean isCompleted = viewBinding.radioCompleted.isChecked();

        if (TextUtils.isEmpty(completeTime)) {
            Toast.show(this, R.string.hint_complete_time);
            return;
        }

        // The activity passes itself in, and the reply arrives in onSuccess under
        // REQUEST_SUBMIT_ONSITE_REPAIR_CODE.
        ApiUtil.get().requestSubmitRepairOnSite(repairInfo.getId(), arrivalTime, stopLiftsTime, openLiftsTime,
                completeTime, repairContent, repairResult, reasonSolution, isCompleted, incompleteReason,
                images, this, this, true);
    }

    @SuppressLint("SetTextI18n")
    private void showDatePicker(int resId) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(1);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        // The range runs from now to ten years ahead, so a time earlier than the moment the picker
        // opens cannot be chosen.
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Values below ten get a leading zero: month 3, day 7, hour 9, minute 5, second 0
                // give "-03-07 09:05:00" after the year, which is the format checkData sends.
                String monthStr = month > 9 ? month + "" : "0" + month;
                String dayStr = day > 9 ? day + "" : "0" + day;
                String hourStr = hour > 9 ? hour + "" : "0" + hour;
                String minuteStr = minute > 9 ? minute + "" : "0" + minute;
                String secondStr = second > 9 ? second + "" : "0" + second;
                String pickedDate = year + "-" + monthStr + "-" + dayStr + " " + hourStr
                        + ":" + minuteStr + ":" + secondStr;

                // resId is the id of the button that opened this picker, and it picks which time
                // label receives the value.
                if (resId == R.id.btn_arrival_time) {
                    viewBinding.tvArrivalTime.setText(pickedDate);
                } else if (resId == R.id.btn_stop_lifts_time) {
                    viewBinding.tvStopLiftsTime.setText(pickedDate);
                } else if (resId == R.id.btn_open_lifts_time) {
                    viewBinding.tvOpenLiftsTime.setText(pickedDate);
                } else if (resId == R.id.btn_complete_time) {
                    viewBinding.tvCompleteTime.setText(pickedDate);
                }

                checkButtonStatus();
            }
        });
        picker.show();
    }

    /**
     * startCamera()   startGallery() 统一 处理图片 权限相机 相册 权限回调
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // One callback serves both sources. It is registered in a field initializer, so
                // registration happens while the activity is built, before it starts. Any result
                // other than RESULT_OK, such as a cancel, adds nothing.
                getIntent().setExtrasClassLoader(getClass().getClassLoader());
                int code = result.getResultCode();
                if (code == RESULT_OK) { //判断返回的状态码是否为Activity.RESULT_OK
                    // The camera has already written to photoPath; a gallery result first has to
                    // turn the returned Uri into a file path before the image can be processed.
                    if ("Camera".equals(photoFlag)) {
                        handleImage();
                    } else if ("Gallery".equals(photoFlag)) {
                        Intent data = result.getData();
                        if (data != null) {
                            photoPath = UriUtils.getFileAbsolutePath(this, data.getData());
                            handleImage();
                        } else {
                            Toast.show(this, "获取图片失败，请重新选择");
                        }
                    }
                }
            });

    private void handleImage() {
        //单线程池
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Must run before compression. It writes the watermarked image to photoPath, so
                // the compressed copy carries the watermark.
                addTextToBitmap(); //打图片水印
                //压缩照片-》转成base 64-》展示信息列表
                ImageUtil.get().compressSpecialByCompressor(OnSiteRepairActivity.this, new File(photoPath), new CompressImageListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // photoPath is deleted after the compressed copy is taken. For a gallery
                        // pick this is the watermarked copy made in addTextToBitmap, not the
                        // user's original file.
                        handleFileToBitmap(file);
                        //删除照片
                        FileUtil.get().deleteFile(photoPath);
                    }
                });
            }
        });
    }

    /**
     * Runs on the worker thread. The image keeps the compressed file's path, which deleteImage
     * removes later, and its base64 data is what gets submitted.
     */
    private void handleFileToBitmap(File file) {
        String path = file.getAbsolutePath();
        Bitmap photoBitmap = BitmapFactory.decodeFile(path);//照片转bitmap
        SpecialWorkingImage image = new SpecialWorkingImage();
        image.setRemarks(photoType);
        image.setFileName(photoType);
        image.setFilePath(path);
        image.setFileType("jpeg");
        image.setFileData(ImageUtil.get().getBase64Image(photoBitmap));

        // The list changes on the worker thread, while the adapter refresh and button check are
        // posted to the RecyclerView so they run on the main thread.
        imageList.add(image);
        //在主线程刷新列表
        viewBinding.recyclerImage.post(new Runnable() {
            public void run() {
                imageAdapter.notifyDataSetChanged();
                checkButtonStatus();
            }
        });
    }

    private void addTextToBitmap() {
        // amendRotatePhoto reads photoPath and returns an upright bitmap for the watermark to be
        // drawn on.
        Bitmap bitmap = ImageUtil.get().amendRotatePhoto(photoPath);//照片需要旋转处理
        UserInfo userInfo = PreferencesManager.getUserInfo();
        // "-" is used whenever the user, the user's person record or its person is missing.
        String userName = "-";
        if (userInfo != null && userInfo.getUser_person() != null &&
                userInfo.getUser_person().getPerson() != null) {
            userName = userInfo.getUser_person().getPerson().getName();
        }
        // Without a current location the watermark gets coordinates 0, 0.
        double latitude = 0, longitude = 0;
        if (JEMApplication.currentLocation != null) {
            latitude = JEMApplication.currentLocation.getLatitude();
            longitude = JEMApplication.currentLocation.getLongitude();
        }
        bitmap = WaterMaskUtil.addWatermarkToBottom(this, userName, latitude, longitude,
                bitmap, 3);//处理位置
        // A camera photo is written back over photoPath; a gallery pick is written to a new file
        // in the app's photo folder. The compressor then reads photoPath.
        if ("Gallery".equals(photoFlag)) {
            photoPath = FileUtil.get().getSpecialPhotoPath() + "/" +
                    "repair_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
        }
        ImageUtil.get().saveBitmapFile(bitmap, photoPath);
    }

    @Override
    public void onSuccess(int flag, CommonResp resp) {
        // Once the screen is closing, the reply is ignored, so no toast appears and finish is not
        // called twice.
        if (isFinishing()) return;
        super.onSuccess(flag, resp);
        if (flag == RequestCode.REQUEST_SUBMIT_ONSITE_REPAIR_CODE) {
            handleSubmitRepairResponse(resp);
        }
    }

    private void handleSubmitRepairResponse(CommonResp resp) {
        // On success, the server's message is shown (or the default text), RESULT_OK is set for
        // the caller and the screen closes. On failure the form stays filled in, so it can be
        // submitted again.
        if (AppUtil.checkCode(resp)) {
            Toast.show(OnSiteRepairActivity.this, AppUtil.getErrorMsg(resp, "提交成功"));
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.show(OnSiteRepairActivity.this, AppUtil.getErrorMsg(resp, "提交失败"));
        }
    }

    /**
     * 设置按钮是否可点击
     */
    private void checkButtonStatus() {
        // Requires the same fields as checkData, plus at least one photo. The two isCompleted
        // clauses together require a completion time whichever radio is checked.
        String arrivalTime = viewBinding.tvArrivalTime.getText().toString().trim();//1.到达现场时间
        String stopLiftsTime = viewBinding.tvStopLiftsTime.getText().toString().trim();//2.停梯时间
        String openLiftsTime = viewBinding.tvOpenLiftsTime.getText().toString().trim();//3.开梯时间
        String completeTime = viewBinding.tvCompleteTime.getText().toString().trim();//4.竣工时间
        String repairContent = viewBinding.etRepairContent.getText().toString().trim();//5.维修内容
        String repairResult = viewBinding.etRepairResult.getText().toString().trim();//6.维修结果
        String reasonSolution = viewBinding.etReasonSolution.getText().toString().trim();//7.故障原因及处理情况
        boolean isCompleted = viewBinding.radioCompleted.isChecked();

        QMUIRoundButtonDrawable button;
        if (TextUtils.isEmpty(arrivalTime) || TextUtils.isEmpty(stopLiftsTime) || TextUtils.isEmpty(openLiftsTime) ||
                TextUtils.isEmpty(repairContent) || TextUtils.isEmpty(repairResult) || TextUtils.isEmpty(reasonSolution) ||
                imageList.isEmpty() || (isCompleted && TextUtils.isEmpty(completeTime)) || (!isCompleted && TextUtils.isEmpty(completeTime))) {
            // The existing background is cast to QMUIRoundButtonDrawable, recoloured in fill and
            // stroke, and set again without losing padding. The disabled state uses
            // R.color._badeff and the enabled state R.color._1890ff.
            button = (QMUIRoundButtonDrawable) viewBinding.btnSubmit.getBackground();
            button.setBgData(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._badeff)));
            button.setStrokeColors(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._badeff)));
            QMUIViewHelper.setBackgroundKeepingPadding(viewBinding.btnSubmit, button);
            viewBinding.btnSubmit.setEnabled(false);
            viewBinding.btnSubmit.setClickable(false);
        } else {
            button = (QMUIRoundButtonDrawable) viewBinding.btnSubmit.getBackground();
            button.setBgData(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._1890ff)));
            button.setStrokeColors(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._1890ff)));
            QMUIViewHelper.setBackgroundKeepingPadding(viewBinding.btnSubmit, button);
            viewBinding.btnSubmit.setEnabled(true);
            viewBinding.btnSubmit.setClickable(true);
        }
    }

    /**
     * Registered during construction like permissionSettingLauncher; btn_menu launches it, and its
     * callback only reads the result code.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int code = result.getResultCode();
            });

    @Override
    protected ActivityOnSiteRepairBinding getViewBinding() {
        // Inflates the generated binding for this screen's layout; the viewBinding fields used
        // throughout are the views of this layout.
        return ActivityOnSiteRepairBinding.inflate(getLayoutInflater());
    }
}

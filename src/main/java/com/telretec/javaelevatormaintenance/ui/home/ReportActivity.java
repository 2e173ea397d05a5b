/*
 * Collects an elevator repair report and submits it. The lift comes either from a FaultInfo extra,
 * which locks the lift button and hides the fault code row, or from a scan or search that returns
 * through scanLauncher. Photos go from PhotoDialog to the camera or the gallery, then through
 * permissionSettingLauncher to handleImage, which adds a watermark and compresses off the UI
 * thread before handleFileToBitmap adds the result to imageList. The fields photoFlag, photoPath,
 * sourcePath and searchType carry state between a launch and its result callback. checkData
 * validates the form in a fixed order and calls ApiUtil, and onSuccess sends the reply to
 * handleSubmitRepairResponse.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RepairPartsAdapter;
import com.telretec.javaelevatormaintenance.adapter.SpecialWorkImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.PartsInfo;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityReportBinding;
import com.telretec.javaelevatormaintenance.dialog.PhotoDialog;
import com.telretec.javaelevatormaintenance.dialog.PickerDialog;
import com.telretec.javaelevatormaintenance.dialog.RepairEquInfoDialog;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnPickerClickListener;
import com.telretec.javaelevatormaintenance.listener.OnRepairLiftsListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.ScanActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.UriUtils;
import com.telretec.javaelevatormaintenance.utils.WaterMaskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 报修
 */
public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    /* 维修电梯信息 */
    private LiftsEquipment equipment;
    /* 故障信息 */
    private FaultInfo faultInfo;
    /**
     * The text fields are read from their inputs only inside checkData. The picker-backed fields
     * dangerLevel, breakDownStatus and breakDownType are set as soon as an option is picked, and
     * repairType is set when a radio button is checked.
     */
    private String breakdownPosition; // 故障位置
    private String programName;   // 使用单位
    private String breakdownDescription; // 故障描述
    private String breakDownCode;   // 故障代码
    private String repairType;  // 维修类型
    private String dangerLevel; // 危险程度
    private String breakDownStatus; // 故障状态
    private String breakDownType;   // 故障类型
    private String reporterId;
    /**
     * This same list instance is handed to partsAdapter.setData, so addParts appends to what the
     * adapter shows. checkData later replaces this reference with partsAdapter.getDataList().
     */
    private List<PartsInfo> partsList = new ArrayList<>();
    /* 维修配件列表 */
    private RepairPartsAdapter partsAdapter;

    /**
     * Shared with imageAdapter through setDataList. handleFileToBitmap appends to it and
     * deleteImage removes from it, and each change is followed by a posted notifyDataSetChanged.
     */
    private List<SpecialWorkingImage> imageList = new ArrayList<>();
    /* 图片列表 */
    private SpecialWorkImageAdapter imageAdapter;

    @Override
    protected ActivityReportBinding getViewBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initListener, because initListener registers callbacks on
        // imageAdapter, which is created only inside initImageListView.
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.repair_report);
        initPartsListView();
        initImageListView();
        // handleIntent runs before updateUI because updateUI reads the faultInfo that handleIntent
        // sets.
        handleIntent();
        updateUI();
    }

    /**
     * 处理Intent数据
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // A FaultInfo extra ties the report to an existing fault. The fault code row is hidden,
        // checkData then skips the code check, and it sends "0" as the code.
        if (null != intent && intent.hasExtra("FaultInfo")) {
            faultInfo = intent.getParcelableExtra("FaultInfo");
            viewBinding.layoutFaultCode.setVisibility(View.GONE);
            viewBinding.lineFaultCode.setVisibility(View.GONE);
        }
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        if (null != faultInfo) {
            viewBinding.tvLifts.setText(faultInfo.getUseUnitAddr());
            viewBinding.etUsingUnit.setText(faultInfo.getUseUnitName());
            // With faultInfo present, the lift cannot be replaced by scan or search, so equipment
            // stays null and checkData submits using faultInfo's ids instead.
            viewBinding.btnLift.setEnabled(false);
            viewBinding.btnLift.setClickable(false);
        }
    }

    /**
     * 初始化维修配件列表
     */
    private void initPartsListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerParts.setLayoutManager(layoutManager);
        partsAdapter = new RepairPartsAdapter(this);
        viewBinding.recyclerParts.setAdapter(partsAdapter);
        partsAdapter.setData(partsList);
        partsAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化图片列表
     */
    private void initImageListView() {
        // The photo grid shows three thumbnails per row.
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(this, 3);
        viewBinding.recyclerImage.setLayoutManager(gridLayoutManager);
        imageAdapter = new SpecialWorkImageAdapter(this);
        viewBinding.recyclerImage.setAdapter(imageAdapter);
        imageAdapter.setDataList(imageList);
        imageAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnLift.setOnClickListener(this);
        viewBinding.tvFaultStatus.setOnClickListener(this);
        viewBinding.tvRiskLevel.setOnClickListener(this);
        viewBinding.tvFaultType.setOnClickListener(this);
        viewBinding.btnAdd.setOnClickListener(this);
        viewBinding.btnSubmit.setOnClickListener(this);
        // Both photo callbacks are guarded by isFastDoubleClick, so a quick second tap cannot open
        // two dialogs or delete a second item.
        imageAdapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showPhotoDialog();
            }

            @Override
            public void deletePhoto(int position) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                deleteImage(position);
            }
        });
        imageAdapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imagePath, int fileId, String fileType) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showImageDialog(imagePath, fileId, fileType);
            }
        });
        /* RadioGroup监听事件 */
        viewBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Free repair maps to "0" and paid repair to "1", and any other id leaves the
                // previous value. repairType stays null until a button is checked, so checkData
                // rejects the form until then.
                if (checkedId == R.id.radio_free_repair) {
                    repairType = "0";
                } else if (checkedId == R.id.radio_paid_repair) {
                    repairType = "1";
                }
            }
        });
    }

    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog();
        photoDialog.show(getSupportFragmentManager(), "PhotoDialog");
        photoDialog.setOnPhotoListener(new OnPhotoListener() {
            @Override
            public void startCamera() {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // photoFlag is set before launching because permissionSettingLauncher serves both
                // sources. Its callback uses the flag to choose between the file the camera wrote
                // to photoPath and the Uri that the gallery returns.
                photoFlag = "Camera";
                cameraPhoto(); // 拍照
            }

            @Override
            public void startGallery() {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                photoFlag = "Gallery";
                galleryPhoto();
            }
        });
    }

    /**
     * 拍照
     */
    private void cameraPhoto() {
        PermissionsUtil.get().checkScanPermissions(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                // The target file lives in the app's special photo folder and is named with a
                // "report_" prefix plus a timestamp that has second precision.
                photoPath = FileUtil.get().getSpecialPhotoPath() + "/report_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                File file = new File(photoPath);
                String authority = getPackageName() + ".fileProvider";
                // FileProvider.getUriForFile throws unless a provider with this authority is
                // configured for a path that covers the file.
                Uri imageUri = FileProvider.getUriForFile(ReportActivity.this, authority, file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 闪光灯模式
                intent.putExtra("android.intent.extra.FLASH_MODE", "on");
                // EXTRA_OUTPUT makes the camera app write the full image to the granted Uri. The
                // callback therefore ignores the returned Intent and reads photoPath instead.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The intent is launched when some activity resolves it, or failing that when the
                // device reports any camera. Otherwise nothing happens and no message is shown.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else {
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        permissionSettingLauncher.launch(intent);
                    }
                }
            }

            // A missing or denied permission leads to no action or message from this class.
            @Override
            public void noPermission() {

            }

            @Override
            public void permissionDenied() {

            }
        });
    }

    /**
     * 从本地相册中选择
     */
    private void galleryPhoto() {
        PermissionsUtil.get().checkSpecialPermissions(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else {
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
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

    /* 照片路径 */
    private String photoPath;
    /* 水印来源图片路径 */
    private String sourcePath;
    /**
     * Every image added from this screen uses this label as both its remarks and its file name.
     */
    private String photoType = "维修图片";
    private String photoFlag = "Camera";

    /**
     * The launcher is registered in a field initializer, so it is registered before the activity
     * starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    getIntent().setExtrasClassLoader(getClass().getClassLoader());
                    // A cancelled or failed result leaves imageList and the paths unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        if ("Camera".equals(photoFlag)) {
                            // For the camera, source and target are the same file: addTextToBitmap
                            // reads the capture and overwrites it with the watermarked copy.
                            sourcePath = photoPath;
                            handleImage();
                        } else if ("Gallery".equals(photoFlag)) {
                            Intent data = result.getData();
                            if (null != data) {
                                Uri uri = data.getData();
                                // The picked file is only read. The watermarked copy is written to
                                // a new app path, so handleImage never touches the gallery file.
                                sourcePath = UriUtils.getFileAbsolutePath(ReportActivity.this, uri);
                                // A fresh target path with the same naming scheme as the camera
                                // receives the watermarked copy of the picked image.
                                photoPath = FileUtil.get().getSpecialPhotoPath() + "/report_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                                handleImage();
                            } else {
                                Toast.show(ReportActivity.this, "获取图片失败，请重新选择");
                            }
                        }
                    }
                }
            });

    /**
     * 显示图片
     */
    private void showImageDialog(String imagePath, int fileId, String fileType) {
        // The viewer gets the image path, id and type as fragment arguments, so the dialog can
        // rebuild itself from them.
        ShowBigImageDialog imageDialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", imagePath);
        bundle.putInt("ImageId", fileId);
        bundle.putString("ImageType", fileType);
        imageDialog.setArguments(bundle);
        imageDialog.show(getSupportFragmentManager(), "Image");
    }

    /**
     * 删除图片
     *
     * @param position 位置
     */
    private void deleteImage(int position) {
        if (null != imageList) {
            // The item is read before it is removed so that its compressed file can be deleted
            // from disk afterwards.
            SpecialWorkingImage specialWorkingImage = imageList.get(position);
            imageList.remove(specialWorkingImage);
            FileUtil.get().deleteFile(specialWorkingImage.getFilePath());
        }
        // The refresh is posted to the list view and runs on the UI thread after the current
        // callback returns.
        viewBinding.recyclerImage.post(new Runnable() {
            @Override
            public void run() {
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class sees every click first, and only then does the double-click guard drop
        // rapid repeats.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) { // 返回
            finish();
        } else if (viewId == R.id.btn_add) { // 增加
            addParts();
        } else if (viewId == R.id.btn_submit) { // 提交
            checkData();
        } else if (viewId == R.id.tv_fault_status) { // 故障状态
            // The current value is passed as the default so the picker opens on the last choice.
            // On the first open the value is null.
            showFaultStatusPicker(breakDownStatus);
        } else if (viewId == R.id.tv_risk_level) { // 风险级别
            showRiskLevelPicker(dangerLevel);
        } else if (viewId == R.id.tv_fault_type) { // 故障类别
            showFaultTypePicker(breakDownType);
        } else if (viewId == R.id.btn_lift) { // 维修电梯
            showLiftPickerDialog();
        }
    }

    /**
     * 显示维修电梯PickerDialog弹窗
     */
    private void showLiftPickerDialog() {
        PickerDialog dialog = new PickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Type", "Lifts");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "PickerDialog");
        dialog.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void clickItem(int position, String itemValue) {
                // The chosen item is matched against the literal labels, so these strings must
                // match what PickerDialog lists for "Lifts". searchType records which path
                // scanLauncher's result belongs to.
                if ("扫码".equals(itemValue)) {
                    searchType = 1;
                    startScan();
                } else if ("搜索电梯".equals(itemValue)) {
                    searchType = 2;
                    Intent intent = new Intent(ReportActivity.this, SearchLiftsResultActivity.class);
                    // Search skips the scanner and opens the result page directly, and its reply
                    // is handled with searchType 2.
                    scanLauncher.launch(intent);
                }
            }
        });
    }

    /**
     * 显示故障状态
     */
    private void showFaultStatusPicker(String stateName) {
        // The options come from a string array, and the chosen string is stored and later
        // submitted exactly as it is shown.
        List<String> dataList = Arrays.asList(getResources().getStringArray(R.array.fault_status));
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setTitle(R.string.fault_status);
        optionPicker.setBodyWidth(160);
        optionPicker.setData(dataList);
        optionPicker.setDefaultValue(stateName);
        optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The position indexes the same dataList that was given to the picker, so the
                // stored value matches the displayed text.
                breakDownStatus = dataList.get(position);
                viewBinding.tvFaultStatus.setText(dataList.get(position));
            }
        });
        optionPicker.show();
    }

    /**
     * 显示风险级别
     */
    private void showRiskLevelPicker(String levelName) {
        List<String> dataList = Arrays.asList(getResources().getStringArray(R.array.risk_level));
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setTitle(R.string.risk_level);
        optionPicker.setBodyWidth(160);
        optionPicker.setData(dataList);
        optionPicker.setDefaultValue(levelName);
        optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                dangerLevel = dataList.get(position);
                viewBinding.tvRiskLevel.setText(dataList.get(position));
            }
        });
        optionPicker.show();
    }

    /**
     * 显示故障类别
     */
    private void showFaultTypePicker(String faultName) {
        List<String> dataList = Arrays.asList(getResources().getStringArray(R.array.fault_type));
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setTitle(R.string.fault_type);
        optionPicker.setBodyWidth(160);
        optionPicker.setData(dataList);
        optionPicker.setDefaultValue(faultName);
        optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                breakDownType = dataList.get(position);
                viewBinding.tvFaultType.setText(dataList.get(position));
            }
        });
        optionPicker.show();
    }

    /**
     * 信息内容数据检测
     */
    private void checkData() {
        // The inputs are trimmed, so text made only of spaces counts as empty in the checks below.
        breakdownPosition = viewBinding.etFaultLocation.getText().toString().trim();
        programName = viewBinding.etUsingUnit.getText().toString().trim();
        breakdownDescription = viewBinding.etProblemDescription.getText().toString().trim();
        breakDownCode = viewBinding.etFaultCode.getText().toString().trim();
        // The checks run in a fixed order and the first failure shows its toast and stops. A lift
        // is present when either a scanned or searched equipment exists or a FaultInfo came in.
        if (null == equipment && null == faultInfo) {
            Toast.show(this, "请选择维修电梯");
            return;
        }
        if (TextUtils.isEmpty(breakdownPosition)) {
            Toast.show(this, "请输入故障位置");
            return;
        }
        if (TextUtils.isEmpty(programName)) {
            Toast.show(this, "请输入使用单位");
            return;
        }
        // A fault code is required only when no FaultInfo was passed in, because its input is
        // hidden otherwise.
        if (TextUtils.isEmpty(breakDownCode) && null == faultInfo) {
            Toast.show(this, "请输故障代码");
            return;
        }
        if (TextUtils.isEmpty(dangerLevel)) {
            Toast.show(this, "请选择危险程度");
            return;
        }
        if (TextUtils.isEmpty(breakDownStatus)) {
            Toast.show(this, "请选择故障状态");
            return;
        }
        if (TextUtils.isEmpty(breakDownType)) {
            Toast.show(this, "请选择故障类型");
            return;
        }
        if (TextUtils.isEmpty(repairType)) {
            Toast.show(this, "请选择维修类型");
            return;
        }
        if (TextUtils.isEmpty(breakdownDescription)) {
            Toast.show(this, R.string.hint_problem_description);
            return;
        }
        // The list is reread from the adapter so that part rows edited in the list are what get
        // checked and sent.
        partsList = partsAdapter.getDataList();
        List<PartsInfo> partList = new ArrayList<>();
        List<PartsInfo> backupList = new ArrayList<>();
        if (null != partsList && partsList.size() > 0) {
            // Rows missing a name, unit or quantity go to backupList and blocked submission
            // follows. For example, with two rows where the second has no unit, partList holds one
            // row, backupList holds one, and nothing is sent.
            partsList.forEach(partsInfo -> {
                LogUtil.e("Repair", GsonUtil.buildGson().toJson(partsInfo));
                if (TextUtils.isEmpty(partsInfo.getParts_name()) || TextUtils.isEmpty(partsInfo.getParts_unit())
                        || TextUtils.isEmpty(partsInfo.getQuantity())) {
                    backupList.add(partsInfo);
                } else {
                    partList.add(partsInfo);
                }
            });
        }
        if (!backupList.isEmpty()) {
            Toast.show(this, "请保持配件信息完整");
            return;
        }
        // At least one processed photo must exist before the request is built.
        if (null == imageList || imageList.size() == 0) {
            Toast.show(this, "至少上传一张图片");
            return;
        }
        // AppUtil converts the local image records into the structure the submit request takes.
        List<SubmitWorkingImage> workingImageList = AppUtil.getSubmitWorkingImage3(imageList);
        UserInfo userInfo = PreferencesManager.getUserInfo();
        // userId stays an empty string when no user or person record is stored.
        String userId = "";
        if (null != userInfo && null != userInfo.getUser_person()) {
            userId = userInfo.getUser_person().getPersonId();
        }
        if (null != faultInfo) {
            // The fault code row was hidden for this case, so "0" is sent in place of typed input.
            // The request carries the fault's own id and equipment id.
            breakDownCode = "0";
            ApiUtil.get().requestSubmitRepair(faultInfo.getId(), faultInfo.getEquipmentId(), repairType, userId,
                    breakdownPosition, programName, dangerLevel, breakDownStatus, breakDownCode,
                    breakDownType, partList, breakdownDescription, workingImageList, this, this, true);
        } else {
            // equipment is non-null here, because the first check required equipment or faultInfo
            // and this branch runs only when faultInfo is null.
            ApiUtil.get().requestSubmitRepair(equipment.getId(), repairType, userId,
                    breakdownPosition, programName, dangerLevel, breakDownStatus, breakDownCode,
                    breakDownType, partList, breakdownDescription, workingImageList, this, this, true);
        }
    }

    /**
     * This value decides what scanLauncher does with a returned Equipment. It is 1 to confirm a
     * scan on the search page and 2 to fill the form.
     */
    private int searchType = 1;  // 1：扫码，2：搜索电梯

    /**
     * 扫一扫
     */
    private void startScan() {
        PermissionsUtil.get().checkScanPermissions(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                Intent intent = new Intent(ReportActivity.this, ScanActivity.class);
                // The FromPage extra tells ScanActivity which screen launched it.
                intent.putExtra("FromPage", "Report");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    scanLauncher.launch(intent);
                } else {
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        scanLauncher.launch(intent);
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

    /**
     * This launcher serves ScanActivity and SearchLiftsResultActivity alike. A scan takes two
     * round trips: searchType 1 forwards the scanned Equipment through goSearchLift, which sets
     * searchType to 2, so the second result fills the lift address and using unit.
     */
    ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    getIntent().setExtrasClassLoader(getClass().getClassLoader());
                    if (RESULT_OK == result.getResultCode()) {
                        if (null != result.getData()) {
                            // Each OK result with data replaces equipment with the returned
                            // Equipment extra, even before the user has confirmed it on the search
                            // page.
                            equipment = result.getData().getParcelableExtra("Equipment");
                            if (searchType == 1) {
                                goSearchLift(equipment);
                            } else {
                                viewBinding.tvLifts.setText(equipment.getUseAddr());
                                viewBinding.etUsingUnit.setText(equipment.getUseUnitName());
                            }
                        }
                    }
                }
            });

    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    result.getResultCode();
                }
            });

    /**
     * 增加维修配件
     */
    private void addParts() {
        // The new blank row is appended to the list shared with the adapter. It must be fully
        // filled in, because checkData rejects incomplete rows.
        PartsInfo partsInfo = new PartsInfo();
        partsList.add(partsInfo);
        partsAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转搜索电梯结果页
     */
    private void goSearchLift(LiftsEquipment equipment) {
        // searchType is switched before the launch so that the search page's reply updates the
        // form instead of launching the search page again.
        searchType = 2;
        Intent intent = new Intent(this, SearchLiftsResultActivity.class);
        intent.putExtra("Equipment", equipment);
        scanLauncher.launch(intent);
    }

    /**
     * 维修电梯弹窗
     */
    private void showRepairLiftsDialog(LiftsEquipment equipment) {
        RepairEquInfoDialog dialog = new RepairEquInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Equipment", equipment);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "RepairLifts");
        // The dialog cannot be dismissed by back or outside taps, so the user has to answer it.
        // Confirming stores the chosen equipment and fills the address and using-unit fields.
        dialog.setCancelable(false);
        dialog.setOnRepairLiftsListener(new OnRepairLiftsListener() {
            @Override
            public void confirmEquipment(LiftsEquipment equipment) {
                ReportActivity.this.equipment = equipment;
                viewBinding.tvLifts.setText(ReportActivity.this.equipment.getUseAddr());
                viewBinding.etUsingUnit.setText(ReportActivity.this.equipment.getUseUnitName());
            }
        });
    }

    /**
     * 处理图片(添加水印, 压缩)
     */
    private void handleImage() {
        // Each call creates its own single-thread executor to keep decoding, watermarking and
        // compression off the UI thread. The watermark step must finish writing photoPath before
        // compression reads it.
        ExecutorService executors = Executors.newSingleThreadExecutor(); // 创建独立线程
        executors.submit(new Runnable() {
            @Override
            public void run() {
                // 添加水印和位置
                addTextToBitmap();
                // 压缩图片
                ImageUtil.get().compressSpecialByCompressor(ReportActivity.this, new File(photoPath), new CompressImageListener() {
                    @Override
                    public void onSuccess(File compressFile) {
                        // The compressed file becomes the image record. The uncompressed
                        // watermarked file at photoPath is then deleted, and the record keeps only
                        // the compressed copy.
                        handleFileToBitmap(compressFile);
                        FileUtil.get().deleteFile(photoPath); // 删除原文件
                    }

                    // A compression failure adds no image and shows no message.
                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    /**
     * 压缩照片路径，转换成Bitmap
     */
    private void handleFileToBitmap(File compressFile) {
        // The compressed file is decoded only to produce the Base64 file data sent on submit. The
        // file path is kept for preview and later deletion.
        Bitmap compressBitmap = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
        /* 更新UI */
        SpecialWorkingImage image = new SpecialWorkingImage();
        image.setRemarks(photoType);
        image.setFileName(photoType);
        image.setFilePath(compressFile.getAbsolutePath());
        image.setFileType("jpeg");
        image.setFileData(ImageUtil.get().getBase64Image(compressBitmap));
        imageList.add(image);
        // This may run on a background thread, so the adapter refresh is posted to the list view
        // to run on the UI thread.
        viewBinding.recyclerImage.post(new Runnable() {
            @Override
            public void run() {
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加报修人、位置Bitmap水印
     */
    private void addTextToBitmap() {
        // Rotation is corrected first, so the watermark lands on the bottom edge of the upright
        // image. The image is read from sourcePath and the result is written to photoPath.
        Bitmap amendBitmap = ImageUtil.get().amendRotatePhoto(sourcePath);
        UserInfo userInfo = PreferencesManager.getUserInfo();
        // The reporter name defaults to "-" when no stored user, person or person name is
        // available.
        String reporterName = "-";
        if (null != userInfo && null != userInfo.getUser_person() && null != userInfo.getUser_person().getPerson()) {
            reporterName = userInfo.getUser_person().getPerson().getName();
        }
        // Latitude and longitude fall back to 0 when the application holds no current location.
        double latitude = 0;
        double longitude = 0;
        if (null != JEMApplication.currentLocation) {
            latitude = JEMApplication.currentLocation.getLatitude();
            longitude = JEMApplication.currentLocation.getLongitude();
        }
        Bitmap bitmap = WaterMaskUtil.addWatermarkToBottom(this, reporterName, latitude, longitude,
                amendBitmap, 3);
        // The saved bitmap overwrites whatever is at photoPath, which for a camera capture is the
        // original photo.
        ImageUtil.get().saveBitmapFile(bitmap, photoPath);
    }

    /**
     * 网络请求成功
     *
     * @param requestCode request
     * @param commonResp  Response
     */
    @Override
    public void onSuccess(int requestCode, CommonResp commonResp) {
        // A reply that arrives while the activity is finishing is dropped, so no toast appears and
        // no result is set on a closing screen.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, commonResp);
        // 34：提交报修记录
        if (requestCode == RequestCode.REQUEST_SUBMIT_REPAIR_CODE) {
            handleSubmitRepairResponse(commonResp);
        }
    }

    /**
     * 处理提交报修记录响应
     */
    private void handleSubmitRepairResponse(CommonResp commonResp) {
        // On success the reply's message, or "提交成功" if it has none, is shown, RESULT_OK is set for
        // the caller, and the screen closes. On failure the form stays filled so the user can
        // submit again.
        if (AppUtil.checkCode(commonResp)) {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "提交成功"));
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "提交失败"));
        }
    }
}

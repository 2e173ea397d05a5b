/*
 * Shows the photo categories a maintenance task needs for one tab, lets the user capture photos
 * into them, and stores each photo record locally. On view creation it registers for events and
 * builds the adapter; handleImageItem then picks the categories from the equipment variety code
 * and the tab, and addData loads each category's saved images. A capture runs addPhoto, then
 * startCamera or startFaceCamera, then the permissionSettingLauncher result, then handleImage on a
 * worker thread (watermark and compress), then handleFileToBitmap, which appends and saves the
 * record. photoPath, photoType and isTakePhoto carry state across these steps, and isTakePhoto
 * refuses a second capture while one is pending. A StartTaskEvent rebuilds the list, and a failed
 * face-authorization response shows a dialog that can cancel the task.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskUploadAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.UploadImageInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentMaintenanceImageBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.event.CancelTaskEvent;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.StartTaskEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.listener.OnUpLoadImageListener;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.CameraActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.WaterMaskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintenanceImageFragment extends BaseFragment<FragmentMaintenanceImageBinding> {

    /**
     * Loaded by id in onCreate and may be null if the lookup finds nothing. addTextToBitmap can
     * swap in a fresh copy from the database, and its motorRoom value is changed and saved by
     * addData and switchItem.
     */
    private TaskWorkingInfo workingInfo;
    /**
     * Target file of the current capture, built in startCamera or startFaceCamera. A "FilePath"
     * result extra can overwrite it; it is then watermarked in place and deleted once compression
     * succeeds.
     */
    private String photoPath;
    /**
     * Category key of the pending capture, read by handleFileToBitmap to tag the new record and
     * find its row.
     */
    private String photoType;
    private TaskUploadAdapter adapter;
    /**
     * One UploadImageInfo per category in display order. It is cleared and refilled by initData
     * and by StartTaskEvent, so categories never duplicate.
     */
    private List<UploadImageInfo> dataList = new ArrayList<>();
    /**
     * Set when a capture starts and cleared on each failure, cancel or completion path, so taps
     * during a capture are ignored.
     */
    private boolean isTakePhoto = false;
    /**
     * Compared against the maintenance_item string resources to choose the category set in the
     * 31/32 branch.
     */
    private String tabType;

    /**
     * Only the task id and tab go into the arguments; onCreate re-reads the task, so a recreated
     * fragment rebuilds from its Bundle. info must be non-null or get_id throws.
     */
    public static MaintenanceImageFragment newInstance(TaskWorkingInfo info, String type) {
        MaintenanceImageFragment fragment = new MaintenanceImageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", info.get_id());
        bundle.putString("TabType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives 0 from Bundle.getLong; the result of the lookup decides whether
            // handleImageItem shows anything.
            Long id = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(id);
            tabType = getArguments().getString("TabType");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first: initListView inside it creates the adapter that initListener
        // attaches listeners to, and the reverse order would hit a null adapter.
        initData();
        initListener();
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, so the check matters when the
        // view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();
        dataList.clear();
        handleImageItem();
    }

    private void handleImageItem() {
        // Three branches by variety code. Codes starting with "31" or "32" get a tab-specific set
        // built with isSwitch true. Codes starting with "33" and ending in "0" get a fixed set of
        // eight. Every other code, null included, gets another eight. For example, "3110" on the
        // maintenance_item4 tab yields four rows, "3310" takes the second branch and "3311" the
        // third. In the first branch, a tab matching none of the four labels adds nothing and the
        // adapter receives an empty list.
        if (workingInfo != null) {
            if (workingInfo != null && workingInfo.getEquVarietyCode() != null && (workingInfo.getEquVarietyCode().startsWith("31") || workingInfo.getEquVarietyCode().startsWith("32"))) {
                if (getString(R.string.maintenance_item1).equals(tabType)) {
                    // The first argument is the key stored as TaskWorkingImage fileName and used
                    // to query saved images for this task; the second is the HTML label shown on
                    // the row.
                    addData("96333二维码", "<font color='#FF0000'>*</font>96333二维码照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "96333二维码"), true);
                    addData("本人正面照", "<font color='#FF0000'>*</font>本人正面照", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "本人正面照"), true);
                    addData("特种设备使用标志", "<font color='#FF0000'>*</font>特种设备使用标志", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "特种设备使用标志"), true);
                } else if (getString(R.string.maintenance_item2).equals(tabType)) {
                    addData("涨紧轮安全开关及其与地面距离", "<font color='#FF0000'>*</font>涨紧轮的安全开关以及与地面距离的照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "涨紧轮安全开关及其与地面距离"), true);
                    addData("底坑卫生状况", "<font color='#FF0000'>*</font>底坑的卫生状况照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "底坑卫生状况"), true);
                } else if (getString(R.string.maintenance_item3).equals(tabType)) {
                    addData("油杯或滚轮导靴", "<font color='#FF0000'>*</font>油杯的照片或滚轮导靴照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "油杯或滚轮导靴"), true);
                    addData("轿顶整面卫生状况", "<font color='#FF0000'>*</font>轿顶整面的卫生状态照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "轿顶整面卫生状况"), true);
                } else if (getString(R.string.maintenance_item4).equals(tabType)) {
                    addData("主机抱闸", "<font color='#FF0000'>*</font>主机抱闸照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "主机抱闸"), true);
                    addData("限速器", "<font color='#FF0000'>*</font>限速器照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "限速器"), true);
                    addData("机房整体环境", "<font color='#FF0000'>*</font>机房整体环境照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "机房整体环境"), true);
                    addData("控制柜铭牌", "<font color='#FF0000'>*</font>控制柜铭牌", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "控制柜铭牌"), true);
                }
            } else if (workingInfo.getEquVarietyCode() != null && workingInfo.getEquVarietyCode().startsWith("33") && workingInfo.getEquVarietyCode().endsWith("0")) {
                addData("本人正面照", "<font color='#FF0000'>*</font>着装工作照", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "本人正面照"), false);
                addData("现场照片", "<font color='#FF0000'>*</font>现场照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "现场照片"), false);
                addData("上端机房", "<font color='#FF0000'>*</font>上端机房（上踏板）", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "上端机房"), false);
                addData("下端机房", "<font color='#FF0000'>*</font>下端机房（下踏板）", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "下端机房"), false);
                addData("96333二维码", "<font color='#FF0000'>*</font>96333二维码", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "96333二维码"), false);
                addData("特种设备使用标志", "<font color='#FF0000'>*</font>特种设备使用标志", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "特种设备使用标志"), false);
                addData("控制柜铭牌", "<font color='#FF0000'>*</font>控制柜铭牌", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "控制柜铭牌"), false);
                // This row takes its label from a string resource rather than inline HTML, unlike
                // the other rows.
                List<TaskWorkingImage> list = TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "其他照片");
                addData("其他照片", getString(R.string.other_label), list, false);
            } else {
                addData("本人正面照", "<font color='#FF0000'>*</font>着装工作照", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "本人正面照"), false);
                addData("现场照片", "<font color='#FF0000'>*</font>现场照片", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "现场照片"), false);
                addData("底坑卫生状况", "<font color='#FF0000'>*</font>底坑", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "底坑卫生状况"), false);
                addData("轿顶整面卫生状况", "<font color='#FF0000'>*</font>轿顶", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "轿顶整面卫生状况"), false);
                addData("机房整体环境", "<font color='#FF0000'>*</font>机房", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "机房整体环境"), false);
                addData("96333二维码", "<font color='#FF0000'>*</font>96333二维码", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "96333二维码"), false);
                addData("特种设备使用标志", "<font color='#FF0000'>*</font>特种设备使用标志", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "特种设备使用标志"), false);
                addData("控制柜铭牌", "<font color='#FF0000'>*</font>控制柜铭牌", TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "控制柜铭牌"), false);
                List<TaskWorkingImage> list = TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "其他照片");
                addData("其他照片", getString(R.string.other_label), list, false);
            }
            // Runs only when workingInfo is non-null; the whole list is handed over and fully
            // redrawn.
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one category row. With isSwitch true, only the three motor-room categories get a
     * switch, and the stored motorRoom string is shown as is. With isSwitch false, only the
     * machine-room category gets a switch; an empty motorRoom is first set to "有" and saved. The
     * log prints -1 when the image list is null.
     */
    private void addData(String fileName, String name, List<TaskWorkingImage> list, boolean isSwitch) {
        LogUtil.e("AddData", fileName + "=======================" + (list != null ? list.size() : -1));
        UploadImageInfo info = new UploadImageInfo();
        info.setFileName(fileName);
        info.setName(name);
        if (isSwitch) {
            if ("主机抱闸".equals(fileName) || "限速器".equals(fileName) || "机房整体环境".equals(fileName)) {
                // In the 31/32 path, motorRoom is a concatenation of category names (see
                // switchItem), so each of the three rows receives the same whole string.
                info.setMotorRoom(workingInfo.getMotorRoom());
                info.setShowSwitch(true);
            } else {
                info.setShowSwitch(false);
            }
        } else {
            if ("机房整体环境".equals(fileName)) {
                info.setShowSwitch(true);
                if (TextUtils.isEmpty(workingInfo.getMotorRoom())) {
                    // Saved at once, so the default survives even if the user never touches the
                    // switch.
                    workingInfo.setMotorRoom("有");
                    TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
                }
                info.setMotorRoom(workingInfo.getMotorRoom());
            } else {
                info.setShowSwitch(false);
            }
        }
        info.setDataList(list);
        dataList.add(info);
    }

    private void initListView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerUpload.setLayoutManager(manager);
        adapter = new TaskUploadAdapter(mActivity);
        viewBinding.recyclerUpload.setAdapter(adapter);
    }

    private void initListener() {
        // Idle posts ScrollEvent(0) and dragging posts ScrollEvent(1); the settling state posts
        // nothing.
        viewBinding.recyclerUpload.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //滚动停止
                        EventBus.getDefault().post(new ScrollEvent(0));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //手指拖动滚动
                        EventBus.getDefault().post(new ScrollEvent(1));
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnUpLoadImageListener(new OnUpLoadImageListener() {
            @Override
            public void addPhoto(String name) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                if (isTakePhoto) {
                    return;
                }
                // Set before the permission check, so every permission and launch callback below
                // has to clear it on failure.
                isTakePhoto = true;
                photoType = name;
                // The face camera is used only for the front-photo category, when the preference
                // flag (default true) is on and the stored login city matches neither of two
                // values. Both comparisons ignore case, and the second trims the city first. Every
                // other category uses the system camera.
                boolean isTrue = PreferencesManager.getBoolean("faceFlag_V_1_0", true);
                if ("本人正面照".equals(name) && isTrue) {
                    String city = PreferencesManager.get("loginCity_V_1_0", "");
                    if ("江苏省无锡市".equalsIgnoreCase(city) || "保险业务".equalsIgnoreCase(city.trim())) {
                        startCamera();
                    } else {
                        startFaceCamera();
                    }
                } else {
                    startCamera();
                }
            }

            @Override
            public void deletePhoto(String name, int position, TaskWorkingImage info) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // photoType is left alone while a capture is pending, so deleting during a capture
                // cannot redirect the incoming photo to another category.
                if (!isTakePhoto) {
                    photoType = name;
                }
                deleteImage(name, info);
            }

            @Override
            public void switchItem(boolean isMotorRoomTab, String name) {
                // For 31/32 codes, motorRoom collects the names of categories whose switch is off.
                // Off appends the name if absent; on removes it. Example: "" then off("限速器") gives
                // "限速器", then off("主机抱闸") gives "限速器主机抱闸", then on("限速器") gives "主机抱闸". Other
                // codes store a single "有" or "无".
                if (workingInfo != null && workingInfo.getEquVarietyCode() != null && (workingInfo.getEquVarietyCode().startsWith("31") || workingInfo.getEquVarietyCode().startsWith("32"))) {
                    String motorRoom = workingInfo.getMotorRoom();
                    if (isMotorRoomTab) {
                        if (!TextUtils.isEmpty(motorRoom)) {
                            motorRoom = motorRoom.replace(name, "");
                        }
                    } else {
                        if (!TextUtils.isEmpty(motorRoom)) {
                            if (!motorRoom.contains(name)) {
                                motorRoom = motorRoom + name;
                            }
                        } else {
                            motorRoom = name;
                        }
                    }
                    workingInfo.setMotorRoom(motorRoom);
                    TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
                } else {
                    workingInfo.setMotorRoom(isMotorRoomTab ? "有" : "无");
                    TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
                }
            }
        });
        adapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String path, int position, String filename) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showImageDialog(path, position, filename);
            }
        });
    }

    /**
     * 显示大图
     * */
    private void showImageDialog(String path, int position, String filename) {
        // The dialog receives the path, position and category key through its arguments.
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", path);
        bundle.putInt("ImageId", position);
        bundle.putString("ImageType", filename);
        dialog.setArguments(bundle);
        dialog.show(getParentFragmentManager(), "Image");
    }

    /**
     * Removes the record from the category's list, deletes the cached file and the database row,
     * then writes the list back to its row. If no row matches, nothing is removed, but the adapter
     * is still refreshed.
     */
    private void deleteImage(String fileName, TaskWorkingImage info) {
        List<TaskWorkingImage> list = getDataListByFileName(fileName);
        if (list != null) {
            list.remove(info);
            /**
             * 删除本地缓存的图片
             * */
            FileUtil.get().deleteFile(info.getFilePath());
            TaskWorkingImageHelper.getInstance(mActivity).deleteTaskWorkingImage(info);
            resetDataList(fileName, list);
        }
        // Posting through the RecyclerView queues the refresh on the main thread after the current
        // frame.
        viewBinding.recyclerUpload.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stops at the first row whose key matches; within each branch of handleImageItem the keys are
     * distinct.
     */
    private void resetDataList(String fileName, List<TaskWorkingImage> list) {
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            if (fileName.equals(dataList.get(i).getFileName())) {
                dataList.get(i).setDataList(list);
                break;
            }
        }
    }

    /**
     * Returns whatever getDataList gives for the first matching row, or null if none matches; the
     * log shows -12 in that case. Callers change the returned list in place.
     */
    private List<TaskWorkingImage> getDataListByFileName(String fileName) {
        int size = dataList.size();
        List<TaskWorkingImage> list = null;
        for (int i = 0; i < size; i++) {
            if (fileName.equals(dataList.get(i).getFileName())) {
                list = dataList.get(i).getDataList();
                break;
            }
        }
        LogUtil.e("Data", photoType + "============getDataListByFileName================:" + (list != null ? list.size() : -12));
        return list;
    }

    private void startCamera() {
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // The file name joins task id, equipment id, maintenance cycle and a timestamp to
                // the second, under the app's photo directory.
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.get_id() + "_" + workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() + "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                File f = new File(photoPath);
                String packageName = requireActivity().getPackageName();
                // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                // with authority packageName + ".fileProvider" covers this path.
                Uri mUri = FileProvider.getUriForFile(getActivity(), packageName + ".fileProvider", f);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra("android.intent.extra.FLASH_MODE", "on");
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                // resolveActivity can return null even when a camera app exists, for example under
                // Android 11 package-visibility rules. The intent is therefore still launched when
                // the device reports any camera, and the flag is cleared only when neither test
                // passes.
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    permissionSettingLauncher.launch(cameraIntent);
                } else if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    permissionSettingLauncher.launch(cameraIntent);
                } else {
                    isTakePhoto = false;
                }
            }

            @Override
            public void permissionDenied() {
                isTakePhoto = false;
            }

            @Override
            public void noPermission() {
                isTakePhoto = false;
            }
        });

    }

    private void startFaceCamera() {
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.get_id() + "_" + workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() + "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                // The in-app camera receives the target path and may send back a different path in
                // the "FilePath" extra, which the launcher reads.
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("PhotoPath", photoPath);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    permissionSettingLauncher.launch(intent);
                } else {
                    isTakePhoto = false;
                }
            }

            @Override
            public void permissionDenied() {
                isTakePhoto = false;
            }

            @Override
            public void noPermission() {
                isTakePhoto = false;
            }
        });
    }

    /**
     * Declared as a field initializer because registerForActivityResult must be called before the
     * fragment reaches CREATED. Both camera paths share this handler: RESULT_OK continues with
     * photoPath (replaced by "FilePath" when present), and any other code clears the flag so the
     * user can retry.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null && result.getData().hasExtra("FilePath")) {
                        photoPath = result.getData().getStringExtra("FilePath");
                    }
                    handleImage();
                } else {
                    isTakePhoto = false;
                }
            });

    private void handleImage() {
        // Watermarking and compression run on a background thread. On success, handleFileToBitmap
        // builds the record and the uncompressed original is deleted; compression errors and
        // exceptions clear the flag.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    addTextToBitmap();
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

    private void addTextToBitmap() {
        // 经纬度为空时 重新获取
        if (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0) {
            workingInfo = TaskWorkingHelper.getInstance(getActivity()).getTaskWorkingInfoById(workingInfo.get_id());
        }
        // The bitmap read from photoPath is watermarked with the main person's name and the
        // coordinates, then saved over the same path, so compression reads the watermarked image.
        Bitmap bitmap = ImageUtil.get().amendRotatePhoto(photoPath);
        bitmap = WaterMaskUtil.addWatermarkToBottom(getActivity(), workingInfo.getMainPerson1(), workingInfo.getLatitude(), workingInfo.getLongitude(), bitmap, 3);
        ImageUtil.get().saveBitmapFile(bitmap, photoPath);
    }

    private void handleFileToBitmap(File file) {
        // The compressed file is decoded so its Base64 form can be stored in fileData next to the
        // file path. Remarks and fileName both hold the category key, and deviceId holds the
        // task's _id, not the equipment id.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        TaskWorkingImage info = new TaskWorkingImage();
        info.setRemarks(photoType);
        info.setFileName(photoType);
        info.setFilePath(file.getAbsolutePath());
        info.setDeviceId(workingInfo.get_id());
        info.setFileType("jpeg");
        info.setTabType(tabType);
        info.setFileData(ImageUtil.get().getBase64Image(bitmap));
        List<TaskWorkingImage> list = getDataListByFileName(photoType);
        // When no row matches, the new list belongs to no row; the record is still saved below and
        // appears after the next rebuild.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(info);
        LogUtil.e("Data", photoType + "============================:" + list.size());
        // Posted through the RecyclerView so notifyDataSetChanged runs on the main thread,
        // whatever thread the compression callback uses.
        viewBinding.recyclerUpload.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        // Cleared before the database write, so the next capture can start while the record is
        // being saved.
        isTakePhoto = false;
        TaskWorkingImageHelper.getInstance(mActivity).addOrUpdateTaskWorkingImage(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartTaskEvent event) {
        // Events are ignored once the activity is finishing. A start event rebuilds all rows from
        // the database, so images saved elsewhere show up.
        if (mActivity == null || mActivity.isFinishing()) return;
        if (event.isStart()) {
            dataList.clear();
            handleImageItem();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initData, so the subscription lasts as long as the view and
        // not the whole fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSuccess(int tag, CommonResp resp) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (tag == RequestCode.REQUEST_FACE_AUTHORIZED_CODE) {
            handleFaceAuthorizedResponse(resp);
        }
    }

    private void handleFaceAuthorizedResponse(CommonResp entity) {
        // The dialog appears only when the response code check fails, using the server message or
        // the default "提交失败!".
        if (!AppUtil.checkCode(entity)) {
            String what = AppUtil.getErrorMsg(entity, "提交失败!");
            showFaceAuthorizedDialog(what);
        }
    }

    private void showFaceAuthorizedDialog(String what) {
        // The dialog cannot be dismissed by back or an outside touch, so the user must choose. The
        // negative button posts CancelTaskEvent(true); the positive button only closes the dialog.
        // The message is set after show().
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setNegativeButton("放弃维保", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new CancelTaskEvent(true));
            }
        });
        dialog.setPositiveButton("继续维保", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setMessage(what, 3);
    }

    @NonNull
    @Override
    protected FragmentMaintenanceImageBinding getViewBinding(LayoutInflater inflater, ViewGroup group) {
        // Inflates without attaching to the parent.
        return FragmentMaintenanceImageBinding.inflate(inflater, group, false);
    }
}

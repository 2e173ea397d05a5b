/*
 * Shows the photo-upload step of a maintenance task for one stored working record, as a list of
 * photo categories. Each category holds the images saved in the database for that record. Opening
 * the screen reloads the record by id, then builds one list item per category and hands the list
 * to the adapter. Adding a photo is one guarded chain: a permission check, the camera, then a
 * background thread that watermarks and compresses the image and saves it. The `isTakePhoto` flag
 * is shared by every step of that chain, and each path that ends it, whether by success, refusal,
 * cancel or error, clears the flag.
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskUploadAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.UploadImageInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentTaskWorkingImageBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.StartTaskEvent;
import com.telretec.javaelevatormaintenance.event.StepEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.listener.OnUpLoadImageListener;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.WaterMaskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskWorkingImageFragment extends BaseFragment<FragmentTaskWorkingImageBinding> {

    /**
     * Category items shown by the adapter; each item owns the mutable image list for one category,
     * and capture and delete change those lists in place.
     */
    private List<UploadImageInfo> dataList = new ArrayList<>();
    private TaskUploadAdapter adapter;
    private TaskWorkingInfo workingInfo;
    /**
     * Full path of the photo file for the capture in progress; the camera writes to it, and it is
     * read back after the result arrives.
     */
    private String photoPath;
    /**
     * Category key of the capture in progress, used to file the finished image under the right
     * list.
     */
    private String photoType;
    /**
     * True from the moment a capture starts until it finishes or fails, so a second tap cannot
     * start an overlapping capture.
     */
    private boolean isTakePhoto = false;

    /**
     * Only the record's database id goes into the arguments. `onCreate` reloads the full record
     * from that id, so the fragment still works after it is recreated from saved state.
     */
    public static TaskWorkingImageFragment newInstance(TaskWorkingInfo workingInfo) {
        TaskWorkingImageFragment fragment = new TaskWorkingImageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", workingInfo.get_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments `workingInfo` stays null, and `handleImageItem` then builds no items.
        if(getArguments()!=null){
            Long workingInfoId = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(workingInfoId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // The guard stops a second registration when the view is created again for the same
        // fragment instance; `onDestroyView` undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This must come before `handleImageItem`, because that method uses the adapter created
        // here.
        initListView();
        dataList.clear();
        handleImageItem();
    }

    /**
     * Builds the category items in a fixed order. Each call to `addData` also loads that
     * category's saved images for this record. The branch taken depends only on the variety code:
     * if it starts with "33" and ends with "0", six categories are used; otherwise seven.
     */
    private void handleImageItem() {
        if(workingInfo!=null){
            // Calls `startsWith` directly on the variety code, so the record must have a non-null
            // code.
            if (workingInfo.getEquVarietyCode().startsWith("33") && workingInfo.getEquVarietyCode().endsWith("0")) {
                addData("扶梯工作照", "<font color='#FF0000'>*</font>着装工作照",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "扶梯工作照"));
                addData("扶梯现场", "<font color='#FF0000'>*</font>现场照片",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "扶梯现场"));
                addData("扶梯上端机房", "<font color='#FF0000'>*</font>上端机房（上踏板）",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "扶梯上端机房"));
                addData("扶梯下端机房", "<font color='#FF0000'>*</font>下端机房（下踏板）",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "扶梯下端机房"));
                addData("扶梯96333二维码", "<font color='#FF0000'>*</font>96333二维码",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "扶梯96333二维码"));
                List<TaskWorkingImage> list = TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "扶梯其他");
                addData("扶梯其他", getString(R.string.other_label), list);
            } else {
                addData("直梯工作照", "<font color='#FF0000'>*</font>着装工作照",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "直梯工作照"));
                addData("直梯现场", "<font color='#FF0000'>*</font>现场照片",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "直梯现场"));
                addData("直梯底坑", "<font color='#FF0000'>*</font>底坑",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "直梯底坑"));
                addData("直梯轿顶", "<font color='#FF0000'>*</font>轿顶",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "直梯轿顶"));
                addData("直梯机房", "<font color='#FF0000'>*</font>机房",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "直梯机房"));
                addData("直梯96333二维码", "<font color='#FF0000'>*</font>96333二维码",
                        TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "直梯96333二维码"));
                List<TaskWorkingImage> list = TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), "直梯其他");
                addData("直梯其他", getString(R.string.other_label), list);
            }
            // The adapter gets the same list object, so later in-place changes to the category
            // lists show after a notify call.
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * `fillName` is the category key that lookups match on, and `name` is the display label, which
     * may contain HTML. Only the key "直梯机房" shows a switch.
     */
    private void addData(String fillName, String name, List<TaskWorkingImage> list) {
        UploadImageInfo item = new UploadImageInfo();
        item.setFileName(fillName);
        item.setName(name);
        if ("直梯机房".equals(fillName)) {
            item.setShowSwitch(true);
            // An empty motor-room value is set to "有" and saved right away, so the switch and the
            // database start out agreeing.
            if (TextUtils.isEmpty(workingInfo.getMotorRoom())) {
                workingInfo.setMotorRoom("有");
                TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
            }
            item.setMotorRoom(workingInfo.getMotorRoom());
        } else {
            item.setShowSwitch(false);
        }
        item.setDataList(list);
        dataList.add(item);
    }

    private void initListView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerUpload.setLayoutManager(manager);
        adapter = new TaskUploadAdapter(mActivity);
        viewBinding.recyclerUpload.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.btnPreStep.setOnClickListener(this);
        viewBinding.btnNextStep.setOnClickListener(this);
        viewBinding.recyclerUpload.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts `ScrollEvent(0)` when the list stops and `ScrollEvent(1)` when the user
                // starts dragging; other scroll states post nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new ScrollEvent(0));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(new ScrollEvent(1));
                }
            }
        });
        adapter.setOnUpLoadImageListener(new OnUpLoadImageListener() {
            @Override
            public void addPhoto(String type) {
                // A tap that arrives while a capture is already running is ignored, so it cannot
                // overwrite `photoType` or `photoPath`.
                if (isTakePhoto) {
                    return;
                }
                isTakePhoto = true;
                photoType = type;
                startCamera();
            }

            @Override
            public void deletePhoto(String type, int position, TaskWorkingImage image) {
                // The type is not saved here while a capture is running, so the pending capture
                // keeps its own category. `deleteImage` takes the type as an argument in either
                // case.
                if (!isTakePhoto) {
                    photoType = type;
                }
                deleteImage(type, image);
            }

            @Override
            public void switchItem(boolean checked, String type) {
                // The switch stores "有" when checked and "无" when not, and saves the record at
                // once.
                workingInfo.setMotorRoom(checked ? "有" : "无");
                TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
            }
        });
        adapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String type, int currentPosition, String data) {
                showImageDialog(type, currentPosition, data);
            }
        });
    }

    /**
     * Passes the three values to the big-image dialog under fixed argument keys and shows it on
     * the parent fragment's manager.
     */
    private void showImageDialog(String type, int currentPosition, String data) {
        ShowBigImageDialog imageDialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", type);
        bundle.putInt("ImageId", currentPosition);
        bundle.putString("ImageType", data);
        imageDialog.setArguments(bundle);
        FragmentManager fragmentManager = getParentFragmentManager();
        imageDialog.show(fragmentManager, "Image");
    }

    /**
     * Removes the image from its in-memory category list, deletes the file, then deletes the
     * database row. If no category matches the type, nothing is removed, but the list is still
     * refreshed.
     */
    private void deleteImage(String type, TaskWorkingImage image) {
        List<TaskWorkingImage> list = getDataListByFileName(type);
        if (list != null) {
            list.remove(image);
            FileUtil.get().deleteFile(image.getFilePath());
            TaskWorkingImageHelper.getInstance(mActivity).deleteTaskWorkingImage(image);
        }
        // The refresh is posted to the view, so it runs on the main thread after the current work
        // is done.
        viewBinding.recyclerUpload.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear search that returns the live image list of the first category whose key equals
     * `photoType`, or null if none matches. The local variable hides the field, so the field is
     * reached through `this`.
     */
    private List<TaskWorkingImage> getDataListByFileName(String photoType) {
        int size = dataList.size();
        List<TaskWorkingImage> dataList = null;
        for (int i = 0; i < size; i++) {
            if (photoType.equals(this.dataList.get(i).getFileName())) {
                dataList = this.dataList.get(i).getDataList();
                break;
            }
        }
        return dataList;
    }

    private void startCamera() {
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // The file name is the equipment id, the maintenance cycle and a timestamp to the
                // second, joined by underscores. Two captures in the same second for the same
                // equipment would get the same name.
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle()
                        + "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                File file = new File(photoPath);
                String packageName = requireActivity().getPackageName();
                // The content Uri is built with the package name plus ".fileProvider" as the
                // authority. The camera app writes into the file through this Uri, not through a
                // raw path.
                String authority = packageName + ".fileProvider";
                Uri uriForFile = FileProvider.getUriForFile(getActivity(), authority, file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String flashMode = "android.intent.extra.FLASH_MODE";
                String on = "on";
                intent.putExtra(flashMode, on);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                // If no activity resolves the intent, the code still launches it when the device
                // reports any camera. The flag is cleared only when the device has no camera at
                // all.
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

            @Override
            public void noPermission() {
                // A missing permission ends the capture, so the flag is cleared and a later tap
                // can try again.
                isTakePhoto = false;

            }

            @Override
            public void permissionDenied() {
                isTakePhoto = false;

            }
        });
    }

    /**
     * Created as a field initializer, so registration happens while the fragment is being
     * constructed; launchers must be registered before the fragment is created.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any result other than `RESULT_OK`, such as the user cancelling, ends the capture
                // without reading the file.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    handleImage();
                } else {
                    isTakePhoto = false;
                }
            });

    /**
     * The watermarking and compression run off the main thread. A new single-thread executor is
     * created for each photo.
     */
    private void handleImage() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Watermarking must finish before compression, because it rewrites the same
                    // file that compression reads.
                    addTextToBitmap();
                    ImageUtil.get().compressByCompressor(getActivity(), new File(photoPath), new CompressImageListener() {
                        @Override
                        public void onSuccess(File file) {
                            handleFileToBitmap(file);
                            // After the compressed file has been recorded, the uncompressed camera
                            // file is deleted.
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
        // A zero latitude or longitude means the coordinates may not be filled in yet. The record
        // is read again from the database to pick up any coordinates saved since it was loaded.
        if (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0) {
            workingInfo = TaskWorkingHelper.getInstance(getActivity()).getTaskWorkingInfoById(workingInfo.get_id());
        }
        // The photo is loaded with its rotation corrected. The bottom watermark uses the record's
        // person and coordinates, and the result overwrites the original file at `photoPath`.
        Bitmap bitmap = ImageUtil.get().amendRotatePhoto(photoPath);
        Bitmap bitmapWaterMark = WaterMaskUtil.addWatermarkToBottom(getActivity(), workingInfo.getMainPerson1(),
                workingInfo.getLatitude(), workingInfo.getLongitude(), bitmap, 3);
        ImageUtil.get().saveBitmapFile(bitmapWaterMark, photoPath);
    }

    /**
     * Builds the database row for the compressed file. The category key is used as both remarks
     * and file name, and the record id as the device id. The row also stores the image as Base64.
     */
    private void handleFileToBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        TaskWorkingImage image = new TaskWorkingImage();
        image.setRemarks(photoType);
        image.setFileName(photoType);
        image.setFilePath(file.getAbsolutePath());
        image.setDeviceId(workingInfo.get_id());
        image.setFileType("jpeg");
        image.setFileData(ImageUtil.get().getBase64Image(bitmap));
        List<TaskWorkingImage> list = getDataListByFileName(photoType);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(image);
        // This can run on the background thread, so the adapter refresh is posted to the view for
        // the main thread.
        viewBinding.recyclerUpload.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        // The flag is cleared before the row is saved, so the next capture can start right away.
        isTakePhoto = false;
        TaskWorkingImageHelper.getInstance(mActivity).addOrUpdateTaskWorkingImage(image);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A second click that comes too soon after the last one is ignored, so one tap cannot post
        // two step events.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_pre_step) {
            // The previous button posts `StepEvent(0)` and the next button posts `StepEvent(2)`.
            EventBus.getDefault().post(new StepEvent(0));
        } else if (v.getId() == R.id.btn_next_step) {
            EventBus.getDefault().post(new StepEvent(2));
        }
    }

    /**
     * Runs on the main thread. When a task-start event arrives, the category list is rebuilt from
     * the database, unless the activity is gone or finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartTaskEvent event) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (event.isStart()) {
                dataList.clear();
                handleImageItem();
            }
        }
    }

    @Override
    protected FragmentTaskWorkingImageBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentTaskWorkingImageBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

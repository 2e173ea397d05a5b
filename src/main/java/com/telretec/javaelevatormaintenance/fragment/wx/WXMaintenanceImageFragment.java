/*
 * Shows the photos taken for each inspection item of one maintenance task and lets the user add,
 * delete or enlarge them. When the view is created, it reads the task's image items from the
 * database, builds one UploadImageInfo row per item holding that item's stored TaskWorkingImage
 * list, and gives the rows to TaskUploadAdapter. Adding a photo runs a permission check, a capture
 * into a named file and then background work: a watermark, compression, a Base64 copy, a database
 * insert and a list refresh posted to the UI thread. The room switch writes the task's motor-room
 * text back to the database, and a StartTaskEvent rebuilds the rows.
 */
package com.telretec.javaelevatormaintenance.fragment.wx;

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

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.adapter.TaskUploadAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.UploadImageInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentWXMaintenanceImageBinding;
import com.telretec.javaelevatormaintenance.db.TaskImageItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskImageItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.StartTaskEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.listener.OnUpLoadImageListener;
import com.telretec.javaelevatormaintenance.ui.CameraActivity;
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
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXMaintenanceImageFragment extends BaseFragment<FragmentWXMaintenanceImageBinding> {

    private TaskUploadAdapter adapter;
    /**
     * Rows shown by the adapter, one per image item. The same list object is passed to setData, so
     * clearing or appending here changes what the adapter holds. Rows are looked up by file name
     * when photos are added or deleted.
     */
    private List<UploadImageInfo> dataList = new ArrayList<>();
    /**
     * Task re-read from the database by id in onCreate, and reloaded in addTextToBitmap when its
     * coordinates are zero. If it is null, handleImageItem adds no rows.
     */
    private TaskWorkingInfo workingInfo;
    /**
     * Path of the single pending capture. It is set before the camera opens, can be replaced by a
     * "FilePath" result extra, is watermarked in place and is deleted once compression succeeds.
     */
    private String photoPath;

    /**
     * Item name the pending capture belongs to. It is written onto the stored image as its file
     * name and remarks, and it selects the row the image is appended to.
     */
    private String photoType;

    private boolean isTakePhoto = false;
    /**
     * Tab value from the arguments, stamped onto every image this fragment stores.
     */
    private String tabType;
    List<TaskImageItem> taskImageList;

    /**
     * Only the task's database id goes into the arguments, so workingInfo must not be null here,
     * and onCreate loads a fresh copy of the task.
     */
    public static WXMaintenanceImageFragment newInstance(TaskWorkingInfo workingInfo, String tabIndex) {
        WXMaintenanceImageFragment fragment = new WXMaintenanceImageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", workingInfo.get_id());
        bundle.putString("TabType", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles the result of both the system camera intent and CameraActivity. On RESULT_OK, an
     * optional "FilePath" extra replaces photoPath before processing starts. Any other result code
     * only releases the capture flag.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null && result.getData().hasExtra("FilePath")) {
                        photoPath = result.getData().getStringExtra("FilePath");
                    }
                    handleImage();
                } else {
                    isTakePhoto = false;
                }

            });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong returns 0 when the key is absent, so the helper lookup alone decides whether
            // workingInfo ends up null.
            Long id = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(id);
            tabType = getArguments().getString("TabType");
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData has to run first, because initListener registers callbacks on the adapter that
        // initListView creates.
        initData();
        initListener();
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, so the check turns repeated
        // calls into no-ops.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();
        // dataList is a field and outlives the view, so clearing it keeps rows from doubling when
        // the view is rebuilt.
        dataList.clear();
        handleImageItem();


    }

    /**
     * For each image item, reads the stored photos matching the task id and the item name and
     * appends one row. isCheck is always false here, so only the "机房整体环境" row shows the switch. If
     * workingInfo is null, the adapter is left untouched.
     */
    private void handleImageItem(){
        if(workingInfo!=null){
            taskImageList = TaskImageItemHelper.getInstance(mActivity).getTaskImageList(workingInfo.get_id());
            if(taskImageList!=null){
                for(TaskImageItem item : taskImageList){
                    List<TaskWorkingImage> images = TaskWorkingImageHelper.getInstance(mActivity).getTaskWorkingImageList(workingInfo.get_id(), item.getItem());
                    // The label is HTML with a red asterisk before the part name. For example,
                    // part "X" becomes "<font color='#FF0000'>*</font>X".
                    addData(item.getItem(), "<font color='#FF0000'>*</font>"+item.getPart(), images, false);
                }
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * fileName is the key used later to find this row when adding or deleting. name is only the
     * displayed label, and isCheck chooses which items get the room switch.
     */
    private void addData(String fileName, String name, List<TaskWorkingImage> list, boolean isCheck) {
        LogUtil.e("AddData", fileName+"======================="+(list!=null?list.size():-1));
        UploadImageInfo uploadImageInfo = new UploadImageInfo();
        uploadImageInfo.setFileName(fileName);
        uploadImageInfo.setName(name);
        if(isCheck){//勾选
            // In checked mode, these three items show the switch and carry the task's current
            // motor-room value unchanged.
            if("主机抱闸".equals(fileName)
                || "限速器".equals(fileName)
                    || "机房整体环境".equals(fileName)){//仅于主机抱闸/限速器/机房整体环境
                uploadImageInfo.setMotorRoom(workingInfo.getMotorRoom());
              uploadImageInfo.setShowSwitch(true);
            }else{
                uploadImageInfo.setShowSwitch(false);
            }

        }else{
            // In unchecked mode, only this item shows the switch. An empty motor-room value
            // defaults to "有" and is saved before it is copied onto the row.
            if("机房整体环境".equals(fileName)){//仅于机房整体环境
                uploadImageInfo.setShowSwitch(true);
                if(TextUtils.isEmpty(workingInfo.getMotorRoom())){
                    workingInfo.setMotorRoom("有");
                    TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
                }
                uploadImageInfo.setMotorRoom(workingInfo.getMotorRoom());
            }else{
                uploadImageInfo.setShowSwitch(false);
            }
        }
        // The row keeps a reference to this list rather than a copy, so later additions and
        // removals through getDataListByFileName show up in the adapter.
        uploadImageInfo.setDataList(list);
        dataList.add(uploadImageInfo);
    }


    private void initListView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerUpload.setLayoutManager(linearLayoutManager);
        adapter = new TaskUploadAdapter(mActivity);
        viewBinding.recyclerUpload.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.recyclerUpload.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state (posted as 0) and the dragging state (posted as 1) are
                // forwarded. The settling state posts nothing.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        EventBus.getDefault().post(new ScrollEvent(0));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        EventBus.getDefault().post(new ScrollEvent(1));
                        break;
                }
            }
        });
        adapter.setOnUpLoadImageListener(new OnUpLoadImageListener() {
            @Override
            public void addPhoto(String name) {
                // Taps arriving too soon after the previous one are dropped.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // Only one capture may be in flight, since photoPath and photoType hold a single
                // pending photo. The flag is cleared on a refused permission, on a cancelled
                // result, on a compression error, and after the image is stored.
                if (isTakePhoto) {
                    return;
                }
                isTakePhoto = true;
                photoType = name;
                startCamera();
            }

            @Override
            public void deletePhoto(String type, int position, TaskWorkingImage image) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // While a capture is pending, photoType is left alone, so the returning photo
                // still goes to the item the camera was opened for.
                if (!isTakePhoto) {
                    photoType = type;
                }
                deleteImage(type, image);
            }

            @Override
            public void switchItem(boolean isChecked, String name) {
                // For equipment variety codes starting with "31" or "32", the motor-room value is
                // text that collects item names. Checking the switch removes the name, and
                // unchecking appends it unless it is already there. For example, room "AB" with
                // name "B" checked gives "A", and room "A" unchecked gives "AB". With an empty
                // room, checking stores the empty value and unchecking stores the name alone.
                if(workingInfo!=null&&workingInfo.getEquVarietyCode()!=null&&(workingInfo.getEquVarietyCode().startsWith("31")||workingInfo.getEquVarietyCode().startsWith("32"))){//31、32类设备统一处理
                    String room = workingInfo.getMotorRoom();
                    if(isChecked){
                        if(!TextUtils.isEmpty(room)){
                          name = room.replace(name, "");
                        }else{
                            name = room;
                        }

                    }else{
                        if(!TextUtils.isEmpty(room)){
                            if(!room.contains(name)){
                                name = room+name;
                            }else{
                                name = room;
                            }
                        }

                    }
                    workingInfo.setMotorRoom(name);
                    TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
                }else{
                    // Every other code stores a plain flag: "有" when checked and "无" when not.
                    workingInfo.setMotorRoom(isChecked?"有":"无");
                    TaskWorkingHelper.getInstance(mActivity).updateMotorRoom(workingInfo);
                }

            }
        });
        adapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String url, int position, String fileName) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showImageDialog(url, position, fileName);
            }
        });
    }


    /**
     * The URL, the position and the item name are passed through arguments, and the dialog is
     * shown through the parent fragment manager under the tag "Image".
     */
    private void showImageDialog(String url, int position, String fileName) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", url);
        bundle.putInt("ImageId", position);
        bundle.putString("ImageType", fileName);
        dialog.setArguments(bundle);
        dialog.show(getParentFragmentManager(), "Image");
    }

    /**
     * Removes the image from its row's list using List.remove, which matches by equals. It then
     * deletes the file and the database record. When no row has this name, storage is left
     * untouched but the list is still refreshed.
     */
    private void deleteImage(String itemName, TaskWorkingImage image) {
        List<TaskWorkingImage> list = getDataListByFileName(itemName);
        if (list != null) {
            list.remove(image);
            FileUtil.get().deleteFile(image.getFilePath());
            TaskWorkingImageHelper.getInstance(mActivity).deleteTaskWorkingImage(image);
            // The list passed back is the same object the row already holds, so this only re-sets
            // the row's reference.
            resetDataList(itemName, list);
        }
        // Posting to the RecyclerView queues the refresh on the main thread after the current
        // layout pass.
        viewBinding.recyclerUpload.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Updates only the first row whose file name matches. fileName must not be null, because
     * equals is called on it.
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
     * Returns the live list of the first matching row, so callers change the row directly. It
     * returns null when no row matches or the row holds no list. The local variable shadows the
     * field, which is why the rows are read through this.dataList.
     */
    private List<TaskWorkingImage> getDataListByFileName(String fileName) {
        int size = dataList.size();
        List<TaskWorkingImage> dataList = null;
        for (int i = 0; i < size; i++) {
            if (fileName.equals(this.dataList.get(i).getFileName())) {
                dataList = this.dataList.get(i).getDataList();
                break;
            }
        }
        LogUtil.e("Data", photoType+"============getDataListByFileName================:"+(dataList!=null?dataList.size():-12));
        return dataList;
    }

    /**
     * 开启摄像头
     */
    private void startCamera() {
        // Once permission is granted, the target file is named from the task id, the equipment id,
        // the maintenance cycle and the current time to the second, in the form
        // id_equipment_cycle_yyyyMMddHHmmss.jpeg. Two captures within the same second would share
        // a name.
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.get_id() + "_" + workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() + "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                File photoFile = new File(photoPath);
                // The authority has to match a FileProvider declared in the manifest as the
                // package name plus ".fileProvider". Otherwise getUriForFile throws
                // IllegalArgumentException.
                String authority = requireActivity().getPackageName() + ".fileProvider";
                Uri photoUri = FileProvider.getUriForFile(getActivity(), authority, photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("android.intent.extra.FLASH_MODE", "on"); //打开闪光灯
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With EXTRA_OUTPUT, the camera app writes the full-size photo to the file instead
                // of returning a thumbnail in the result. The read-grant flag lets it reach the
                // content URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // resolveActivity can return null on newer Android versions when package
                // visibility hides camera apps. The fallback therefore still launches whenever the
                // device reports any camera.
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
                // A refused or denied permission ends the capture, so a later tap can start a new
                // one.
                isTakePhoto = false;
            }

            @Override
            public void permissionDenied() {
                isTakePhoto = false;
            }
        });

    }

    /**
     * 开启摄像头
     */
    private void startFaceCamera() {
        // Same flow as startCamera, except that it opens CameraActivity with the target path in
        // the "PhotoPath" extra. Its result reaches the same launcher, where a returned "FilePath"
        // can replace the path.
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.get_id() + "_" + workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() + "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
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
            public void noPermission() {

            }

            @Override
            public void permissionDenied() {

            }
        });

    }

    private void handleImage() {
        // Decoding, watermarking and compressing a full photo are slow, so this runs on a fresh
        // single-thread executor off the main thread. The steps must stay in order: the
        // watermarked bitmap overwrites photoPath first, then that file is compressed. On success
        // the compressed file becomes the stored image and the watermarked original is deleted.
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
        // A latitude or longitude of zero counts as not yet known, so the task is re-read to pick
        // up coordinates saved after this fragment loaded it. The photo is then rotated upright,
        // the main person and the coordinates are drawn at the bottom, and the result overwrites
        // the same file.
        if(workingInfo.getLatitude()==0||workingInfo.getLongitude()==0){
            workingInfo = TaskWorkingHelper.getInstance(getActivity()).getTaskWorkingInfoById(workingInfo.get_id());
        }
        Bitmap bitmap = ImageUtil.get().amendRotatePhoto(photoPath);
        Bitmap targetBitmap =
                WaterMaskUtil.addWatermarkToBottom(getActivity(),workingInfo.getMainPerson1(), workingInfo.getLatitude(), workingInfo.getLongitude(), bitmap, 3);
        ImageUtil.get().saveBitmapFile(targetBitmap, photoPath);
    }

    private void handleFileToBitmap(File file) {
        // The compressed file is decoded only to produce the Base64 data stored with the record.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        TaskWorkingImage image = new TaskWorkingImage();
        image.setRemarks(photoType);
        image.setFileName(photoType);
        image.setFilePath(file.getAbsolutePath());
        image.setDeviceId(workingInfo.get_id());
        image.setFileType("jpeg");
        image.setTabType(tabType);
        image.setFileData(ImageUtil.get().getBase64Image(bitmap));
        // The image is appended to the row's live list so the adapter shows it after the posted
        // refresh. If no row matches, a new list receives it instead.
        List<TaskWorkingImage> list = getDataListByFileName(photoType);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(image);

        LogUtil.e("Data", photoType+"============================:"+list.size());
        viewBinding.recyclerUpload.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

        // The flag is released before the database write, which allows the next capture to start.
        isTakePhoto = false;
        TaskWorkingImageHelper.getInstance(mActivity).addOrUpdateTaskWorkingImage(image);
    }

    /**
     * A start event with isStart true rebuilds every row from the database on the main thread. The
     * event is ignored once the host activity is gone or finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartTaskEvent task) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (task.isStart()) {
                dataList.clear();
                handleImageItem();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop reaching the fragment once its
        // view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSuccess(int uri, CommonResp o) {
        if (getActivity() != null && !getActivity().isFinishing()) {

        }
    }

    @Override
    protected FragmentWXMaintenanceImageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWXMaintenanceImageBinding.inflate(inflater, container, false);
    }


}

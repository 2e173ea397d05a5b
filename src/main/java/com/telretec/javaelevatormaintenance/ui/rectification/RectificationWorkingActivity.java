/*
 * Runs one on-site rectification job for a single piece of lift equipment. The equipment and
 * campaign item come from the launching intent. A blocking upload dialog is shown, and the
 * campaign's request items are fetched from the server and listed through SpecialUploadAdapter.
 * Photos and videos all return through one shared ActivityResultLauncher. The fields photoType,
 * videoType, contrastIndex and cameraType, set just before launch, route each result into the
 * right row's image list or before/after slot. EventBus events supply the start time with the two
 * leading photo rows, the signatures and cancellation, so the activity stays registered from
 * initData to onDestroy. Submission checks every row, the conclusion text and at least one
 * signature, then sends the request; on success it opens the result screen and clears the stored
 * images.
 */
package com.telretec.javaelevatormaintenance.ui.rectification;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.bumptech.glide.repackaged.com.google.common.base.Strings;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RectificationContentAdapter;
import com.telretec.javaelevatormaintenance.adapter.SpecialUploadAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.SpecialConfigInfo;
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingItem;
import com.telretec.javaelevatormaintenance.data.SubmitSpecialResultInfo;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityRectificationWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.dialog.SpecialSignDialog;
import com.telretec.javaelevatormaintenance.dialog.SpecialUploadImageDialog;
import com.telretec.javaelevatormaintenance.event.CancelTaskEvent;
import com.telretec.javaelevatormaintenance.event.SpecialSignEvent;
import com.telretec.javaelevatormaintenance.event.StartSpecialEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.listener.OnSpecialUpLoadContrastImageListener;
import com.telretec.javaelevatormaintenance.listener.OnSpecialUpLoadImageListener;
import com.telretec.javaelevatormaintenance.listener.OnSpecialUpLoadVideoListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.req.SubmitSpecialTaskReq;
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
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe 专项整治工作
 */

public class RectificationWorkingActivity extends BaseActivity<ActivityRectificationWorkingBinding> {

    /**
     * Rows shown by the adapter, each keyed by getItem_request(), which every lookup compares
     * against. StartSpecialEvent inserts rows 0 and 1, and the config response appends the server
     * items after them.
     */
    private List<SpecialWorkingItem> dataList = new ArrayList<>();
    /**
     * Created in initListView; initListener attaches its callbacks, so initData must run before
     * initListener.
     */
    private SpecialUploadAdapter adapter;
    private RectificationContentAdapter contentAdapter;
    /**
     * File the camera writes to. The same path is watermarked in place, compressed, then deleted
     * once compression succeeds.
     */
    private String photoPath;
    /**
     * Row key the next captured photo belongs to, set by the add callbacks before the camera
     * starts and read when the result returns.
     */
    private String photoType;
    private int signIndex = 1;
    /**
     * Null means that signature is absent; handleSignStatus sets and clears them from
     * SpecialSignEvent, and checkData needs at least one.
     */
    private TaskWorkingImage sign1Image,sign2Image;
    private String videoPath;
    private String videoType;
    private String videoBase64Date;
    /**
     * Chooses the launcher branch: "Video" treats the result as a picked video, any other value
     * sends it to handleImage.
     */
    private String cameraType = "Photo";// "Photo" or "Video"
    /**
     * -1 sends a photo into the row's image list, 1 into the before slot and 2 into the after
     * slot; for example, a contrast add with index 2 fills the after slot.
     */
    private int contrastIndex = -1;
    /**
     * startDate is stamped when StartSpecialEvent arrives and submitted as the operation start
     * time.
     */
    private String startDate,endDate;
    /**
     * equipmentInfo and specialItemInfo are read from intent extras in handleIntent.
     */
    private LiftsEquipment equipmentInfo;
    private SpecialItemInfo specialItemInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData creates the adapter that initListener attaches callbacks to.
        initData();
        initListener();
    }

    private void initData() {
        // EventBus throws if the same subscriber is registered twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Rows start empty; they are filled only by StartSpecialEvent and the config response.
        dataList.clear();
        handleIntent();
        initStatusBar();
        initActionBarHeight(0);
        initListView();
        initLabel();
        initContentListView();
        // The dialog cannot be dismissed by the user. The first two photo rows are added only when
        // StartSpecialEvent arrives.
        showUploadImageDialog();
        // This activity is both context and callback; the reply comes back in onSuccess with
        // REQUEST_SPECIAL_CONFIG_CODE.
        ApiUtil.get().requestSpecialConfig(specialItemInfo.getId(),this,this);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Both extras are optional here, but later code reads specialItemInfo and
        // equipmentInfo.getId() without null checks, so the launching intent needs both.
        if (intent != null && intent.hasExtra("Equipment")){
            equipmentInfo = intent.getParcelableExtra("Equipment");
        }
        if (intent != null && intent.hasExtra("SpecialInfo")){
            specialItemInfo = intent.getParcelableExtra("SpecialInfo");
        }
    }

    private void initListView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerItem.setLayoutManager(linearLayoutManager);
        adapter = new SpecialUploadAdapter(this);
        viewBinding.recyclerItem.setAdapter(adapter);
    }

    private void showUploadImageDialog() {
        SpecialUploadImageDialog dialog = new SpecialUploadImageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Equipment",equipmentInfo);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(),"UploadDialog");
        dialog.setCancelable(false);
    }

    private void initLabel() {
        if (equipmentInfo != null){
            String addr = "-";
            // The title falls back to "-" when the use address is null or empty.
            if (!Strings.isNullOrEmpty(equipmentInfo.getUseAddr())){
                addr = equipmentInfo.getUseAddr();
            }
            viewBinding.layoutActionBar.tvTitle.setText(addr);
        }
    }

    private void initContentListView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerContent.setLayoutManager(linearLayoutManager);
        contentAdapter = new RectificationContentAdapter(this);
        viewBinding.recyclerContent.setAdapter(contentAdapter);
        // The content list holds a single entry: the campaign text of the item.
        List<String> data = new ArrayList<>();
        data.add(specialItemInfo.getCampaign());
        contentAdapter.setData(data);
        contentAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnSign1.setOnClickListener(this);
        viewBinding.btnSign2.setOnClickListener(this);
        viewBinding.btnCompleted.setOnClickListener(this);
        adapter.setOnUpLoadImageListener(new OnSpecialUpLoadImageListener() {
            @Override
            public void addPhoto(String imageType) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // Resetting to -1 keeps an earlier contrast capture from redirecting this photo
                // into a before/after slot.
                contrastIndex = -1;
                photoType = imageType;
                cameraType = "Photo";
                cameraPhoto();
            }

            @Override
            public void deletePhoto(String imageType, int position, SpecialWorkingImage info) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                contrastIndex = -1;
                photoType = imageType;
                deleteImage(imageType,info);
            }

        });
        // Taps on a thumbnail open the enlarged-image dialog, debounced like the other callbacks.
        adapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imageUrl, int position, String imageType) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showImageDialog(imageUrl,position,imageType);
            }
        });
        adapter.setOnSpecialUpLoadVideoListener(new OnSpecialUpLoadVideoListener() {
            @Override
            public void addVideo(String imageType) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // Setting cameraType to "Video" makes the shared launcher treat the next result as
                // a picked video.
                videoType = imageType;
                cameraType = "Video";
                cameraVideo();
            }

            @Override
            public void deleteVideo(String imageType, int position, SpecialWorkingImage info) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                videoType = imageType;
                deleteListVideo(imageType,info);
            }

            @Override
            public void playVideo(String imageType, int position, SpecialWorkingImage info) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                videoType = imageType;
                openVideo(info.getFilePath());
            }
        });
        adapter.setOnSpecialUpLoadContrastImageListener(new OnSpecialUpLoadContrastImageListener() {
            @Override
            public void addPhoto(String imageType, int index) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // Index 1 targets the before slot and 2 the after slot; handleFileToBitmap reads
                // it when the photo returns.
                contrastIndex = index;
                photoType = imageType;
                cameraType = "Photo";
                cameraPhoto();
            }

            @Override
            public void deletePhoto(SpecialWorkingItem info, int index) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                contrastIndex = index;
                // Index 1 deletes the before file and clears the slot, 2 does the same for the
                // after slot; any other index changes nothing but still refreshes.
                if (contrastIndex == 1){
                    FileUtil.get().deleteFile(info.getContrastBefore().getFilePath());
                    info.setContrastBefore(null);
                } else if (contrastIndex == 2){
                    FileUtil.get().deleteFile(info.getContrastAfter().getFilePath());
                    info.setContrastAfter(null);
                }
                // The refresh is posted through the RecyclerView's queue so it runs on the UI
                // thread after the current callback finishes.
                viewBinding.recyclerItem.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    //删除图片
    private void deleteImage(String type, SpecialWorkingImage info) {
        // Removes the entry from the row matching the type and deletes its file only when such a
        // row exists; the refresh is posted in every case.
        List<SpecialWorkingImage> dataListByType = getDataListByFileName(type);
        if (dataListByType != null) {
            dataListByType.remove(info);
            FileUtil.get().deleteFile(info.getFilePath());
        }
        viewBinding.recyclerItem.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear scan returning the image list of the first row whose item_request equals fileName, or
     * null when none does. fileName must be non-null because equals is called on it.
     */
    private List<SpecialWorkingImage> getDataListByFileName(String fileName) {
        int size = dataList.size();
        List<SpecialWorkingImage> list = null;
        for (int i = 0; i < size; i++) {
            if (fileName.equals(dataList.get(i).getItem_request())) {
                list = dataList.get(i).getImageList();
                break;
            }
        }
        return list;
    }

    /**
     * Same scan as getDataListByFileName, but returns the whole row so its contrast slots can be
     * set; null when no row matches.
     */
    private SpecialWorkingItem getDataByFileName(String fileName) {
        int size = dataList.size();
        SpecialWorkingItem info = null;
        for (int i = 0; i < size; i++) {
            if (fileName.equals(dataList.get(i).getItem_request())) {
                info = dataList.get(i);
                break;
            }
        }
        return info;
    }

    /**
     * The dialog gets the url, position and type as arguments.
     */
    private void showImageDialog(String imageUrl, int position, String imageType) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl",imageUrl);
        bundle.putInt("ImageId",position);
        bundle.putString("ImageType",imageType);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(),"Image");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Debouncing happens after the base class has handled the click.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_back) {
            showBackDialog();
        } else if (id == R.id.btn_sign1){
            signIndex = 1;
            // Each sign button passes its stored image so the dialog can show an existing
            // signature.
            showSpecialSignDialog(signIndex,sign1Image);
        } else if (id == R.id.btn_sign2){
            signIndex = 2;
            showSpecialSignDialog(signIndex,sign2Image);
        } else if (id == R.id.btn_completed){
            checkData();
        }
    }

    /**
     * Walks rows in order and stops at the first incomplete one, toasting its request name. Rows
     * whose category is "拍对比照" need both before and after; any other row needs a non-empty image
     * list. For example, a contrast row with only a before photo fails. An empty dataList passes.
     */
    private boolean checkItem() {
        for (SpecialWorkingItem info : dataList) {
            boolean status = true;
            boolean isContrast = "拍对比照".equals(info.getItem_category());
            if (isContrast){
                if (info.getContrastBefore() == null || info.getContrastAfter() == null){
                    status = false;
                }
            } else {
                if (info.getImageList() == null || info.getImageList().size() == 0){
                    status = false;
                }
            }
            if (!status){
                Toast.show(this,info.getItem_request() + "图片" +
                        (isContrast ? "必须2张":"未上传"));
                return false;
            }
        }
        return true;
    }
    /**
     * Checks run in order: rows, conclusion text, then signatures; the first failure toasts and
     * returns without sending anything.
     */
    private void checkData() {
        if (!checkItem()){
            return;
        }
        String result = viewBinding.etTaskResult.getText().toString();
        if (TextUtils.isEmpty(result)){
            Toast.show(this,"您还未填写结论");
            return;
        }
        // Either signature alone is enough to submit.
        if (sign2Image == null && sign1Image == null){
            Toast.show(this,"您还未签名");
            return;
        }
        SubmitSpecialTaskReq req = AppUtil.getSubmitSpecialTaskReq(equipmentInfo,specialItemInfo);
        req.setOpeResult(result);
        req.setOpeStartTime(startDate);
        // The start time comes from StartSpecialEvent; the end time is the moment of submission.
        req.setOpeEndTime(DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss"));
        List<SubmitWorkingImage> arraylist = new ArrayList<>();
        // Row images go first, then signature 1, then signature 2, each only if present.
        arraylist.addAll(AppUtil.getSubmitWorkingImage2(dataList));
        if (sign1Image != null){
            arraylist.add(AppUtil.getSubmitWorkingImage(sign1Image));
        }
        if (sign2Image != null){
            arraylist.add(AppUtil.getSubmitWorkingImage(sign2Image));
        }

        req.setOperationFiles(arraylist);
        // The reply arrives in onSuccess with REQUEST_SUBMIT_SPECIAL_CODE.
        ApiUtil.get().requestSubmitSpecialTask(req,this,this);
    }

    /**
     * Does nothing when the file is missing. Otherwise it builds a content URI through the
     * FileProvider authority packageName + ".fileProvider" and grants read access, so an external
     * player can open the file.
     */
    public void openVideo(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            LogUtil.e("Video","==path:" + filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String authority = getPackageName() + ".fileProvider";
            Uri photoUri = FileProvider.getUriForFile(this, authority, file);
            LogUtil.e("Video","==photoUri:" + photoUri.toString());
            intent.setDataAndType(photoUri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    //删除视频
    private void deleteListVideo(String type,SpecialWorkingImage info) {
        // Same removal as deleteImage: the entry leaves the row's list and its file is deleted
        // only when the row exists.
        List<SpecialWorkingImage> dataListByType = getDataListByFileName(type);
        if (dataListByType != null) {
            dataListByType.remove(info);
            FileUtil.get().deleteFile(info.getFilePath());
        }
        viewBinding.recyclerItem.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * After the permission check passes, builds the target as <special photo dir>/<equipment
     * id>__<yyyyMMddHHmmss>.jpeg and hands the camera a FileProvider URI for it.
     */
    private void cameraPhoto() {
        PermissionsUtil.get().checkScanPermissions(this, new OnPermissionListener() {
            @Override
            public void noPermission() {

            }

            @Override
            public void requestData() {
                photoPath = FileUtil.get().getSpecialPhotoPath() + "/" + equipmentInfo.getId() + "__"
                        + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                File tempFile = new File(photoPath);

                String authority = getPackageName() + ".fileProvider";
                Uri photoUri = FileProvider.getUriForFile(RectificationWorkingActivity.this, authority, tempFile);

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String flashModeKey = "android.intent.extra.FLASH_MODE";
                cameraIntent.putExtra(flashModeKey,"on");
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With EXTRA_OUTPUT the camera writes the full-size image to photoPath instead of
                // returning a thumbnail in the result.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // resolveActivity can return null when package visibility filtering hides the
                // camera app, so the launch still happens if the device reports any camera.
                if (cameraIntent.resolveActivity(RectificationWorkingActivity.this.getPackageManager()) != null) {
                    permissionSettingLauncher.launch(cameraIntent);
                } else {
                    PackageManager pm = RectificationWorkingActivity.this.getPackageManager();
                    if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        permissionSettingLauncher.launch(cameraIntent);
                    }
                }
            }

            @Override
            public void permissionDenied() {
            }
        });
    }

    private void cameraVideo() {
        PermissionsUtil.get().checkSpecialPermissions(this, new OnPermissionListener() {
            @Override
            public void noPermission() {

            }

            @Override
            public void requestData() {
                Intent cameraIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                cameraIntent.setType("video/*");
                if (cameraIntent.resolveActivity(RectificationWorkingActivity.this.getPackageManager()) != null) {
                    permissionSettingLauncher.launch(cameraIntent);
                } else {
                    PackageManager pm = RectificationWorkingActivity.this.getPackageManager();
                    if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        permissionSettingLauncher.launch(cameraIntent);
                    }
                }
            }

            @Override
            public void permissionDenied() {
            }
        });
    }

    /**
     * The arguments are the sign index, the existing signature path if any, and the equipment id;
     * the outcome returns as SpecialSignEvent.
     */
    private void showSpecialSignDialog(int signIndex,TaskWorkingImage signImage) {
        SpecialSignDialog dialog = new SpecialSignDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("SignIndex",signIndex);
        if (signImage != null && !TextUtils.isEmpty(signImage.getFilePath())){
            bundle.putString("SignInfo",signImage.getFilePath());
        }
        bundle.putString("EquipmentId",equipmentInfo.getId());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(),"SignDialog");
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. Results other than RESULT_OK are ignored, so a cancelled
     * capture or pick changes nothing.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                getIntent().setExtrasClassLoader(getClass().getClassLoader());
                if (result.getResultCode() == RESULT_OK) {
                    if ("Video".equals(cameraType)){
                        if (result.getData() != null && result.getResultCode() == RESULT_OK){
                            Intent data = result.getData();
                            if (data != null){
                                LogUtil.e("Data","================" + data.toString());
                                // Resolves the picked content URI to a file path for size checking
                                // and reading.
                                videoPath = UriUtils.getFileAbsolutePath(RectificationWorkingActivity.this, data.getData());
                                LogUtil.e("Data","===============videoPath=" + videoPath);
                                File videoFile = new File(videoPath);
                                long videoSize = videoFile.length();
                                LogUtil.e("Data","===============fileSize=" + videoSize);
                                // The limit is 50 * 1024 * 1024 = 52,428,800 bytes and the check
                                // is strict, so a file of exactly that size is rejected.
                                if (videoSize < 50 * 1024 * 1024) {
                                    handleVideo();
                                } else {
                                    Toast.show(RectificationWorkingActivity.this,"视频大小超过50M，请重新选择");
                                }
                            } else {
                                Toast.show(RectificationWorkingActivity.this,"获取视频失败，请重新选择");
                            }
                        }
                    } else {
                        // Relies on photoPath, photoType and contrastIndex having been set before
                        // the camera was launched.
                        handleImage();
                    }
                }
            });
    /**
     * Runs on a fresh single-thread executor. On Q and later the thumbnail comes from the
     * File/Size API at 311x175; earlier releases use the path API with kind 1 (MINI_KIND). A
     * thumbnail failure is caught and leaves the bitmap null. The whole video file is
     * base64-encoded into the record, which is added to the row for videoType, and the refresh is
     * posted to the UI thread.
     */
    private void handleVideo() {
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {

                Bitmap bitmap = null;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        File videoFile = new File(videoPath);
                        bitmap = ThumbnailUtils.createVideoThumbnail(videoFile,new Size(311, 175), null);
                    } else {
                        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoBase64Date = ImageUtil.get().fileBase64String(videoPath);
                SpecialWorkingImage info = new SpecialWorkingImage();
                info.setFileData(videoBase64Date);
                info.setRemarks(videoType);
                info.setFileName(videoType);
                info.setFileType("mp4");
                info.setFilePath(videoPath);
                info.setVideoImage(bitmap);
                List<SpecialWorkingImage> dataListByType = getDataListByFileName(videoType);
                if (dataListByType == null){
                    dataListByType = new ArrayList<>();
                }
                dataListByType.add(info);
                viewBinding.recyclerItem.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * On a background thread, stamps the watermark into photoPath first, so compression reads the
     * watermarked file. On success the compressed file becomes a record and the original capture
     * is deleted; onError does nothing.
     */
    private void handleImage() {
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                addTextToBitmap();
                ImageUtil.get().compressSpecialByCompressor(RectificationWorkingActivity.this,
                        new File(photoPath), new CompressImageListener() {
                            @Override
                            public void onSuccess(File compressFile) {
                                handleFileToBitmap(compressFile);
                                FileUtil.get().deleteFile(photoPath);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }
        });
    }

    /**
     * Decodes the compressed file and stores it base64-encoded along with its path; the type
     * string serves as both name and remarks.
     */
    private void handleFileToBitmap(File compressFile) {
        Bitmap bitmap = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
        SpecialWorkingImage info = new SpecialWorkingImage();
        info.setRemarks(photoType);
        info.setFileName(photoType);
        info.setFilePath(compressFile.getAbsolutePath());
        info.setFileType("jpeg");
        info.setFileData(ImageUtil.get().getBase64Image(bitmap));
        // contrastIndex picks the destination: 1 the before slot, 2 the after slot, otherwise the
        // row's image list.
        if (contrastIndex == 1){
            SpecialWorkingItem itemByType = getDataByFileName(photoType);
            itemByType.setContrastBefore(info);
        } else if (contrastIndex == 2){
            SpecialWorkingItem itemByType = getDataByFileName(photoType);
            itemByType.setContrastAfter(info);
        } else {
            List<SpecialWorkingImage> dataListByType = getDataListByFileName(photoType);
            if (dataListByType == null){
                dataListByType = new ArrayList<>();
            }
            dataListByType.add(info);
        }

        // Posted so the refresh runs on the UI thread whichever thread the compression callback
        // uses.
        viewBinding.recyclerItem.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the captured photo through amendRotatePhoto and adds a bottom watermark with the
     * user's name and current coordinates, then saves it over photoPath. The name falls back to
     * "-" when any link of the user info is null, and coordinates fall back to 0, 0 when no
     * location is known.
     */
    private void addTextToBitmap() {
        Bitmap originBitmap = ImageUtil.get().amendRotatePhoto(photoPath);
        UserInfo userInfo = PreferencesManager.getUserInfo();
        String name = "-";
        if (userInfo != null && userInfo.getUser_person() != null && userInfo.getUser_person().getPerson() != null){
            name = userInfo.getUser_person().getPerson().getName();
        }
        double currentLatitude = 0;
        double currentLongitude = 0;
        if (JEMApplication.currentLocation != null){
            currentLatitude = JEMApplication.currentLocation.getLatitude();
            currentLongitude = JEMApplication.currentLocation.getLongitude();
        }
        Bitmap backgroundBitmap = WaterMaskUtil.addWatermarkToBottom(RectificationWorkingActivity.this,
                name, currentLatitude, currentLongitude, originBitmap,3);
        ImageUtil.get().saveBitmapFile(backgroundBitmap, photoPath);
    }

    /**
     * Confirming deletes the special image files and finishes the activity; cancelling only
     * dismisses the dialog.
     */
    private void showBackDialog() {
        MaterialDialog dialog = new MaterialDialog(RectificationWorkingActivity.this);
        dialog.setMessage("您有电梯在专项治理，返回会清除记录，确认返回吗？");
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FileUtil.get().clearSpecialImageFile();
                finish();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted so the activity only closes through the confirmation dialog; super
        // is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The bar spans 44dp plus the status bar height, pinned to the top of the parent so its
     * background also fills the status bar area.
     */
    private void initStatusBar() {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44) + StatusBarHelper.getStatusbarHeight(this));
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutBar.setLayoutParams(layoutParams);
    }

    private void initActionBarHeight(int topMargin) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44));
        // The action bar sits below the status bar, offset further by topMargin (0 where called).
        layoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + topMargin;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelTaskEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.isCancel()){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartSpecialEvent event) {
        if (isFinishing()) {
            return;
        }
        startDate = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss");
        SpecialWorkingItem item1 = new SpecialWorkingItem();
        item1.setItem_request("工作照片");
        item1.setItem_category("拍照");
        List<SpecialWorkingImage> list = new ArrayList<>();
        list.add(event.getTaskWorkPhoto());
        item1.setImageList(list);
        dataList.add(0,item1);

        SpecialWorkingItem item2 = new SpecialWorkingItem();
        item2.setItem_request("96333照片");
        item2.setItem_category("拍照");
        List<SpecialWorkingImage> list2 = new ArrayList<>();
        list2.add(event.getTask9633Photo());
        item2.setImageList(list2);
        dataList.add(1,item2);
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialSignEvent event) {
        if (isFinishing()) {
            return;
        }
        handleSignStatus(event.getSignIndex(),event.getSignItem(),event.getFilePath());
    }

    /**
     * A non-empty path marks the signature as signed; the stored image is replaced only when
     * signItem is non-null. An empty path clears the stored image and the label. Indexes other
     * than 1 and 2 change nothing.
     */
    private void handleSignStatus(int signIndex, TaskWorkingImage signItem, String signPath) {
        if (!TextUtils.isEmpty(signPath)){
            if (signIndex == 1){
                if (signItem != null){
                    sign1Image = signItem;
                }
                viewBinding.tvSign1.setSelected(true);
                viewBinding.tvSign1.setText(R.string.signed_star_text);
            } else if (signIndex == 2){
                if (signItem != null){
                    sign2Image = signItem;
                }
                viewBinding.tvSign2.setSelected(true);
                viewBinding.tvSign2.setText(getString(R.string.signed_text));
            }
        }else{
            if (signIndex == 1){
                sign1Image = null;
                viewBinding.tvSign1.setSelected(false);
                viewBinding.tvSign1.setText(R.string.sign_star_label);
            } else if (signIndex == 2){
                sign2Image = null;
                viewBinding.tvSign2.setSelected(false);
                viewBinding.tvSign2.setText(getString(R.string.sign_label));
            }
        }
    }

    /**
     * Responses arriving while finishing are dropped before the base class sees them; the request
     * code chooses the handler.
     */
    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (isFinishing()){
            return;
        }
        super.onSuccess(requestCode, resp);
        if (requestCode == RequestCode.REQUEST_SPECIAL_CONFIG_CODE) {
            handleSpecialItemResponse(resp);
        } else if (requestCode == RequestCode.REQUEST_SUBMIT_SPECIAL_CODE){
            handleSubmitTaskResponse(resp);
        }
    }

    /**
     * Only the first config entry is used. Items with a null image list get an empty one, so later
     * lookups and adds have a list to work on. Items are appended after any rows already present.
     * On failure the server message is shown, or a fallback text.
     */
    private void handleSpecialItemResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            List<SpecialConfigInfo> specialInfos = (List<SpecialConfigInfo>) resp.getData();
            if (specialInfos != null && specialInfos.size() > 0){
                SpecialConfigInfo info = specialInfos.get(0);
                if (info.getSpecial_requests() != null && info.getSpecial_requests().size() > 0){
                    List<SpecialWorkingItem> requests = info.getSpecial_requests();
                    for (SpecialWorkingItem item : requests) {
                        if (item.getImageList() == null){
                            item.setImageList(new ArrayList<>());
                        }
                    }
                    dataList.addAll(requests);
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            Toast.show(RectificationWorkingActivity.this,AppUtil.getErrorMsg(resp,
                    "获取专项整治数据项失败"));
        }
    }

    /**
     * On success the result info is passed to the result screen, the stored special images are
     * cleared and this activity finishes; on failure the error message is toasted and the data
     * stays for another try.
     */
    private void handleSubmitTaskResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            SubmitSpecialResultInfo info = (SubmitSpecialResultInfo) resp.getData();
            Intent intent = new Intent(RectificationWorkingActivity.this, RectificationResultActivity.class);
            intent.putExtra("ResultInfo",info);
            startActivity(intent);
            FileUtil.get().clearSpecialImageFile();
            finish();
        } else {
            Toast.show(RectificationWorkingActivity.this,AppUtil.getErrorMsg(resp,
                    "当前信号不佳，无法提交任务"));
        }
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with light-mode icons so the custom bar drawn behind it
        // shows through.
        StatusBarHelper.setTranslucentForImageView(this,null);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected ActivityRectificationWorkingBinding getViewBinding() {
        return ActivityRectificationWorkingBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}

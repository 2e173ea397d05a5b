/*
 * Shows the signed-in user's profile from stored user info and lets the user replace the avatar.
 * Tapping the avatar opens a photo dialog; camera or gallery output goes to a system crop screen,
 * then to compression on a worker thread. A Handler brings the compressed path back to the main
 * thread, where the image is shown, Base64-encoded and uploaded. When the upload succeeds, user
 * info is fetched again, saved and redrawn. The fields photoFlag and photoPath carry state from
 * each launch to its result, so every launch must set them first.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.base.net.CommonResp;
import com.base.recyclerutil.RecycleViewDivider;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.OoperatorPermitAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.UserPersonInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityMyInfoBinding;
import com.telretec.javaelevatormaintenance.dialog.PhotoDialog;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnPhotoListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.UriUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The activity is both the click listener for its views and the response callback handed to
 * ApiUtil, so server replies arrive in onSuccess.
 */
public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding> {

    /**
     * Message code that ImageHandler treats as "show and upload this compressed avatar file".
     */
    public static final int UPDATE_HEADER = 1;

    /**
     * Content URI of the crop output file; write and read access is granted to each crop activity
     * found.
     */
    private Uri cropUri;

    private UserPersonInfo userPersonInfo;

    /**
     * Absolute path of the file the current step writes to: the camera capture first, then the
     * crop output once crop() has run.
     */
    private String photoPath;
    /**
     * Tells the shared launcher which step a result belongs to: "Camera", "Gallery" or "Crop". It
     * must be set before each launch.
     */
    private String photoFlag = "Camera";

    private OoperatorPermitAdapter adapter;

    /**
     * One launcher serves camera, gallery and crop screens. Any result other than RESULT_OK is
     * ignored, so cancelling any step leaves the current avatar as it is.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        LogUtil.e("dev", "result:" + result.getResultCode() + "result:data:" + (data == null || data.getData() == null));
        if (result.getResultCode() == RESULT_OK) {
            if ("Camera".equals(photoFlag)) {
                // The camera wrote into photoPath through EXTRA_OUTPUT, so the result intent is
                // not read; the file is wrapped as a content URI for cropping.
                File file = new File(photoPath);
                Uri uri = UriUtils.getUri(MyInfoActivity.this, getPackageName() + ".fileProvider", file);
                crop(uri);
            } else if ("Gallery".equals(photoFlag)) {
                // A picked gallery image arrives as the result intent's data URI.
                if (data != null) {
                    crop(data.getData());
                } else {
                    Toast.show(this, "获取图片失败，请重新选择");
                }
            } else if ("Crop".equals(photoFlag)) {
                // At this point photoPath points to the crop output, not the original capture.
                handleImage(photoPath);
            }
        }
    });

    /**
     * Created while the activity is being built on the main thread, so messages sent from the
     * compression thread are handled on the main thread.
     */
    private ImageHandler handler = new ImageHandler(this);

    private static class ImageHandler extends Handler {
        /**
         * A weak reference means a queued message does not keep a closed activity in memory.
         */
        private final WeakReference<MyInfoActivity> mActivity;

        public ImageHandler(MyInfoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            MyInfoActivity activity = mActivity.get();
            // Messages that arrive after the activity is gone or finishing are dropped, so no view
            // of a dead screen is touched.
            if (activity != null && !activity.isFinishing()) {
                int code = message.what;
                if (code == UPDATE_HEADER) {
                    activity.handleHeader((String) message.obj);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initListener-triggered flows because it creates the adapter and
        // fills userPersonInfo.
        initData();
        initListener();
    }

    /**
     * Reads cached user info only, with no network call; if the info, its user_person or its
     * person is null, the text views keep what they showed before.
     */
    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.my_doc);
        viewBinding.layoutActionBar.btnEdit.setVisibility(View.VISIBLE);
        // Runs on every initData call, so each onRestart or user info refresh installs a new
        // adapter.
        initListView();
        UserInfo userInfo = PreferencesManager.getUserInfo();
        if (userInfo != null && userInfo.getUser_person() != null && userInfo.getUser_person().getPerson() != null) {
            userPersonInfo = userInfo.getUser_person().getPerson();
            viewBinding.tvUserName.setText(userPersonInfo.getName());
            viewBinding.tvUserCid.setText(userPersonInfo.getCerNo());
            viewBinding.tvCellphone.setText(userPersonInfo.getTel());
            viewBinding.tvUserAddress.setText(userPersonInfo.getComAddr());
            if (!TextUtils.isEmpty(userPersonInfo.getAvatar())) {
                String avatar = userPersonInfo.getAvatar();
                String imgUrl = avatar;
                // Relative avatar paths get the image base URL and a timestamp query, e.g.
                // "a/b.jpg" becomes base + "a/b.jpg?random=<current millis>". Together with the
                // skipped memory and disk caches, a newly uploaded avatar saved under the same
                // path is fetched again.
                if (!avatar.startsWith("http")) {
                    imgUrl = AppConst.BASE_IMAGE_URL + avatar + "?random=" + System.currentTimeMillis();
                }
                Glide.with(this).load(imgUrl).placeholder(R.mipmap.ic_fbg_mine_02).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewBinding.ivHeader);
            } else {
                viewBinding.ivHeader.setImageResource(R.mipmap.ic_fbg_mine_02);
            }
            // 操作证列表
            if (userPersonInfo.getPerson_certificate_list() != null && !userPersonInfo.getPerson_certificate_list().isEmpty()) {
                // The certificate section is shown only when the list is non-null and non-empty.
                viewBinding.layoutOperatorPermit.setVisibility(View.VISIBLE);
                adapter.setData(userPersonInfo.getPerson_certificate_list());
                adapter.notifyDataSetChanged();
            } else {
                viewBinding.layoutOperatorPermit.setVisibility(View.GONE);
            }
        }
    }

    private void initListView() {
        adapter = new OoperatorPermitAdapter(this);
        viewBinding.recyclerOperatorPermit.setAdapter(adapter);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerOperatorPermit.setLayoutManager(linearLayoutManager);
        // initListView runs again on each initData call; this check stops a second divider (13dp,
        // white) from being stacked on the same RecyclerView.
        if (viewBinding.recyclerOperatorPermit.getItemDecorationCount() == 0) {
            RecycleViewDivider divider = new RecycleViewDivider(this, 0, getResources().getDimensionPixelSize(R.dimen.dp_13), ContextCompat.getColor(this, com.base.R.color.white), 0, 0, 0, 0, false);
            viewBinding.recyclerOperatorPermit.addItemDecoration(divider);
        }
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.ivHeader.setOnClickListener(this);
        viewBinding.layoutActionBar.btnEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too soon after the previous one are ignored, so one tap cannot open two
        // dialogs or screens.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_back) {
            this.finish();
        } else if (i == R.id.iv_header) {
            // 修改头像
            showPhotoDialog();
        } else if (i == R.id.btn_edit) {
            editInfo();
        }
    }

    private void showPhotoDialog() {
        PhotoDialog dialog = new PhotoDialog();
        dialog.show(getSupportFragmentManager(), "Photo");
        // Each choice records photoFlag before launching, so the shared launcher can route the
        // result.
        dialog.setOnPhotoListener(new OnPhotoListener() {
            @Override
            public void startCamera() {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                photoFlag = "Camera";
                cameraPhoto();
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

    // 修改个人信息
    private void editInfo() {
        // Only non-empty values are passed as extras; when no profile is loaded, the edit screen
        // opens with none.
        String cerNo = userPersonInfo != null ? userPersonInfo.getCerNo() : "";
        String address = userPersonInfo != null ? userPersonInfo.getComAddr() : "";
        String phone = userPersonInfo != null ? userPersonInfo.getTel() : "";
        Intent intent = new Intent(this, ChangeCerNoActivity.class);
        if (!TextUtils.isEmpty(cerNo)) {
            intent.putExtra("CerNo", cerNo);
        }

        if (!TextUtils.isEmpty(address)) {
            intent.putExtra("Address", address);
        }

        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("Phone", phone);
        }
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // Rereads stored user info so the screen shows whatever was saved while another screen was
        // on top.
        super.onRestart();
        initData();
    }

    private void cameraPhoto() {
        PermissionsUtil.get().checkScanPermissions(MyInfoActivity.this, new OnPermissionListener() {
            @Override
            public void requestData() {
                // 拍照
                photoPath = FileUtil.get().getHeaderPath() + "/header_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                File uploadFileFolder = new File(photoPath);
                String auth = getPackageName() + ".fileProvider";
                // The authority must match the FileProvider the app declares; the camera app
                // writes the photo through this content URI.
                Uri imagePathUri = FileProvider.getUriForFile(MyInfoActivity.this, auth, uploadFileFolder);
                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePathUri);
                // If no activity resolves, the intent is still launched when the device reports
                // any camera; otherwise nothing happens.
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
                // 无相机权限
            }

            @Override
            public void permissionDenied() {
                // 拒绝授权
            }
        });
    }

    /**
     * 从相册中获取照片
     */
    private void galleryPhoto() {
        PermissionsUtil.get().checkSpecialPermissions(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                // Asks for a picker over images in shared external storage; the chosen URI comes
                // back in the result data.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else {
                    // Uses the same fallback as the camera path: an unresolved pick intent is
                    // launched only if the device reports a camera.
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

    /**
     * Compresses off the main thread with a new single-thread executor per call. On success, the
     * compressed file goes to the handler and the uncompressed crop file is deleted. On error
     * nothing happens, so the shown avatar stays as it was.
     */
    private void handleImage(String photoPath) {
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                ImageUtil.get().compressSpecialByCompressor(MyInfoActivity.this, new File(photoPath), new CompressImageListener() {
                    @Override
                    public void onSuccess(File file) {
                        handleFileToBitmap(file);
                        FileUtil.get().deleteFile(photoPath);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    private void handleFileToBitmap(File file) {
        // The path is posted instead of touching views here, because the listener may run off the
        // main thread.
        Message message = new Message();
        message.obj = file.getAbsolutePath();
        message.what = UPDATE_HEADER;
        handler.sendMessage(message);
    }

    // 裁剪
    private void crop(Uri uri) {
        try {
            // Set first, so the next launcher result is treated as crop output.
            photoFlag = "Crop";
            Intent intent = new Intent("com.android.camera.action.CROP");
            //下面这个crop = true是设置在开启的Intent中设置显示的VIew可裁剪
            photoPath = FileUtil.get().getHeaderPath() + "/header_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
            File uploadFileFolder = new File(photoPath);
            cropUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", uploadFileFolder);
            //授予读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);  //设置输出路径
            intent.setDataAndType(uri, "image/*");
            // 设置裁剪
            intent.putExtra("crop", "true");

            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("return-data", false);
            intent.putExtra("output", cropUri);
            // Each matching crop activity is granted read and write access to cropUri, and the
            // intent is pinned to that component with its action cleared. After the loop it
            // targets the last match. If none match, the intent keeps its action and is launched
            // only if it resolves.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, cropUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(null);
                ComponentName cn = new ComponentName(packageName, resolveInfo.activityInfo.name);
                intent.setComponent(cn);
            }
            if (intent.resolveActivity(getPackageManager()) != null) {
                permissionSettingLauncher.launch(intent);
            }
        } catch (Exception e) {
            // Any failure, such as a path FileProvider cannot map, is only logged; no crop screen
            // opens and photoFlag stays "Crop".
            LogUtil.e("dev", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    private void handleHeader(String filePath) {
        // The image is shown at once from the decoded file, before the upload result is known.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        String encodeString = ImageUtil.get().getBase64Image(bitmap);
        viewBinding.ivHeader.setImageBitmap(bitmap);
        UserInfo userInfo = PreferencesManager.getUserInfo();
        // personId and username fall back to empty strings when cached user info is incomplete.
        String personId = "";
        if (userInfo != null && userInfo.getUser_person() != null) {
            personId = userInfo.getUser_person().getPersonId();
        }
        String username = "";
        if (userInfo != null && userInfo.getUser_person() != null && userInfo.getUser_person().getPerson() != null){
            username = userInfo.getUser_person().getPerson().getName();
        }
        LogUtil.e("Data", "================requestUploadHeader=====================");
        // The reply comes back through onSuccess with REQUEST_UPLOAD_HEADER_CODE.
        ApiUtil.get().requestUploadHeader(personId, username, encodeString, this, this,true);

    }

    @Override
    public void onSuccess(int requestCode, CommonResp commonResp) {
        // Replies that arrive while the activity is finishing are ignored, so the handlers never
        // update a closing screen.
        if (isFinishing())
            return;

        super.onSuccess(requestCode, commonResp);
        switch (requestCode) {
            case RequestCode.REQUEST_USER_INFO_CODE:
                handleUserInfoResponse(commonResp);
                break;
            case RequestCode.REQUEST_UPLOAD_HEADER_CODE:
                handleHeaderResponse(commonResp);
                break;
            default:
                break;
        }
    }

    private void handleUserInfoResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            // Storing the fresh info first lets initData redraw from it, including the new avatar
            // path.
            PreferencesManager.saveUserInfo((UserInfo) commonResp.getData());
            initData();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "获取用户信息失败！"));
        }
    }

    private void handleHeaderResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            // RESULT_OK tells the caller that the avatar changed; the user info request that
            // follows returns through the REQUEST_USER_INFO_CODE branch.
            setResult(Activity.RESULT_OK);
            ApiUtil.get().requestUserInfo(this, this);
        } else {
            // A generic failure text is used unless the server sent a non-empty message.
            String errorMsg = "上传失败";
            if (commonResp != null && !TextUtils.isEmpty(commonResp.getMessage())) {
                errorMsg = commonResp.getMessage();
            }
            Toast.show(this, errorMsg);
        }
    }

    @Override
    protected ActivityMyInfoBinding getViewBinding() {
        // Supplies the layout binding that the base class exposes as viewBinding.
        return ActivityMyInfoBinding.inflate(getLayoutInflater());
    }

}

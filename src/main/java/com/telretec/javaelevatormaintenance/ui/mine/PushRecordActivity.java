/*
 * Shows the push records of one maintenance work order, identified by the "WorkId" extra, and lets
 * the user re-push it, open safety signing, or replace the stored face photo. Requests are sent
 * with this activity as listener, and their results come back through onSuccess and onFailed,
 * which branch on the request code to one handler per action. A successful re-push shows a
 * reminder dialog and schedules a list reload five seconds later on a main-thread handler, which
 * onDestroy cancels. Face replacement runs as a chain: fetch the current portrait, show the
 * dialog, take a photo once camera permission is granted, compress it, hand its path to the
 * dialog, then upload it as Base64.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.net.CommonResp;
import com.base.permission.OnPermissionCallback;
import com.base.permission.XXPermissions;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.PushRecordAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.PushRecordInfo;
import com.telretec.javaelevatormaintenance.data.SafetyPersons;
import com.telretec.javaelevatormaintenance.databinding.ActivityPushRecordBinding;
import com.telretec.javaelevatormaintenance.dialog.PushReminderDialog;
import com.telretec.javaelevatormaintenance.dialog.ReplaceFaceDialog;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.task.SafetySignActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PushRecordActivity extends BaseActivity<ActivityPushRecordBinding> {

    /**
     * Delay in milliseconds before the list reloads after a successful re-push, here 5000 ms.
     */
    private static final long RELOAD_PUSH_RECORD_DELAY = 5000L;

    /**
     * Backing list handed to the adapter; every load clears and refills it in place rather than
     * replacing it.
     */
    private List<PushRecordInfo> dataList = new ArrayList<>();
    private PushRecordAdapter pushRecordAdapter;
    /**
     * Raw "WorkId" extra. A null or empty value disables loading, and it must parse to a positive
     * long for re-push and face replacement.
     */
    private String workId;
    private ArrayList<SafetyPersons> safetyPersons;
    /**
     * Maintain id parsed when face replacement starts. It is given to the dialog as its work id
     * and stays 0 when parsing fails.
     */
    private long pendingPortraitMaintainId;
    private ReplaceFaceDialog replaceFaceDialog;
    /**
     * Path of the face photo in progress. It starts as the file reserved for the camera, may be
     * replaced by a path the camera returns, and finally becomes the compressed file.
     */
    private String replaceFacePhotoPath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reload task shared by scheduleReloadPushRecords and onDestroy; keeping one instance lets
     * removeCallbacks cancel it.
     */
    private final Runnable reloadPushRecordsRunnable = new Runnable() {
        @Override
        public void run() {
            // The delayed run can fire after the user leaves, so it skips the request once the
            // activity is finishing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                loadPushRecords();
            }
        }
    };
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> replaceFaceCameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A non-empty "FilePath" extra overrides the path reserved before launch;
                        // otherwise the reserved path is kept.
                        String photoPath = data.getStringExtra("FilePath");
                        if (!TextUtils.isEmpty(photoPath)) {
                            replaceFacePhotoPath = photoPath;
                        }
                    }
                    // Called even when no extra comes back, in which case it relies on the path
                    // reserved in startReplaceFaceCamera.
                    handleReplaceFacePhoto();
                } else {
                    // Any result other than OK, such as cancelling the camera, deletes the
                    // reserved file and clears the path.
                    deletePendingReplaceFacePhoto();
                }
            });

    @Override
    protected ActivityPushRecordBinding getViewBinding() {
        return ActivityPushRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initData sets workId, and initView creates the adapter and pull view that
        // loadPushRecords touches, even on its early return for an empty work id.
        initData();
        initView();
        initListener();
        loadPushRecords();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Each extra is read only when present, so a missing "WorkId" leaves workId null and the
        // page falls back to the empty state.
        if (intent.hasExtra("WorkId")) {
            workId = intent.getStringExtra("WorkId");
        }

        if (intent.hasExtra("WorkDetailSafety")) {
            safetyPersons = intent.getParcelableArrayListExtra("WorkDetailSafety");
        }
    }

    private void initView() {
        viewBinding.layoutActionBar.btnBack.setVisibility(View.VISIBLE);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.push_record);

        pushRecordAdapter = new PushRecordAdapter(this);
        initPullView();

        viewBinding.rvPushRecord.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvPushRecord.setAdapter(pushRecordAdapter);
    }

    private void initPullView() {
        // Only pull-to-refresh is enabled. The list comes from one request with no paging state,
        // so every load-more option is off.
        viewBinding.pullView.setEnableRefresh(true);
        viewBinding.pullView.setEnableAutoLoadMore(false);
        viewBinding.pullView.setEnableLoadMore(false);
        viewBinding.pullView.setDragRate(0.3f);
        viewBinding.pullView.setReboundDuration(300);
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(false);

        ClassicsHeader smartHeader = new ClassicsHeader(this);
        viewBinding.pullView.setRefreshHeader(smartHeader);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnRePush.setOnClickListener(this);
        viewBinding.btnReplaceFace.setOnClickListener(this);
        viewBinding.btnSafetySign.setOnClickListener(this);

        // Pull-to-refresh reruns the same load; the spinner is stopped in onSuccess or onFailed
        // for the status request.
        viewBinding.pullView.setOnRefreshListener(refreshLayout -> loadPushRecords());
    }

    private void loadPushRecords() {
        // Without a work id no request is made and no callback will arrive, so the refresh is
        // finished here and the empty view is shown.
        if (TextUtils.isEmpty(workId)) {
            finishPushRecordRefresh();
            updatePushRecordList(null);
            return;
        }
        ApiUtil.get().requestGetPutStatus(workId, this, this);
    }

    private void updatePushRecordList(List<PushRecordInfo> records) {
        // A null list is treated like an empty one: the card is hidden and the empty layout shown.
        // The network error layout is always hidden here, so a successful load clears an earlier
        // error state.
        dataList.clear();
        if (records != null) {
            dataList.addAll(records);
        }

        boolean hasData = !dataList.isEmpty();
        viewBinding.layoutRecordCard.setVisibility(hasData ? View.VISIBLE : View.GONE);
        viewBinding.layoutEmpty.getRoot().setVisibility(hasData ? View.GONE : View.VISIBLE);
        viewBinding.layoutNetwork.getRoot().setVisibility(View.GONE);
        pushRecordAdapter.setData(dataList);
        pushRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int id, CommonResp resp) {
        // Responses that arrive while the activity is finishing are dropped before any view, toast
        // or dialog work.
        if (isFinishing()) {
            return;
        }

        super.onSuccess(id, resp);
        hideLoadingDialog();

        // Only the status request drives the pull-to-refresh spinner, so only its branch finishes
        // the refresh.
        if (id == RequestCode.REQUEST_GET_PUT_STATUS_CODE) {
            finishPushRecordRefresh();
            handleGetPutStatusResponse(resp);
        } else if (id == RequestCode.REQUEST_PUSH_ZB_CODE) {
            handlePushZbResponse(resp);
        } else if (id == RequestCode.REQUEST_GET_PORTRAIT_FILE_CODE) {
            handlePortraitFileResponse(resp);
        } else if (id == RequestCode.REQUEST_REPLACE_PORTRAIT_FILE_CODE) {
            handleReplacePortraitResponse(resp);
        }
    }

    @Override
    public void onFailed(int id, int code) {
        if (isFinishing()) {
            return;
        }

        hideLoadingDialog();

        // A failed status request switches to the network error view; the other known requests
        // below only show a toast.
        if (id == RequestCode.REQUEST_GET_PUT_STATUS_CODE) {
            finishPushRecordRefresh();
            showNetworkError();
            return;
        }

        if (id == RequestCode.REQUEST_PUSH_ZB_CODE) {
            Toast.show(this, R.string.push_failed);
            return;
        }

        // A failed portrait fetch still opens the replace dialog with an empty original URL, so a
        // new photo can be taken without the old one.
        if (id == RequestCode.REQUEST_GET_PORTRAIT_FILE_CODE) {
            Toast.show(this, R.string.load_failed);
            showReplaceFaceDialog("");
            return;
        }

        if (id == RequestCode.REQUEST_REPLACE_PORTRAIT_FILE_CODE) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        // Request codes not handled above go to the base class and then show the network error
        // view.
        super.onFailed(id, code);
        showNetworkError();
    }

    private void showNetworkError() {
        viewBinding.layoutRecordCard.setVisibility(View.GONE);
        viewBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
        viewBinding.layoutNetwork.getRoot().setVisibility(View.VISIBLE);

        // The retry listener is set again on each error. Setting a click listener replaces the
        // previous one, so retries do not stack.
        viewBinding.layoutNetwork.getRoot().findViewById(R.id.btn_refresh).setOnClickListener(v -> loadPushRecords());
    }

    private void finishPushRecordRefresh() {
        viewBinding.pullView.finishRefresh();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A tap that AppUtil reports as a fast double click is ignored for every button, including
        // back.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btnRePush) {
            onRePush();
        } else if (id == R.id.btnSafetySign) {
            onSafetySign();
        } else if (id == R.id.btnReplaceFace) {
            onReplaceFace();
        }
    }

    private void onRePush() {
        long maintainId = getMaintainIdForRequest();
        if (maintainId <= 0) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        ApiUtil.get().requestPushZb(maintainId, this, this);
    }

    private long getMaintainIdForRequest() {
        // Returns 0 for a null, empty or non-numeric work id; for example "A12" gives 0. Callers
        // reject any value <= 0, so negative ids are refused too.
        if (TextUtils.isEmpty(workId)) {
            return 0;
        }
        try {
            return Long.parseLong(workId);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    private void handleGetPutStatusResponse(CommonResp resp) {
        // On a failed status code the server message, or a generic load-failed text, is shown and
        // the list is emptied.
        if (!AppUtil.checkCode(resp)) {
            Toast.show(this, AppUtil.getErrorMsg(resp, getString(R.string.load_failed)));
            updatePushRecordList(null);
            return;
        }

        Object result = resp.getData();
        // Any data that is not a List, including null, yields the empty state. The list elements
        // are not type-checked here.
        if (result instanceof List) {
            updatePushRecordList((List<PushRecordInfo>) result);
        } else {
            updatePushRecordList(null);
        }
    }

    private void handlePushZbResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            Toast.show(this, getString(R.string.push_success_info));
            // The reminder counts down while the push is handled; its dialog had no caller.
            showPushReminderDialog();
            scheduleReloadPushRecords();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, getString(R.string.push_failed)));
        }
    }

    private void scheduleReloadPushRecords() {
        // Removing first keeps at most one pending reload: two pushes 3 s apart reload once, 5 s
        // after the second.
        mainHandler.removeCallbacks(reloadPushRecordsRunnable);
        mainHandler.postDelayed(reloadPushRecordsRunnable, RELOAD_PUSH_RECORD_DELAY);
    }

    private void showPushReminderDialog() {
        PushReminderDialog dialog = new PushReminderDialog();
        dialog.show(getSupportFragmentManager(), "PushReminderDialog");
    }

    private void onSafetySign() {
        // Needs a non-null work id and at least one safety person. The id is forwarded under the
        // "WorkDetail" key together with the person list.
        if (workId == null) {
            return;
        }
        if (safetyPersons == null || safetyPersons.isEmpty()) {
            Toast.show(this, R.string.alert_safety_msg);
            return;
        }
        Intent intent = new Intent(this, SafetySignActivity.class);
        intent.putExtra("WorkDetail", workId);
        intent.putParcelableArrayListExtra("WorkDetailSafety", safetyPersons);
        startActivity(intent);
    }

    private void onReplaceFace() {
        // The parsed id is stored in a field rather than a local because the dialog, built later
        // in the response handler, reads it.
        pendingPortraitMaintainId = getMaintainIdForRequest();
        if (pendingPortraitMaintainId <= 0) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        ApiUtil.get().requestGetPortraitFile(pendingPortraitMaintainId, this, this);
    }

    private void handlePortraitFileResponse(CommonResp resp) {
        if (!AppUtil.checkCode(resp)) {
            Toast.show(this, AppUtil.getErrorMsg(resp, getString(R.string.load_failed)));
            showReplaceFaceDialog("");
            return;
        }

        // Only a String payload is turned into a URL; any other shape opens the dialog with an
        // empty original URL.
        Object data = resp.getData();
        String imageUrl = "";
        if (data instanceof String) {
            imageUrl = buildPortraitUrl((String) data);
        }
        showReplaceFaceDialog(imageUrl);
    }

    private String buildPortraitUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        // Unescapes JSON-style "\/" and makes relative paths absolute. For example,
        // "\/upload\/a.jpg" becomes "/upload/a.jpg", loses its leading slash, is appended to
        // AppConst.BASE_IMAGE_URL, and then gets the random parameter. Absolute http or https URLs
        // keep their host.
        String imageUrl = path.replace("\\/", "/");
        if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
            return appendImageRandomParam(imageUrl);
        }

        String normalizedPath = imageUrl.startsWith("/") ? imageUrl.substring(1) : imageUrl;
        return appendImageRandomParam(AppConst.BASE_IMAGE_URL + normalizedPath);
    }

    // Appends a timestamp so the image is not served from cache.
    private String appendImageRandomParam(String imageUrl) {
        // The separator depends on whether a query already exists: "a.jpg" becomes
        // "a.jpg?random=<millis>", while "a.jpg?w=1" becomes "a.jpg?w=1&random=<millis>".
        return imageUrl + (imageUrl.contains("?") ? "&" : "?") + "random=" + System.currentTimeMillis();
    }

    private void showReplaceFaceDialog(String originalUrl) {
        // A new dialog is created for each fetch and kept in the field so later compression
        // results can be passed to it.
        replaceFaceDialog = new ReplaceFaceDialog();
        // The dialog passes this id back in onReplace, where it is parsed again before uploading.
        replaceFaceDialog.setWorkId(String.valueOf(pendingPortraitMaintainId))
                .setOriginalUrl(originalUrl)
                .setOnReplaceListener(new ReplaceFaceDialog.OnReplaceListener() {
                    @Override
                    public void onTakePhoto() {
                        requestReplaceFaceCamera();
                    }

                    @Override
                    public void onReplace(String workId, String replacePicUrl) {
                        replacePortraitFile(workId, replacePicUrl);
                    }
                });
        replaceFaceDialog.show(getSupportFragmentManager(), "ReplaceFaceDialog");
    }

    private void requestReplaceFaceCamera() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera opens only if every requested permission was granted and the
                        // activity is still alive; a partial grant does nothing.
                        if (all && !isFinishing() && !isDestroyed()) {
                            startReplaceFaceCamera();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.show(PushRecordActivity.this, R.string.camera_permission_required);
                    }
                });
    }

    private void startReplaceFaceCamera() {
        File photoFile = createReplaceFacePhotoFile();
        if (photoFile == null) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        // The path is stored before launch so the result callback can either use this file or
        // delete it.
        replaceFacePhotoPath = photoFile.getAbsolutePath();
        Intent intent = ReplaceFaceCameraActivity.createIntent(this, replaceFacePhotoPath);
        replaceFaceCameraLauncher.launch(intent);
    }

    private File createReplaceFacePhotoFile() {
        // The file name carries the current time to the second, as
        // replace_face_<yyyyMMddHHmmss>.jpg, under FileUtil's photo directory.
        String fileName = "replace_face_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpg";
        return new File(FileUtil.get().getPhotoPath(), fileName);
    }

    private void handleReplaceFacePhoto() {
        if (TextUtils.isEmpty(replaceFacePhotoPath)) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        File photo = new File(replaceFacePhotoPath);
        // A missing or zero-length file means the camera wrote nothing usable, so compression is
        // not attempted.
        if (!photo.exists() || photo.length() <= 0) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        ImageUtil.get().compressByCompressor(this, photo, new CompressImageListener() {
            @Override
            public void onSuccess(File compressFile) {
                if (compressFile == null) {
                    Toast.show(PushRecordActivity.this, R.string.load_failed);
                    return;
                }

                // Posting to the main looper keeps the field write and the dialog update on the UI
                // thread, whatever thread the compressor calls back on.
                mainHandler.post(() -> handleReplaceFaceCompressSuccess(compressFile));
            }

            @Override
            public void onError() {
                Toast.show(PushRecordActivity.this, R.string.load_failed);
            }
        });
    }

    private void handleReplaceFaceCompressSuccess(File compressFile) {
        if (!compressFile.exists() || compressFile.length() <= 0) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        // From here the compressed file's path replaces the camera path, and the dialog receives
        // it through setReplacePhotoPath.
        replaceFacePhotoPath = compressFile.getAbsolutePath();
        if (replaceFaceDialog != null) {
            replaceFaceDialog.setReplacePhotoPath(replaceFacePhotoPath);
        }
    }

    private void deletePendingReplaceFacePhoto() {
        if (!TextUtils.isEmpty(replaceFacePhotoPath)) {
            FileUtil.get().deleteFile(replaceFacePhotoPath);
        }
        // The path is cleared even when nothing was deleted, so a stale path cannot reach
        // handleReplaceFacePhoto later.
        replaceFacePhotoPath = null;
    }

    private void replacePortraitFile(String workId, String replacePicUrl) {
        // Both the id and the encoded image must be present; an id of 0 or an empty Base64 string
        // stops before any request is sent.
        long maintainId = parseMaintainId(workId);
        String replaceFace = buildPortraitData(replacePicUrl);
        if (maintainId <= 0 || TextUtils.isEmpty(replaceFace)) {
            Toast.show(this, R.string.load_failed);
            return;
        }

        ApiUtil.get().requestReplacePortraitFile(maintainId, replaceFace, this, this);
    }

    /**
     * Same rules as getMaintainIdForRequest, applied to the id string the dialog passes back.
     */
    private long parseMaintainId(String workId) {
        if (TextUtils.isEmpty(workId)) {
            return 0;
        }
        try {
            return Long.parseLong(workId);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    private String buildPortraitData(String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return "";
        }

        // If the argument is not an existing file, it is treated as already-encoded data and
        // passed through, apart from prefix stripping.
        String base64Data = photoPath;
        if (new File(photoPath).exists()) {
            // Images that decode go through the bitmap encoder; files BitmapFactory cannot decode
            // fall back to encoding the raw file.
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            if (bitmap != null) {
                base64Data = ImageUtil.get().getBase64Image(bitmap);
            } else {
                base64Data = ImageUtil.get().fileBase64String(photoPath);
            }
            // The decoded bitmap is recycled once encoded, since it is only needed for the
            // conversion.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        // A JPEG data-URI header is removed so only the payload is sent; for example
        // "data:image/jpeg;base64,QUJD" becomes "QUJD". Other prefixes are left untouched.
        String jpegPrefix = "data:image/jpeg;base64,";
        if (!TextUtils.isEmpty(base64Data) && base64Data.startsWith(jpegPrefix)) {
            return base64Data.substring(jpegPrefix.length());
        }

        return base64Data;
    }

    private void handleReplacePortraitResponse(CommonResp resp) {
        // Both outcomes only show a toast; the push record list is not reloaded after a
        // replacement.
        if (AppUtil.checkCode(resp)) {
            Toast.show(this, R.string.replace_success);
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, getString(R.string.load_failed)));
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setColor(this, getResources().getColor(R.color.status_bg_color), 0);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending reload so it cannot run after destruction; the runnable's own check
        // covers the time between finishing and destroy.
        mainHandler.removeCallbacks(reloadPushRecordsRunnable);
        super.onDestroy();
    }
}

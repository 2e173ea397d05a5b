/*
 * Captures a drawn signature for the second maintenance person of a task record and picks who
 * signed. The record is loaded by id from the intent. Any signature already stored under the fixed
 * file-name key is shown again, falling back to its base64 copy if the file can't be decoded.
 * Typing a name or tapping the arrow runs a paged signer search into a list, and a click sets
 * signPerson2. On confirm with a drawing, the bitmap is written to a file and compressed on a
 * background thread. The result replaces the stored image record, the signer is saved as JSON in
 * preferences, and a SignEvent is posted before finishing. With an empty pad only the event is
 * posted.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.KeyboadUtil;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.SignPickerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.databinding.ActivitySignBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.event.SignEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends BaseActivity<ActivitySignBinding> {

    /**
     * Loaded from the "WorkingInfo" extra. initSignView and the save paths call get_id on it, so
     * the extra must be present.
     */
    private TaskWorkingInfo workingInfo;
    /**
     * The chosen signer, set from the "SignPerson" extra or a list click. checkSign requires it
     * before a drawing is saved.
     */
    private SignPerson signPerson2;
    /**
     * Set by checkSign and read later by the background compression, which deletes this
     * uncompressed file afterwards.
     */
    private String photoPath;

    private SignPickerAdapter adapter;
    /**
     * Rows collected across pages; cleared when a page-1 response arrives.
     */
    private List<SignPerson> dataList = new ArrayList<>();
    /**
     * One-based page index. It is raised before a load-more request and lowered again when that
     * request fails.
     */
    private int pageNo = 1;
    private int totalCount;
    /**
     * Keeps overlapping load-more requests from being sent. It is cleared after every sign-list
     * success or failure.
     */
    private boolean isLoading = false;
    /**
     * The last typed search text, reused for load-more requests and handed to the adapter.
     */
    private String searchKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.title_sign);
        handleIntent();
        initSignView();
        initPullView();
        initListView();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("WorkingInfo")) {
            // Falls back to 0 if the extra isn't a long.
            Long workingInfoId = intent.getLongExtra("WorkingInfo", 0);
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(workingInfoId);
        }
        if (intent != null && intent.hasExtra("SignPerson"))
            signPerson2 = intent.getParcelableExtra("SignPerson");
    }

    private void initSignView() {
        // Finds a signature already saved for this record under the fixed file-name key.
        TaskWorkingImage image = TaskWorkingImageHelper.getInstance(this).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");
        if (image != null && !TextUtils.isEmpty(image.getFilePath())) {
            // decodeFile returns null for a missing or unreadable file; the base64 data kept in
            // the record is tried then.
            Bitmap bitmap = BitmapFactory.decodeFile(image.getFilePath());
            if (bitmap == null)
                bitmap = ImageUtil.get().getBitmapByBase64(image.getFileData());
            if (bitmap != null) {
                viewBinding.signView.setSignatureBitmap(bitmap);
            }
            // Remarks hold the signer's name, as written by handleFileToBitmap.
            viewBinding.tvSignName.setText(image.getRemarks());
        } else if (signPerson2 != null) {
            viewBinding.tvSignName.setText(signPerson2.getName());
        }
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        viewBinding.pullView.setReboundDuration(300);//回弹动画时长（毫秒）
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        viewBinding.pullView.setEnableOverScrollBounce(true);//是否启用越界回弹
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));
    }

    private void initListView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerSign.setLayoutManager(linearLayoutManager);
        adapter = new SignPickerAdapter(this);
        viewBinding.recyclerSign.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.ivArrowDown.setOnClickListener(this);
        viewBinding.btnCancel.setOnClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.btnCancelSelect.setOnClickListener(this);
        viewBinding.pullView.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isLoading) {
                    isLoading = true;
                    pageNo++;
                    // pageNo is already advanced here, so onFailed or a rejected response must
                    // step it back.
                    ApiUtil.get().requestSignList(searchKey, pageNo, SignActivity.this, SignActivity.this, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                KeyboadUtil.hideSoftKeyboard(SignActivity.this,viewBinding.tvSignName);
                // The watcher is detached while the chosen name is written. Otherwise
                // afterTextChanged would start a new search and reopen the list just hidden.
                viewBinding.tvSignName.removeTextChangedListener(textWatcher);
                viewBinding.layoutSelect.setVisibility(View.GONE);
                signPerson2 = dataList.get(position);
                viewBinding.tvSignName.setText(signPerson2.getName());
                viewBinding.tvSignName.addTextChangedListener(textWatcher);
            }
        });
        viewBinding.tvSignName.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit restarts the search at page 1 with the new text and shows the list.
            searchKey = s.toString();
            pageNo = 1;
            ApiUtil.get().requestSignList(searchKey, pageNo, SignActivity.this, SignActivity.this, true);
            viewBinding.layoutSelect.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtil.isFastDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.iv_arrow_down) {
            showSelectSignDialog();
        } else if (id == R.id.btn_cancel) {
            // Clears the pad, then deletes any saved signature record, its file and the stored
            // signer JSON for this record.
            viewBinding.signView.clear();
            TaskWorkingImage image = TaskWorkingImageHelper.getInstance(SignActivity.this).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");
            if (image != null) {
                PreferencesManager.remove("signInfo_V_1_0_" + workingInfo.get_id().toString());
                FileUtil.get().deleteFile(image.getFilePath());
                TaskWorkingImageHelper.getInstance(SignActivity.this).deleteTaskWorkingImageById(image.get_id());
            }
        } else if (id == R.id.btn_confirm) {
            checkSign();
        } else if (id == R.id.btn_cancel_select) {
            viewBinding.layoutSelect.setVisibility(View.GONE);
        }
    }

    private void showSelectSignDialog() {
        viewBinding.layoutSelect.setVisibility(View.VISIBLE);
        pageNo = 1;
        searchKey = "";
        // Opening the list resets the search key to empty and starts again from page 1.
        ApiUtil.get().requestSignList("", pageNo, this, this, true);
    }

    private void checkSign() {
        // isEmpty is true when nothing was drawn; that branch skips saving any image.
        if (!viewBinding.signView.isEmpty()) {
            if (signPerson2 == null) {
                Toast.show(this, "请选择签名人员");
                return;
            }
            TaskWorkingImage image = TaskWorkingImageHelper.getInstance(SignActivity.this).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");
            // Keeps the earlier file's name under the current photo directory. Otherwise it builds
            // equipmentId_cycle_key_timestamp.jpeg with a yyyyMMddHHmmss timestamp.
            if (image != null)
                photoPath = FileUtil.get().getPhotoPath() + image.getFilePath().substring(image.getFilePath().lastIndexOf("/"));
            else
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.getEquipmentId()
                        + "_" + workingInfo.getMaintainCycle() + "_维保人员2_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
            //签名
            Bitmap bitmap = viewBinding.signView.getSignatureBitmap();
            ImageUtil.get().saveBitmapFile(bitmap, photoPath);
            LogUtil.e("Sign", "=================" + photoPath);
            handleImage();
        } else {
            LogUtil.e("DAta", "=============getSignPerson2===============" + (signPerson2 == null));
            // The signer may be null here; receivers get code 2 with whatever selection exists.
            EventBus.getDefault().post(new SignEvent(2, signPerson2));
            finish();
        }
    }

    private void handleImage() {
        // Compression is started on a new single-thread executor. Its onSuccess stores the result
        // and finishes the activity.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                File file = new File(photoPath);
                ImageUtil.get().compressByCompressor(SignActivity.this, file, new CompressImageListener() {
                    @Override
                    public void onSuccess(File file) {
                        LogUtil.e("Sign", "==========compressByCompressor==photoPath=====" + photoPath);
                        LogUtil.e("Sign", "==========compressByCompressor==file=====" + file.getAbsolutePath());
                        handleFileToBitmap(file);
                        // Once the compressed copy is stored, the uncompressed file at photoPath
                        // is removed.
                        FileUtil.get().deleteFile(photoPath);
                        if (signPerson2 != null) {
                            LogUtil.e("Data", "============save ======signPerson2===============");
                            // Same key that the cancel button removes, so saved signer and image
                            // are cleared together.
                            PreferencesManager.put("signInfo_V_1_0_" + workingInfo.get_id().toString(), GsonUtil.buildGson().toJson(signPerson2));
                        }
                        finish();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    /**
     * Builds the image record from the compressed file, with remarks set to the signer's name and
     * deviceId set to the record id. The file itself is stored along with a base64 copy of its
     * bitmap.
     */
    private void handleFileToBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        TaskWorkingImage workingImage = new TaskWorkingImage();
        // signPerson2 is non-null here because checkSign returns early without a signer.
        workingImage.setRemarks(signPerson2.getName());
        workingImage.setFileName("维保人员2");
        workingImage.setFilePath(file.getAbsolutePath());
        workingImage.setDeviceId(workingInfo.get_id());
        workingImage.setFileType("jpeg");
        workingImage.setFileData(ImageUtil.get().getBase64Image(bitmap));
        // Deleting any earlier record first keeps a single signature per task record under this
        // key.
        TaskWorkingImage image = TaskWorkingImageHelper.getInstance(SignActivity.this).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");
        if (image != null)
            TaskWorkingImageHelper.getInstance(SignActivity.this).deleteTaskWorkingImageById(image.get_id());
        TaskWorkingImageHelper.getInstance(SignActivity.this).addOrUpdateTaskWorkingImage(workingImage);

        // Posted with code 2 and the signer once the new image record is saved.
        EventBus.getDefault().post(new SignEvent(2, signPerson2));
    }

    /**
     * 监听网络请求失败
     *
     * @param requestCode
     * @param errorCode
     */
    @Override
    public void onFailed(int requestCode, int errorCode) {
        if (isFinishing())
            return;
        // Only a sign-list page above 1 is rolled back, undoing the increment from onLoadMore.
        if (requestCode == RequestCode.REQUEST_SIGN_PERSON_CODE && pageNo > 1) {
            pageNo--;
        }
        isLoading = false;
        // Ends the footer's loading state whatever the outcome.
        viewBinding.pullView.finishLoadMore();
    }

    /**
     * 监听网络成功
     *
     * @param requestCode
     * @param commonResp
     */
    @Override
    public void onSuccess(int requestCode, CommonResp commonResp) {
        if (isFinishing())
            return;
        if (requestCode == RequestCode.REQUEST_SIGN_PERSON_CODE) {
            handleSignPersonResponse(commonResp);
        }
    }

    private void handleSignPersonResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            totalCount = commonResp.getTotal();
            // Page 1 means a fresh search or a new open, so earlier rows are dropped.
            if (pageNo == 1)
                dataList.clear();
            List<SignPerson> data = (List<SignPerson>) commonResp.getData();
            if (data != null && data.size() > 0) {
                viewBinding.pullView.setVisibility(View.VISIBLE);
                dataList.addAll(data);
            }
            adapter.setData(dataList);
            adapter.setSearchKey(searchKey);
            adapter.notifyDataSetChanged();

            // Pages hold 6 rows. With a total of 14, page 2 gives 14 > 12, so loading stays on.
            // Page 3 gives 14 > 18, which is false, so loading turns off.
            if (totalCount > pageNo * 6) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "获取签名信息失败!"));
            // Steps back the page advanced by load-more so the next attempt asks for the same
            // page.
            if (pageNo > 1) {
                pageNo--;
            }
        }
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    protected ActivitySignBinding getViewBinding() {
        return ActivitySignBinding.inflate(getLayoutInflater());
    }
}

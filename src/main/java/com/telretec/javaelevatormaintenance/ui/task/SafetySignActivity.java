/*
 * Records a safety officer's handwritten signature and the chosen officer, in one of two modes
 * picked from the launch intent. A "WorkingInfo" id loads a local task: the officer list comes
 * from the database, and the signature is saved there as a file path plus Base64. A "WorkDetail"
 * id with a parceled officer list instead uploads the signature through ApiUtil, and the reply
 * arrives in onSuccess. On confirm, the drawn signature is written to photoPath, compressed on a
 * background thread, read back and encoded, then stored or sent. When nothing is drawn, the
 * selection is only posted as a SafetySignEvent.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.SafetySignPickerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.SafetyPersons;
import com.telretec.javaelevatormaintenance.databinding.ActivitySafetySignBinding;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;
import com.telretec.javaelevatormaintenance.db.TaskMaintainConfirm;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.SafetyPersonHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskMaintainConfirmHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.event.SafetySignEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class SafetySignActivity extends BaseActivity<ActivitySafetySignBinding> {

    /**
     * Gets the same dataList instance, so an item click position indexes dataList directly.
     */
    private SafetySignPickerAdapter adapter;
    private List<SafetyPersonInfo> dataList = new ArrayList<>();
    /**
     * Set only in local mode. handleIntent fills either this field or the two WorkDetail fields
     * below, never both.
     */
    private TaskWorkingInfo workingInfo;
    private SafetyPersonInfo safetyPersonInfo;
    private String searchKey;
    /**
     * Written by checkSign and read later on the executor thread by handleImage and its
     * compression callback.
     */
    private String photoPath;
    private List<SafetyPersons> currentSafetyPersons;
    private String workDetailInfoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.safety_sign);
        handleIntent();
        initSignView();
        initPullView();
        initListView();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("WorkingInfo")) {
            // A missing extra cannot reach here because hasExtra is checked first. The 0L default
            // is only a formal fallback.
            Long workingInfoId = intent.getLongExtra("WorkingInfo", 0L);
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(workingInfoId);

        } else if (intent != null && intent.hasExtra("WorkDetail")) {
            workDetailInfoId = intent.getStringExtra("WorkDetail");
            currentSafetyPersons = intent.getParcelableArrayListExtra("WorkDetailSafety");
        }
    }

    private void initSignView() {
        if (workingInfo != null) {
            TaskMaintainConfirm taskMaintainConfirm = TaskMaintainConfirmHelper.getInstance(SafetySignActivity.this)
                    .getTaskMaintainConfirm(workingInfo.get_id());

            // Prefers the saved file. If the file can no longer be decoded, it falls back to the
            // Base64 copy stored in the same record.
            if (taskMaintainConfirm != null && !TextUtils.isEmpty(taskMaintainConfirm.getFilePath())) {
                Bitmap bitmap = BitmapFactory.decodeFile(taskMaintainConfirm.getFilePath());
                if (bitmap == null) {
                    bitmap = ImageUtil.get().getBitmapByBase64(taskMaintainConfirm.getSignImgData());
                }
                if (bitmap != null) {
                    viewBinding.signView.setSignatureBitmap(bitmap);
                }
                viewBinding.tvSignName.setText(taskMaintainConfirm.getSafetyPerson());
            }
        }
    }

    /**
     * Refresh and load-more are both off, so the pull view only gives the list its overscroll
     * bounce.
     */
    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(false);
        viewBinding.pullView.setEnableLoadMore(false);//是否启用上拉加载功能
        viewBinding.pullView.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        viewBinding.pullView.setReboundDuration(300);//回弹动画时长（毫秒）
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        viewBinding.pullView.setEnableOverScrollBounce(true);//是否启用越界回弹
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(false);
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));

    }

    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerSign.setLayoutManager(layoutManager);
        adapter = new SafetySignPickerAdapter(this);
        viewBinding.recyclerSign.setAdapter(adapter);
        if (workingInfo != null) {
            // The officer list is loaded for this task's database id.
            dataList = SafetyPersonHelper.getInstance(this).getSafetyPersonInfoList(workingInfo.get_id());
        } else if (currentSafetyPersons != null) {
            dataList = new ArrayList<>();
            currentSafetyPersons.forEach(item -> {
                SafetyPersonInfo safetyPersonInfo = new SafetyPersonInfo();
                // Concatenating with "" turns the person id into the String that SafetyPersonInfo
                // stores.
                safetyPersonInfo.setPersonId("" + item.getPersonId());
                safetyPersonInfo.setName(item.getName());
                safetyPersonInfo.setTel(item.getTel());
                dataList.add(safetyPersonInfo);
            });
        }
        // In neither mode, dataList keeps its initial empty list, so the picker shows no rows.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();

    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.tvSignName.setOnClickListener(this);
        viewBinding.ivArrowDown.setOnClickListener(this);
        viewBinding.btnCancel.setOnClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.btnCancelSelect.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                viewBinding.layoutSelect.setVisibility(View.GONE);
                // Selecting an officer closes the picker panel and shows the name. The actual save
                // waits for the confirm button.
                safetyPersonInfo = dataList.get(position);
                viewBinding.tvSignName.setText(safetyPersonInfo.getName());

            }
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.iv_arrow_down || v.getId() == R.id.tv_sign_name) {
            showSelectSignDialog();
        } else if (v.getId() == R.id.btn_cancel) {
            // In local mode, cancel also deletes the saved signature file and its database record.
            // In WorkDetail mode it only clears the canvas.
            viewBinding.signView.clear();
            if (workingInfo != null) {
                TaskMaintainConfirm taskMaintainConfirm = TaskMaintainConfirmHelper.getInstance(SafetySignActivity.this)
                        .getTaskMaintainConfirm(workingInfo.get_id());
                if (taskMaintainConfirm != null) {
                    FileUtil.get().deleteFile(taskMaintainConfirm.getFilePath());
                    TaskMaintainConfirmHelper.getInstance(SafetySignActivity.this).deleteTaskMaintainConfirmById(taskMaintainConfirm.get_id());
                }
            }
        } else if (v.getId() == R.id.btn_confirm) {
            checkSign();
        } else if (v.getId() == R.id.btn_cancel_select) {
            viewBinding.layoutSelect.setVisibility(View.GONE);
        }

    }


    /**
     * 显示选择安全员弹窗
     */
    private void showSelectSignDialog() {
        viewBinding.layoutSelect.setVisibility(View.VISIBLE);
    }

    private void checkSign() {
        // An empty canvas skips saving altogether. The current selection, which may be null, is
        // posted and the screen closes.
        if (!viewBinding.signView.isEmpty()) {
            if (safetyPersonInfo == null) {
                Toast.show(this, "请选择安全员");
                return;
            }

            if (workingInfo != null) {
                TaskMaintainConfirm taskMaintainConfirm = TaskMaintainConfirmHelper.getInstance(SafetySignActivity.this)
                        .getTaskMaintainConfirm(workingInfo.get_id());
                if (taskMaintainConfirm != null) {
                    // Keeps an earlier signature's file name, taken from its last "/" inclusive,
                    // inside the current photo folder. For "/a/b/sign.jpeg" this appends
                    // "/sign.jpeg".
                    photoPath = FileUtil.get().getPhotoPath() + taskMaintainConfirm.getFilePath().substring(taskMaintainConfirm.getFilePath().lastIndexOf("/"));
                } else {
                    // New local file name: equipment id, maintain cycle, a fixed label and a
                    // yyyyMMddHHmmss timestamp, with a .jpeg extension.
                    photoPath = FileUtil.get().getPhotoPath() + "/" +
                            workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() + "_"
                            + "安全员" + "_"
                            + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                }
            } else if (workDetailInfoId != null) {
                // In WorkDetail mode the name uses the work detail id in place of the equipment id
                // and cycle.
                photoPath = FileUtil.get().getPhotoPath() + "/" + workDetailInfoId + "_" + "安全员" + "_"
                        + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
            }


            Bitmap signBitmap = viewBinding.signView.getSignatureBitmap();

            // The full-size signature is written first. handleImage then compresses it from this
            // path.
            ImageUtil.get().saveBitmapFile(signBitmap, photoPath);
            LogUtil.e("Sign", "=================" + photoPath);
            handleImage();
        } else {
            LogUtil.e("DAta", "=============getSignPerson2===============" + (safetyPersonInfo == null));
            EventBus.getDefault().post(new SafetySignEvent(safetyPersonInfo));
            finish();
        }
    }

    private void handleImage() {
        // A new single-thread executor is made on each confirm, so compression and Base64 encoding
        // run off the UI thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.submit(new Runnable() {
            @Override
            public void run() {
                File file = new File(photoPath);
                ImageUtil.get().compressByCompressor(SafetySignActivity.this, file, new CompressImageListener() {
                    @Override
                    public void onSuccess(File file) {
                        LogUtil.e("Sign", "==========compressByCompressor==photoPath=====" + photoPath);
                        LogUtil.e("Sign", "==========compressByCompressor==file=====" + file.getAbsolutePath());
                        // The compressed file, not the original, becomes the stored or uploaded
                        // signature.
                        handleFileToBitmap(file);
                        // The uncompressed original at photoPath is deleted only after the
                        // compressed copy has been handled.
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

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        // This Base64 string is stored in the database in local mode and sent to the server in
        // WorkDetail mode.
        String bitmapBase64 = ImageUtil.get().getBase64Image(bitmap);

        if (workingInfo != null) {
            TaskMaintainConfirm taskMaintainConfirm = new TaskMaintainConfirm();
            taskMaintainConfirm.setFilePath(file.getAbsolutePath());
            taskMaintainConfirm.setDeviceId(workingInfo.get_id());
            taskMaintainConfirm.setSafetyPerson(safetyPersonInfo.getName());
            taskMaintainConfirm.setTel(safetyPersonInfo.getTel());
            taskMaintainConfirm.setSignImgData(bitmapBase64);
            TaskMaintainConfirm confirm =
                    TaskMaintainConfirmHelper.getInstance(SafetySignActivity.this)
                            .getTaskMaintainConfirm(workingInfo.get_id());
            // Deleting any earlier record before adding the new one keeps one confirmation per
            // task.
            if (confirm != null) {
                //DB覆盖
                TaskMaintainConfirmHelper.getInstance(SafetySignActivity.this)
                        .deleteTaskMaintainConfirmById(confirm.get_id());
            }

            TaskMaintainConfirmHelper.getInstance(SafetySignActivity.this)
                    .addOrUpdateTaskMaintainConfirm(taskMaintainConfirm);

            EventBus.getDefault().post(new SafetySignEvent(safetyPersonInfo));
            finish();
        } else if (workDetailInfoId != null && !isFinishing()) {
            // Adds a data URI prefix only when it is missing. For example "AAAA" becomes
            // "data:image/jpeg;base64,AAAA", while an already prefixed string stays as it is.
            if (bitmapBase64 != null && !bitmapBase64.startsWith("data:image/jpeg;base64,")) {
                bitmapBase64 = "data:image/jpeg;base64," + bitmapBase64;
            }
            String finalBitmapBase = bitmapBase64;
            // The request is started on the UI thread. Passing this activity as the callback sends
            // the reply to onSuccess.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ApiUtil.get().requestCreateSignature(workDetailInfoId, finalBitmapBase, safetyPersonInfo, SafetySignActivity.this, SafetySignActivity.this);
                }
            });
        }

    }

    @Override
    public void onSuccess(int requestCode, CommonResp value) {
        // Replies that arrive after the screen has started closing are dropped before the base
        // class handles them.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, value);
        switch (requestCode) {
            case RequestCode.REQUEST_SAFETY_SIGN_CODE:
                handleCreateSafetyResponse(value);
                break;
        }
    }

    private void handleCreateSafetyResponse(CommonResp value) {
        // On success the screen closes with the server's message, or "提交成功" when the reply has
        // none. On failure it stays open so the user can try again.
        if (AppUtil.checkCode(value)) {
            Toast.show(this,  AppUtil.getErrorMsg(value,"提交成功"));
            finish();
        } else {
            Toast.show(this,   AppUtil.getErrorMsg(value,"提交失败"));
        }
    }

    @Override
    protected ActivitySafetySignBinding getViewBinding() {
        return ActivitySafetySignBinding.inflate(getLayoutInflater());
    }

}

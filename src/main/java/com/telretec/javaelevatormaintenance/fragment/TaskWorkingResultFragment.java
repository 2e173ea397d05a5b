/*
 * Runs the last step of a maintenance task. It lists the items whose result is "需更換"-style "需更换",
 * tracks the signatures of two maintainers and a safety signer, stores the conclusion text as it
 * is typed, and validates and submits the task. The task row id arrives in the arguments, and the
 * record is read again from the local database in onViewCreated, onResume and checkSubmit.
 * Finishing goes through checkSubmit, which may first wait for a position fix (location event,
 * settings result, permission result or a 30-second timer), and then checkData. checkData builds a
 * SubmitTaskReq and asks for confirmation; the network callbacks either clear all local task data
 * or roll back the end time. EventBus subscriptions opened in initData refresh the sign and item
 * views until onDestroyView unregisters them.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.dialog.MaterialDialog;
import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskWorkResultAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.MaintainConfirm;
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.data.SubmitResultInfo;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentTaskWorkingResultBinding;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;
import com.telretec.javaelevatormaintenance.db.TaskMaintainConfirm;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.TaskMaintainConfirmHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.dialog.SignDialog;
import com.telretec.javaelevatormaintenance.dialog.SignSelectDialog;
import com.telretec.javaelevatormaintenance.event.LocationEvent;
import com.telretec.javaelevatormaintenance.event.RefreshResultEvent;
import com.telretec.javaelevatormaintenance.event.SafetySignEvent;
import com.telretec.javaelevatormaintenance.event.SignEvent;
import com.telretec.javaelevatormaintenance.event.StepEvent;
import com.telretec.javaelevatormaintenance.listener.OnChangeSignListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnSignSelectListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.req.SubmitTaskReq;
import com.telretec.javaelevatormaintenance.ui.task.SafetySignActivity;
import com.telretec.javaelevatormaintenance.ui.task.SignActivity;
import com.telretec.javaelevatormaintenance.ui.task.TaskResultActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskWorkingResultFragment extends BaseFragment<FragmentTaskWorkingResultBinding> {

    /**
     * Task record loaded by the id from the arguments, and replaced by a fresh database read in
     * onResume and checkSubmit. initData, the click handlers and every submit step dereference it
     * without a null check, so a row for that id must exist.
     */
    private TaskWorkingInfo workingInfo;
    /**
     * Number of items whose result equals "需更换". handleNoPassData resets it to zero before each
     * recount.
     */
    private int noPassCount = 0;
    private TaskWorkResultAdapter adapter;
    /**
     * Items shown by the adapter. It is cleared and refilled only when the record returns a
     * non-null item list; otherwise it keeps its earlier contents.
     */
    private List<TaskWorkingItem> dataList = new ArrayList<>();
    /**
     * Submit confirmation dialog. It is kept in a field so showSubmitDialog does not open a second
     * one while the first is still showing.
     */
    private MaterialDialog dialog;
    private int signIndex = 1;
    /**
     * Second maintainer. It comes from SignSelectDialog, from a SignEvent, or from the JSON stored
     * under "signInfo_V_1_0_<id>". It is passed to SignActivity, and its name and tel are sent
     * only when a second signature image exists.
     */
    private SignPerson signPerson2;
    /**
     * Safety signer from the last SafetySignEvent; only its name is displayed.
     */
    private SafetyPersonInfo safetyPersonInfo;

    /**
     * Countdown that limits how long a submit waits for a position. It is non-null only while that
     * wait is running.
     */
    private CountDownTimer countTimer;

    /**
     * True only while checkSubmit is waiting for a position. The LocationEvent handler runs
     * checkData only when this flag is set and clears it first, so one fix starts one check.
     */
    private boolean isInitLocation = false;

    /**
     * Only the row id goes into the arguments, under the key "WorkingInfo", so the argument must
     * already have an id; the full record is read back from the database later.
     */
    public static TaskWorkingResultFragment newInstance(TaskWorkingInfo workingInfo) {
        TaskWorkingResultFragment fragment = new TaskWorkingResultFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", workingInfo.get_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected FragmentTaskWorkingResultBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTaskWorkingResultBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when the key is missing, and the value is boxed here for
            // the helper lookup.
            Long workingInfoId = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(workingInfoId);
        }
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the row again on every resume, so later submit steps start from the stored state
        // rather than the copy loaded at view creation.
        if (getArguments() != null) {
            Long workingInfoId = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(workingInfoId);
        }
    }

    /**
     * The registration guard prevents registering twice if the view is created again. initListView
     * must run before handleNoPassData, because that method fills the adapter it creates.
     */
    private void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();
        handleNoPassData();
        initSignStatus();
        initSafetySignStatus();
        // This runs before initListener attaches the TextWatcher, so filling in the stored
        // conclusion does not trigger a database write.
        viewBinding.etTaskResult.setText(workingInfo.getMainResult());
        // Shows the logged-in user's name as the first signer. If any link in the user, person
        // chain is null, the layout's default text stays.
        UserInfo userInfo = PreferencesManager.getUserInfo();
        if(userInfo != null && userInfo.getUser_person() != null && userInfo.getUser_person().getPerson() != null) {

            String name = userInfo.getUser_person().getPerson().getName();
            viewBinding.tvSingName.setText(name);

        }
    }

    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerItem.setLayoutManager(layoutManager);
        adapter = new TaskWorkResultAdapter(mActivity);
        viewBinding.recyclerItem.setAdapter(adapter);
    }

    /**
     * The reset comes before the read here, in checkSubmit and in clearData, so the list is taken
     * from the record afresh. For example, results ["需更换", "", "需更换"] give noPassCount 2, two
     * adapter rows, and a summary formatted with "2".
     */
    private void handleNoPassData() {
        noPassCount = 0;
        workingInfo.resetMaintainItems();
        List<TaskWorkingItem> itemList = workingInfo.getMaintainItems();
        if (itemList != null) {
            dataList.clear();
            for (TaskWorkingItem itemInfo : itemList) {
                if ("需更换".equals(itemInfo.getItemResult())) {
                    noPassCount++;
                    dataList.add(itemInfo);
                }
            }
        }
        // With no matches the section is hidden and the adapter is left unchanged.
        if (noPassCount > 0) {
            viewBinding.layoutLine.setVisibility(View.VISIBLE);
            viewBinding.tvNonPassCount.setText(getString(R.string.change_summary, String.valueOf(noPassCount)));
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            viewBinding.layoutLine.setVisibility(View.GONE);
        }
    }

    /**
     * Signature state is decided by whether image rows tagged "维保人员1" or "维保人员2" exist for this
     * task. For the second signer, the image's remarks supply the shown name, and btnSign2
     * replaces btnSign3.
     */
    private void initSignStatus() {
        boolean isSign = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员1");
        boolean isSign2 = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员2");
        LogUtil.e("Data", "=============================" + isSign2);
        if (isSign) {
            viewBinding.tvSign1.setSelected(false);
            viewBinding.tvSign1.setText(R.string.signed_star_text);
        }
        if (isSign2) {
            // The getRemarks calls below assume this lookup finds the row that checkSignExist just
            // reported.
            TaskWorkingImage taskWorkingImage2 = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");
            LogUtil.e("Data", "============================getRemarks=" + taskWorkingImage2.getRemarks());
            viewBinding.tvSign2.setSelected(false);
            viewBinding.tvSign2.setText(getString(R.string.signed_text));
            viewBinding.btnSign3.setVisibility(View.GONE);
            viewBinding.btnSign2.setVisibility(View.VISIBLE);
            viewBinding.tvSingName2.setText(taskWorkingImage2.getRemarks());
            // The per-task preference key holding the second signer as JSON; clearData removes it
            // after a successful submit. An empty string means nothing is stored, so signPerson2
            // keeps its current value.
            String json = PreferencesManager.get("signInfo_V_1_0_" + workingInfo.get_id().toString(), "");
            if (!TextUtils.isEmpty(json)) {
                signPerson2 = GsonUtil.buildGson().fromJson(json, SignPerson.class);
            }
        } else {
            viewBinding.btnSign2.setVisibility(View.GONE);
            viewBinding.btnSign3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A stored confirm row marks the safety signature as done and shows btnSafetySign1 with the
     * signer's name. Without the row, btnSafetySign2 is shown instead. Both buttons open the same
     * activity.
     */
    private void initSafetySignStatus() {
        TaskMaintainConfirm taskMaintainConfirm = TaskMaintainConfirmHelper.getInstance(getActivity())
                .getTaskMaintainConfirm(workingInfo.get_id());
        if (taskMaintainConfirm != null) {
            LogUtil.e("Data", "========================TaskMaintainConfirm=====" + taskMaintainConfirm.getSafetyPerson());
            viewBinding.tvSafetySign1.setSelected(false);
            viewBinding.tvSafetySign1.setText(R.string.signed_star_text);
            viewBinding.btnSafetySign2.setVisibility(View.GONE);
            viewBinding.btnSafetySign1.setVisibility(View.VISIBLE);
            viewBinding.tvSafetySignName1.setText(taskMaintainConfirm.getSafetyPerson());
        } else {
            viewBinding.tvSafetySign1.setSelected(false);
            viewBinding.tvSafetySign1.setText(getString(R.string.sign_safety));
            viewBinding.btnSafetySign2.setVisibility(View.VISIBLE);
            viewBinding.btnSafetySign1.setVisibility(View.GONE);
        }


    }

    /**
     * All buttons route to onClick. The watcher is attached last so that initData's setText does
     * not reach it.
     */
    private void initListener() {
        viewBinding.btnSign1.setOnClickListener(this);
        viewBinding.btnSign2.setOnClickListener(this);
        viewBinding.btnSign3.setOnClickListener(this);
        viewBinding.btnPreStep.setOnClickListener(this);
        viewBinding.btnFinishStep.setOnClickListener(this);
        viewBinding.btnSafetySign1.setOnClickListener(this);
        viewBinding.btnSafetySign2.setOnClickListener(this);
        viewBinding.etTaskResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit writes the trimmed text to the database, while the field itself keeps
                // its spaces. checkData tests the stored value, so text made only of spaces counts
                // as no conclusion.
                String content = viewBinding.etTaskResult.getText().toString();

                workingInfo.setMainResult(content != null ? content.trim() : content);
                TaskWorkingHelper.getInstance(mActivity).updateMainResult(workingInfo);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tap is dropped whenever AppUtil.isFastDoubleClick reports true, before any branch
        // runs.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_sign1) {
            // The first signer signs in the in-place SignDialog with index 1.
            signIndex = 1;
            showSignDialog(1);
        } else if (id == R.id.btn_sign2) {
            // btn_sign2 and btn_sign3 do the same thing; which one is visible only reflects
            // whether a second signer is already known.
            Intent intent = new Intent(mActivity, SignActivity.class);
            intent.putExtra("WorkingInfo", workingInfo.get_id());
            if (signPerson2 != null) {
                intent.putExtra("SignPerson", signPerson2);
            }
            startActivity(intent);
        } else if (id == R.id.btn_sign3) {
            Intent intent = new Intent(mActivity, SignActivity.class);
            intent.putExtra("WorkingInfo", workingInfo.get_id());
            if (signPerson2 != null) {
                intent.putExtra("SignPerson", signPerson2);
            }
            startActivity(intent);
        } else if (id == R.id.btn_pre_step) {
            EventBus.getDefault().post(new StepEvent(1));
        } else if (id == R.id.btn_finish_step) {
            // Submitting goes through checkSubmit so a missing position can be fetched before
            // validation.
            checkSubmit();
        } else if (id == R.id.btn_safety_sign1 || id == R.id.btn_safety_sign2) {
            Intent intent = new Intent(mActivity, SafetySignActivity.class);
            intent.putExtra("WorkingInfo", workingInfo.get_id());
            startActivity(intent);
        }
    }

    /**
     * Reloads the record so that the stored coordinates and items are current. Latitude and
     * longitude both equal to 0 are treated as no position: location is requested and a 30-second
     * timer starts. Whichever path finishes first runs checkData. Any other coordinates go
     * straight to checkData.
     */
    private void checkSubmit() {
        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();

        workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(workingInfo.get_id());

        if(workingInfo != null && workingInfo.getLatitude() == 0 && workingInfo.getLongitude() == 0) {
            isInitLocation = true;
            initLocation();
            startTimer();
        } else {
            LogUtil.e("CheckData", "=========checkSubmit=====checkData==================");
            checkData();
        }
    }

    /**
     * A new dialog is built only when none is showing. Confirm disables the finish button until a
     * network callback re-enables it. Cancel writes a null end time back, undoing the stamp
     * checkData set, so the next attempt computes a new duration.
     */
    private void showSubmitDialog(int msgResId, SubmitTaskReq submitTaskReq) {
        if (dialog == null || !dialog.isShow()) {
            dialog = new MaterialDialog(mActivity);
            dialog.setMessage(msgResId);

            dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    viewBinding.btnFinishStep.setEnabled(false);

                    // biz_type is "insurance" only when the stored login city, trimmed, equals
                    // "保险业务" ignoring case. Any other value, including a missing one, sends an
                    // empty string.
                    String loginCity = PreferencesManager.get("loginCity_V_1_0", "").trim();
                    if ("保险业务".equalsIgnoreCase(loginCity)) {
                        submitTaskReq.setBiz_type("insurance");
                    } else {
                        submitTaskReq.setBiz_type("");
                    }

                    // Records the start of the submit before the request is sent; the success path
                    // records the matching "执行成功" entry.
                    AppUtil.saveTaskRecord(mActivity, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "完成维保", "开始执行");

                    // This fragment is the callback, so the reply arrives in onSuccess or onFailed
                    // with REQUEST_SUBMIT_START.
                    ApiUtil.get().requestSubmitTask(submitTaskReq, mActivity, TaskWorkingResultFragment.this);
                }
            });
            dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workingInfo.setEndTime(null);
                    TaskWorkingHelper.getInstance(mActivity).updateEndTime(workingInfo);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * An information-only dialog with no submit action. checkData uses it when the computed work
     * time is under 10, which leaves the task unsubmitted.
     */
    private void showCommonDialog(int msgResId) {
        MaterialDialog dialog = new MaterialDialog(mActivity);
        dialog.setMessage(msgResId);

        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. In order:
     * every item has a result, required photos per equipment code, a conclusion, and signatures.
     * Nothing is stored or sent until every check passes and the user confirms.
     */
    private void checkData() {


        LogUtil.e("CheckData", "==============checkData==================");

        SubmitTaskReq submitTaskReq = AppUtil.getSubmitTaskReq(workingInfo);

        List<TaskWorkingItem> itemList = workingInfo.getMaintainItems();
        // A single item with an empty result blocks the submit.
        for (int i = 0, len = itemList.size(); i < len; i++) {
            if (TextUtils.isEmpty(itemList.get(i).getItemResult())) {
                Toast.show(mActivity, "您还有项目未完成");
                return;
            }
        }
        // Items are converted after the check above, so only fully answered lists are sent.
        submitTaskReq.setMaintainItems(AppUtil.getSubmitWorkingItem(itemList));

        // For variety codes starting with "31" or "32", ten photo tags are required. Three of them
        // (主机抱闸, 限速器, 机房整体环境) are also satisfied when the request's motor room text contains the
        // tag name.
        if (workingInfo.getEquVarietyCode().startsWith("31") || workingInfo.getEquVarietyCode().startsWith("32")) {
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "96333二维码")) {
                Toast.show(mActivity, "96333二维码照片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "本人正面照")) {
                Toast.show(mActivity, "本人正面照片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "涨紧轮安全开关及其与地面距离")) {
                Toast.show(mActivity, "涨紧轮的安全开关以及与地面距离的照片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "底坑卫生状况")) {
                Toast.show(mActivity, "底坑的卫生状况照片图片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "油杯或滚轮导靴")) {
                Toast.show(mActivity, "油杯的照片或滚轮导靴照片图片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "轿顶整面卫生状况")) {
                Toast.show(mActivity, "轿顶整面的卫生状态照片未上传");
                return;
            }
            // For example, a motor room value "主机抱闸,限速器" with neither photo passes these two
            // checks, but 机房整体环境 still needs its photo.
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "主机抱闸")
                    && (TextUtils.isEmpty(submitTaskReq.getMotorRoom()) || !submitTaskReq.getMotorRoom().contains("主机抱闸"))) {
                Toast.show(mActivity, "主机抱闸照片上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "限速器")
                    && (TextUtils.isEmpty(submitTaskReq.getMotorRoom()) || !submitTaskReq.getMotorRoom().contains("限速器"))) {
                Toast.show(mActivity, "限速器照片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "机房整体环境")
                    && (TextUtils.isEmpty(submitTaskReq.getMotorRoom()) || !submitTaskReq.getMotorRoom().contains("机房整体环境"))) {
                Toast.show(mActivity, "机房整体环境照片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "特种设备使用标志")) {
                Toast.show(mActivity, "特种设备使用标志照片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "控制柜铭牌")) {
                Toast.show(mActivity, "控制柜铭牌照片未上传");
                return;
            }

        } else if ((workingInfo.getEquVarietyCode().startsWith("33") && workingInfo.getEquVarietyCode().endsWith("0"))) {
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "本人正面照")) {
                Toast.show(mActivity, "工作照图片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "现场照片")) {
                Toast.show(mActivity, "扶梯现场图片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "上端机房")) {
                Toast.show(mActivity, "扶梯上端机房图片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "下端机房")) {
                Toast.show(mActivity, "扶梯下端机房图片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "96333二维码")) {
                Toast.show(mActivity, "扶梯96333二维码图片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "特种设备使用标志")) {
                Toast.show(mActivity, "特种设备使用标志照片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "控制柜铭牌")) {
                Toast.show(mActivity, "控制柜铭牌照片未上传");
                return;
            }

        } else {
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "本人正面照")) {
                Toast.show(mActivity, "工作照图片未上传");
                return;
            }
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "现场照片")) {
                Toast.show(mActivity, "直梯现场图片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "底坑卫生状况")) {
                Toast.show(mActivity, "直梯底坑图片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "轿顶整面卫生状况")) {
                Toast.show(mActivity, "直梯轿顶图片未上传");
                return;
            }
            // Any other motor room value, including an empty one, skips this photo.
            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "机房整体环境") && !TextUtils.isEmpty(submitTaskReq.getMotorRoom()) && "有".equals(submitTaskReq.getMotorRoom())) {
                Toast.show(mActivity, "直梯机房图片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "96333二维码")) {
                Toast.show(mActivity, "直梯96333二维码图片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "特种设备使用标志")) {
                Toast.show(mActivity, "特种设备使用标志照片未上传");
                return;
            }

            if (!TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "控制柜铭牌")) {
                Toast.show(mActivity, "控制柜铭牌照片未上传");
                return;
            }
        }


        // For "31"/"32" codes the motor room text is passed into the file builder and then blanked
        // on the request. The other branch builds files with getSubmitWorkingImage2 and leaves
        // motorRoom as it is.
        if (workingInfo != null && (workingInfo.getEquVarietyCode() != null && (workingInfo.getEquVarietyCode().startsWith("31") || workingInfo.getEquVarietyCode().startsWith("32")))) {
            submitTaskReq.setMaintainFiles(AppUtil.getSubmitWorkingImage(mActivity, workingInfo.getMaintainItemFiles(), submitTaskReq.getMotorRoom()));
            submitTaskReq.setMotorRoom("");
        } else {
            submitTaskReq.setMaintainFiles(AppUtil.getSubmitWorkingImage2(mActivity, workingInfo.getMaintainItemFiles(), submitTaskReq.getMotorRoom()));
        }

        // Reads the stored, trimmed conclusion that the TextWatcher saved, not the text shown in
        // the field.
        if (TextUtils.isEmpty(workingInfo.getMainResult())) {
            Toast.show(mActivity, "您还未填写结论");
            return;
        }

        // The first signature is mandatory; the second is optional.
        boolean isSign = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员1");
        boolean isSign2 = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员2");

        if (!isSign) {
            Toast.show(mActivity, "您还未签名");
            return;
        }
        // If the built file list has no "维保人员1" entry according to isSignData, the stored
        // signature image is appended to the request by hand. A row without file data asks the
        // user to sign again and stops the submit.
        if (!AppUtil.isSignData(workingInfo.getMaintainItemFiles(), "维保人员1") && isSign) {
            TaskWorkingImage taskWorkingImage2 = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员1");
            if (taskWorkingImage2 != null && taskWorkingImage2.getFileData() != null) {
                List<SubmitWorkingImage> list = submitTaskReq.getMaintainFiles();
                SubmitWorkingImage fileInfo = new SubmitWorkingImage();
                fileInfo.setFile_data(taskWorkingImage2.getFileData());
                fileInfo.setFile_name(taskWorkingImage2.getFileName());
                fileInfo.setFile_type(taskWorkingImage2.getFileType());
                fileInfo.setRemarks(AppUtil.getRemarks(taskWorkingImage2.getRemarks()));
                list.add(fileInfo);
                submitTaskReq.setMaintainFiles(list);
            } else {
                Toast.show(mActivity, "请您重新签名");
                return;
            }
        }
        // The same fallback for the second signer, applied only when a second signature exists.
        if (!AppUtil.isSignData(workingInfo.getMaintainItemFiles(), "维保人员2") && isSign2) {
            TaskWorkingImage taskWorkingImage2 = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");
            if (taskWorkingImage2 != null && taskWorkingImage2.getFileData() != null) {
                List<SubmitWorkingImage> list = submitTaskReq.getMaintainFiles();
                SubmitWorkingImage fileInfo = new SubmitWorkingImage();
                fileInfo.setFile_data(taskWorkingImage2.getFileData());
                fileInfo.setFile_name(taskWorkingImage2.getFileName());
                fileInfo.setFile_type(taskWorkingImage2.getFileType());
                fileInfo.setRemarks(AppUtil.getRemarks(taskWorkingImage2.getRemarks()));
                list.add(fileInfo);
                submitTaskReq.setMaintainFiles(list);
            } else {
                Toast.show(mActivity, "请您重新签名");
                return;
            }
        }
        // Second-signer name and tel are sent only when both the signature image and the person
        // object are present.
        if (isSign2 && signPerson2 != null) {
            submitTaskReq.setMain_person2(signPerson2.getName());
            submitTaskReq.setMain_person_tel2(signPerson2.getTel());
        }

        // The safety confirmation is optional and is attached only when a confirm row is stored
        // for this task.
        TaskMaintainConfirm taskMaintainConfirm = TaskMaintainConfirmHelper.getInstance(mActivity)
                .getTaskMaintainConfirm(workingInfo.get_id());
        if (taskMaintainConfirm != null) {
            MaintainConfirm maintainConfirm = new MaintainConfirm();
            maintainConfirm.setSafety_person(taskMaintainConfirm.getSafetyPerson());
            maintainConfirm.setTel(taskMaintainConfirm.getTel());
            maintainConfirm.setSign_img_data(taskMaintainConfirm.getSignImgData());
            submitTaskReq.setMaintainConfirm(maintainConfirm);
        }
        String mainResult = viewBinding.etTaskResult.getText().toString();

        // The end time is stamped only after validation and is held in memory here. The cancel and
        // failure paths write null back to the database.
        workingInfo.setEndTime(DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss"));
        submitTaskReq.setMainEndTime(workingInfo.getEndTime());

        // The helper's result is divided by 60 and rounded up. For example, 1230 gives 20.5, which
        // becomes 21.
        long workTime = (long) Math.ceil(AppUtil.calculateWorkTime(workingInfo.getStatTime(), workingInfo.getEndTime(), workingInfo.getWorkTime()) / 60f);

        submitTaskReq.setMainMinutes(workTime);
        // Remarks carry the phone brand, model, OS release, device name and app version, separated
        // by spaces.
        submitTaskReq.setRemarks(AppUtil.getPhoneBrand() + " " + AppUtil.getPhoneModel() + " "
                + AppUtil.getVersionRelease() + " " + AppUtil.getDeviceName() + " V" + AppUtil.getVersionName());
        submitTaskReq.setConfirmDate(DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd"));

        // These are the coordinates of the record reloaded in checkSubmit. They stay 0 when no fix
        // arrived before the timeout or fallback.
        submitTaskReq.setLatitude(workingInfo.getLatitude());
        submitTaskReq.setLongitude(workingInfo.getLongitude());

        // Thresholds on the rounded value: 9 only informs, 10 to 19 use msg2, 20 to 100 use msg3,
        // and 101 or more use msg1. Every branch except the first can submit.
        if (workTime < 10) {
            showCommonDialog(R.string.submit_task_msg4);
        } else if (workTime < 20) {
            showSubmitDialog(R.string.submit_task_msg2, submitTaskReq);
        } else if (workTime > 100) {
            showSubmitDialog(R.string.submit_task_msg1, submitTaskReq);
        } else {
            showSubmitDialog(R.string.submit_task_msg3, submitTaskReq);
        }
    }

    /**
     * With permission granted, a disabled GPS and network provider leads to the settings dialog;
     * otherwise location is started. noPermission stops the timer and validates with the stored
     * coordinates. permissionDenied leaves the timer running, so its onFinish runs the check.
     */
    private void initLocation() {
        PermissionsUtil.get().checkLocationRequestPermission(mActivity, new OnPermissionListener() {
            @Override
            public void requestData() {
                LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
                if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {//Gps与网络都不可用时提示开启定位服务
                    showLocationDialog();
                } else {
                    // A LocationEvent that arrives while isInitLocation is set then runs the
                    // check.
                    initLocationOption();
                }
            }

            @Override
            public void noPermission() {
                LogUtil.e("CheckData", "=========initLocation=====checkData==================");
                stopTimer();
                checkData();
            }

            @Override
            public void permissionDenied() {

            }
        });
    }

    /**
     * The dialog receives the sign index, the task id under "WorkInfo", and a name. The name is
     * the logged-in user for index 1, or signPerson2's name (empty if unknown) for index 2. The
     * listener is set after show, and a change request opens the signer picker.
     */
    private void showSignDialog(int signIndex) {
        SignDialog signDialog = new SignDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("SignIndex", signIndex);
        bundle.putLong("WorkInfo", workingInfo.get_id());
        UserInfo userInfo = PreferencesManager.getUserInfo();
        String personName = "";
        if(userInfo != null
                && userInfo.getUser_person() != null
                && userInfo.getUser_person().getPerson() != null) {
            personName = userInfo.getUser_person().getPerson().getName();
        }
        if (signIndex == 2) {
            personName = signPerson2 != null ? signPerson2.getName() : "";
        }
        bundle.putString("PersonName", personName);
        signDialog.setArguments(bundle);
        signDialog.show(getChildFragmentManager(), "SignDialog");
        signDialog.setListener(new OnChangeSignListener() {
            @Override
            public void onChangeSign() {
                showSelectSignDialog();
            }
        });
    }

    /**
     * The picker cannot be dismissed, so it closes only through a selection. The chosen person is
     * kept in memory and shown, but is not written to preferences here.
     */
    private void showSelectSignDialog() {
        SignSelectDialog signSelectDialog = new SignSelectDialog();
        signSelectDialog.show(getChildFragmentManager(), "SignSelectDialog");
        signSelectDialog.setCancelable(false);
        signSelectDialog.setListener(new OnSignSelectListener() {
            @Override
            public void onSelect(SignPerson person) {
                signPerson2 = person;

                viewBinding.btnSign3.setVisibility(View.GONE);
                viewBinding.btnSign2.setVisibility(View.VISIBLE);
                viewBinding.tvSingName2.setText(person.getName());
            }
        });
    }

    /**
     * Refreshes the label for the signed index. If the event carries a second person, that person
     * replaces signPerson2 and btnSign2 is shown with the name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignEvent event) {
        if (mActivity != null && !mActivity.isFinishing()) {
            handleSignStatus(event.getSignIndex());
            if (event.getSignPerson2() != null) {
                signPerson2 = event.getSignPerson2();
                viewBinding.btnSign3.setVisibility(View.GONE);
                viewBinding.btnSign2.setVisibility(View.VISIBLE);
                viewBinding.tvSingName2.setText(signPerson2.getName());
            }
        }
    }

    /**
     * Refreshes the safety label from the database. If the event carries a signer, that signer is
     * displayed and btnSafetySign1 replaces btnSafetySign2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SafetySignEvent event) {
        if (mActivity != null && !mActivity.isFinishing()) {
            handleSafetySignStatus();
            if (event.getSafetyPersonInfo() != null) {
                safetyPersonInfo = event.getSafetyPersonInfo();
                viewBinding.btnSafetySign2.setVisibility(View.GONE);
                viewBinding.btnSafetySign1.setVisibility(View.VISIBLE);
                viewBinding.tvSafetySignName1.setText(safetyPersonInfo.getName());
            }
        }
    }

    /**
     * Every fix is stored on the record and in the database. Only a fix that arrives during a
     * submit wait also stops the timer and runs validation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        if (mActivity != null && !mActivity.isFinishing()) {
            //update location info
            if(workingInfo != null) {
                workingInfo.setLongitude(event.getLocation().getLongitude());
                workingInfo.setLatitude(event.getLocation().getLatitude());
                TaskWorkingHelper.getInstance(mActivity).updateLocation(workingInfo);
            }

            if (isInitLocation) {
                isInitLocation = false;
                stopTimer();
                checkData();
            }
        }
    }

    /**
     * Recounts and redisplays the items marked "需更换".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshResultEvent event) {
        if (mActivity != null && !mActivity.isFinishing()) {
            handleNoPassData();
        }
    }

    /**
     * Looks up the image tagged "维保人员" plus the index. For example, index 2 gives "维保人员2". Indexes
     * other than 1 and 2 change nothing.
     */
    private void handleSignStatus(int signIndex) {
        TaskWorkingImage taskWorkingImage = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员" + signIndex);

        if (taskWorkingImage != null) {
            if (signIndex == 1) {
                viewBinding.tvSign1.setSelected(false);
                viewBinding.tvSign1.setText(R.string.signed_star_text);
            } else if (signIndex == 2) {
                viewBinding.tvSign2.setSelected(false);
                viewBinding.tvSign2.setText(getString(R.string.signed_text));
            }
        } else {
            if (signIndex == 1) {
                viewBinding.tvSign1.setSelected(false);
                viewBinding.tvSign1.setText(R.string.sign_star_label);
            } else if (signIndex == 2) {
                viewBinding.tvSign2.setSelected(false);
                viewBinding.tvSign2.setText(getString(R.string.sign_label));
            }
        }
    }

    /**
     * Updates only the label; button visibility is changed by the event handler when a signer
     * comes with the event.
     */
    private void handleSafetySignStatus() {
        TaskMaintainConfirm taskMaintainConfirm = TaskMaintainConfirmHelper
                .getInstance(getActivity()).getTaskMaintainConfirm(workingInfo.get_id());
        if (taskMaintainConfirm != null) {
            viewBinding.tvSafetySign1.setSelected(false);
            viewBinding.tvSafetySign1.setText(R.string.signed_star_text);
        } else {
            viewBinding.tvSafetySign1.setSelected(false);
            viewBinding.tvSafetySign1.setText(getString(R.string.sign_safety));
        }
    }

    /**
     * Confirm opens the system location settings through permissionSettingLauncher. Cancel only
     * closes the dialog, so the running timer still triggers the check after 30 seconds. Touches
     * outside the dialog do not close it.
     */
    private void showLocationDialog() {
        MaterialDialog dialogConfirm = new MaterialDialog(mActivity);
        dialogConfirm.setTitle(R.string.location_service_title);
        dialogConfirm.setMessage(R.string.location_service_msg);
        dialogConfirm.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirm.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                permissionSettingLauncher.launch(intent);
            }
        });

        dialogConfirm.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirm.dismiss();
            }
        });
        dialogConfirm.setCanceledOnTouchOutside(false);
        dialogConfirm.show();
    }

    /**
     * AndroidX requires registerForActivityResult to be called before the fragment is created,
     * which a field initializer satisfies.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // OK and CANCELED lead to the same GPS check; any other result code validates
                // immediately.
                if (result.getResultCode() == Activity.RESULT_OK || result.getResultCode() == Activity.RESULT_CANCELED) {
                    LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
                    // Only GPS is checked on return from settings (which answers RESULT_CANCELED).
                    // If it is still off, the check runs with the stored coordinates.
                    boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (providerEnabled) {
                        initLocationOption();
                    } else {
                        LogUtil.e("CheckData", "=========ActivityResultLauncher==1===checkData==================");
                        isInitLocation = false;
                        stopTimer();
                        checkData();
                    }
                } else {
                    LogUtil.e("CheckData", "=========ActivityResultLauncher==2===checkData==================");
                    isInitLocation = false;
                    stopTimer();
                    checkData();
                }
            });

    /**
     * On a failed submit the finish button is enabled again and the end time is cleared, so the
     * user can retry.
     */
    @Override
    public void onFailed(int requestId, int errorCode) {
        if (mActivity != null && !mActivity.isFinishing()) {
            super.onFailed(requestId, errorCode);
            // Only the submit request is handled here; other request ids fall through to the base
            // class alone.
            if (RequestCode.REQUEST_SUBMIT_START == requestId) {
                viewBinding.btnFinishStep.setEnabled(true);
                workingInfo.setEndTime(null);
                TaskWorkingHelper.getInstance(mActivity).updateEndTime(workingInfo);
            }
        }
    }

    @Override
    public void onSuccess(int requestId, CommonResp commonResp) {
        if (mActivity != null && !mActivity.isFinishing()) {
            super.onSuccess(requestId, commonResp);
            if (RequestCode.REQUEST_SUBMIT_START == requestId) {
                handleSubmitTaskResponse(commonResp);
            }
        }
    }

    /**
     * The button is re-enabled on both outcomes. On success the result screen opens before
     * clearData finishes the host activity. On failure a message is shown, falling back to the
     * given text, and the end time is cleared.
     */
    private void handleSubmitTaskResponse(CommonResp response) {
        viewBinding.btnFinishStep.setEnabled(true);
        if (AppUtil.checkCode(response)) {
            AppUtil.saveTaskRecord(mActivity, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "完成维保", "执行成功");

            // The cast relies on the submit response carrying a SubmitResultInfo as its data.
            SubmitResultInfo resultInfo = (SubmitResultInfo) response.getData();
            Intent intent = new Intent(mActivity, TaskResultActivity.class);
            intent.putExtra("ResultInfo", resultInfo);
            startActivity(intent);
            clearData();
        } else {
            String msg = AppUtil.getErrorMsg(response, "当前信号不佳，无法提交任务");
            Toast.show(mActivity, msg);
            workingInfo.setEndTime(null);
            TaskWorkingHelper.getInstance(mActivity).updateEndTime(workingInfo);
        }
    }

    /**
     * Removes everything stored for the task: preferences, the safety confirm file and row, item
     * image files and rows, task image files and rows, items, and finally the record. Files are
     * deleted before their rows because the paths are read from those rows.
     */
    private void clearData() {
        PreferencesManager.remove("signInfo_V_1_0_" + workingInfo.get_id().toString());
        // The stored location info is set to an empty string rather than removed.
        PreferencesManager.put("locationInfo_V_1_0", "");

        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();
        TaskMaintainConfirm taskMaintainConfirm = TaskMaintainConfirmHelper.getInstance(mActivity).getTaskMaintainConfirm(workingInfo.get_id());
        if (taskMaintainConfirm != null) {
            FileUtil.get().deleteFile(taskMaintainConfirm.getFilePath());
        }
        TaskMaintainConfirmHelper.getInstance(mActivity).deleteTaskMaintainConfirmById(workingInfo.get_id());

        List<TaskWorkingItem> itemList = workingInfo.getMaintainItems();
        if (itemList != null) {
            for (TaskWorkingItem itemInfo : itemList) {
                itemInfo.resetMaintainItemFiles();
                List<TaskWorkingItemImage> itemImageList = itemInfo.getMaintainItemFiles();
                if (itemImageList != null) {
                    for (TaskWorkingItemImage image : itemImageList) {
                        FileUtil.get().deleteFile(image.getFilePath());
                    }
                }
                // Item image rows are deleted by the item's device id together with its own id.
                TaskWorkingItemImageHelper.getInstance(mActivity).deleteTaskWorkingItemImageByItemId(itemInfo.getDeviceId(), itemInfo.get_id());

            }
            List<TaskWorkingImage> imageList = workingInfo.getMaintainItemFiles();
            if (imageList != null) {
                for (TaskWorkingImage image : imageList) {
                    FileUtil.get().deleteFile(image.getFilePath());
                }
            }
            TaskWorkingImageHelper.getInstance(mActivity).deleteTaskWorkingImageByItemId(workingInfo.get_id());

            // Items are deleted using the task id as the device id argument.
            TaskWorkingItemHelper.getInstance(mActivity).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
        }
        TaskWorkingHelper.getInstance(mActivity).deleteTaskWorkingInfo(workingInfo);

        // Closes the host activity; TaskResultActivity was already started by the caller.
        mActivity.finish();
    }

    /**
     * Starts a 30-second countdown that ticks every second. Only onFinish does anything, and it
     * runs checkData with whatever position is stored at that moment.
     */
    private void startTimer() {
        // Cancels any earlier countdown first, so repeated submits keep at most one timer and
        // restart the full 30 seconds.
        stopTimer();
        countTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                LogUtil.e("CheckData", "=========CountDownTimer=====checkData==================");
                isInitLocation = false;
                // Cleared so that a later stopTimer does not act on a timer that has already
                // finished.
                countTimer = null;
                checkData();
            }
        };
        // Started here, or without a position fix the check never runs.
        countTimer.start();
    }

    /**
     * Safe to call repeatedly; it does nothing when no countdown is running.
     */
    private void stopTimer() {
        if(countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    /**
     * Clearing the flag and the timer stops any pending check from running after the view is gone.
     * The unregister matches the registration in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInitLocation = false;
        stopTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

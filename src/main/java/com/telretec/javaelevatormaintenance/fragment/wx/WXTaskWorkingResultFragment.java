/*
 * Runs the last step of a maintenance task. It reloads a stored TaskWorkingInfo row by id and
 * lists the items whose result is "需更换". Two conclusion fields are written back to the database on
 * every edit, and two signature slots are tracked through stored image records and EventBus
 * events. Pressing finish validates the data and builds a WXSubmitTaskReq, first fetching a
 * location under a 30-second timeout when none is stored, then asks for confirmation and submits
 * through ApiUtil. A successful submit deletes the task's local rows and files and finishes the
 * activity. workingInfo, signPerson2 and countTimer are shared by these paths, and workingInfo
 * must be loaded before initData runs.
 */
package com.telretec.javaelevatormaintenance.fragment.wx;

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

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskWorkResultAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.data.SubmitResultInfo;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentWXTaskWorkingResultBinding;
import com.telretec.javaelevatormaintenance.db.TaskImageItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.TaskImageItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.dialog.SignDialog;
import com.telretec.javaelevatormaintenance.dialog.SignSelectDialog;
import com.telretec.javaelevatormaintenance.event.LocationEvent;
import com.telretec.javaelevatormaintenance.event.SignEvent;
import com.telretec.javaelevatormaintenance.event.StepEvent;
import com.telretec.javaelevatormaintenance.listener.OnChangeSignListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnSignSelectListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.req.WXSubmitTaskReq;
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

/**
 * @description 任务模块-任务执行结果
 */
public class WXTaskWorkingResultFragment extends BaseFragment<FragmentWXTaskWorkingResultBinding> {

    /**
     * Only the row id goes into the arguments, so the fragment always re-reads the record from the
     * database. info must not be null.
     */
    public static WXTaskWorkingResultFragment newInstance(TaskWorkingInfo info) {
        WXTaskWorkingResultFragment instance = new WXTaskWorkingResultFragment();
        Bundle args = new Bundle();
        args.putLong("WorkingInfo", info.get_id());
        instance.setArguments(args);
        return instance;
    }

    /**
     * Reloaded in onViewCreated, onResume and checkSubmit. initData, the text watchers and the
     * submit path all dereference it.
     */
    private TaskWorkingInfo workingInfo;
    /**
     * Number of items whose result is "需更换", recomputed from zero by handleNoPassData.
     */
    private int noPassCount = 0;
    private TaskWorkResultAdapter adapter;
    /**
     * Filtered subset handed to the adapter. It is cleared and refilled only when the stored item
     * list is not null.
     */
    private List<TaskWorkingItem> dataList = new ArrayList<>();
    /**
     * Holds only the submit confirmation dialog, so a second finish tap while it is showing
     * returns early.
     */
    private MaterialDialog dialog;
    private int signIndex = 1;
    /**
     * Second signer, set by SignSelectDialog or by a SignEvent. It is forwarded to SignActivity
     * and, if a second signature exists, copied into the request.
     */
    private SignPerson signPerson2;
    /**
     * Location timeout started by checkSubmit. It is cancelled by every path that reaches
     * checkData first.
     */
    private CountDownTimer countTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getLong returns 0 when the key is absent, so a bundle without the key looks up id 0.
        if (getArguments() != null) {
            Long id = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(id);
        }

        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the row so data saved while another screen was on top is seen on the next
        // submit. The views are not refreshed here.
        if (getArguments() != null) {
            Long id = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(id);
        }
    }

    private void initData() {
        // initData runs on every onViewCreated, and EventBus rejects registering the same
        // subscriber twice, hence the guard. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initListView();
        handleNoPassData();
        initSignStatus();

        // Text is set before initListener attaches the watchers, so loading these values does not
        // trigger a database write.
        viewBinding.etTaskResult.setText(workingInfo.getMainResult());
        viewBinding.etPropertyResult.setText(workingInfo.getItems());

        UserInfo userInfo = PreferencesManager.getUserInfo();
        if (userInfo != null && userInfo.getUser_person() != null && userInfo.getUser_person().getPerson() != null) {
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
     * Example: with 5 stored items, 2 of them "需更換"-free and 2 with result "需更换", noPassCount
     * becomes 2, change_summary is formatted with "2" and layoutLine is shown. With none, the
     * section is hidden and the adapter is left unchanged.
     */
    private void handleNoPassData() {
        noPassCount = 0;
        workingInfo.resetMaintainItems();
        List<TaskWorkingItem> dataList1 = workingInfo.getMaintainItems();

        if (dataList1 != null) {
            dataList.clear();
            for (TaskWorkingItem data : dataList1) {
                if ("需更换".equals(data.getItemResult())) {
                    noPassCount++;
                    dataList.add(data);
                }
            }
        }

        if (noPassCount > 0) {
            viewBinding.layoutLine.setVisibility(View.VISIBLE);

            String text = getString(R.string.change_summary, String.valueOf(noPassCount));
            viewBinding.tvNonPassCount.setText(text);

            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            viewBinding.layoutLine.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化签名状态
     */
    private void initSignStatus() {
        // Only marks the slots as signed. Switching a label back to unsigned is done by
        // handleSignStatus. For slot 2 the existing signature shows btnSign2 with the name stored
        // in the image remarks; otherwise btnSign3 is offered.
        boolean hasData1 = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员1");
        boolean hasData2 = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员2");

        LogUtil.e("Data", "=============================" + hasData2);
        if (hasData1) {
            viewBinding.tvSign1.setSelected(true);
            viewBinding.tvSign1.setText(R.string.signed_star_text);
        }

        if (hasData2) {
            TaskWorkingImage image2 = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");

            viewBinding.tvSign2.setSelected(true);
            viewBinding.tvSign2.setText(getString(R.string.signed_text));
            viewBinding.btnSign3.setVisibility(View.GONE);
            viewBinding.btnSign2.setVisibility(View.VISIBLE);
            viewBinding.tvSingName2.setText(image2.getRemarks());
        } else {
            viewBinding.btnSign2.setVisibility(View.GONE);
            viewBinding.btnSign3.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // Every button routes to this fragment's onClick, which dispatches on the view id.
        viewBinding.btnSign1.setOnClickListener(this);
        viewBinding.btnSign2.setOnClickListener(this);
        viewBinding.btnSign3.setOnClickListener(this);
        viewBinding.btnPreStep.setOnClickListener(this);
        viewBinding.btnFinishStep.setOnClickListener(this);

        viewBinding.etTaskResult.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves the trimmed conclusion immediately, so the text survives moving
                // between steps or leaving the screen.
                workingInfo.setMainResult(viewBinding.etTaskResult.getText().toString().trim());
                TaskWorkingHelper.getInstance(mActivity).updateMainResult(workingInfo);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        viewBinding.etPropertyResult.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Same immediate save for the second text field, stored through setItems and
                // updateItems.
                workingInfo.setItems(viewBinding.etPropertyResult.getText().toString().trim());
                TaskWorkingHelper.getInstance(mActivity).updateItems(workingInfo);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too quickly after the previous one are dropped, so one press cannot open
        // two dialogs or start two submits.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        // Slot 1 signs in a dialog inside this screen. Slots 2 and 3 open SignActivity with the
        // row id and any chosen second signer, and the result returns as a SignEvent.
        if (id == R.id.btn_sign1) {
            signIndex = 1;
            showSignDialog(1);
        } else if (id == R.id.btn_sign2) {
            Intent signIntent = new Intent(mActivity, SignActivity.class);
            signIntent.putExtra("WorkingInfo", workingInfo.get_id());
            if (signPerson2 != null) {
                signIntent.putExtra("SignPerson", signPerson2);
            }
            startActivity(signIntent);
        } else if (id == R.id.btn_sign3) {
            Intent signIntent = new Intent(mActivity, SignActivity.class);
            signIntent.putExtra("WorkingInfo", workingInfo.get_id());
            if (signPerson2 != null) {
                signIntent.putExtra("SignPerson", signPerson2);
            }
            startActivity(signIntent);
        } else if (id == R.id.btn_pre_step) {
            // Posts StepEvent with 1 for the host to switch steps. This fragment does not handle
            // it.
            EventBus.getDefault().post(new StepEvent(1));
        } else if (id == R.id.btn_finish_step) {
            checkSubmit();
        }
    }

    /**
     * 判断是否需要获取定位数据，同时检查数据
     */
    private void checkSubmit() {
        // Reloads the row before checking coordinates. Latitude and longitude both 0 means no
        // location has been stored, so a fetch and the 30-second timer start together. The
        // location event, the settings result, a missing permission or the timer then continues
        // into checkData. Any other coordinates go straight to checkData.
        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();

        TaskWorkingInfo wInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(workingInfo.get_id());
        workingInfo = wInfo;

        if (workingInfo != null && workingInfo.getLatitude() == 0 && workingInfo.getLongitude() == 0) {
            initLocation();
            startTimer();
        } else {
            checkData();
        }
    }

    /**
     * 提交任务对话框
     *
     * @param submitTaskReq
     */
    private void showSubmitDialog(int contentId, WXSubmitTaskReq submitTaskReq) {
        // Returns early while the dialog is already shown, which avoids stacking confirmations.
        if (dialog != null && dialog.isShow()) {
            return;
        }

        dialog = new MaterialDialog(mActivity);
        dialog.setMessage(contentId);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Disabling the finish button blocks a second submit until onSuccess or onFailed
                // enables it again.
                viewBinding.btnFinishStep.setEnabled(false);
                AppUtil.saveTaskRecord(mActivity, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "完成维保", "开始执行");
                ApiUtil.get().requestWXSubmitTask(submitTaskReq, mActivity, WXTaskWorkingResultFragment.this);
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the end time stamped by checkData, so the next attempt stamps
                // a fresh one.
                workingInfo.setEndTime(null);
                TaskWorkingHelper.getInstance(mActivity).updateEndTime(workingInfo);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Information-only dialog with no submit action. It is used when the worked time is under ten
     * minutes.
     */
    private void showCommonDialog(int contentId) {
        MaterialDialog dialog = new MaterialDialog(mActivity);
        dialog.setMessage(contentId);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 检查并组装提交任务数据
     */
    private void checkData() {
        // Checks run in a fixed order: every item has a result, every required photo exists, the
        // conclusion is filled, and signer 1 has signed. Any failure shows a toast and returns
        // before a dialog or request. Only after all checks pass are signatures, people, times,
        // device details and coordinates added.
        WXSubmitTaskReq submitTaskReq = AppUtil.getWXSubmitTaskReq(workingInfo);
        List<TaskWorkingItem> dataList = workingInfo.getMaintainItems();

        //检查维保内容是否完成
        int dataSize = dataList.size();
        for (int i = 0; i < dataSize; i++) {
            TaskWorkingItem data = dataList.get(i);
            // One item with an empty result is enough to stop, for example the third of ten items.
            if (TextUtils.isEmpty(data.getItemResult())) {
                Toast.show(mActivity, "您还有项目未完成");
                return;
            }
        }
        //待维保的维保项
        submitTaskReq.setMaintainItems(AppUtil.getSubmitWorkingItem(dataList));

        //检查照片是否补充完整
        List<TaskImageItem> imageItems = TaskImageItemHelper.getInstance(mActivity).getTaskImageList(workingInfo.get_id());

        // A null photo list counts as no required photos.
        int size = (imageItems != null) ? imageItems.size() : 0;
        for (int i = 0; i < size; i++) {
            TaskImageItem imageItem = imageItems.get(i);
            // checkSignExist is given each photo item's key, so it checks any stored image under
            // that label, not only signatures.
            boolean ifExist = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), imageItem.getItem());

            if (!ifExist) {
                Toast.show(mActivity, imageItem.getPart() + "照片未上传");
                return;
            }
        }
        //待维保文件
        List<SubmitWorkingImage> images = AppUtil.getSubmitWorkingImage(mActivity, workingInfo.getMaintainItemFiles(), "");
        submitTaskReq.setMaintainFiles(images);

        //检查主维修任务记录内容是否填写
        if (TextUtils.isEmpty(workingInfo.getMainResult())) {
            Toast.show(mActivity, "您还未填写结论");
            return;
        }

        //检查主维修任务记录是否签名
        boolean hasData1 = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员1");
        boolean hasData2 = TaskWorkingImageHelper.getInstance(mActivity).checkSignExist(workingInfo.get_id(), "维保人员2");

        if (!hasData1) {
            Toast.show(mActivity, "您还未签名");
            return;
        }

        // Signature 1 is appended only when it is not already among the task files. hasData1 is
        // always true here because of the return above, so the stored record is loaded. If the
        // record or its file data is missing, the user must sign again.
        if (!AppUtil.isSignData(workingInfo.getMaintainItemFiles(), "维保人员1")) {
            TaskWorkingImage maintainer1 = null;
            if (hasData1) {
                maintainer1 = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员1");
            }

            if (maintainer1 == null || maintainer1.getFileData() == null) {
                Toast.show(mActivity, "请您重新签名");
                return;
            }

            List<SubmitWorkingImage> fileList = submitTaskReq.getMaintainFiles();
            SubmitWorkingImage fileData = new SubmitWorkingImage();

            fileData.setFile_data(maintainer1.getFileData());
            fileData.setFile_name(maintainer1.getFileName());
            fileData.setFile_type(maintainer1.getFileType());
            fileData.setRemarks(AppUtil.getRemarks(maintainer1.getRemarks()));

            fileList.add(fileData);
            submitTaskReq.setMaintainFiles(fileList);
        }

        // Signature 2 is optional. It is appended only when a record exists and it is not already
        // among the files.
        if (!AppUtil.isSignData(workingInfo.getMaintainItemFiles(), "维保人员2") && hasData2) {
            TaskWorkingImage maintainer2 = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员2");

            if (maintainer2 == null || maintainer2.getFileData() == null) {
                Toast.show(mActivity, "请您重新签名");
                return;
            }

            List<SubmitWorkingImage> fileList = submitTaskReq.getMaintainFiles();
            SubmitWorkingImage fileData = new SubmitWorkingImage();

            fileData.setFile_data(maintainer2.getFileData());
            fileData.setFile_name(maintainer2.getFileName());
            fileData.setFile_type(maintainer2.getFileType());
            fileData.setRemarks(AppUtil.getRemarks(maintainer2.getRemarks()));

            fileList.add(fileData);
            submitTaskReq.setMaintainFiles(fileList);
        }

        // The second signer's name and phone are sent only when a signature 2 record exists and a
        // person was chosen.
        if (hasData2 && (signPerson2 != null)) {
            submitTaskReq.setMainPerson2(signPerson2.getName());
            submitTaskReq.setMainPersonTel2(signPerson2.getTel());
        }

        // Takes the current field text again, so the request and the end time use exactly what is
        // on screen.
        workingInfo.setMainResult(viewBinding.etTaskResult.getText().toString().trim());
        workingInfo.setItems(viewBinding.etPropertyResult.getText().toString().trim());

        // The same timestamp string goes on the in-memory row and into the request.
        String endTime = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss");
        workingInfo.setEndTime(endTime);
        submitTaskReq.setMainEndTime(endTime);

        //时间
        double workMinutes = AppUtil.calculateWorkTime(workingInfo.getStatTime(), endTime, workingInfo.getWorkTime()) / 60f;
        long minutes = (long) Math.ceil(workMinutes);

        submitTaskReq.setMainMinutes(minutes);
        submitTaskReq.setRemarks(AppUtil.getPhoneBrand() + ' ' + AppUtil.getPhoneModel() + ' ' + AppUtil.getVersionRelease() + ' ' + AppUtil.getDeviceName() + " V" + AppUtil.getVersionName());

        String date = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd");
        submitTaskReq.setConfirmDate(date);

        LogUtil.e("Data", "============submit=========getLatitude=" + workingInfo.getLatitude());
        LogUtil.e("Data", "============submit=========getLongitude=" + workingInfo.getLongitude());
        submitTaskReq.setLatitude(workingInfo.getLatitude());
        submitTaskReq.setLongitude(workingInfo.getLongitude());

        // Thresholds: 9 minutes shows msg4 and cannot submit. 15 shows msg2. From 20 to 100
        // inclusive shows msg3, and 101 or more shows msg1. Every case except the first can
        // submit.
        if (minutes < 10) {
            showCommonDialog(R.string.submit_task_msg4);
        } else if (minutes < 20) {
            showSubmitDialog(R.string.submit_task_msg2, submitTaskReq);
        } else if (minutes > 100) {
            showSubmitDialog(R.string.submit_task_msg1, submitTaskReq);
        } else {
            showSubmitDialog(R.string.submit_task_msg3, submitTaskReq);
        }
    }

    /**
     * 获取定位数据
     */
    private void initLocation() {
        // Permission and provider checks come first. If the permission is denied, nothing happens
        // here, so the 30-second timer is what moves on to checkData. noPermission instead stops
        // the timer and continues at once with whatever coordinates are stored.
        PermissionsUtil.get().checkLocationRequestPermission(mActivity, new OnPermissionListener() {
            @Override
            public void requestData() {
                LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
                // 判断定位服务是否开启，未开启时引导用户去设置
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    initLocationOption();
                } else {
                    showLocationDialog();
                }
            }

            @Override
            public void permissionDenied() {

            }

            @Override
            public void noPermission() {
                stopTimer();
                checkData();
            }
        });
    }

    /**
     * Passes the slot number, row id and signer name to SignDialog. The name defaults to the
     * logged-in user; for slot 2 it becomes the chosen second signer, or "" when none is chosen.
     * The dialog's change-sign callback opens the signer picker.
     */
    private void showSignDialog(int index) {
        SignDialog dialog = new SignDialog();
        Bundle args = new Bundle();
        args.putInt("SignIndex", index);
        args.putLong("WorkInfo", workingInfo.get_id());

        String personName = "";
        UserInfo userInfo = PreferencesManager.getUserInfo();
        if (userInfo != null && userInfo.getUser_person() != null && userInfo.getUser_person().getPerson() != null) {
            personName = userInfo.getUser_person().getPerson().getName();
        }

        if (index == 2) {
            personName = (signPerson2 != null) ? signPerson2.getName() : "";
        }

        args.putString("PersonName", personName);
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "SignDialog");
        dialog.setListener(new OnChangeSignListener() {
            @Override
            public void onChangeSign() {
                showSelectSignDialog();
            }
        });
    }

    /**
     * The picker cannot be dismissed without a choice. Picking stores signPerson2 and swaps
     * btnSign3 for btnSign2 showing the name.
     */
    private void showSelectSignDialog() {
        SignSelectDialog dialog = new SignSelectDialog();
        dialog.show(getChildFragmentManager(), "SignSelectDialog");
        dialog.setCancelable(false);
        dialog.setListener(new OnSignSelectListener() {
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
     * Ignored once the activity is finishing. Otherwise the slot label is refreshed from the
     * database, and any second signer carried by the event replaces the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignEvent event) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        handleSignStatus(event.getSignIndex());
        if (event.getSignPerson2() != null) {
            signPerson2 = event.getSignPerson2();
            viewBinding.btnSign3.setVisibility(View.GONE);
            viewBinding.btnSign2.setVisibility(View.VISIBLE);
            viewBinding.tvSingName2.setText(signPerson2.getName());
        }
    }

    /**
     * Coordinates go only onto the in-memory row that checkData reads; they are not persisted
     * here. The timer is stopped first so its onFinish cannot run checkData a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (workingInfo != null) {
            workingInfo.setLongitude(event.getLocation().getLongitude());
            workingInfo.setLatitude(event.getLocation().getLatitude());
        }

        stopTimer();
        checkData();
    }

    /**
     * The label is built from the index, so 2 looks up "维保人员2". Unlike initSignStatus, this also
     * returns a slot to its unsigned text when no record is found.
     */
    private void handleSignStatus(int index) {
        TaskWorkingImage data = TaskWorkingImageHelper.getInstance(getActivity()).getTaskWorkingImage2(workingInfo.get_id(), "维保人员" + index);
        if (data != null) {
            if (index == 1) {
                viewBinding.tvSign1.setSelected(true);
                viewBinding.tvSign1.setText(R.string.signed_star_text);
            } else if (index == 2) {
                viewBinding.tvSign2.setSelected(true);
                viewBinding.tvSign2.setText(getString(R.string.signed_text));
            }
        } else {
            if (index == 1) {
                viewBinding.tvSign1.setSelected(false);
                viewBinding.tvSign1.setText(R.string.sign_star_label);
            } else if (index == 2) {
                viewBinding.tvSign2.setSelected(false);
                viewBinding.tvSign2.setText(getString(R.string.sign_label));
            }
        }
    }

    /**
     * 显示定位服务的dialog对话框，引导用户去设置
     */
    private void showLocationDialog() {
        // Touching outside does not close this dialog. Cancel only dismisses it and leaves the
        // running timer to continue into checkData.
        MaterialDialog dialog = new MaterialDialog(mActivity);
        dialog.setTitle(R.string.location_service_title);
        dialog.setMessage(R.string.location_service_msg);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                permissionSettingLauncher.launch(intent);
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The settings screen normally returns RESULT_CANCELED, so OK
     * and CANCELED are handled alike. On return only GPS is checked, not the network provider.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK || result.getResultCode() == Activity.RESULT_CANCELED) {
            LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS模块是否开启
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                initLocationOption();
            } else {
                stopTimer();
                checkData();
            }
        } else {
            stopTimer();
            checkData();
        }
    });

    @Override
    public void onFailed(int requestCode, int code) {
        // Callbacks arriving after the activity has started finishing are dropped before any view
        // or database work.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        super.onFailed(requestCode, code);
        // Only the submit request is handled. It re-enables finish and clears the end time so a
        // retry stamps a new one.
        if (requestCode == RequestCode.REQUEST_SUBMIT_START) {
            viewBinding.btnFinishStep.setEnabled(true);

            workingInfo.setEndTime(null);
            TaskWorkingHelper.getInstance(mActivity).updateEndTime(workingInfo);
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        super.onSuccess(requestCode, response);
        // Responses for other request codes get only the base class handling.
        if (requestCode == RequestCode.REQUEST_SUBMIT_START) {
            handleSubmitTaskResponse(response);
        }
    }

    private void handleSubmitTaskResponse(CommonResp response) {
        // The button is re-enabled on both outcomes. On success the submitted task's local rows are
        // deleted and the hosting activity is finished, as the Suzhou submit does.
        viewBinding.btnFinishStep.setEnabled(true);

        // On success the response data is cast to SubmitResultInfo and shown in
        // TaskResultActivity. The end time is then cleared and clearData deletes the local task.
        if (AppUtil.checkCode(response)) {
            AppUtil.saveTaskRecord(mActivity, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "完成维保", "执行成功");
            SubmitResultInfo wxData = (SubmitResultInfo) response.getData();

            Intent intent = new Intent(mActivity, TaskResultActivity.class);
            intent.putExtra("ResultInfo", wxData);
            startActivity(intent);

            workingInfo.setEndTime(null);
            TaskWorkingHelper.getInstance(mActivity).updateEndTime(workingInfo);

            clearData();
        } else {
            // The fixed message is used when the response provides no error text of its own.
            String msg = AppUtil.getErrorMsg(response, "当前信号不佳，无法提交任务");
            Toast.show(mActivity, msg);

            workingInfo.setEndTime(null);
            TaskWorkingHelper.getInstance(mActivity).updateEndTime(workingInfo);
        }
    }

    /**
     * Deletes in dependency order. For each item, its image files go from disk and then its image
     * rows. Next come the task-level image files and rows, then the item rows, and last the task
     * row, before the activity finishes. If the item list is null, only the task row is deleted.
     * The stored "locationInfo_V_1_0" preference is emptied first.
     */
    private void clearData() {
        PreferencesManager.put("locationInfo_V_1_0", "");
        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();

        List<TaskWorkingItem> dataList = workingInfo.getMaintainItems();
        if (dataList != null) {
            for (TaskWorkingItem data : dataList) {
                data.resetMaintainItemFiles();
                List<TaskWorkingItemImage> images = data.getMaintainItemFiles();
                if (images != null) {
                    for (TaskWorkingItemImage imageData : images) {
                        FileUtil.get().deleteFile(imageData.getFilePath());
                    }
                }

                // Item image rows are deleted by the item's device id together with the item's own
                // row id.
                TaskWorkingItemImageHelper.getInstance(mActivity).deleteTaskWorkingItemImageByItemId(data.getDeviceId(), data.get_id());
            }

            List<TaskWorkingImage> images = workingInfo.getMaintainItemFiles();
            if (images != null) {
                for (TaskWorkingImage imageData : images) {
                    FileUtil.get().deleteFile(imageData.getFilePath());
                }
            }

            TaskWorkingImageHelper.getInstance(mActivity).deleteTaskWorkingImageByItemId(workingInfo.get_id());
            // Item rows are deleted by passing the task row id as the device id key.
            TaskWorkingItemHelper.getInstance(mActivity).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
        }

        TaskWorkingHelper.getInstance(mActivity).deleteTaskWorkingInfo(workingInfo);
        mActivity.finish();
    }

    /**
     * Cancels any earlier timer first, so only one countdown is ever active. onTick does nothing.
     * After 30 seconds onFinish calls checkData with whatever coordinates are stored, possibly 0
     * and 0.
     */
    private void startTimer() {
        stopTimer();
        countTimer = new CountDownTimer(30 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                checkData();
            }
        }.start();
    }

    /**
     * Setting the field to null makes repeated calls harmless.
     */
    private void stopTimer() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here keeps onFinish from calling checkData after the views are gone.
        // The unregister pairs with the register in initData.
        stopTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected FragmentWXTaskWorkingResultBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWXTaskWorkingResultBinding.inflate(inflater, container, false);
    }
}

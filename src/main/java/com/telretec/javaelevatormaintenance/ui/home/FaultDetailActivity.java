/*
 * Shows one fault report and the actions a maintainer can take on it. The fault passed in the
 * launching intent supplies the id for a detail request, and each successful detail response
 * replaces the held fault and redraws the texts, the status styling, the action buttons and two
 * three-column photo grids. Buttons open an equipment dialog, a repair-detail screen, a confirm
 * dialog that posts a resolved request, or a report screen started through the result launcher. A
 * successful resolve, or RESULT_OK from the report screen, re-requests the details and sets
 * RESULT_OK on this activity. Network responses come back through onSuccess, sorted by request
 * code, and clicks come through onClick.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.FaultImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityFaultDetailBinding;
import com.telretec.javaelevatormaintenance.dialog.EquInfoDialog;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

public class FaultDetailActivity extends BaseActivity<ActivityFaultDetailBinding> {

    /**
     * Starts as the parcel from the intent and is replaced by the first item of each successful
     * detail response. The requests, dialogs and launched screens all read whichever value it
     * holds at that moment.
     */
    private FaultInfo faultInfo;
    /**
     * Grid of the reporter's photos; created in initImageListener and refilled on each updateUI.
     */
    private FaultImageAdapter reportAdapter;
    /**
     * Grid of the examiner's photos; created and refilled the same way as reportAdapter.
     */
    private FaultImageAdapter examinerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }


    private void initData() {
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_l);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.fault_detail);
        viewBinding.layoutActionBar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color._363b4e));
        // A zero extra margin puts the action bar directly under the status bar, which
        // setStatusBar makes transparent.
        initActionBarHeight(0);
        initImageListener();
        // Must come before the request on the next line, because that request reads the id of the
        // fault taken from the intent.
        handleIntent();
        ApiUtil.get().requestFaultDetail(faultInfo.getId(), this, this, true);
    }

    private void initActionBarHeight(int topMargin) {
        // New params replace any set in the layout file: the bar is dp_44 high and pinned to the
        // parent's top, left and right edges.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        params.topMargin = StatusBarHelper.getStatusbarHeight(this) + topMargin;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(params);
    }

    private void initImageListener() {
        // Three photos per row. The report and examiner grids each get their own manager, because
        // a RecyclerView cannot share one.
        WrapContentGridLayoutManager reportManager = new WrapContentGridLayoutManager(this, 3);
        viewBinding.recyclerReportImage.setLayoutManager(reportManager);
        reportAdapter = new FaultImageAdapter(this);
        viewBinding.recyclerReportImage.setAdapter(reportAdapter);

        WrapContentGridLayoutManager examinerManager = new WrapContentGridLayoutManager(this, 3);
        viewBinding.recyclerExaminerImage.setLayoutManager(examinerManager);
        examinerAdapter = new FaultImageAdapter(this);
        viewBinding.recyclerExaminerImage.setAdapter(examinerAdapter);

        // A tapped photo of either list opens in the big-image dialog.
        OnShowBigImageListener bigImageListener = new OnShowBigImageListener() {
            @Override
            public void onClickImage(String url, int position, String imageType) {
                // Taps that AppUtil.isFastDoubleClick flags are dropped, so no dialog opens for
                // them.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showImageDialog(url, position, imageType);
            }
        };
        reportAdapter.setOnShowBigImageListener(bigImageListener);
        examinerAdapter.setOnShowBigImageListener(bigImageListener);
    }


    private void handleIntent() {
        Intent intent = getIntent();
        // Without the "Details" extra, faultInfo stays null.
        if (intent != null && intent.hasExtra("Details")) {
            faultInfo = intent.getParcelableExtra("Details");
        }
    }

    private void initListener() {
        // All five buttons share this activity's onClick, which tells them apart by view id.
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnEquInfo.setOnClickListener(this);
        viewBinding.btnCheck.setOnClickListener(this);
        viewBinding.btnResolved.setOnClickListener(this);
        viewBinding.btnCreateOrder.setOnClickListener(this);
    }

    private void showImageDialog(String url, int position, String imageType) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle data = new Bundle();
        data.putString("ImageUrl", url);
        // The tapped position goes under "ImageId", next to the URL and the image type the adapter
        // reported.
        data.putInt("ImageId", position);
        data.putString("ImageType", imageType);
        dialog.setArguments(data);
        dialog.show(getSupportFragmentManager(), "Image");
    }

    @Override
    public void onSuccess(final int requestFlag, CommonResp resp) {
        // A response that arrives while the activity is finishing is dropped before the base class
        // or any handler sees it.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestFlag, resp);
        switch (requestFlag) {
            case RequestCode.REQUEST_FAULT_DETAIL_CODE:
                handleFaultDetailResponse(resp);
                break;
            case RequestCode.REQUEST_RESOLVED_FAULT_CODE:
                handleResolvedFaultResponse(resp);
                break;
            default:
                break;
        }
    }

    private void handleResolvedFaultResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // A success toast is shown, with "已解决" passed as the fallback text.
            Toast.show(this, AppUtil.getErrorMsg(resp, "已解决"));
            // Reloading the details redraws the status and hides or shows the action buttons.
            // RESULT_OK tells the opening screen the fault changed.
            ApiUtil.get().requestFaultDetail(faultInfo.getId(), this, this, true);
            setResult(RESULT_OK);
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取失败"));
        }
    }

    private void handleFaultDetailResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // The cast assumes the response data is a list of FaultInfo. A null or empty list
            // leaves the current fault and the screen unchanged.
            List<FaultInfo> faultInfoList = (List<FaultInfo>) resp.getData();
            if (faultInfoList == null || faultInfoList.size() <= 0) {
                return;
            }
            // Only the first element is shown, even when the list holds more.
            faultInfo = faultInfoList.get(0);
            updateUI();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取失败"));
        }
    }


    private void updateUI() {
        if (faultInfo == null) {
            return;
        }
        viewBinding.tvUseAddr.setText(faultInfo.getUseAddr());
        viewBinding.tvUseUnitName.setText("使用单位：" + faultInfo.getUseUnitName());
        viewBinding.tvStatus.setText("当前进度： " + faultInfo.getStatus());
        // The status text picks one of three stylings. With "待处理" the create-order and resolved
        // buttons show; "已处理" hides both; "转维修" also hides them and shows the repair info block.
        // Any other status leaves the icon, colour and visibilities as the layout or an earlier
        // response set them.
        if ("待处理".equals(faultInfo.getStatus())) {
            viewBinding.ivStatus.setImageResource(R.mipmap.icon_to_be_aduit);
            viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._FF6C13));
            viewBinding.bottomLine.setVisibility(View.VISIBLE);
            viewBinding.btnCreateOrder.setVisibility(View.VISIBLE);
            viewBinding.btnResolved.setVisibility(View.VISIBLE);
            viewBinding.layoutRepairInfo.setVisibility(View.GONE);
        } else if ("已处理".equals(faultInfo.getStatus())) {
            viewBinding.ivStatus.setImageResource(R.mipmap.icon_repair_complete);
            viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._00A26A));
            viewBinding.bottomLine.setVisibility(View.GONE);
            viewBinding.btnCreateOrder.setVisibility(View.GONE);
            viewBinding.btnResolved.setVisibility(View.GONE);
            viewBinding.layoutRepairInfo.setVisibility(View.GONE);
        } else if ("转维修".equals(faultInfo.getStatus())) {
            viewBinding.ivStatus.setImageResource(R.mipmap.icon_un_complete);
            viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._FF594E));
            viewBinding.bottomLine.setVisibility(View.GONE);
            viewBinding.btnCreateOrder.setVisibility(View.GONE);
            viewBinding.btnResolved.setVisibility(View.GONE);
            viewBinding.layoutRepairInfo.setVisibility(View.VISIBLE);
            viewBinding.tvExaminerAddress.setText("示例区示例镇示例路1号示例小…");
        }
        viewBinding.tvReportName.setText(faultInfo.getReporterName());
        viewBinding.tvReportPhone.setText(faultInfo.getReporterTel());
        viewBinding.tvReportContent.setText(faultInfo.getReporterDescription());
        // The time label is written only when a time is present, so an empty time leaves the
        // earlier text in place. A time T is shown as "T 上报".
        if (!TextUtils.isEmpty(faultInfo.getReporterTime())) {
            viewBinding.tvReportTime.setText(faultInfo.getReporterTime() + " 上报");
        }
        // notifyDataSetChanged redraws the whole grid after the list is swapped.
        reportAdapter.setData(faultInfo.getReporter_files());
        reportAdapter.notifyDataSetChanged();

        viewBinding.tvExaminerName.setText(faultInfo.getExaminerName());
        viewBinding.tvExaminerPhone.setText(faultInfo.getExaminerTel());
        viewBinding.tvExaminerContent.setText(faultInfo.getExaminerDescription());
        // Same rule as the report time: a time T is shown as "T 检查", and an empty time changes
        // nothing.
        if (!TextUtils.isEmpty(faultInfo.getExaminerTime())) {
            viewBinding.tvExaminerTime.setText(faultInfo.getExaminerTime() + " 检查");
        }
        examinerAdapter.setData(faultInfo.getExaminer_files());
        examinerAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        // The base class handles the click first. The double-click guard then applies to every
        // button below.
        super.onClick(view);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_equ_info) {
            showDeviceDialog();
        } else if (id == R.id.btn_check) {
            Intent intent = new Intent(this, RepairDetailActivity.class);
            // The current fault goes under the key "FaultInfo", the same key the report screen
            // receives.
            intent.putExtra("FaultInfo", faultInfo);
            startActivity(intent);
        } else if (id == R.id.btn_resolved) {
            showResolvedDialog();
        } else if (id == R.id.btn_create_order) {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("FaultInfo", faultInfo);
            // Started through the launcher rather than startActivity, so the report screen's
            // result returns to the callback at the bottom of the class.
            launcher.launch(intent);
        }
    }

    private void showResolvedDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.resolved_msg);
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lambda-free listener closes over the local dialog, which is effectively
                // final.
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The request names this activity as its callback, so the reply comes back through
                // onSuccess.
                ApiUtil.get().requestResolvedFault(faultInfo.getId(), 0, FaultDetailActivity.this, FaultDetailActivity.this, true);
            }
        });
        dialog.show();
    }

    private void showDeviceDialog() {
        EquInfoDialog dialog = new EquInfoDialog();
        Bundle data = new Bundle();
        // The whole fault parcel goes to the dialog under "FaultDetail", not just its id.
        data.putParcelable("FaultDetail", faultInfo);
        dialog.setArguments(data);
        dialog.show(getSupportFragmentManager(), "EquInfo");
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent with dark icons; initActionBarHeight adds the status
        // bar height as a margin so the bar is not drawn beneath it.
        StatusBarHelper.setTransparentForImageViewInFragment(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }


    @Override
    protected ActivityFaultDetailBinding getViewBinding() {
        return ActivityFaultDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * As a field initializer, the registration runs while the activity is being constructed,
     * before it starts, which the Activity Result API requires. When the report screen returns
     * RESULT_OK, that result is passed on to this screen's opener and the details are reloaded.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            ApiUtil.get().requestFaultDetail(faultInfo.getId(), this, this, true);
        }
    });

}

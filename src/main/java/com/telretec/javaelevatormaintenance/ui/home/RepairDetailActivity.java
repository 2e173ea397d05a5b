/*
 * Shows one repair work order, loading its full detail from the server and building the screen
 * only once that response arrives. onCreate runs initData, which styles the action bar, reads a
 * RepairInfo ("Detail") or FaultInfo ("FaultInfo") from the Intent and requests the detail by
 * whichever id is present, then initListener. The response comes back through onSuccess, which
 * routes by request tag to handleRepairDetailResponse. That handler replaces repairInfo with the
 * first server record, fills the header views, then creates the two tab fragments from that record
 * and wires them into the ViewPager and TabLayout. The back and equipment-info buttons share
 * onClick, which drops rapid repeat taps.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.base.net.CommonResp;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityRepairDetailBinding;
import com.telretec.javaelevatormaintenance.dialog.EquInfoDialog;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.fragment.RepairRecordDetailFragment;
import com.telretec.javaelevatormaintenance.fragment.RepairRecordResultFragment;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailActivity extends BaseActivity<ActivityRepairDetailBinding> {

    /**
     * fragmentList and tabTitleList are filled together in initFragment, so index i of one holds a
     * page and index i of the other holds its tab title; the TabLayoutMediator relies on that
     * pairing.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    private RepairRecordDetailFragment detailFragment;
    private RepairRecordResultFragment resultFragment;
    /**
     * Starts as the Intent's "Detail" extra, if any, and is replaced by the first record of the
     * detail response; the fragments and the equipment dialog use whatever value it holds when
     * they are created.
     */
    private RepairInfo repairInfo;
    private ViewPagerAdapter viewPagerAdapter;
    private FaultInfo faultInfo; //查故障时跳转至详情

    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> result.getResultCode());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_l);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.repair_order);
        viewBinding.layoutActionBar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color._363b4e));
        // A margin of 0 places the bar directly below the status bar.
        initActionBarHeight(0);

        Intent intent = getIntent();
        // Both extras are read independently; if both are present, the "Detail" one wins when
        // choosing which id to send below.
        if (intent != null && intent.hasExtra("Detail")) {
            repairInfo = intent.getParcelableExtra("Detail");
        }
        if (intent != null && intent.hasExtra("FaultInfo")) {
            faultInfo = intent.getParcelableExtra("FaultInfo");
        }

        // The repair id and the fault id travel in separate arguments, with "" for the one not
        // used; with neither extra no request is made and the page stays unfilled.
        if (repairInfo != null) {
            ApiUtil.get().requestRepairDetail(repairInfo.getId(), "", this, this, true);
        } else if (faultInfo != null) {
            ApiUtil.get().requestRepairDetail("", faultInfo.getId(), this, this, true);
        }
    }

    /**
     * Replaces the action bar's layout params with fresh ones: full width, height dp_44, and a top
     * margin of status bar height plus margin, e.g. a 24px status bar with margin 0 gives a 24px
     * top margin.
     */
    private void initActionBarHeight(int margin) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44));
        layoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + margin;
        //左右及顶部紧贴父布局
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topToTop = 0;

        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);
    }

    /**
     * Titles and fragments are appended in the same order, detail first and result second. Both
     * fragments are built from repairInfo, so this must run after the response has replaced it.
     */
    private void initFragment() {
        tabTitleList.add(getString(R.string.record_detail));
        tabTitleList.add(getString(R.string.record_result));

        detailFragment = RepairRecordDetailFragment.newInstance(repairInfo);
        resultFragment = RepairRecordResultFragment.newInstance(repairInfo);

        fragmentList.add(detailFragment);
        fragmentList.add(resultFragment);
    }

    /**
     * Needs fragmentList and tabTitleList already filled; the mediator calls
     * tabTitleList.get(position) for every page, so a title list shorter than the fragment list
     * would throw IndexOutOfBoundsException.
     */
    private void initViewPager() {
        // 创建 ViewPagerAdapter 实例，并传递当前的 FragmentManager、Lifecycle 和 Fragment 列表
        viewPagerAdapter = new ViewPagerAdapter(
                getSupportFragmentManager(),   // 传递当前 Activity 的 FragmentManager，用于管理 Fragment 的事务操作
                getLifecycle(),                // 传递当前 Activity 的 Lifecycle，以便适配生命周期
                fragmentList                   // 传递 Fragment 列表，用于在 ViewPager 中展示
        );

        // 设置 ViewPager 的 Adapter
        viewBinding.viewPage.setAdapter(viewPagerAdapter);

        // 将 TabLayout 和 ViewPager 关联在一起，达到联动效果
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 根据当前的 position 设置 Tab 的标题
                tab.setText(tabTitleList.get(position));
            }
        }).attach();
    }


    private void initListener() {
        //返回
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnEquInfo.setOnClickListener(this);
    }

    /**
     * The URL, index and type travel to the dialog as Bundle arguments under the keys "ImageUrl",
     * "ImageId" and "ImageType".
     */
    private void showImageDialog(String imageUrl, int indexId, String type) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", imageUrl);
        bundle.putInt("ImageId", indexId);
        bundle.putString("ImageType", type);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "Image");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The double-click check comes after super.onClick, so the base class still sees every
        // click and only this class's handling is throttled.
        if (AppUtil.isFastDoubleClick()) return;

        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_equ_info) {
            showDeviceDialog();
        }
    }

    /**
     * Hands the dialog the current repairInfo under "RepairDetail"; before the detail response
     * arrives this is the Intent's object, or null when the page was opened with only a FaultInfo.
     */
    private void showDeviceDialog() {
        EquInfoDialog dialog = new EquInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("RepairDetail", repairInfo);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "EquInfo");
    }

    @Override
    public void onSuccess(int tag, CommonResp resp) {
        // Responses that arrive while the activity is finishing are dropped before the base class
        // sees them, so no views of a closing screen are touched.
        if (isFinishing()) return;

        super.onSuccess(tag, resp);
        switch (tag) {
            case RequestCode.REQUEST_REPAIR_DETAIL_CODE:
                handleRepairDetailResponse(resp);
                break;

            case RequestCode.REQUEST_REPAIR_COMPLETE_CODE:
                handleRepairCompleteResponse(resp);
                break;
        }
    }

    /**
     * The data is cast to List<RepairInfo> and only its first element is used; a null or empty
     * list leaves the screen unchanged and shows no message. A failed code shows a toast, with
     * "获取失败" as the default text passed to getErrorMsg.
     */
    private void handleRepairDetailResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {

            List<RepairInfo> dataList = (List<RepairInfo>) resp.getData();
            if (dataList != null && dataList.size() > 0) {
                repairInfo = dataList.get(0);
                // Order matters: updateUI fills the header, initFragment reads the new repairInfo,
                // and initViewPager needs both lists already filled.
                updateUI();
                initFragment();
                initViewPager();
            }

        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取失败"));
        }
    }

    /**
     * The status string is compared case-insensitively against fixed values to pick a text colour
     * and icon; "待使用单位确认" and "待审核" share the same colour and icon. An unmatched status only turns
     * the text grey, leaving ivStatus with whatever image it already had.
     */
    private void updateUI() {
        if (repairInfo != null) {

            viewBinding.tvUseAddr.setText(repairInfo.getUseAddr());
            viewBinding.tvUseUnitName.setText("使用单位：" + repairInfo.getUseUnitName());
            viewBinding.tvStatus.setText("当前进度： " + repairInfo.getRepairStatus());
            viewBinding.tvWorkOrderNo.setText(getString(R.string.work_order_no2, repairInfo.getRepairNo()));

            if ("未完成".equalsIgnoreCase(repairInfo.getRepairStatus())) {
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._FF594E));
                viewBinding.ivStatus.setImageResource(R.mipmap.icon_un_complete);
            } else if ("待使用单位确认".equalsIgnoreCase(repairInfo.getRepairStatus())) {
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._fa531c));
                viewBinding.ivStatus.setImageResource(R.mipmap.icon_to_be_aduit);
            } else if ("待审核".equalsIgnoreCase(repairInfo.getRepairStatus())) {
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._fa531c));
                viewBinding.ivStatus.setImageResource(R.mipmap.icon_to_be_aduit);
            } else if ("待维修".equalsIgnoreCase(repairInfo.getRepairStatus())) {
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._1890ff));
                viewBinding.ivStatus.setImageResource(R.mipmap.icon_to_be_repair);
            } else if ("维修完成".equalsIgnoreCase(repairInfo.getRepairStatus())) {
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._00A26A));
                viewBinding.ivStatus.setImageResource(R.mipmap.icon_repair_complete);
            } else {
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color._7a7a90));
            }
        }
    }

    /**
     * Both branches toast the text from getErrorMsg, passing "提交成功" or "提交失败" as the default for
     * that branch.
     */
    private void handleRepairCompleteResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            Toast.show(this, AppUtil.getErrorMsg(resp, "提交成功"));
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "提交失败"));
        }
    }

    @Override
    protected ActivityRepairDetailBinding getViewBinding() {
        return ActivityRepairDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, 0, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }
}

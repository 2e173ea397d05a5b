/*
 * Loads one work record by its id and displays it. The id from the "WorkId" extra is sent in a
 * detail request, and onSuccess routes REQUEST_WORK_DETAIL responses to handleWorkDetailResponse,
 * which keeps the first returned item as workDetail. updateUI then fills the header texts and the
 * push-status badge, and only after that builds the three tabs (main info, images, result), each
 * fragment receiving the same workDetail. Until a successful response arrives, the pager has no
 * adapter and no tabs. The equipment button opens a dialog that receives workDetail as a
 * parcelable argument.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.net.CommonResp;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.PutResulInfo;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityWorkDetailBinding;
import com.telretec.javaelevatormaintenance.dialog.EquInfoDialog;
import com.telretec.javaelevatormaintenance.fragment.WorkImageFragment;
import com.telretec.javaelevatormaintenance.fragment.WorkInfoFragment;
import com.telretec.javaelevatormaintenance.fragment.WorkResultFragment;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作详情界面
 */
public class WorkDetailActivity extends BaseActivity<ActivityWorkDetailBinding> {
    /**
     * 主体信息Fragment
     */
    private WorkInfoFragment workInfoFragment;
    /**
     * 影像信息Fragment
     */
    private WorkImageFragment workImageFragment;
    /**
     * 结果Fragment
     */
    private WorkResultFragment workResultFragment;

    /**
     * Fragment集合
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Fragment标签名称
     */
    private List<String> tabTitleList = new ArrayList<>();

    /**
     * Fragment适配器
     */
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * 工作ID
     */
    private String workId;
    /**
     * 工作详情信息
     */
    private WorkDetailInfo workDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_l);
        // Passes no extra margin beyond the status bar height, because setStatusBar makes the
        // status bar translucent and the content is drawn underneath it.
        initActionBarHeight(0);
        handleIntent();


        // workId stays null if the extra was absent, but the request is still sent; its response
        // is handled in onSuccess.
        ApiUtil.get().requestWordRecordDetail(workId, this, this);
    }

    /**
     * 初始化ActionBar高度
     * @param actionBarTopMargin 状态栏高度之外额外增加的顶部距离
     */
    private void initActionBarHeight(int actionBarTopMargin) {
        // 创建LayoutParams
        ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44)
        );

        // The cast holds because the params were built as ConstraintLayout.LayoutParams. A value
        // of 0 is ConstraintLayout's parent id, so the bar is pinned to the parent's left, right
        // and top. Its top margin is the status bar height plus the extra value; for example, a
        // 72px status bar with 0 extra gives 72px.
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
        constraintLayoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + actionBarTopMargin;
        constraintLayoutParams.leftToLeft = 0;
        constraintLayoutParams.rightToRight = 0;
        constraintLayoutParams.topToTop = 0;

        // 设置LayoutParams给ActionBar布局
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);
    }

    /**
     * 处理传递过来的参数
     */
    private void handleIntent(){
        final Intent intent = getIntent();
        // Read only when the extra is present; otherwise workId keeps its previous value.
        if (intent != null && intent.hasExtra("WorkId")) {
            workId = intent.getStringExtra("WorkId");
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(){
        // The adapter takes fragmentList as its pages, so initFragment must fill the list before
        // this runs.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPage.setAdapter(viewPagerAdapter);

        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The tab at a given position takes the title at the same index, which relies on
                // the title list and fragment list sharing one order.
                tab.setText(tabTitleList.get(position));
            }
        }).attach();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(WorkDetailInfo workDetail){
        // Both lists are appended to without clearing. Titles and fragments stay index-aligned
        // because each gets the same three additions in the same order: info, image, result.
        tabTitleList.add(getString(R.string.main_info_tab));
        tabTitleList.add(getString(R.string.image_tab));
        tabTitleList.add(getString(R.string.result_tab));

        workInfoFragment = WorkInfoFragment.newInstance(workDetail);
        workImageFragment = WorkImageFragment.newInstance(workDetail);
        workResultFragment = WorkResultFragment.newInstance(workDetail);

        fragmentList.add(workInfoFragment);
        fragmentList.add(workImageFragment);
        fragmentList.add(workResultFragment);
    }

    /**
     * 设置监听事件
     */
    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnEquInfo.setOnClickListener(this);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        // A response that arrives while the activity is finishing is dropped before any view is
        // touched.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, resp);
        // 9：工作记录详情请求
        if (requestCode == RequestCode.REQUEST_WORK_DETAIL) {
            handleWorkDetailResponse(resp);
        }
    }

    /**
     * 处理工作详情响应
     * @param resp 响应数据
     */
    private void handleWorkDetailResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // Only the first record is used. A null or empty list shows a toast and leaves the
            // page without tabs.
            List<WorkDetailInfo> detailList = (List<WorkDetailInfo>) resp.getData();
            if (detailList != null && !detailList.isEmpty()) {
                // 工作详情信息
                workDetail = detailList.get(0);
                // 更新UI
                updateUI();
            } else {
                Toast.show(this, "未获取到详情信息");
            }
        } else {
            // Shows the server's error text, falling back to the given message when the response
            // carries none.
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取详情信息失败！"));
        }
    }

    /**
     * 更新界面
     */
    private void updateUI() {
        if (workDetail == null) {
            return;
        }

        // 设置dtl基本信息
        viewBinding.tvUseAddr.setText(workDetail.getUseAddr());
        viewBinding.tvUseUnitName.setText(getString(R.string.use_unit_name_lab, workDetail.getUseUnitName()));
        // The raw maintenance-cycle key is turned into display text by AppUtil.getCycleByKey
        // before it is formatted into the label.
        viewBinding.tvCycle.setText(
                getString(R.string.maintenance_type_label, AppUtil.getCycleByKey(workDetail.getMaintainCycle()))
        );


            updatePushStatus();

        // The tabs are built only after the header is filled, so the fragments get the same loaded
        // record.
        initFragment(workDetail);
        initViewPager();
    }

    /**
     * 更新推送状态显示
     */
    private void updatePushStatus() {
        // A missing or empty push-result list shows the "not pushed" badge and stops here.
        if (workDetail.getPut_result() == null || workDetail.getPut_result().isEmpty()) {
            // 没有推送结果，显示"未推送"状态
            viewBinding.tvPushStatus.setVisibility(View.VISIBLE);
            viewBinding.tvPushStatus.setText(R.string.push_not_done);
            viewBinding.tvPushStatus.setTextColor(getResources().getColor(R.color._7a7a90));
            viewBinding.tvPushStatus.setBackgroundResource(R.drawable.bg_work_detail_push_status_pending);
            return;
        }

        // 获取推送结果状态
        PutResulInfo putResult = workDetail.getPut_result().get(0);
        String status = putResult.getStatus();

        // 根据status值显示不同状态，显示推送结果TextView
        viewBinding.tvPushStatus.setVisibility(View.VISIBLE);
        // The status may arrive as a code or as Chinese text. "1" or "成功" means success, "0" or
        // "失败" means failure, and anything else, such as "2" or null, falls through to "not
        // confirmed".
        if ("1".equals(status) || "成功".equals(status)) {
            // 推送成功
            viewBinding.tvPushStatus.setText(R.string.push_success);
            viewBinding.tvPushStatus.setTextColor(getResources().getColor(R.color._FF594E));
            viewBinding.tvPushStatus.setBackgroundResource(R.drawable.bg_work_detail_push_status_success);
        } else if ("0".equals(status) || "失败".equals(status)) {
            // 推送失败
            viewBinding.tvPushStatus.setText(R.string.push_failed);
            viewBinding.tvPushStatus.setTextColor(getResources().getColor(R.color._FF594E));
            viewBinding.tvPushStatus.setBackgroundResource(R.drawable.bg_work_detail_push_status_failed);
        } else {
            // 其他状态 - 显示"未确定"
            viewBinding.tvPushStatus.setText(R.string.push_not_confirmed);
            viewBinding.tvPushStatus.setTextColor(getResources().getColor(R.color._7a7a90));
            viewBinding.tvPushStatus.setBackgroundResource(R.drawable.bg_work_detail_push_status_pending);
        }
    }

    /**
     * `View`点击事件回调
     * @param view 当前操作`view`
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.btn_back){
            finish();
        } else if (viewId == R.id.btn_equ_info){
            // 显示设备详情弹框
            showEquDialog();
        }
    }

    /**
     * 显示设备详情弹框
     */
    private void showEquDialog() {
        EquInfoDialog equDialog = new EquInfoDialog();

        Bundle bundle = new Bundle();
        // Passes the loaded record under the key "WorkDetail"; the field stays null until a detail
        // response has been handled.
        bundle.putParcelable("WorkDetail", workDetail);
        equDialog.setArguments(bundle);

        equDialog.show(getSupportFragmentManager(), "EquInfo");
    }

    @Override
    protected ActivityWorkDetailBinding getViewBinding() {
        return ActivityWorkDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化状态栏
     */
    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent so the page draws beneath it; initActionBarHeight
        // offsets the bar by the status bar height to compensate.
        StatusBarHelper.setTranslucentForImageView(this, 0, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }
}

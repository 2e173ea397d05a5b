/*
 * Hosts a two-page repair screen: a ViewPager2 with a repair page and a repair-record page, a
 * two-button tab strip kept in step with the pager, and a floating create-order button. Tab clicks
 * and page swipes both reset the two tabs and then highlight one, which also sets repairType. The
 * search menu and the floating button start other screens through one shared result launcher. Any
 * OK result carrying data is passed as search criteria to the fragment of whichever tab is current
 * when the result arrives.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.base.util.StatusBarHelper;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.ActivityRepairReportBinding;
import com.telretec.javaelevatormaintenance.fragment.RepairFragment;
import com.telretec.javaelevatormaintenance.fragment.RepairRecordFragment;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.view.CreateOrderFloatingView;

import java.util.ArrayList;
import java.util.List;

public class RepairReportActivity extends BaseActivity<ActivityRepairReportBinding> {
    /**
     * Pages in adapter order: index 0 is repairFragment and index 1 is repairRecordFragment,
     * matching pager positions and the left and right tab buttons.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private RepairRecordFragment repairRecordFragment;
    private RepairFragment repairFragment;

    private List<String> tabTitleList = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Current tab: 1 for my repairs (page 0) and 2 for repair records (page 1). It is set only by
     * selectMyRepair and selectRepairRecord, and handleIntentData reads it to choose which
     * fragment receives a search.
     */
    private int repairType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.repair_report2);

        viewBinding.layoutActionBar.btnMenu.setVisibility(View.VISIBLE);
        viewBinding.layoutActionBar.ivMenu.setImageResource(R.mipmap.icon_search);
        viewBinding.layoutActionBar.tvMenu.setText(R.string.search);

        // Passing 0 places the bar exactly one status-bar height below the top of the parent.
        initActionBarHeight(0);

        // The tab strip is reset and the page-0 tab highlighted before the pager exists, so the
        // first highlight and repairType 1 match the pager's default first page.
        initTabItem();
        selectMyRepair();
        // Fragments must be built before initViewPager, because the adapter is created from
        // fragmentList.
        initFragment();
        initViewPager();

        initFloatingView();
    }

    /**
     * Replaces the action bar's layout params with a full-width bar of dp_44 height, pinned to the
     * parent's top, left and right. The top margin is the status bar height plus the argument. For
     * example, a 72 px status bar with an argument of 0 gives a 72 px margin. The argument is
     * added unchanged to the pixel value from StatusBarHelper.
     */
    private void initActionBarHeight(int dp) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        layoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + dp;
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);
    }

    /**
     * Puts both tab buttons in the unselected look: no background, normal weight, grey text and
     * hidden flag. Every selection path calls this first and then one select method, so only one
     * tab ends up highlighted.
     */
    private void initTabItem() {
        viewBinding.btnMyRepair.layoutTabItem.setBackground(null);
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.btnMyRepair.tvTabName.setTypeface(font);
        viewBinding.btnMyRepair.tvTabName.setText(R.string.my_repair);
        viewBinding.btnMyRepair.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._5f5f72));
        viewBinding.btnMyRepair.ivFlag.setVisibility(View.GONE);

        viewBinding.btnRepairRecord.layoutTabItem.setBackground(null);
        viewBinding.btnRepairRecord.tvTabName.setText(R.string.repair_record2);
        Typeface font2 = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.btnRepairRecord.tvTabName.setTypeface(font2);
        viewBinding.btnRepairRecord.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._5f5f72));
        viewBinding.btnRepairRecord.ivFlag.setVisibility(View.GONE);
    }

    private void initFragment() {
        tabTitleList.add(getString(R.string.my_repair));
        tabTitleList.add(getString(R.string.repair_record2));

        // 优先使用系统重建后已恢复的页面 fragment
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f0");
        // If no fragment has the tag, or the one found is of another type, a new instance is
        // created. Either way the field and the pager list hold the same object, so later search
        // calls reach the page being shown.
        repairFragment = restored instanceof RepairFragment ? (RepairFragment) restored : RepairFragment.newInstance();
        restored = getSupportFragmentManager().findFragmentByTag("f1");
        repairRecordFragment = restored instanceof RepairRecordFragment ? (RepairRecordFragment) restored : RepairRecordFragment.newInstance();

        fragmentList.add(repairFragment);
        fragmentList.add(repairRecordFragment);
    }

    private void initViewPager() {
        // The adapter receives this activity's fragment manager and lifecycle together with the
        // ordered page list.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this.getLifecycle(), fragmentList);
        viewBinding.viewPage.setAdapter(viewPagerAdapter);
        viewBinding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                initTabItem();
                if (position == 0) {
                    selectMyRepair();
                } else {
                    selectRepairRecord();
                }
            }
        });
    }


    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnMenu.setOnClickListener(this);

        // The click updates the tab look and repairType at once and then scrolls the pager with
        // animation. When the page actually changes, the page callback repeats the same reset and
        // select.
        viewBinding.btnRepairRecord.layoutTabItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTabItem();
                selectRepairRecord();
                viewBinding.viewPage.setCurrentItem(1, true);
            }
        });

        viewBinding.btnMyRepair.layoutTabItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTabItem();
                selectMyRepair();
                viewBinding.viewPage.setCurrentItem(0, true);
            }
        });

    }

    /**
     * Highlights the my-repair tab with the left background, bold blue text and visible flag, and
     * sets repairType to 1. It leaves the other tab untouched, so callers reset with initTabItem
     * first.
     */
    private void selectMyRepair() {
        repairType = 1;
        viewBinding.btnMyRepair.layoutTabItem.setBackgroundResource(R.mipmap.icon_repair_left_bg);
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        viewBinding.btnMyRepair.tvTabName.setTypeface(font);
        viewBinding.btnMyRepair.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._1890ff));

        viewBinding.btnMyRepair.ivFlag.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of selectMyRepair for the right-hand tab. It sets repairType to 2.
     */
    private void selectRepairRecord() {
        repairType = 2;
        viewBinding.btnRepairRecord.layoutTabItem.setBackgroundResource(R.mipmap.icon_repair_right_bg);

        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        viewBinding.btnRepairRecord.tvTabName.setTypeface(font);
        viewBinding.btnRepairRecord.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._1890ff));

        viewBinding.btnRepairRecord.ivFlag.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A click that arrives too soon after the previous one is dropped, so the back or search
        // action does not run twice.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if(viewId == R.id.btn_back){
            finish();
        }else if(viewId == R.id.btn_menu){
            Intent intent = new Intent(RepairReportActivity.this, SearchRepairActivity.class);
            // Started through the shared launcher, so criteria returned with RESULT_OK are
            // delivered to handleIntentData.
            launcher.launch(intent);
        }

    }

    /**
     * Sets the content, placement and click listener through FloatingView.get(). The button
     * appears on this screen only after onStart attaches it.
     */
    private void initFloatingView() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        // Keeps the left and top margins and sets 10 px right and 400 px bottom, which places the
        // button near the lower end corner.
        params.setMargins(params.leftMargin, params.topMargin, 10, 400);

        CreateOrderFloatingView orderFloatingView = new CreateOrderFloatingView(this);
        FloatingView.get().customView(orderFloatingView);
        FloatingView.get().layoutParams(params);
        btnCreateOrder = orderFloatingView.findViewById(R.id.btn_create_order);

        MagnetViewListener magnetViewListener = new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                Intent intent = new Intent(RepairReportActivity.this, ReportActivity.class);
                launcher.launch(intent);
            }
        };

        FloatingView.get().listener(magnetViewListener);

    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. Results other than RESULT_OK, and results without data, are
     * ignored.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        handleIntentData(intent);
                    }
                }
            });

    /**
     * Reads twelve string extras, and any absent key becomes null and is passed on as null. The
     * value of repairType when the result arrives picks the target: 1 sends the criteria to
     * repairFragment, and anything else sends them to repairRecordFragment. For example, a search
     * returned while the record tab is showing filters the record page.
     */
    private void handleIntentData(Intent intentData){
        String workOrderNo = intentData.getStringExtra("WorkOrderNo");
        String useUnitName = intentData.getStringExtra("UsingUnit");
        String useAddress = intentData.getStringExtra("UseAddress");
        String useCertificateNo = intentData.getStringExtra("UseCertificateNo");
        String equRetCode = intentData.getStringExtra("EquRetCode");
        String equRegCode = intentData.getStringExtra("EquRegCode");

        String reportStartTime = intentData.getStringExtra("ReportStartTime");
        String reportEndTime = intentData.getStringExtra("ReportEndTime");

        String dispatchStartTime = intentData.getStringExtra("DispatchStartTime");
        String dispatchEndTime = intentData.getStringExtra("DispatchEndTime");

        String completeStartTime = intentData.getStringExtra("CompleteStartTime");
        String completeEndTime = intentData.getStringExtra("CompleteEndTime");

        if(repairType == 1){
            repairFragment.search(workOrderNo,useUnitName,useAddress,useCertificateNo,equRetCode,equRegCode,
                    reportStartTime,reportEndTime,dispatchStartTime,dispatchEndTime,completeStartTime,completeEndTime);
        }else{
            repairRecordFragment.search(workOrderNo,useUnitName,useAddress,useCertificateNo,equRetCode,equRegCode,
                    reportStartTime,reportEndTime,dispatchStartTime,dispatchEndTime,completeStartTime,completeEndTime);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the floating button while this activity is visible, and onStop detaches it so
        // it does not stay on this window while another screen is in front. onDestroy removes it.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingView.get().remove();
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent and light-mode. The top margin set in
        // initActionBarHeight keeps the title bar below it.
        StatusBarHelper.setTransparentForImageViewInFragment(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Assigned in initFloatingView from the custom floating view's layout.
     */
    private ImageView btnCreateOrder;

    @Override
    protected ActivityRepairReportBinding getViewBinding() {
        return ActivityRepairReportBinding.inflate(getLayoutInflater());
    }
}

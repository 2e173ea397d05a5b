/*
 * Shows the summary of a just-finished maintenance job along with an optional advertising banner.
 * onCreate reads a SubmitResultInfo from the intent, fills the detail fields, notifies
 * RefreshTaskEvent subscribers and requests banner data. The reply arrives in onSuccess, which
 * either fills the banner adapter created in initBanner or hides the banner area. The back key,
 * the back button and the continue button all open MainActivity on tab index 1 with CLEAR_TOP,
 * while the paperwork button opens ShowPdfActivity with the record id. The banner's scrolling
 * follows the activity's pause, resume and destroy.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.base.net.CommonResp;
import com.base.util.StatusBarHelper;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.BannerImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.BannerInfo;
import com.telretec.javaelevatormaintenance.data.BannerList;
import com.telretec.javaelevatormaintenance.data.SubmitResultInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityTaskResultBinding;
import com.telretec.javaelevatormaintenance.event.RefreshTaskEvent;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskResultActivity extends BaseActivity<ActivityTaskResultBinding> {

    /**
     * Set only from the "ResultInfo" parcelable extra; when the intent lacks it, this stays null
     * and updateUI leaves every detail view untouched.
     */
    private SubmitResultInfo resultInfo;
    /**
     * Null until the banner reply arrives; handleBannerResponse replaces it with the files of the
     * first BannerList entry.
     */
    private List<BannerInfo> bannerList;
    private BannerImageAdapter bannerImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {

        // A value of 0 adds no offset beyond the status bar height, which the action bar needs
        // because setStatusBar makes the status bar translucent.
        initActionBarHeight(0);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.do_work);

        // handleIntent must run before updateUI, which reads resultInfo, and initBanner must
        // create bannerImageAdapter before any banner reply can be handled.
        handleIntent();
        initBanner();
        updateUI();

        // Posted once each time this screen is created, so RefreshTaskEvent subscribers hear that
        // a task was just completed.
        EventBus.getDefault().post(new RefreshTaskEvent(true));

        final String fpName = "完成维保页";
        // The page-name string is sent with the request, and the reply comes back through
        // onSuccess tagged with REQUEST_TASK_RESULT_AD_CODE.
        ApiUtil.get().requestBanner(fpName, RequestCode.REQUEST_TASK_RESULT_AD_CODE, this, this, true);
    }

    private void initActionBarHeight(int totalHeight) {

        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44));
        lp.topMargin = StatusBarHelper.getStatusbarHeight(this) + totalHeight;// 整体位置内容要向下移动
        lp.leftToLeft = ConstraintSet.PARENT_ID;
        lp.rightToRight = ConstraintSet.PARENT_ID;
        lp.topToTop = ConstraintSet.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(lp);
    }

    private void initBanner() {

        int width = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer precision. For example, a 1080 px wide screen
        // gives 1080*75/343 = 81000/343 = 236 px.
        int bannerHeight = width * 75 / 343; // 宽高比343:75。
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        // Only a 6 dp left margin is set, and the width stays MATCH_PARENT.
        layoutParams.setMargins(QMUIDisplayHelper.dp2px(this, 6), 0, 0, 0);
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        viewBinding.banner.setLayoutParams(layoutParams);

        // bannerList is still null at this point; real data reaches the adapter later through
        // setDatas in handleBannerResponse.
        bannerImageAdapter = new BannerImageAdapter(bannerList, 8);
        viewBinding.banner.addBannerLifecycleObserver(this).setAdapter(bannerImageAdapter);
        viewBinding.banner.setIndicator(new CircleIndicator(this));
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {

            if (intent.hasExtra("ResultInfo")) {
                resultInfo = intent.getParcelableExtra("ResultInfo");
            }
        }
    }

    private void updateUI() {
        if (resultInfo != null) {
            String cycle = AppUtil.getCycleByKey(resultInfo.getMaintainCycle());
            viewBinding.tvCycle.setText(TextUtils.isEmpty(cycle) ? "-" : cycle);// 维保周期
            // The minute count is followed by the unit suffix, so 45 is shown as "45分钟".
            viewBinding.tvWorkTime.setText(String.valueOf(resultInfo.getMainMinutes()) + "分钟");// 工作时长
            viewBinding.tvStartTime.setText(resultInfo.getMainStartTime());
            viewBinding.tvEndTime.setText(resultInfo.getMainEndTime());
            viewBinding.tvUseAddr.setText(resultInfo.getUseAddr());
            viewBinding.tvUseRegNum.setText(resultInfo.getUseRegNum());
            viewBinding.tvEquRegCode.setText(resultInfo.getEquRegCode());
            viewBinding.tvEquRetCode.setText(resultInfo.getEquRetCode());
        }
    }

    private void initListener() {

        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnContinue.setOnClickListener(this);
        viewBinding.btnGetPaperWork.setOnClickListener(this);
        viewBinding.btnCloseAd.setOnClickListener(this);

        viewBinding.banner.setOnBannerListener(new OnBannerListener<BannerInfo>() {
            @Override
            public void OnBannerClick(BannerInfo bannerInfo, int position) {

                // Taps that AppUtil.isFastDoubleClick reports as too quick are ignored before the
                // banner click is handled.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                AppUtil.clickBanner(TaskResultActivity.this, bannerInfo, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // super.onClick always runs first, and only the handling in this class is skipped for a
        // fast repeat tap.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        // Back and continue behave the same: both open MainActivity and then close this screen.
        if (id == R.id.btn_back) {
            goMain();
            finish();
        } else if (id == R.id.btn_continue) {
            goMain();
            finish();
        } else if (id == R.id.btn_get_paper_work) {
            Intent intent = new Intent(this, ShowPdfActivity.class);
            // Only the record id is passed, under the "WorkId" key.
            intent.putExtra("WorkId", resultInfo.getId());
            startActivity(intent);
        } else if (id == R.id.btn_close_ad) {
            // Hiding all three views removes the banner area; a banner reply that arrives later
            // would make them visible again.
            viewBinding.layoutBanner.setVisibility(View.GONE);
            viewBinding.banner.setVisibility(View.GONE);
            viewBinding.btnCloseAd.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens MainActivity first, and then the default key handling in super still
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMain();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goMain() {

        Intent goMain = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, so the user
        // lands on it with TabIndex 1.
        goMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goMain.putExtra("TabIndex", 1);
        startActivity(goMain);
    }

    @Override
    public void onSuccess(int tag, CommonResp resp) {
        // Replies that arrive after finish() are dropped before the base class sees them.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(tag, resp);

        if (tag == RequestCode.REQUEST_TASK_RESULT_AD_CODE) {
            handleBannerResponse(resp);
        }
    }

    private void handleBannerResponse(CommonResp resp) {

        // A failed code, a null list or an empty list changes nothing, so the banner views keep
        // the visibility they already had.
        boolean success = AppUtil.checkCode(resp);
        if (success) {
            final List<BannerList> dataList = (List<BannerList>) resp.getData();
            if (dataList != null && dataList.size() > 0) {
                // Only the first BannerList entry is used; any other entries are ignored.
                BannerList data = dataList.get(0);
                bannerList = data.getAdvertisement_files();
                if (bannerList == null || bannerList.isEmpty()) {
                    viewBinding.layoutBanner.setVisibility(View.GONE);
                    viewBinding.banner.setVisibility(View.GONE);
                    viewBinding.btnCloseAd.setVisibility(View.GONE);
                } else {
                    viewBinding.layoutBanner.setVisibility(View.VISIBLE);
                    viewBinding.banner.setVisibility(View.VISIBLE);
                    viewBinding.btnCloseAd.setVisibility(View.VISIBLE);

                    // The adapter is given the new list and then redrawn.
                    bannerImageAdapter.setDatas(bannerList);
                    bannerImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner scrolling stops while the activity is paused, starts again in onResume, and the
        // banner is released in onDestroy.
        viewBinding.banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.banner.destroy();
    }

    @Override
    protected ActivityTaskResultBinding getViewBinding() {
        return ActivityTaskResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        // This gives a translucent status bar with light-mode icons, which is why
        // initActionBarHeight adds the status bar height as a top margin.
        StatusBarHelper.setTranslucentForImageView(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }
}

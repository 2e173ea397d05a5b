/*
 * Builds the home screen, made of a header sized from the screen width, an ad banner filled by a
 * server request, and shortcut buttons to the task tab and to the repair, fault and rectification
 * screens. onViewCreated lays out the views, binds a badge and click handlers, and then requests
 * banner data with this fragment as the callback. onSuccess routes that response to
 * handleBannerResponse, which puts the list into the adapter created empty during layout. The
 * tasks button and banner clicks reach the host activity through the listener stored in onAttach.
 * Banner autoplay follows the fragment's hidden state.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.net.CommonResp;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.BannerImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.BannerInfo;
import com.telretec.javaelevatormaintenance.data.BannerList;
import com.telretec.javaelevatormaintenance.databinding.FragmentHomeBinding;
import com.telretec.javaelevatormaintenance.listener.ChangeFragmentListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.home.FaultHandlingActivity;
import com.telretec.javaelevatormaintenance.ui.home.RepairReportActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.SpecialRectificationActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Null until the banner response arrives. The adapter is built with this null value and
     * receives the real list later.
     */
    private List<BannerInfo> bannerList;
    /**
     * The host activity, cast in onAttach. It is used to switch the host to another tab instead of
     * starting an activity.
     */
    private ChangeFragmentListener listener;

    private BannerImageAdapter bannerImageAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the host shows or hides this fragment without destroying it, so autoplay stops
        // while the fragment is hidden.
        if(hidden){
            viewBinding.banner.stop();
        }else{
            viewBinding.banner.start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setBadgeViewCount();
        initListener();
        // REQUEST_HOME_AD_CODE lets onSuccess pick out this response, and true shows a progress
        // dialog.
        ApiUtil.get().requestBanner("首页",RequestCode.REQUEST_HOME_AD_CODE,mActivity,this,true);
    }

    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater,container,false);
    }

    //初始化页面
    private void initView(){
        int width = getResources().getDisplayMetrics().widthPixels;
        // Heights are scaled from the screen width to keep each image's aspect ratio. Multiplying
        // before dividing keeps integer precision, so a 1080-pixel width gives 1080*551/625 = 952.
        int height = width*551/625;

        ConstraintLayout.LayoutParams topLayoutParams = new ConstraintLayout.LayoutParams(width,height);
        topLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        topLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        topLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.ivTopBg.setLayoutParams(topLayoutParams);

        // Same width scaling: 1080*616/750 = 887 on a 1080-pixel screen.
        int height2 = width*616/750;

        ConstraintLayout.LayoutParams topLayoutParams2 = new ConstraintLayout.LayoutParams(width,height2);
        topLayoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        topLayoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        topLayoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.ivTopBg2.setLayoutParams(topLayoutParams2);

        // The logo is 409/750 of the screen width, and its height keeps a 409:399 ratio. At 1080
        // pixels this gives 588 wide and 573 high, with a top margin of 1080*176/750 = 253.
        int logoSize = width*409/750;

        int logoHeight = logoSize*399/409;
        int logoMargin = width*176/750;

        ConstraintLayout.LayoutParams logoLayoutParams = new ConstraintLayout.LayoutParams(logoSize,logoHeight);
        logoLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        logoLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        logoLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        logoLayoutParams.topMargin = logoMargin;

        viewBinding.ivLogo.setLayoutParams(logoLayoutParams);

        initBanner(width);
    }

    //初始化banner
    private void initBanner(int width) {

        // The banner height keeps a 327:132 ratio, for example 1080*132/327 = 435. Its width fills
        // the parent minus 8dp on each side.
        int height = width*132/327;

        ConstraintLayout.LayoutParams bannerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,height);
        bannerParams.setMargins(QMUIDisplayHelper.dp2px(mActivity,8),0,QMUIDisplayHelper.dp2px(mActivity,8),0);
        bannerParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        bannerParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        bannerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        viewBinding.banner.setLayoutParams(bannerParams);

        bannerImageAdapter = new BannerImageAdapter(bannerList,0);
        // The fragment is registered as the banner's lifecycle owner, and the adapter is attached
        // before any data exists.
        viewBinding.banner.addBannerLifecycleObserver(this).setAdapter(bannerImageAdapter);
        viewBinding.banner.setIndicator(new CircleIndicator(mActivity));
    }

    //设置消息条数
    private void setBadgeViewCount(){
        QBadgeView badgeViewCount=new QBadgeView(getActivity());
        // The badge on the notice button starts at zero. This class keeps no reference to it, so
        // the count is not changed here afterwards.
        badgeViewCount.bindTarget(viewBinding.btnNotice)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextColor(Color.WHITE)
                .setGravityOffset(25,8,true);
    }

    //设置监听
    private void initListener() {
        viewBinding.btnTasks.setOnClickListener(this);
        viewBinding.btnRepairReport.setOnClickListener(this);
        viewBinding.btnFaultHandling.setOnClickListener(this);
        viewBinding.btnSpecialRectification.setOnClickListener(this);

        viewBinding.banner.setOnBannerListener(new OnBannerListener<BannerInfo>() {
            @Override
            public void OnBannerClick(BannerInfo data, int position) {
                // Rapid repeat taps are ignored. AppUtil.clickBanner decides what a banner opens
                // and receives the listener so it can switch tabs.
                if(AppUtil.isFastDoubleClick()){
                    return;
                }
                AppUtil.clickBanner(mActivity,data,listener);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // super.onClick runs before the double-click guard, so the base handling still happens for
        // ignored taps.
        if(AppUtil.isFastDoubleClick()){
            return;
        }

        int viewId = v.getId();

        // The tasks button switches tabs in the host through the listener, and the other buttons
        // start separate activities.
        if(viewId == R.id.btn_tasks){
            if(listener != null) {
                listener.changeFragment("Task");
            }
        }else if(viewId == R.id.btn_repair_report){
            startActivity(new Intent(mActivity, RepairReportActivity.class));
        }else if(viewId == R.id.btn_fault_handling){
            startActivity(new Intent(mActivity, FaultHandlingActivity.class));
        }else if(viewId == R.id.btn_special_rectification){
            startActivity(new Intent(mActivity, SpecialRectificationActivity.class));
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads cast the host, so the host activity must implement
        // ChangeFragmentListener or attaching throws ClassCastException.
        listener = (ChangeFragmentListener)activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (ChangeFragmentListener)context;
    }

    @Override
    public void onSuccess(int requestCode, CommonResp commonResp) {

        if(mActivity == null || mActivity.isFinishing()){
            return;
        }

        super.onSuccess(requestCode, commonResp);

        if(requestCode == RequestCode.REQUEST_HOME_AD_CODE) {
            handleBannerResponse(commonResp);
        }
    }

    //banner响应处理
    private void handleBannerResponse(CommonResp commonResp){
        if(AppUtil.checkCode(commonResp)){

            List<BannerList> dataList = (List<BannerList>) commonResp.getData();
            // A missing or empty response returns early and leaves the banner as it was, neither
            // hidden nor updated.
            if (dataList == null || dataList.size() <= 0) {
                return;
            }

            // Only the first BannerList entry's files are shown, and any further entries are
            // ignored.
            bannerList = dataList.get(0).getAdvertisement_files();

            LogUtil.e("DAta","============="+(bannerList == null ? 0 : bannerList.size()));

            // The banner is shown only when that entry has files and is hidden otherwise.
            if (bannerList != null && !bannerList.isEmpty()) {
                viewBinding.banner.setVisibility(View.VISIBLE);
                bannerImageAdapter.setDatas(bannerList);
                bannerImageAdapter.notifyDataSetChanged();
            }else{
                viewBinding.banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released when the fragment itself is destroyed, not when only its view
        // goes away.
        viewBinding.banner.destroy();
    }
}

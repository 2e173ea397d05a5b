/*
 * Shows a splash advertisement fetched from the server, then sends the user on to the login or
 * main screen. onCreate requests the banner, and onSuccess or onFailed either show the first image
 * of the first banner list under a five-step countdown or leave at once through checkFinish. The
 * countdown ending, a tap on the countdown, a tap on the image, a failed request and an empty
 * response all pass through beginNavigation, and its isNavigating flag lets only the first of them
 * start a screen and finish. The "PushInfo" extra from the launching intent is copied to the next
 * screen whenever navigateToEntry opens it.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.net.CommonResp;
import com.base.util.StatusBarHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.BannerInfo;
import com.telretec.javaelevatormaintenance.data.BannerList;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityAdBinding;
import com.telretec.javaelevatormaintenance.jpush.PushInfo;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.view.CountDownView;

import java.util.List;

/**
 * 启动页广告
 */
public class AdActivity extends BaseActivity<ActivityAdBinding> {

    /**
     * Set by beginNavigation on the first exit attempt and never cleared, so the countdown, a tap
     * and a late network callback cannot each launch a screen.
     */
    private boolean isNavigating;
    /**
     * Filled only in handleBannerResponse; while it is null, a tap on the image falls through to
     * navigateToEntry.
     */
    private BannerInfo bannerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // The request code is how onSuccess and onFailed recognise this response; the activity
        // itself is passed in to receive the callbacks.
        ApiUtil.get().requestBanner("启动页", RequestCode.REQUEST_SPLASH_AD_CODE, this, this, true);
    }

    private void initListener() {
        viewBinding.ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBannerClick();
            }
        });
    }

    /**
     * A tap follows the banner's link only when a user is saved and the link is supported;
     * otherwise it acts like skipping the ad.
     */
    private void handleBannerClick() {
        if (!beginNavigation()) {
            return;
        }
        // The countdown is stopped first, so its finish listener cannot run checkFinish while this
        // screen is leaving.
        stopCountDown();

        UserInfo userInfo = PreferencesManager.getUserInfo();
        String bannerLink = bannerInfo == null ? null : bannerInfo.getSrcLink();
        // Without a saved user the link is never followed; for example a "module" link with no
        // user opens LoginActivity.
        if (userInfo == null || !isSupportedBannerLink(bannerLink)) {
            navigateToEntry(userInfo);
            return;
        }

        // This path finishes without navigateToEntry, so the PushInfo extra is not copied here.
        AppUtil.clickBanner(this, bannerInfo);
        finish();
    }

    /**
     * "https" links pass because they also start with "http"; a null or empty link returns false.
     */
    private boolean isSupportedBannerLink(String bannerLink) {
        return !TextUtils.isEmpty(bannerLink)
                && (bannerLink.startsWith("http") || bannerLink.startsWith("module"));
    }

    @Override
    public void onFailed(int reqCode, int erroCode) {
        // Callbacks can arrive after the screen has started finishing, so they return before
        // touching the base class or the views.
        if (isFinishing()) {
            return;
        }
        super.onFailed(reqCode, erroCode);
        if (reqCode == RequestCode.REQUEST_SPLASH_AD_CODE) {
            checkFinish();
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp info) {
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, info);
        if (requestCode == RequestCode.REQUEST_SPLASH_AD_CODE) {
            handleBannerResponse(info);
        }
    }

    /**
     * Walks response, then the list of BannerList, then the first list's files, then the first
     * file; a failed code or a null or empty step at any level leaves through checkFinish.
     */
    private void handleBannerResponse(CommonResp info) {
        if (!AppUtil.checkCode(info)) {
            checkFinish();
            return;
        }

        // Unchecked cast: for this request code the data is taken to be a list of BannerList.
        List<BannerList> bannerLists = (List<BannerList>) info.getData();
        if (bannerLists == null || bannerLists.size() <= 0) {
            checkFinish();
            return;
        }

        List<BannerInfo> bannerInfoList = bannerLists.get(0).getAdvertisement_files();
        if (bannerInfoList == null || bannerInfoList.isEmpty()) {
            checkFinish();
            return;
        }

        bannerInfo = bannerInfoList.get(0);
        String url = bannerInfo.getFileUrl();
        if (TextUtils.isEmpty(url)) {
            checkFinish();
            return;
        }

        if (!url.startsWith("http")) {
            url = AppConst.BASE_IMAGE_URL + url;
        }
        Glide.with(this).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(viewBinding.ivAd);
        // The countdown starts only on this path, after an image URL was found and the load was
        // started.
        startCountDown(5);
    }

    /**
     * Shared exit for failures, empty data, the countdown ending and a tap on the countdown.
     */
    private void checkFinish() {
        if (!beginNavigation()) {
            return;
        }
        stopCountDown();
        navigateToEntry(PreferencesManager.getUserInfo());
    }

    /**
     * Returns true at most once per activity, and never once the activity is finishing or
     * destroyed.
     */
    private boolean beginNavigation() {
        if (isNavigating || isFinishing() || isDestroyed()) {
            return false;
        }
        isNavigating = true;
        return true;
    }

    /**
     * A null user opens LoginActivity and any other opens MainActivity; both copy PushInfo, and
     * the activity then finishes.
     */
    private void navigateToEntry(UserInfo userInfo) {
        Intent intent = getIntent();
        if (userInfo == null) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            if (intent != null && intent.hasExtra("PushInfo")) {
                PushInfo pushInfo = intent.getParcelableExtra("PushInfo");
                loginIntent.putExtra("PushInfo", pushInfo);
            }
            startActivity(loginIntent);
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            if (intent != null && intent.hasExtra("PushInfo")) {
                PushInfo pushInfo = intent.getParcelableExtra("PushInfo");
                mainIntent.putExtra("PushInfo", pushInfo);
            }
            startActivity(mainIntent);
        }
        finish();
    }

    /**
     * Both the timer ending and a tap on the countdown lead to checkFinish; a tap stops the timer
     * first.
     */
    private void startCountDown(int mLoadingTime) {
        viewBinding.tvCountdown.setmLoadingTime(mLoadingTime);
        viewBinding.tvCountdown.setOnLoadingFinishListener(new CountDownView.OnLoadingFinishListener() {
            @Override
            public void finish() {
                checkFinish();
            }
        });
        viewBinding.tvCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.tvCountdown.stopTimer();
                checkFinish();
            }
        });
        viewBinding.tvCountdown.start();
    }

    /**
     * The finish listener is cleared before the timer stops, so it can no longer call checkFinish;
     * onDestroy also calls this, possibly before any countdown was started.
     */
    private void stopCountDown() {
        viewBinding.tvCountdown.setOnLoadingFinishListener(null);
        viewBinding.tvCountdown.stopTimer();
    }

    @Override
    protected void onDestroy() {
        stopCountDown();
        super.onDestroy();
    }

    @Override
    protected ActivityAdBinding getViewBinding() {
        return ActivityAdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, null);
    }
}

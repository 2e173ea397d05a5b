/*
 * Shows the full text of one maintenance entry in a WebView. The launching intent supplies a
 * MaintainInfo under the "MaintainInfo" key. Its title fills the action bar, and its id drives a
 * content request. onSuccess sends a REQUEST_MAINTAIN_CONTENT_CODE reply to
 * handleMaintainResponse, which loads the first returned item's HTML. A failed request, an error
 * code or an empty list each swap the WebView for the empty layout. The WebView is configured
 * before the request is issued, and its client is attached afterwards in initListener.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.net.CommonResp;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.MaintainDetailInfo;
import com.telretec.javaelevatormaintenance.data.MaintainInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityMaintainDetailBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

/**
 * 维保详情
 */
public class MaintainDetailActivity extends BaseActivity<ActivityMaintainDetailBinding> {
    /**
     * Set only by handleIntent. Precondition: the intent must carry the "MaintainInfo" extra.
     * initData reads this field right away and would throw a NullPointerException if it were still
     * null.
     */
    private MaintainInfo mMaintainInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Order matters: handleIntent must fill mMaintainInfo before its title and id are read below.
     */
    private void initData() {
        handleIntent();
        viewBinding.layoutActionBar.tvTitle.setText(mMaintainInfo.getTitle());
        initWebViewSettings();

        // Fetches the body for this entry's id. onSuccess acts only on a reply tagged
        // REQUEST_MAINTAIN_CONTENT_CODE, while onFailed reacts to any failure.
        ApiUtil.get().requestMaintainContent(mMaintainInfo.getId(), this, this, true);

    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("MaintainInfo")) {
            mMaintainInfo = intent.getParcelableExtra("MaintainInfo");
        }
    }

    /**
     * Built-in zoom with the display controls turned off gives pinch zoom without on-screen zoom
     * buttons. Wide viewport plus overview mode lays the page out at its declared width, then
     * zooms out so the whole page fits the screen.
     */
    private void initWebViewSettings() {
        // 1. 设置初始缩放比例
        viewBinding.webView.setInitialScale(100);

        // 2. 完全隐藏缩放控件
        viewBinding.webView.getSettings().setDisplayZoomControls(false);

        // 3. 允许缩放（预设方式）
        viewBinding.webView.getSettings().setSupportZoom(true);
        viewBinding.webView.getSettings().setBuiltInZoomControls(true);

        viewBinding.webView.getSettings().setDomStorageEnabled(true);// DOM Storage
        // 在代码中获取焦点
        viewBinding.webView.requestFocus();

        // 使用支持页面缩放的方式
        viewBinding.webView.getSettings().setUseWideViewPort(true);
        viewBinding.webView.getSettings().setLoadWithOverviewMode(true);
        viewBinding.webView.getSettings().setAllowFileAccess(true);
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        viewBinding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Lets a secure page load plain-HTTP images or scripts instead of having them blocked.
        viewBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// 开启混合模式
        // setTextSize works through the text-zoom percentage, so the setTextZoom(100) call that
        // follows replaces this LARGER choice and text ends up at 100%.
        viewBinding.webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);// 文字大小
        viewBinding.webView.getSettings().setTextZoom(100);//设置文本缩放百分比
        // Default font size in CSS pixels, used wherever the loaded HTML sets no size of its own.
        viewBinding.webView.getSettings().setDefaultFontSize(32);

        viewBinding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        // Returning false from both shouldOverrideUrlLoading overloads keeps tapped links loading
        // inside this WebView. The String overload is the one older Android versions call. The
        // remaining overrides only defer to the default behaviour.
        viewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError sslerror) {
                // 证书错误时由默认处理取消加载
                super.onReceivedSslError(view, handler, sslerror);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     * The isFinishing check stops a late reply from touching the views of a screen that is already
     * closing. Any failure, whatever its request code, leaves the empty layout showing in place of
     * the page.
     */
    @Override
    public void onFailed(int requestCode, int code) {
        if (!this.isFinishing()) {
            super.onFailed(requestCode, code);
            viewBinding.webView.setVisibility(View.GONE);
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (!this.isFinishing()) {
            super.onSuccess(requestCode, resp);
            if (requestCode == RequestCode.REQUEST_MAINTAIN_CONTENT_CODE) {
                handleMaintainResponse(resp);
            }
        }
    }

    /**
     * resp.getData() is cast unchecked to a list of MaintainDetailInfo. A bad response code, a
     * null list and an empty list all end in the empty layout, so the WebView is visible only when
     * there is content to load.
     */
    private void handleMaintainResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            List<MaintainDetailInfo> dataList = (List<MaintainDetailInfo>) resp.getData();
            if (dataList != null && !dataList.isEmpty()) {
                viewBinding.webView.setVisibility(View.VISIBLE);
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
                // Only the first item's content is shown. With a null base URL the page gets
                // about:blank as its origin, so relative links and image paths in the HTML do not
                // resolve against any site.
                viewBinding.webView.loadDataWithBaseURL(null, dataList.get(0).getContent(),
                        "text/html", "utf-8", null);
            } else {
                viewBinding.webView.setVisibility(View.GONE);
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.webView.setVisibility(View.GONE);
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Supplies BaseActivity with this screen's inflated layout binding.
     */
    @Override
    protected ActivityMaintainDetailBinding getViewBinding() {
        return ActivityMaintainDetailBinding.inflate(getLayoutInflater());
    }
}

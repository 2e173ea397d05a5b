/*
 * Shows one web page in a WebView under an action-bar title, with a network-error panel that can
 * cover it. On create, the WebView settings are applied first. The launch intent's "FromType",
 * "Title" and "WebUrl" extras then pick the title and the URL to load; a recognised type overrides
 * the other two, and with neither a type nor a URL the screen closes. The WebViewClient keeps
 * navigation inside the view and toggles the error panel. Refresh reloads currentUrl, while the
 * back button and the back key close the screen.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityCommonWebViewBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

public class CommonWebViewActivity extends BaseActivity<ActivityCommonWebViewBinding> {

    /**
     * Privacy page, built from the app's base URL; it is loaded when FromType is "PrivacyPolicy".
     */
    public static final String PRIVACY_POLICY_URL = AppConst.BASE_URL + "/privacy.html";

    private String type;
    /**
     * The URL chosen at start. Refresh reloads this URL, and in-page navigation never updates it.
     */
    private String currentUrl;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    /**
     * Settings must come before handleType, because handleType calls loadUrl and the first load
     * has to use them.
     */
    private void initData() {
        initWebViewSettings();
        handleType();
    }

    private void handleType() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("FromType")) {
            type = intent.getStringExtra("FromType");
        }

        if (intent != null && intent.hasExtra("Title")) {
            title = intent.getStringExtra("Title");
        }

        if (intent != null && intent.hasExtra("WebUrl")) {
            currentUrl = intent.getStringExtra("WebUrl");
        }

        // A non-empty type takes priority over WebUrl. For example, FromType "PrivacyPolicy" with
        // WebUrl also set loads PRIVACY_POLICY_URL and replaces the title. An unknown type keeps
        // the intent's Title and WebUrl.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "PrivacyPolicy":
                    currentUrl = PRIVACY_POLICY_URL;
                    title = getString(R.string.privacy_policy);
                    break;
                default:
                    break;
            }
            viewBinding.layoutActionBar.tvTitle.setText(title);
            viewBinding.webView.loadUrl(currentUrl);
        } else if (!TextUtils.isEmpty(currentUrl)) {
            viewBinding.layoutActionBar.tvTitle.setText(title);
            viewBinding.webView.loadUrl(currentUrl);
        } else {
            // Neither a type nor a URL was supplied, so there is nothing to show and the screen
            // closes at once.
            finish();
        }
    }

    private void initWebViewSettings() {
        // Starts at 25 percent scale; wide-viewport and overview mode below then fit the page to
        // the screen width.
        viewBinding.webView.setInitialScale(25);
        viewBinding.webView.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮
        viewBinding.webView.getSettings().setSupportZoom(true); //设置有缩放效果
        viewBinding.webView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件
        viewBinding.webView.getSettings().setDomStorageEnabled(true);
        viewBinding.webView.requestFocus();

        //初始化WebView
        viewBinding.webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        viewBinding.webView.getSettings().setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        viewBinding.webView.getSettings().setAllowFileAccess(true);
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);    //启用JS
        viewBinding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        viewBinding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级
        viewBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置布局
        // HTTPS pages will not load HTTP subresources.
        viewBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); //设置混合
        viewBinding.webView.getSettings().setTextZoom(100);
        viewBinding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutNetwork.btnRefresh.setOnClickListener(this);

        viewBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the link itself, so pages open in this
                // screen rather than in an external browser. The String overload below does the
                // same for the older callback.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Shows the retry panel over the page; onPageStarted hides it again once a reload
                // begins.
                viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // On a certificate error the load is cancelled, and the same retry panel as for
                // network errors is shown.
                viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.cancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps in quick succession are ignored.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int resId = v.getId();
        if (resId == R.id.btn_back) {
            handleBack();
        } else if (resId == R.id.btn_refresh) {
            // Loads currentUrl instead of reloading the current page, so refresh always returns to
            // the starting page.
            viewBinding.webView.loadUrl(currentUrl);
        }
    }

    private void handleBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen instead of stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ActivityCommonWebViewBinding getViewBinding() {
        return ActivityCommonWebViewBinding.inflate(getLayoutInflater());
    }
}

/*
 * Shows one university news item that arrives in the launching Intent as a serialized
 * UniversityMsgBean under the key "UniversityMsgBean". initView reads the bean and its title.
 * initData then sets the toolbar title, configures the WebView and loads the bean's HTML content
 * directly, so initView must run first or the page stays blank under the default title. Once
 * webSettings exists, JavaScript is switched on in onResume and off in onStop, so scripts run only
 * while the screen is visible.
 */
package com.bribetix.gaokao.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;

import com.bribetix.gaokao.base.RootNoPermissionActivity;
import com.bribetix.gaokao.bean.response.UniversityMsgBean;
import com.sjhw.gaokao.R;

public class SchoolMsgActivity extends RootNoPermissionActivity {


    @BindView(R.id.status_bar)
    FrameLayout statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.it_webview)
    WebView itWebview;

    private WebSettings webSettings;

    private String newsTitle;
    /**
     * Null when no bean was passed; loadContent then loads nothing and the title falls back to the
     * default heading.
     */
    private UniversityMsgBean msgBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schoolmsg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setAndroidNativeLightStatusBar();
        Intent intent = getIntent();
        if (intent!=null){
            Bundle extras = intent.getExtras();
            msgBean = (UniversityMsgBean) extras.getSerializable("UniversityMsgBean");
            LogUtils.info("universityMsgBean :"+msgBean);
            if (msgBean!=null){
                newsTitle = msgBean.getTitle();
            }
        }
    }

    @Override
    public void initData() {
        setupWebView();
        loadContent();
    }

    private void setupWebView() {
        // TextUtils.isEmpty covers both a null and an empty title, and either one shows the fixed
        // heading "资讯详情".
        tvTitle.setText(android.text.TextUtils.isEmpty(newsTitle)? "资讯详情":newsTitle);
        webSettings = itWebview.getSettings();
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); // 支持缩放，是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); // 使用内置的缩放控件
        webSettings.setDisplayZoomControls(false); //不显示webview缩放按钮
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//使用cache
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式utf-8

        // Links followed inside the page load in this same WebView. Returning true tells the
        // WebView that the app has handled the navigation itself.
        itWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Both callbacks only call the default behavior, so load progress and page titles are not
        // shown anywhere.
        itWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void initListener() {

    }

    private void loadContent() {
        if (msgBean!=null) {
            // The content is an HTML string, not a URL, so it is passed with a null base URL and a
            // mime type that declares utf-8 so non-ASCII text decodes correctly.
            itWebview.loadDataWithBaseURL(null, msgBean.getContent(), "text/html;charset=utf-8", "utf-8", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // webSettings is assigned only in setupWebView, so the check skips the toggle if that
        // setup has not happened yet.
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Returns without finishing when isFastClick reports true.
        if (isFastClick())return;
        finish();
    }
}

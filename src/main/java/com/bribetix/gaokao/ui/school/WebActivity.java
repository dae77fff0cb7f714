/*
 * Shows one web page in a WebView under a title bar. initView reads the "title" and "webUrl"
 * extras from the launching intent, and initData then shows the title and loads the page, so the
 * code needs initView to run before initData. Links open inside the same WebView, and files the
 * page starts downloading are handed to the system DownloadManager and saved to the public
 * Downloads folder.
 */
package com.bribetix.gaokao.ui.school;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootNoPermissionActivity;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

public class WebActivity extends RootNoPermissionActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @BindView(R.id.status_bar)
    FrameLayout statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBask;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.it_webview)
    WebView itWebview;
    private String title;
    private String webUrl;

    @Override
    public void initData() {
        showTitle();
        setupWebView();
    }



    @Override
    public void initListener() {

    }

    @Override
    public void initView(Bundle bundle) {
        initStatusBar();
        Intent intent = getIntent();
        if(intent != null){
            // The launching intent must carry extras; a missing key leaves that field null.
            title = (String) intent.getExtras().get("title");
            webUrl = (String) intent.getExtras().get("webUrl");
            LogUtils.info("title :"+title+" , webUrl :"+webUrl);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Queues url with DownloadManager: the notification shows on completion, mobile and Wi-Fi
     * networks and roaming are allowed, metered connections are not, and the entry is hidden from
     * the Downloads app list. The saved name comes from the URL, Content-Disposition and the
     * chosen type.
     */
    private void downloadFile(final String url,final String contentDisposition,final String mimetype) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(false);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedOverRoaming(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        String ctype = mimetype;
        // Generic binary data takes the type that its file name tells, where it tells one.
        String typeFromName = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(URLUtil.guessFileName(url, contentDisposition, null)));
        // Example: a server that sends application/octet-stream for report.pdf gets
        // application/pdf, since the name guessed without a type ends in pdf.
        if (ctype.equalsIgnoreCase("application/octet-stream") && typeFromName != null) ctype = typeFromName;
        request.setMimeType(ctype);
        // Guessed again with the final type, so the saved name can get an extension that matches
        // it.
        String fileName = URLUtil.guessFileName(url, contentDisposition, ctype);
        LogUtils.info("download fileName :"+fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The returned id only goes to the log; progress is not tracked here.
        long id = downloadManager.enqueue(request);
        LogUtils.info("download downloadId :"+id);
    }

    private void showTitle() {
        tvTitle.setText(title);
    }

    private void setupWebView() {
        // Compatibility mode lets an https page load some http resources; the setter only exists
        // from API 21.
        if (Build.VERSION.SDK_INT >= 21) {//5.0以上网页中同时加载http和https
            itWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
            // 加载需要显示的网页
        itWebview.loadUrl(webUrl);
        // 设置Web视图
        setWebChrom();

    }

    /**
     * JavaScript is on, pages are fitted to the screen width with pinch zoom but no on-screen zoom
     * buttons, nothing is cached so each load goes to the network, and file access is off.
     */
    private void setWebChrom() {
        WebSettings setting = itWebview.getSettings();
        setting.setJavaScriptEnabled(true);// 保持js的正常使用

        setting.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        setting.setSupportZoom(true); // 支持缩放，默认为true。
        setting.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        setting.setDisplayZoomControls(false);//隐藏原生的缩放控件

        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setAllowFileAccess(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);

        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");

        //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，
        //使网页用WebView打开
        itWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside the
                // app instead of an outside browser.
                view.loadUrl(url);
                return true;
            }
        });

        itWebview.setWebChromeClient(new WebChromeClient() {
            // Both overrides only call super, so progress and page titles change nothing; the bar
            // keeps the intent's title.
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });


        // Each download the page starts is logged and passed to downloadFile; userAgent and
        // contentLength are not used.
        itWebview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                LogUtils.info("download ,url :"+url);
                LogUtils.info("download ,mimetype :"+mimetype);
                LogUtils.info("download ,contentDisposition :"+contentDisposition);
                downloadFile(url,contentDisposition,mimetype);
            }
        });
    }





}

/*
 * Shows a web page in a WebView under a toolbar title; both values arrive through the intent
 * extras that start2 sets. initView reads the extras, and initData then uses them to set the title
 * and configure and load the WebView. Navigation is routed by shouldOverrideUrlLoading: payment
 * schemes go to external apps, whitelisted http(s) pages stay in the WebView, and other http(s)
 * pages go to the system browser. After each finished page, whitelisted pages get the user id
 * through a JavaScript call. A download started by the page asks for storage permission, saves the
 * file as a jpg in Downloads and has it scanned, then fetches a WeChat link from the server,
 * copies it to the clipboard and launches WeChat.
 */
package com.bribetix.gaokao.h5;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_base.base.NoPermissionActivity;
import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.bribetix.gaokao.bean.request.WechatInfoParams;
import com.bribetix.gaokao.bean.response.WechatInfoBean;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.resp.BaseRespHolder;

import app.bridge.H5UrlWhitelist;
import app.bridge.WeChatUtils;
import app.bridge.WeChatJsBridge;

import app.common.DialogHelper;
import app.net.BaseObserver;
import app.network.ApiRequests;
import app.school.download.DownloadManager2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5WebActivity extends NoPermissionActivity {
    public static final String TAG = H5WebActivity.class.getSimpleName();
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.it_webview)
    public WebView itWebview;
    @BindView(R.id.iv_back)
    public ImageView ivBask;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Both fields are filled from the intent extras in initView and read later by initTitle and
     * configureWebView.
     */
    public String title;
    public String webUrl;

    /**
     * The "title" and "webUrl" keys must match the ones initView reads back.
     */
    public static void start2(Activity context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("webUrl", url);
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The title is set before the WebView starts loading; both steps rely on the bound views
        // and on the extras that initView has already read.
        initTitle();
        configureWebView();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setupStatusBar();
        Intent intent = getIntent();
        if (intent != null) {
            // start2 always puts both extras into a bundle, and these lookups read them back by
            // the same keys.
            title = (String) intent.getExtras().get("title");
            webUrl = (String) intent.getExtras().get("webUrl");
            LogUtils.info("title :" + title + " , webUrl :" + webUrl);
        }
    }


    /*
     * 向H5页面插入Java的方法
     * 在 onPageFinished 中, 页面加载完成时, 会回调这个方法
     */
    public final void injectJavaScirptMethod(WebView webView, String url) {
        if (H5UrlWhitelist.getInstance().isAllowedUrl(url)) { //只允许白名单的 URL 调用此方法
            // The page function receives two quoted string arguments: the stored user id and the
            // fixed platform string "huawei".
            callJavascript(webView, "getUserInfoFromAndroid", UserStorage.getUserId(), "huawei");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_web;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; only when there is none does the activity's
        // default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && itWebview.canGoBack()) {
            itWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder baseRespHolder) {
        BaseResp resp = baseRespHolder.getResp();
        LogUtils.printInfo(TAG, "onReceiveWxEvent :" + resp);
        // 19: 拉起小程序的回调
        if (resp.getType() == 19) {
            // extMsg is only logged here; WxAuthHelper receives the whole response together with
            // wxCallback.
            String extraData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            LogUtils.printInfo(TAG, "onReceiveWxEvent,extraData :" + extraData);
            WxAuthHelper.getInstance().handleResp(resp, wxCallback);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Both callbacks post their toast through runOnUiThread, so they work whichever thread
     * WxAuthHelper calls them on.
     */
    public WxCallback wxCallback = new WxCallback() {
        @Override
        public void onError(Exception e) {
            Log.e(TAG, "wechat login,onFailed :" + e.getMessage());
            runOnUiThread(() -> {
                ToastUtils2.showToast("小程序跳转异常:" + e.getMessage());
            });

        }

        @Override
        public void onSuccess(String token) {
            super.onSuccess(token);
            runOnUiThread(() -> {
                ToastUtils2.showToast("微信小程序跳转成功");
            });
        }
    };

    public final void downloadInBackground(String url, String contentDisposition, String mimetype) {
        // The new thread only builds and fires the permission request; the download result comes
        // back through callbacks.
        new Thread(() -> requestStorageAndDownload(url, contentDisposition, mimetype)).start();
    }

    public final void initTitle() {
        tvTitle.setText(title);
    }

    public final void configureWebView() {
        //https & http混合环境
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            itWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        itWebview.loadUrl(webUrl);
        WebSettings webViewSettings = itWebview.getSettings();
        webViewSettings.setJavaScriptEnabled(true);//js 脚本开启
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setSupportZoom(false);//禁止缩放
        webViewSettings.setBuiltInZoomControls(false);
        webViewSettings.setDisplayZoomControls(false);
        // With LOAD_NO_CACHE, every page and resource is fetched from the network again.
        webViewSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webViewSettings.setLoadsImagesAutomatically(true);
        // 解决中文乱码
        webViewSettings.setDefaultTextEncodingName("utf-8");

        //默认的客户端
        itWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LogUtils.error("onPageFinished :---" + s);
                // This runs for every finished page, including navigations inside the WebView, so
                // the user info is pushed again on each whitelisted page.
                injectJavaScirptMethod(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                LogUtils.error("onPageStarted :---" + s);
            }

            //处理开启APP或者微信支付
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from trying to load the custom scheme itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    // 协议为微信支付协议
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // The "alipay" prefix already covers "alipays:". If no app can handle the intent,
                // the thrown exception opens a dialog that offers the download page instead.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(H5WebActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton(
                                        "立即安装",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                Uri alipayUrl = Uri
                                                        .parse("https://d.alipay.com");
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        alipayUrl));
                                            }
                                        }).setNegativeButton("取消", null).show();
                    }
                    return true;
                } else {
                    // The "http" prefix also covers https. The tenpay check comes first, then the
                    // whitelist, and anything else goes to the system browser; for example, a
                    // non-whitelisted https link opens externally.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // 加载 wx.tenpay.com 页面时附带 Referer 头
                        if (url.contains("https://wx.tenpay.com")) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", "http://merchant.example");
                            // loadUrl with extra headers sends the Referer on this request only.
                            view.loadUrl(url, extraHeaders);
                            return true;
                        } else if (H5UrlWhitelist.getInstance().isAllowedUrl(url)) {
                            view.loadUrl(url);
                            return true;
                        } else {
                            // 非白名单页面交给系统浏览器打开
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                    }
                    // Any other scheme is consumed here and never loaded.
                    return true;
                }
            }
        });

        //默认的浏览器，处理js脚本，js弹窗。
        itWebview.setWebChromeClient(new WebChromeClient() {
            // Each override only calls super, so dialogs, progress and page titles use the
            // WebChromeClient defaults, and the toolbar keeps the title from the intent.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // webview和h5页面交互
        itWebview.addJavascriptInterface(new WeChatJsBridge(activity), "H5BridgeInterface");

        // 下载回调
        itWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.info("download ,url :" + url);
                LogUtils.info("download ,mimetype :" + mimetype);
                LogUtils.info("download ,contentDisposition :" + contentDisposition);
                // User agent and content length are not passed on; only the URL, disposition and
                // MIME type reach the download path.
                downloadInBackground(url, contentDisposition, mimetype);
            }
        });
    }


    //调用js中的函数
    public final void callJavascript(WebView myWebView, String methodName, String string, String platform) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Builds "javascript:name('arg','platform')"; for example, user id 42 gives
            // "javascript:getUserInfoFromAndroid('42','huawei')". From KITKAT, evaluateJavascript
            // hands the return value to a callback that only logs it, while older versions run the
            // same text through loadUrl.
            myWebView.evaluateJavascript("javascript:" + methodName + "(" + "'" + string + "'" + "," + "'" + platform + "'" + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.error("onReceiveValue :---" + value);

                }
            });
        } else {
            myWebView.loadUrl("javascript:" + methodName + "(" + "'" + string + "'" + "," + "'" + platform + "'" + ")");
        }
    }

    /**
     * 唤醒微信
     */
    public final void openWechatWithLink(String link) {
        //给用户复制小程序跳转连接
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Name", link));
        // The link is on the clipboard and the toast is shown whether or not WeChat turns out to
        // be installed.
        ToastUtils2.showToast("微信链接已复制，到微信粘贴打开");

        if (WeChatUtils.isWeChatInstalled(activity.getApplicationContext())) {
            // The launch intent only opens WeChat's main screen; the link is not passed along, so
            // the user pastes it manually.
            Intent intent = activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } else {
            ToastUtils2.showToast("您还没有安装微信，请先安装微信客户端");
        }
    }


    /*
     * 调用接口获取微信链接，然后唤醒微信
     */
    public final void fetchWechatInfo() {
        WechatInfoParams wechatInfoParams = new WechatInfoParams();
        WechatInfoParams.ContentBean contentBean = wechatInfoParams.getContent();
        // A fresh params object may carry no content bean, so one is created before the token and
        // user id are set.
        if (contentBean == null) {
            contentBean = new WechatInfoParams.ContentBean();
        }
        contentBean.setToken(UserStorage.getToken2());
        // The stored user id is a String and is parsed to an int here; a non-numeric id throws
        // NumberFormatException before any request is sent.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));

        wechatInfoParams.setContent(contentBean);
        wechatInfoParams.setCipher(200);
        wechatInfoParams.setNoAes(1);

        ApiRequests.getWechatInfo(wechatInfoParams, new BaseObserver<BaseModel<WechatInfoBean>>(this) {
            @Override
            public void onNext(BaseModel<WechatInfoBean> bean) {
                // WeChat is opened only for a successful response with non-null data; any other
                // result ends here silently.
                if (bean.isSuccess()) {
                    WechatInfoBean wechatInfoBean = bean.getData();
                    if (wechatInfoBean != null) {
                        LogUtils.info("wechatinfo :" + wechatInfoBean.toString());
                        openWechatWithLink(wechatInfoBean.getWechatLinkUrl());
                    }
                }
            }
        });
    }

    /**
     * 通知Android相册刷新图片
     */
    public final void notifyMediaScanner(String dirPath) {
        LogUtils.info("download ,notifyMediaScanner dir path :" + dirPath);
        // With a null MIME array, the scanner infers the type from the file extension; the
        // completion callback only logs the path.
        MediaScannerConnection.scanFile(activity, new String[]{dirPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtils.info("download main path :" + path);
                    }
                });
    }


    public final void requestStorageAndDownload(String url, String contentDisposition, String mimetype) {
        // The callback is set before request() runs, so the user's answer reaches onGranted or
        // onDenied.
        PermissionUtils request = PermissionUtils.permission("STORAGE");
        request.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
                DialogHelper.showConfirmDialog(activity, "注意", "存储权限被拒绝，无法正常使用！");
            }

            @Override
            public void onGranted() {
                // octet-stream 按 jpeg 处理
                String fileMimetype = mimetype;
                if (fileMimetype.equalsIgnoreCase("application/octet-stream")) {
                    fileMimetype = "image/jpeg";
                }
                // The guessed file name is only logged. The saved name is always a timestamped
                // jpg, for example wechatImg_new_third_12345.jpg, whatever the real type is.
                LogUtils.info("download fileName :" + URLUtil.guessFileName(url, contentDisposition, fileMimetype));
                String name = "wechatImg_new_third_" + System.currentTimeMillis() + ".jpg";
                LogUtils.info("download name :" + name);
                // The file is written into the Downloads directory under that name; each result is
                // posted to the UI thread before touching toasts or starting further calls.
                DownloadManager2.getInstance().download(url, Environment.DIRECTORY_DOWNLOADS, name, new DownloadManager2.DownloadListener2() {
                    @Override
                    public void onDownloading(int progress) {
                        // Progress updates post an empty runnable, so no progress is shown.
                        activity.runOnUiThread(() -> {
                        });
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        activity.runOnUiThread(() -> {
                            ToastUtils2.showToast("二维码下载完成");

                            // Scanning comes before the WeChat fetch, so the image is already in
                            // the gallery when WeChat opens.
                            notifyMediaScanner(file.getAbsolutePath());

                            fetchWechatInfo();

                        });
                    }

                    @Override
                    public void onDownloadFailed() {
                        activity.runOnUiThread(() -> {
                            ToastUtils2.showToast("下载失败！");
                        });
                    }
                });
            }
        });
        request.request();
    }
}

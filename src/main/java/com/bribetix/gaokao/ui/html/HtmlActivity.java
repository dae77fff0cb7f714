/*
 * Shows content in a WebView under a toolbar with back and share buttons, and relays share actions
 * to QQ and WeChat. initView reads the title and integer id extras and registers with EventBus,
 * and onDestroy unregisters. The share button reads a JSON share record from preferences and,
 * unless it is empty, offers QQ, WeChat chat and WeChat moments targets. WeChat results arrive
 * later as EventBus events, which go to the same wxListener that logs them and shows them as
 * toasts.
 */
package com.bribetix.gaokao.ui.html;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_base.base.NoPermissionActivity;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootNoPermissionActivity;
import com.google.gson.Gson;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.dialog.DialogFactory;
import app.qq.QQCallback;
import app.qq.QQHelper;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.resp.BaseRespHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HtmlActivity extends RootNoPermissionActivity {
    public static final String TAG = HtmlActivity.class.getSimpleName();


    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.it_webview)
    public WebView itWebview;


    /**
     * Set from the "title" extra; stays null when the intent has no extras.
     */
    public String title;
    /**
     * Set from the "id" extra; 0 when it is absent.
     */
    public int articleId;

    /**
     * Only logs QQ share outcomes.
     */
    public QQCallback qqListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String result) {
            super.onMessage(result);
            LogUtils.info("onSuccess :qq share result:" + result);
        }
    };

    /**
     * Used both for the share calls and for responses routed through onReceiveWxEvent, and shows
     * both failures and successes as toasts.
     */
    public WxCallback wxListener = new WxCallback() {

        @Override
        public void onError(Exception e) {
            Log.d(HtmlActivity.getTag(), "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            Log.d(HtmlActivity.getTag(), "wxshare,onSuccess :" + result);
            ToastUtils2.showToast(result);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void initView(Bundle state) {
        setupStatusBar();
        // Pairs with the unregister in onDestroy; onReceiveWxEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            title = (String) intent.getExtras().get("title");
            articleId = intent.getExtras().getInt("id");
            LogUtils.info("title :" + title + " , id :" + articleId);
        }
    }

    @Override
    public void initData() {
        updateTitle();
        configureWebView();
    }


    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        if (isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (isFastClick()) {
            return;
        }

        showShareDialog();
    }

    public final void updateTitle() {
        tvTitle.setText(title);
    }

    public final void configureWebView() {
        WebSettings settings = itWebview.getSettings();
        // JavaScript is on, and every form of zoom, both gestures and on-screen controls, is off.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
    }

    public final void showShareDialog() {
        // Falls back to the string form of an empty ShareBean when nothing is stored.
        String shareStr = (String) UserStorage.getPref(activity,
                "share_info", new ShareBean().toString());
        ShareBean bean = new Gson().fromJson(shareStr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());

        // No share content is stored, so no dialog appears.
        if (bean.isEmpty()) {
            return;
        }
        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {

                Bundle params = new Bundle();
                // Re-reads the preference instead of reusing the outer bean, so it sends whatever
                // is stored at tap time.
                String sharestr = (String) UserStorage.getPref(getDialogContext(HtmlActivity.this),
                        "share_info", new ShareBean().toString());
                ShareBean bean = new Gson().fromJson(sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());
                // The title, summary, link, image and app name come from the stored bean and
                // string resources, and the whole bundle is handed to QQHelper.shareToQq.
                params.putInt("req_type", 1);
                params.putString("title", bean.getTitle());
                params.putString("summary", bean.getDescription());
                params.putString("targetUrl", bean.getUrl());
                params.putString("imageUrl", bean.getIcon());
                params.putString("appName", HtmlActivity.this.getString(cn.smssdk.R.string.app_name));
                params.putInt("cflag", 2);
                QQHelper.shareToQq(getShareContext(HtmlActivity.this), getQqListener(HtmlActivity.this), params);
                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // The second argument picks the WeChat target: 0 here for a chat, 1 below for
                // moments.
                WxSdkHelper.getInstance().shareWebpage(
                        getSessionContext(HtmlActivity.this), 0, getWxListener(HtmlActivity.this));
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(
                        getTimelineContext(HtmlActivity.this), 1, getWxListener(HtmlActivity.this));
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.resize(dialog, 350);
    }


    @Override
    public void initListener() {

    }

    /**
     * Delivered on the main thread, where wxListener's toasts run, and the response is passed to
     * WxAuthHelper together with that listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder holder) {
        LogUtils.error("onReceiveWxEvent :" + holder.getResp());
        BaseResp resp = holder.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxListener);
    }

    // accessors used by the anonymous listeners above
    public static String getTag() {
        return TAG;
    }

    /**
     * The four context getters all return the same activity field and differ only in name.
     */
    public static NoPermissionActivity getSessionContext(HtmlActivity html) {
        return html.activity;
    }

    public static WxCallback getWxListener(HtmlActivity html) {
        return html.wxListener;
    }

    public static NoPermissionActivity getTimelineContext(HtmlActivity html) {
        return html.activity;
    }

    public static NoPermissionActivity getDialogContext(HtmlActivity html) {
        return html.activity;
    }

    public static NoPermissionActivity getShareContext(HtmlActivity html) {
        return html.activity;
    }

    public static QQCallback getQqListener(HtmlActivity html) {
        return html.qqListener;
    }
}

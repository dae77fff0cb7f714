/*
 * Shows the detail of one cooperation project and lets the user share the stored share content to
 * a WeChat chat, WeChat Moments or QQ. initView reads the cooperationId extra and registers with
 * EventBus. initData then calls loadDetail, which builds a CooperSingleParams request and, on a
 * successful response, hands the data to fillViews to fill the bound TextViews. The share icon
 * opens a dialog built from the share_info preference. WeChat results arrive later as
 * BaseRespHolder events on the main thread and are routed to wxShareListener, while QQ results go
 * straight to qqShareListener.
 */
package com.bribetix.gaokao.ui.cooper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.CooperSingleParams;
import com.bribetix.gaokao.bean.response.CooperSingleBean;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import app.qq.QQCallback;
import app.qq.QQHelper;

import app.dialog.DialogFactory;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.network.ApiRequests;
import app.net.BaseObserver;

import d.a.b.wechat.WxCallback;
import d.a.b.wechat.resp.BaseRespHolder;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;

/**
 * 合作项目单个详情界面
 */

public class CooperDetailActivity extends RootActivity {

    /**
     * Log tag used by the WeChat share callbacks.
     */
    public static final String TAG = CooperDetailActivity.class.getSimpleName();
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_joinerchinese)
    public TextView tvJoinerchinese;
    @BindView(R.id.tv_joinerforeign)
    public TextView tvJoinerforeign;
    @BindView(R.id.tv_course)
    public TextView tvCourse;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.tv_enroltype)
    public TextView tvEnroltype;
    @BindView(R.id.tv_enrol_num)
    public TextView tvEnrolNum;
    @BindView(R.id.tv_enrolyear)
    public TextView tvEnrolyear;
    @BindView(R.id.tv_certi_chinese)
    public TextView tvCertiChinese;
    @BindView(R.id.tv_certi_foreign)
    public TextView tvCertiForeign;

    @Override
    public int getLayoutId() {
        return R.layout.cooper_activity_detail;
    }

    @Override
    public void initView(Bundle bundle) {
        // Registered here and unregistered in onDestroy, and the two calls must stay paired:
        // EventBus rejects a second register of the same subscriber, and without the unregister it
        // keeps holding the destroyed activity.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // The extra is unboxed from Object into an int, so the caller must put an Integer under
        // cooperationId. When the intent has no extras, cooperationId stays 0 and that 0 is what
        // loadDetail sends.
        if (null != intent && null != intent.getExtras()) {
            cooperationId = (int) intent.getExtras().get("cooperationId");
            LogUtils.info("cooperationId :" + cooperationId);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Set from the launch intent in initView and read by loadDetail when it builds the request.
     */
    public int cooperationId;

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the toasts in wxShareListener run on the UI thread. Only
     * SendMessageToWX.Resp results are forwarded; any other WeChat response is logged and not
     * handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder baseResponse) {
        BaseResp resp = baseResponse.getResp();
        LogUtils.error("onReceiveWxEvent  code :" + resp);
        if (resp instanceof SendMessageToWX.Resp) {
            WxAuthHelper.getInstance().handleResp(resp,wxShareListener);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        // When the base class's noDoubleClick check returns true, the click is dropped before
        // either branch runs.
        if (noDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
        }
    }

    /**
     * 加载合作项目详情。
     */
    public final void loadDetail() {
        CooperSingleParams schoolParams = new CooperSingleParams();
        // When getContent returns null, a ContentBean is built with the stored user id and token.
        // A non-null bean keeps its own user id and token and only has its cooperationId
        // overwritten.
        CooperSingleParams.ContentBean content = schoolParams.getContent();
        if (null == content) {
            content = new CooperSingleParams.ContentBean();
            content.setUserId(Integer.valueOf(UserStorage.getUserId()));
            content.setToken(UserStorage.getToken2());
        }
        content.setCooperationId(cooperationId);

        schoolParams.setContent(content);
        // The same fixed cipher and noAes values are sent with every detail request.
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);
        LogUtils.info("total,SchoolParams :" + schoolParams);
        // Only a response whose isSuccess is true reaches fillViews; any other response is dropped
        // without a toast. A failure runs the base observer's error handling first and then shows
        // the empty-content toast.
        ApiRequests.getCooperSingle(schoolParams, new BaseObserver<CooperSingleBean>(this) {
            @Override
            public void onNext(CooperSingleBean baseBean) {
                if (baseBean.isSuccess()) {
                    LogUtils.info("total,CooperListBean :" + baseBean);
                    if (null == baseBean) {
                        ToastUtils2.showToast("暂无内容");
                        return;
                    }
                    fillViews(baseBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("暂无内容");
            }
        });
    }

    public final void fillViews(CooperSingleBean.DataBean data) {
        // The organization name fills both the toolbar title and the name row.
        tvTitle.setText(data.getOrganizationName());
        tvName.setText(data.getOrganizationName());
        tvProvince.setText(data.getProvince());
        tvAddress.setText(data.getOrganizationAddress());

        tvJoinerchinese.setText(data.getJoinerChinese());
        tvJoinerforeign.setText(data.getJoinerForeign());
        tvCourse.setText(data.getCourse());
        tvLevel.setText(data.getLevel());
        tvEnrolyear.setText(data.getEnrolYear());
        tvEnrolNum.setText(data.getEnrolNum());
        tvEnroltype.setText(data.getEnrolType());
        tvCertiChinese.setText(data.getCertificateChinese());
        tvCertiForeign.setText(data.getCertificateForeign());
    }

    /**
     * Receives the outcome of QQHelper.shareToQq. Both outcomes are only logged, so the user sees
     * no toast for a QQ share.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String message) {
            super.onMessage(message);
            LogUtils.info("onSuccess :qq share result:" + message);
        }
    };
    /**
     * Passed both to shareWebpage and to handleResp in onReceiveWxEvent, so WeChat share results
     * reach here and are shown as a toast with the message text.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String message) {
            super.onSuccess(message);
            Log.d(TAG, "wxshare,onSuccess :" + message);
            ToastUtils2.showToast(message);
        }
    };

    public final void showShareDialog() {
        // The share content is kept as JSON under the share_info preference and parsed with Gson.
        // When the key is absent, the toString of a new ShareBean is parsed instead.
        String shareInfo = (String) UserStorage.getPref(activity,"share_info",new ShareBean().toString());
        ShareBean info = new Gson().fromJson(shareInfo, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + info.toString());

        // When the stored bean reports empty, a toast is shown and no dialog opens.
        if (info.isEmpty()) {
            ToastUtils2.showToast("抱歉，分享内容还在审核中...");
            return;
        }

        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onWeChatShare(AlertDialog alertDialog) {
                // WXSceneSession sends the web page to a WeChat chat, and the result comes back
                // later through onReceiveWxEvent. The dialog is dismissed as soon as the request
                // is sent.
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneSession, wxShareListener);
                alertDialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog alertDialog) {
                // Same as the chat share, but WXSceneTimeline posts to Moments.
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneTimeline, wxShareListener);
                alertDialog.dismiss();
            }

            @Override
            public void onQqShare(AlertDialog alertDialog) {
                Bundle qqBundle = new Bundle();
                // Reads share_info again when QQ is tapped, rather than reusing the bean that was
                // checked when the dialog opened.
                String shareStr = (String) UserStorage.getPref(activity,"share_info",new ShareBean().toString());
                ShareBean bean = new Gson().fromJson(shareStr, ShareBean.class);
                LogUtils.info("sharestr: " + shareStr);
                LogUtils.info("bean: " + bean.toString());
                // QQ 分享参数
                qqBundle.putInt("req_type", 1);
                // Title, description, link and icon come straight from the stored ShareBean.
                // req_type and cflag are fixed values passed on unchanged.
                qqBundle.putString("title", bean.getTitle());
                qqBundle.putString("summary", bean.getDescription());
                qqBundle.putString("targetUrl", bean.getUrl());
                qqBundle.putString("imageUrl", bean.getIcon());
                qqBundle.putString("appName", getString(R.string.app_name));
                qqBundle.putInt("cflag", 2);

                QQHelper.shareToQq(activity, qqShareListener, qqBundle);
                alertDialog.dismiss();
            }
        });

        dialog.show();
        // The width is applied after show(), once the dialog's window exists, in whatever units
        // DialogHelper.setWidth uses.
        DialogHelper.setWidth(dialog,350);
    }
}

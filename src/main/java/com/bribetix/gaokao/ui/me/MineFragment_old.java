/*
 * Runs the "me" profile screen. On each resume it reads the stored login bean and fills the name,
 * avatar and VIP views; clicks on the bound views are routed to other activities, a share dialog
 * or an update check. The view registers with EventBus when it is set up and unregisters when it
 * is destroyed, so WeChat share responses posted as BaseRespHolder events reach wxShareListener.
 * The update check sends the current version code to the server and, depending on the reply, shows
 * an "up to date" dialog, opens the download screen, asks first, or offers an app market. Static
 * helpers at the end forward to instance members and are what the anonymous callbacks call.
 */
package com.bribetix.gaokao.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;
import apache.rio.kluas_update.ui.DownloadActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sjhw.gaokao.R;

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.bean.request.AppUpdateParams;
import com.bribetix.gaokao.bean.response.AppUpdateBean;
import com.bribetix.gaokao.ui.collection.CollectionActivity;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.me.sub.AboutUsActivity;
import com.bribetix.gaokao.ui.me.sub.CustomerServiceActivity;
import com.bribetix.gaokao.ui.me.sub.SettingActivity;
import com.bribetix.gaokao.ui.me.sub.TestReportActivity;
import com.bribetix.gaokao.ui.plan.PlanReportActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.voluntor.VoluntorActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.thl.thl_advertlibrary.config.AppBuildConfig;

import lib.kit.base.ui.BaseFragment;
import app.util.AppInfoUtils;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import app.qq.QQCallback;
import app.qq.QQHelper;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.resp.BaseRespHolder;
import lib.kit.update.market.MarketHelper;

import app.dialog.DialogFactory;
import app.network.ApiRequests;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that only reads user data from UserStorage and the share_info preference; it writes
 * nothing back.
 */
public class MineFragment_old extends BaseFragment {

    /**
     * Used as the log tag here and returned by getLogTag for the update observer.
     */
    public static final String TAG = MineFragment_old.class.getSimpleName();
    /**
     * These views are filled by ButterKnife binding against the layout from getLayoutId.
     * refreshUserInfo writes to them and onViewClicked receives their clicks.
     */
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_go_vip)
    public ImageView ivGoVip;
    @BindView(R.id.menu_voluntary)
    public LinearLayout menuVoluntary;
    @BindView(R.id.menu_voluntary_report)
    public LinearLayout menuVoluntaryReport;
    @BindView(R.id.menu_test_report)
    public LinearLayout menuTestReport;
    @BindView(R.id.menu_collections)
    public LinearLayout menuCollections;
    @BindView(R.id.menu_kefu)
    public LinearLayout menuKefu;
    @BindView(R.id.menu_update)
    public LinearLayout menuUpdate;
    @BindView(R.id.menu_aboutus)
    public LinearLayout menuAboutus;
    @BindView(R.id.menu_share)
    public LinearLayout menuShare;
    @BindView(R.id.menu_settings)
    public LinearLayout menuSettings;
    @BindView(R.id.tv_is_vip)
    public TextView tvIsVip;
    @BindView(R.id.tv_vip_date)
    public TextView tvVipDate;
    @BindView(R.id.iv_vip_flag)
    public ImageView ivVipFlag;


    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    /**
     * Set in initView and read by showMarketUpdateDialog through getFragmentContext; it stays null
     * until initView has run.
     */
    public Context context;
    /**
     * QQ share results are only logged, with no toast, unlike the WeChat listener below.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.info("onSuccess :qq share result:" + text);
        }
    };
    /**
     * Passed to shareWebpage when sharing and to handleResp when the WeChat response event
     * arrives. Both outcomes are shown to the user as a toast of the message.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            super.onSuccess(msg);
            Log.d(TAG, "wxshare,onSuccess :" + msg);
            ToastUtils2.showToast(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_old;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Registration here is paired with unregistering in onDestroyView. EventBus throws if the
        // same subscriber registers twice, so the pair has to stay balanced when the view is
        // recreated.
        context = getContext();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the listener shows toasts. Only SendMessageToWX
     * responses are handled; any other BaseResp type is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder eventHolder) {
        BaseResp resp = eventHolder.getResp();
        LogUtils.error("onReceiveWxEvent  code :" + resp);
        if (resp instanceof SendMessageToWX.Resp) {
            WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on the login or VIP screens show as soon as
        // the user comes back.
        refreshPending();
        refreshUserInfo();
    }

    /**
     * Empty hook, called from onResume before the user info refresh.
     */
    public final void refreshPending() {
    }

    /**
     * The name line has three cases. userType 1 shows the masked mobile and leaves the avatar
     * untouched. userType 0 shows the login prompt and the default avatar. Any other type shows
     * the nickname and the stored avatar URL, or the default avatar when the URL is empty. The VIP
     * views are then set from getVip alone.
     */
    public final void refreshUserInfo() {
        LoginBean model = UserStorage.getLoginBean();
        // A missing login bean and userType -1 are both treated as a guest. The early return
        // shows the login prompt, the default avatar and the non-member VIP state.
        if (model == null || -1 == model.getUserType()) {
            tvName.setText("立即登录");
            Glide.with(activity).load(R.mipmap.default_header).circleCrop().into(ivAvatar);
            ivGoVip.setImageResource(R.mipmap.user_img_vip_banner);
            ivVipFlag.setImageResource(R.mipmap.user_icon_vip);
            tvVipDate.setVisibility(View.GONE);
            tvIsVip.setText("非会员用户");
            return;
        }
        if (1 == model.getUserType()) {
            String mobile = model.getMobile();
            // hide the middle four digits of the phone number
            String newMobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // For example "13812345678" becomes "138****5678". A value without eleven digits in a
            // row has no match and is shown unchanged.
            tvName.setText(newMobile);
        } else if (model.getUserType() == 0) {
            tvName.setText("立即登录");
            Glide.with(activity).load(R.mipmap.default_header).circleCrop().into(ivAvatar);
        } else {
            // The SPANNABLE buffer type lets spans in the nickname text be kept.
            tvName.setText(model.getNickname(), TextView.BufferType.SPANNABLE);
            if (TextUtils.isEmpty(model.getAvatar())) {
                Glide.with(activity).load(R.mipmap.default_header).circleCrop().into(ivAvatar);
            } else {
                Glide.with(activity).load(model.getAvatar()).circleCrop().into(ivAvatar);
            }
        }
        // Any vip value other than 1 counts as a non-member, so the expiry date stays hidden.
        // Members see the expiry date followed by the "expires" suffix.
        if (model.getVip() != 1) {
            ivGoVip.setImageResource(R.mipmap.user_img_vip_banner);
            ivVipFlag.setImageResource(R.mipmap.user_icon_vip);
            tvVipDate.setVisibility(View.GONE);
            tvVipDate.setVisibility(View.GONE);
            tvIsVip.setText("非会员用户");
        } else {
            ivGoVip.setImageResource(R.mipmap.user_img_vip_xf);
            ivVipFlag.setImageResource(R.mipmap.user_icon_vip_pre);
            tvVipDate.setVisibility(View.VISIBLE);
            tvVipDate.setVisibility(View.VISIBLE);
            tvVipDate.setText(model.getVipExpireDate() + "到期");
            tvIsVip.setText("会员用户");
        }
    }

    /**
     * One handler serves every bound view. Avatar and name share the login check, and both
     * settings views open the same screen.
     */
    @OnClick({R.id.iv_avatar, R.id.menu_voluntary_report, R.id.tv_name, R.id.iv_go_vip, R.id.iv_setting, R.id.menu_voluntary, R.id.menu_test_report, R.id.menu_collections, R.id.menu_kefu, R.id.menu_aboutus, R.id.menu_settings, R.id.menu_share, R.id.menu_update})
    public void onViewClicked(View view) {
        // A tap that isFastClick flags is dropped before any navigation, so a double tap cannot
        // open two screens.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.menu_voluntary_report:
                openActivity(PlanReportActivity.class);
                break;
            case R.id.iv_avatar:
            case R.id.tv_name:
                requireLogin();
                break;
            case R.id.iv_go_vip:
                openActivity(VipActivity.class);
                break;
            case R.id.menu_voluntary:
                openActivity(VoluntorActivity.class);
                break;
            case R.id.menu_test_report:
                openActivity(TestReportActivity.class);
                break;
            case R.id.menu_collections:
                openActivity(CollectionActivity.class);
                break;
            case R.id.menu_kefu:
                openActivity(CustomerServiceActivity.class);
                break;
            case R.id.menu_aboutus:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.menu_share:
                showShareDialog();
                break;
            case R.id.menu_update:
                checkForUpdate();
                break;
            case R.id.iv_setting:
            case R.id.menu_settings:
                openActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the login screen when there is no bean or userType is below 1 (guest -1 or 0). With
     * userType 1 or 2, for example, a tap on the avatar does nothing.
     */
    public final void requireLogin() {
        LoginBean model = UserStorage.getLoginBean();
        if (model == null || 1 > model.getUserType()) {
            openActivity(LoginActivity.class);
        }
    }

    /**
     * Reads the share_info preference, falling back to a fresh ShareBean's string form, and parses
     * it with Gson. When isEmpty reports no content, a "content still under review" toast replaces
     * the dialog.
     */
    public final void showShareDialog() {
        String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        Gson gson = new Gson();
        final ShareBean bean = gson.fromJson(sharestr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        if (bean.isEmpty()) {
            ToastUtils2.showToast("抱歉，分享内容还在审核中...");
            return;
        }
        // The dialog offers three targets. QQ builds a Bundle of share fields; the two WeChat
        // options call shareWebpage with the same listener and differ only in the int argument, 0
        // or 1.
        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog alertDialog) {
                Bundle params = new Bundle();
                // The preference is read again at tap time instead of reusing the outer bean, so
                // the bundle carries whatever share_info holds when QQ is chosen.
                String sharestr = (String) UserStorage.getPref(getShareActivity(MineFragment_old.this), "share_info", new ShareBean().toString());
                Gson gson = new Gson();
                final ShareBean bean = gson.fromJson(sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());
                // The bundle keys and the two int values are handed as given to
                // QQHelper.shareToQq.
                params.putInt("req_type", 1);
                params.putString("title", bean.getTitle());
                params.putString("summary", bean.getDescription());
                params.putString("targetUrl", bean.getUrl());
                params.putString("imageUrl", bean.getIcon());
                params.putString("appName", getString(R.string.app_name));
                params.putInt("cflag", 2);
                QQHelper.shareToQq(MineFragment_old.this.getActivity(), getQqListener(MineFragment_old.this), params);
                // Each option dismisses the dialog after the share call returns; results arrive
                // later through the listeners.
                alertDialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog alertDialog) {
                WxSdkHelper.getInstance().shareWebpage(getQqActivity(MineFragment_old.this), 0, getWxListener(MineFragment_old.this));
                alertDialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog alertDialog) {
                WxSdkHelper.getInstance().shareWebpage(getWxActivity(MineFragment_old.this), 1, getWxListener(MineFragment_old.this));
                alertDialog.dismiss();
            }
        });
        dialog.show();
        // The width is applied after show(), when the dialog window exists; 350 is passed as given
        // to DialogHelper.
        DialogHelper.setWidth(dialog, 350);
    }

    /**
     * The request carries fixed cipher and noAes values and the installed version code in its
     * content. Every reply path below either shows a dialog, opens a screen or shows a toast,
     * except the cases noted further down.
     */
    public final void checkForUpdate() {
        LogUtils.printInfo(TAG, "checkUpdate !");
        AppUpdateParams params = new AppUpdateParams();
        params.setCipher(200);
        params.setNoAes(1);
        AppUpdateParams.ContentBean contentBean = new AppUpdateParams.ContentBean();
        contentBean.setCode(AppInfoUtils.getVersionCode());
        params.setContent(contentBean);
        ApiRequests.checkAppUpdate(params, new BaseObserver<BaseModel<AppUpdateBean>>(this) {
            @Override
            public void onNext(BaseModel<AppUpdateBean> response) {
                LogUtils.info("response :" + response);
                // A successful reply with no data, or with isOut equal to 1, means the user is
                // told the app is current.
                if (response.isSuccess()) {
                    LogUtils.info("isSuccess");
                    final AppUpdateBean data = response.getData();
                    if (data == null) {
                        notifyLatestVersion(MineFragment_old.this);
                    } else {
                        if (1 == data.getIsOut()) {
                            notifyLatestVersion(MineFragment_old.this);
                            return;
                        }
                        // An update only applies when the build's channel appears in the server's
                        // channels value. Otherwise the app is reported as current.
                        if (data.getChannels().contains(AppBuildConfig.getInstance().getChannel())) {
                            int verisonCode = data.getVersionSn();
                            int curVersion = AppInfoUtils.getVersionCode();
                            final int updatePolicy = data.getUpdateMode();
                            LogUtils.printInfo(getLogTag(), "verisonCode :" + verisonCode + ",curVersion : " + curVersion);
                            // The comparison is strict. Server 105 against installed 104 goes on
                            // to the update mode; 104 against 104 shows the latest-version dialog.
                            // An update mode other than 1, 2 or 3 leads to no dialog at all.
                            if (verisonCode > curVersion) {
                                // 2: download at once, 1: ask before downloading, 3: update through an app market
                                if (2 == updatePolicy) {
                                    triggerDownload(MineFragment_old.this, data);
                                } else if (1 == updatePolicy) {
                                    triggerUpdateDialog(MineFragment_old.this, data);
                                } else if (3 == updatePolicy) {
                                    triggerMarketUpdate(MineFragment_old.this, data);
                                }
                            } else {
                                notifyLatestVersion(MineFragment_old.this);
                            }
                        } else {
                            notifyLatestVersion(MineFragment_old.this);
                        }
                    }
                } else if (response.isLastVersion()) {
                    LogUtils.printInfo("xxxxx", "isLastVersion");
                    notifyLatestVersion(MineFragment_old.this);
                } else if (response.isVersionOverLine()) {
                    LogUtils.printInfo("xxxxx", "isLastVersion");
                    notifyLatestVersion(MineFragment_old.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error("error :" + e.getMessage());
                // A request error is reported as a failed check after the base observer handles
                // it, so the user always gets a reply.
                super.onError(e);
                ToastUtils2.showToast("检查更新失败，请稍后再试");
            }
        });
    }

    /**
     * The message is the version name on one line followed by the description, with each "|"
     * turned into a line break; "Fix A|Fix B" becomes two lines. Confirming opens a market using
     * the server's market names and the context field.
     */
    public final void showMarketUpdateDialog(final AppUpdateBean data) {
        String description = data.getDescription();
        AlertDialog dialog = null;
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("版本更新");
        config.setMessage("版本号: " + data.getVersionName() + "\n" + description.replace("|", "\n"));
        config.setShowContentObject(true);
        config.setNegativeText("稍后更新");
        config.setPositiveText("立即更新");
        dialog = DialogFactory.getInstance().showUpdateDialog(context, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {

                MarketHelper.openMarket(MineFragment_old.getFragmentContext(MineFragment_old.this), data.getMarketNames());
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setWidth(dialog, 350);
    }

    /**
     * Both buttons only dismiss. If the package lookup fails, the version name is null and the
     * message ends with the text "null".
     */
    public final void showLatestVersionDialog() {
        String appVersionName = getAppVersionName(activity);
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("版本更新");
        config.setMessage("当前版本已是最新版本，无需更新！谢谢您！版本:" + appVersionName);
        config.setShowContentObject(true);
        config.setPositiveText("好的");
        config.setNegativeText("取消");
        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(activity, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setWidth(dialog, 350);
    }

    /**
     * Uses the same message format as the market dialog, but confirming opens the download screen
     * through triggerDownload.
     */
    public final void showDownloadUpdateDialog(final AppUpdateBean data) {
        String description = data.getDescription();
        AlertDialog dialog = null;
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("版本更新");
        config.setMessage("版本号: " + data.getVersionName() + "\n" + description.replace("|", "\n"));
        config.setShowContentObject(true);
        config.setNegativeText("稍后更新");
        config.setPositiveText("立即更新");
        dialog = DialogFactory.getInstance().showUpdateDialog(activity, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                MineFragment_old.triggerDownload(MineFragment_old.this, data);
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setWidth(dialog, 350);
    }

    /**
     * With an empty or null app URL this returns silently, so the user sees nothing after the
     * update check.
     */
    public final void startDownloadActivity(AppUpdateBean data) {
        if (TextUtils.isEmpty(data.getAppUrl())) {
            return;
        }
        // These keys and values are the bundle the download activity is opened with; renaming a
        // key here changes what that screen receives.
        Bundle bundle = new Bundle();
        bundle.putString("Version", data.getVersionName());
        bundle.putString("Description", data.getDescription());
        bundle.putString("AppUrl", data.getAppUrl());
        bundle.putString("VersionTime", data.getUpdateTime());
        bundle.putString("markets", data.getMarketNames());
        bundle.putString("md5", data.getMd5());
        Log.d(TAG, "go download");
        openActivityWithBundle(DownloadActivity.class, bundle);
    }

    /**
     * Looks up this app's own package info. On NameNotFoundException it prints the stack trace and
     * returns null.
     */
    public final String getAppVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
            int cd = info.versionCode;
            return name;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return name;
    }

    /**
     * Static so the update observer can get the tag without an outer-class reference.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * getQqActivity, getWxActivity and getShareActivity all return the same activity field; each
     * is used by one share callback.
     */
    public static Activity getQqActivity(MineFragment_old mineFragment_old) {
        return mineFragment_old.activity;
    }

    /**
     * Returns the context captured in initView, not the activity.
     */
    public static Context getFragmentContext(MineFragment_old mineFragment_old) {
        return mineFragment_old.context;
    }

    /**
     * These two getters hand the share listeners to the callbacks inside the dialog.
     */
    public static WxCallback getWxListener(MineFragment_old mineFragment_old) {
        return mineFragment_old.wxShareListener;
    }

    public static Activity getWxActivity(MineFragment_old mineFragment_old) {
        return mineFragment_old.activity;
    }

    public static Activity getShareActivity(MineFragment_old mineFragment_old) {
        return mineFragment_old.activity;
    }

    public static QQCallback getQqListener(MineFragment_old mineFragment_old) {
        return mineFragment_old.qqShareListener;
    }

    /**
     * This helper and the three below each forward to one instance method, letting the observer
     * and dialog callbacks reach the fragment's dialogs and the download screen.
     */
    public static void notifyLatestVersion(MineFragment_old mineFragment_old) {
        mineFragment_old.showLatestVersionDialog();
    }

    public static void triggerDownload(MineFragment_old mineFragment_old, AppUpdateBean data) {
        mineFragment_old.startDownloadActivity(data);
    }

    public static void triggerUpdateDialog(MineFragment_old mineFragment_old, AppUpdateBean data) {
        mineFragment_old.showDownloadUpdateDialog(data);
    }

    public static void triggerMarketUpdate(MineFragment_old mineFragment_old, AppUpdateBean data) {
        mineFragment_old.showMarketUpdateDialog(data);
    }
}

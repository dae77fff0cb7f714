/*
 * Runs the account screen. On each resume it reads the stored login record and fills the name,
 * avatar and membership views. Each tapped entry opens another screen, starts a share or checks
 * for an app update. The update check sends the installed version code to the server and, from the
 * reply, shows a no-update dialog, a download prompt or a market prompt, or opens the download
 * screen directly. QQ share results reach qqShareListener, while WeChat share results arrive as
 * EventBus events, so the fragment registers with EventBus in setupViews and unregisters in
 * onDestroyView.
 */
package com.bribetix.gaokao.ui.me;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;
import apache.rio.kluas_update.ui.DownloadActivity;

import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.thl.thl_advertlibrary.config.AppBuildConfig;

import app.fragment.BaseFragment;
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
import lib.common.update.market.MarketHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    private static final String TAG = MineFragment.class.getSimpleName();
    /**
     * Set in setupViews; showMarketUpdateDialog uses it to build its dialog and open the market,
     * where the other dialogs use activity.
     */
    Context context;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_go_vip)
    ImageView ivGoVip;
    @BindView(R.id.iv_vip_flag)
    ImageView ivVipFlag;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.tv_is_vip)
    TextView tvIsVip;
    @BindView(R.id.menu_share)
    View menuShare;
    @BindView(R.id.menu_kefu)
    View menuKefu;
    @BindView(R.id.menu_test_report)
    View menuTestReport;
    @BindView(R.id.menu_voluntary_report)
    View menuVoluntaryReport;
    @BindView(R.id.menu_voluntary)
    View menuVoluntary;
    @BindView(R.id.menu_collections)
    View menuCollections;
    @BindView(R.id.menu_aboutus)
    View menuAboutus;
    @BindView(R.id.menu_update)
    View menuUpdate;
    @BindView(R.id.menu_settings)
    View menuSettings;
    /**
     * Receives QQ share results and only logs them; nothing is shown to the user.
     */
    private QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String bundle) {
            super.onMessage(bundle);
            LogUtils.info("onSuccess :qq share result:" + bundle);
        }
    };

    /**
     * Shared by the WeChat chat and Moments shares and by onReceiveWxEvent; both outcomes show the
     * message text as a toast.
     */
    private WxCallback wxShareListener = new WxCallback() {

        @Override
        public void onError(Exception e) {
            Log.d(MineFragment.TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            super.onSuccess(msg);
            Log.d(MineFragment.TAG, "wxshare,onSuccess :" + msg);
            ToastUtils2.showToast(msg);
        }
    };


    /**
     * Returns the installed version name, or null when the package lookup throws
     * NameNotFoundException; showNoUpdateDialog appends this value to its message, so a null
     * appears there as "null".
     */
    private String getVersionName(Context view) {
        PackageManager packageManager = view.getPackageManager();
        PackageInfo packInfo = null;
        String versionName = null;
        int versionCode = 0;
        try {
            packInfo = packageManager.getPackageInfo(view.getPackageName(), 0);
            versionName = packInfo.versionName;
            versionCode = packInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Called from onResume, so the header reflects any login or membership change made on another
     * screen before returning here.
     */
    private void refreshUserInfo() {
        LoginBean bean = UserStorage.getLoginBean();

        // With no stored login or user type -1, the login prompt, the default avatar and the
        // non-member VIP state are shown.
        if (bean == null || -1 == bean.getUserType()) {
            tvName.setText("立即登录");
            Glide.with(activity).load(R.mipmap.default_header).circleCrop().into(ivAvatar);
            ivGoVip.setImageResource(R.mipmap.my_ic_vipbanner);
            ivVipFlag.setImageResource(R.mipmap.user_icon_vip);
            tvVipDate.setVisibility(View.GONE);
            tvIsVip.setText("非会员用户");
            return;
        }

        if (1 == bean.getUserType()) {
            String phone = bean.getMobile();
            // Masks the middle of the mobile number: "12345678901" matches 3+4+4 digits and
            // becomes "123****8901". A string with no such run is shown unchanged. In this branch
            // the avatar view is not touched.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvName.setText(phone);
        } else if (bean.getUserType() == 0) {
            tvName.setText("立即登录");
            Glide.with(activity).load(R.mipmap.default_header).circleCrop().into(ivAvatar);
        } else {
            tvName.setText(bean.getNickname(), TextView.BufferType.SPANNABLE);
            if (TextUtils.isEmpty(bean.getAvatar())) {
                Glide.with(activity).load(R.mipmap.default_header).circleCrop().into(ivAvatar);
            } else {
                Glide.with(activity).load(bean.getAvatar()).circleCrop().into(ivAvatar);
            }
        }
        // Only vip == 1 counts as a member; any other value shows the non-member banner and hides
        // the expiry line.
        if (bean.getVip() != 1) {
            ivGoVip.setImageResource(R.mipmap.my_ic_vipbanner);
            ivVipFlag.setImageResource(R.mipmap.user_icon_vip);
            tvVipDate.setVisibility(View.GONE);
            tvVipDate.setVisibility(View.GONE);
            tvIsVip.setText("非会员用户");
        } else {
            ivGoVip.setImageResource(R.mipmap.my_ic_vipxvfei);
            ivVipFlag.setImageResource(R.mipmap.user_icon_vip_pre);
            tvVipDate.setVisibility(View.VISIBLE);
            tvVipDate.setVisibility(View.VISIBLE);
            // The expiry value is shown as stored, followed by the "到期" suffix.
            tvVipDate.setText(bean.getVipExpireDate() + "到期");
            tvIsVip.setText("会员用户");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews(View view) {

        context = getContext();
        // EventBus throws if a subscriber registers twice, so this registration is paired with the
        // unregister in onDestroyView for each created view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the listener's toasts can touch the UI. Only share
     * responses are passed on; any other WeChat response type is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder msgEvent) {
        BaseResp resp = msgEvent.getResp();
        LogUtils.error("onReceiveWxEvent  code :" + resp);
        if (resp instanceof SendMessageToWX.Resp) {
            WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty page hook runs before the header is rebuilt from storage.
        onPageResume();
        refreshUserInfo();
    }

    private void onPageResume() {

    }

    @OnClick({R.id.iv_avatar, R.id.iv_setting, R.id.iv_go_vip, R.id.tv_name, R.id.menu_share, R.id.menu_test_report
            , R.id.menu_voluntary_report, R.id.menu_voluntary, R.id.menu_collections, R.id.menu_settings,
            R.id.menu_aboutus, R.id.menu_update, R.id.menu_kefu})
    public void onViewClicked(View view) {
        // Every click is ignored while isLazyLoad() returns true.
        if (isLazyLoad()) {
            return;
        }
        // Each of the 13 bound ids has a case. The name and the avatar share the login action, and
        // the settings icon and the settings menu open the same screen.
        switch (view.getId()) {
            case R.id.iv_go_vip:
                navigateTo(VipActivity.class);
                break;

            case R.id.tv_name:
            case R.id.iv_avatar:
                navigateToLogin();
                break;
            case R.id.iv_setting:
            case R.id.menu_settings:
                navigateTo(SettingActivity.class);
                break;
            case R.id.menu_kefu:
                navigateTo(CustomerServiceActivity.class);
                break;
            case R.id.menu_test_report:
                navigateTo(TestReportActivity.class);
                break;
            case R.id.menu_voluntary_report:
                navigateTo(PlanReportActivity.class);
                break;
            case R.id.menu_voluntary:
                navigateTo(VoluntorActivity.class);
                break;
            case R.id.menu_collections:
                navigateTo(CollectionActivity.class);
                break;
            case R.id.menu_aboutus:
                navigateTo(AboutUsActivity.class);
                break;
            case R.id.menu_share:
                showShareDialog();
                break;
            case R.id.menu_update:
                checkUpdate();
                break;
        }
    }

    /**
     * Opens login only when no login is stored or the user type is below 1, which covers the -1
     * and 0 cases that refreshUserInfo shows as "立即登录". Users of type 1 and above get no action on
     * tap.
     */
    private void navigateToLogin() {
        LoginBean bean = UserStorage.getLoginBean();
        if (bean == null || 1 > bean.getUserType()) {
            navigateTo(LoginActivity.class);
        }
    }

    private void showShareDialog() {

        // The share record is a JSON string in preferences. When it is absent, the default bean's
        // string form is parsed instead. If the parsed bean reports itself empty, a toast says the
        // content is under review and no dialog opens.
        String shareStr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean info = new Gson().fromJson(shareStr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + info.toString());
        if (info.isEmpty()) {
            ToastUtils2.showToast("抱歉，分享内容还在审核中...");
            return;
        }
        // Each share button dismisses the dialog after starting its share.
        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {
                Bundle params = new Bundle();
                // The QQ path reads and parses the preference again at click time, so it uses the
                // record stored at the moment of the tap, not the one checked above.
                String str = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                ShareBean shareinfo = new Gson().fromJson(str, ShareBean.class);
                LogUtils.info("sharestr: " + str);
                LogUtils.info("bean: " + shareinfo.toString());
                params.putInt("req_type", 1);
                params.putString("title", shareinfo.getTitle());
                params.putString("summary", shareinfo.getDescription());
                params.putString("targetUrl", shareinfo.getUrl());
                params.putString("imageUrl", shareinfo.getIcon());
                params.putString("appName", getString(R.string.app_name));
                params.putInt("cflag", 0x02);
                QQHelper.shareToQq(getActivity(), qqShareListener, params);
                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // The WeChat chat and Moments paths differ only in the scene constant; they pass
                // no ShareBean, and a SendMessageToWX.Resp later posted on EventBus reaches the
                // same listener through onReceiveWxEvent.
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneSession, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneTimeline, wxShareListener);
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is applied after show(), the same order every dialog in this fragment uses.
        DialogHelper.setDialogWidth(dialog, 350);
    }

    /**
     * Sends the installed version code and turns the reply into one outcome for the tap. Success
     * data that is null, marked out (isOut == 1), lacking this build's channel, or not newer all
     * show the no-update dialog. A non-success reply shows it only when flagged as last version or
     * over line; any other failure shows nothing.
     */
    private void checkUpdate() {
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
                if (response.isSuccess()) {
                    LogUtils.info("isSuccess");
                    AppUpdateBean info = response.getData();
                    if (info == null) {
                        showNoUpdateDialog();
                        return;
                    }
                    int isOut = info.getIsOut();
                    if (1 == isOut) {
                        showNoUpdateDialog();
                        return;
                    }
                    if (!info.getChannels().contains(AppBuildConfig.getInstance().getChannel())) {
                        showNoUpdateDialog();
                        return;
                    }
                    int verisonCode = info.getVersionSn();
                    int curVersion = AppInfoUtils.getVersionCode();
                    int mode = info.getUpdateMode();
                    LogUtils.printInfo(MineFragment.TAG, "verisonCode :" + verisonCode + ",curVersion : " + curVersion);
                    // Example: server versionSn 12 and installed 10. Mode 2 opens the download
                    // screen at once, mode 1 asks first, and mode 3 offers the app market. Any
                    // other mode shows nothing. Equal numbers, such as 10 and 10, show the
                    // no-update dialog.
                    if (verisonCode > curVersion) {
                        if (2 == mode) {
                            startDownload(info);
                        } else if (1 == mode) {
                            showDownloadUpdateDialog(info);
                        } else if (3 == mode) {
                            showMarketUpdateDialog(info);
                        }
                    } else {
                        showNoUpdateDialog();
                    }
                } else if (response.isLastVersion()) {
                    LogUtils.printInfo("xxxxx", "isLastVersion");
                    showNoUpdateDialog();
                } else if (response.isVersionOverLine()) {
                    LogUtils.printInfo("xxxxx", "isLastVersion");

                    showNoUpdateDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error("error :" + e.getMessage());
                // A network or parse error is reported as a failed check, so the user always gets
                // a reply to the tap.
                super.onError(e);
                ToastUtils2.showToast("检查更新失败，请稍后再试");
            }
        });
    }

    /**
     * The description uses "|" as a line separator, so "a|b" is shown as "a" and "b" on two lines.
     * Confirming opens the market with the reply's market names.
     */
    private void showMarketUpdateDialog(AppUpdateBean bean) {
        String description = bean.getDescription();
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("版本更新");
        config.setMessage("版本号: " + bean.getVersionName() + "\n" + description.replace("|", "\n"));
        config.setShowContentObject(Boolean.TRUE);
        config.setNegativeText("稍后更新");
        config.setPositiveText("立即更新");
        AlertDialog updateDialog = DialogFactory.getInstance().showUpdateDialog(context, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                MarketHelper.openMarket(context, bean.getMarketNames());
                dialog.dismiss();
            }
        });
        updateDialog.show();
        DialogHelper.setDialogWidth(updateDialog, 350);

    }

    /**
     * Both buttons only dismiss the dialog; it is purely informational.
     */
    private void showNoUpdateDialog() {
        String version = getVersionName(activity);
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("版本更新");
        config.setMessage("当前版本已是最新版本，无需更新！谢谢您！版本:" + version);
        config.setShowContentObject(Boolean.TRUE);
        config.setPositiveText("好的");
        config.setNegativeText("取消");
        AlertDialog NoUpdateDialog = DialogFactory.getInstance().showSureDialog(activity, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        NoUpdateDialog.show();
        DialogHelper.setDialogWidth(NoUpdateDialog, 350);
    }


    /**
     * Same text as the market prompt, but confirming starts the in-app download through
     * startDownload.
     */
    private void showDownloadUpdateDialog(AppUpdateBean bean) {
        String description = bean.getDescription();
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("版本更新");
        config.setMessage("版本号: " + bean.getVersionName() + "\n" + description.replace("|", "\n"));
        config.setShowContentObject(Boolean.TRUE);
        config.setNegativeText("稍后更新");
        config.setPositiveText("立即更新");
        AlertDialog updateDialog = DialogFactory.getInstance().showUpdateDialog(activity, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                startDownload(bean);
                dialog.dismiss();
            }
        });
        updateDialog.show();
        DialogHelper.setDialogWidth(updateDialog, 350);

    }

    /**
     * With an empty app URL it returns without any message, so a mode-2 reply without a URL ends
     * the check silently. Otherwise the version details, URL, markets and md5 are passed to
     * DownloadActivity under the keys below.
     */
    private void startDownload(AppUpdateBean bean) {
        if (TextUtils.isEmpty(bean.getAppUrl())) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("Version", bean.getVersionName());
        b.putString("Description", bean.getDescription());
        b.putString("AppUrl", bean.getAppUrl());
        b.putString("VersionTime", bean.getUpdateTime());
        b.putString("markets", bean.getMarketNames());
        b.putString("md5", bean.getMd5());
        Log.d(MineFragment.TAG, "go download");
        navigate(DownloadActivity.class, b);
    }


}

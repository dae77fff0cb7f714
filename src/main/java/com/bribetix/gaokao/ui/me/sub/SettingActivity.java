/*
 * Settings screen for the signed-in user: it logs out on this device, asks the server to cancel
 * the account, revokes the user-agreement consent and checks for an app update. Each click handler
 * first drops fast repeated clicks, then either acts or opens a confirmation dialog built with
 * DialogFactory, and that dialog's button callback runs the real action. Login state is read from
 * UserStorage at each step. Logging out or cancelling the account ends by clearing the stored
 * login and finishing the activity. The update check sends the installed version code to the
 * server and, from the reply, shows a no-update notice, downloads directly, shows an in-app prompt
 * or shows an app-market prompt.
 */
package com.bribetix.gaokao.ui.me.sub;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_update.ui.DownloadActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.AppUpdateParams;
import com.bribetix.gaokao.bean.request.LogoutParams;
import com.bribetix.gaokao.bean.response.AppUpdateBean;
import com.bribetix.gaokao.bean.response.LogoutBean;
import com.sjhw.gaokao.R;
import com.thl.thl_advertlibrary.config.AppBuildConfig;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;

import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;
import app.util.AppInfoUtils;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import lib.common.update.market.MarketHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends RootActivity {

    /**
     * Log tag used by the update check and the download step.
     */
    public static final String TAG = SettingActivity.class.getSimpleName();

    @BindView(R.id.status_bar)
    FrameLayout statusBar;
    @BindView(R.id.as_iv_back)
    ImageView asIvBask;
    @BindView(R.id.item_destory)
    LinearLayout itemDestory;
    @BindView(R.id.item_logout)
    LinearLayout itemLogout;
    /**
     * Set to this activity in initView; showMarketUpdateDialog uses it, while the other dialogs
     * use mContext from the base activity.
     */
    private Context context;
    /**
     * Login state is read once in initView and only decides whether the logout row is visible; the
     * dialogs ask UserStorage again at click time.
     */
    private boolean loggedIn;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        initStatusBar();

        loggedIn = UserStorage.hasUserType();
        itemLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {
        //防止快速点击
        if (isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.item_destory)
    public void onItemDestoryClicked() {
        if (isFastClick()) {
            return;
        }
        showDestroyAccountDialog();
    }

    @OnClick(R.id.item_logout)
    public void onItemLogoutClicked() {
        if (isFastClick()) {
            return;
        }
        showLogoutDialog();
    }

    @OnClick(R.id.item_revoke)
    public void onItemRevokePrivacyClick() {
        if (isFastClick()) {
            return;
        }
        // Revoking is handed entirely to UserAgreementHelper, and this screen changes none of its
        // own state afterwards.
        UserAgreementHelper.revokeUserAgreementAuthorize(this);
    }

    @OnClick(R.id.item_update)
    public void onItemUpdateAppClicked() {
        if (isFastClick()) {
            return;
        }
        checkUpdate();
    }

    /**
     * Reads the installed version name from the package manager for the no-update dialog; if the
     * lookup throws NameNotFoundException, the stack trace is printed and null is returned.
     */
    private String getVersionName(Context context) {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //获取包信息
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            //返回版本号
            int versionCode = packageInfo.versionCode;
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the server to cancel the current account, sending the stored login token and a
     * one-element id list holding the stored user id; the login is only cleared locally once the
     * server reports success.
     */
    private void logoutAccount() {
        LogoutParams params = new LogoutParams();
        LogoutParams.ContentBean content = params.getContent();
        if (content == null) {
            content = new LogoutParams.ContentBean();
        }
        // This is reached only after showDestroyAccountDialog has found a stored user, which is
        // why the login bean is read directly here.
        LoginBean loginBean = UserStorage.getLoginBean();
        List<Integer> ids = new ArrayList<>();
        ids.add(loginBean.getId());
        content.setToken(loginBean.getToken());
        content.setIds(ids);
        params.setContent(content);
        // The cipher and no-AES flags are set the same way as in checkUpdate.
        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.cancelAccount(params, new BaseObserver<LogoutBean>(this) {
            @Override
            public void onNext(LogoutBean response) {
                LogUtils.info("logout user :"+ response.toString());
                // Only a successful response clears the stored login and closes the screen. On a
                // failed response the screen stays open and a failure message is shown.
                if (response.isSuccess()) {
                        // The toast and the login reset run before finish(), so local login data
                        // is already cleared when the screen closes.
                        showToastAndLogout("账号已注销");
                        finish();
                } else {
                    ToastUtils2.showToast("注销账户失败，请稍后再试，谢谢");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the same failure toast as an unsuccessful
                // reply, and the screen stays open.
                super.onError(e);
                ToastUtils2.showToast("注销账户失败，请稍后再试，谢谢");
            }
        });
    }


    /**
     * Logs out on this device only: stored login info is reset through UserStorage with no server
     * call, then the screen closes. Unlike logoutAccount, the account itself is left on the
     * server.
     */
    private void exitAccount() {
        UserStorage.initLoginInfo();
        ToastUtils2.showToast("账号已退出");
        finish();
    }


    private void showLogoutDialog() {
        // Without a stored login the user only gets a toast, so exitAccount is reached only while
        // someone is logged in.
        if (!UserStorage.hasUserType()) {
            ToastUtils2.showToast("当前未登录");
            return;
        }

        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("确认退出");
        dialogConfig.setMessage( "退出登录吗？不会删除历史数据，下次本账户仍可登录 ");
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setReserved(false);
        dialogConfig.setNegativeText("取消");
        dialogConfig.setPositiveText("退出登录");
        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(mContext, dialogConfig, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                exitAccount();
                dialog.dismiss();
            }
        });
        dialog.show();

        // The dialog width is applied after show(), once the dialog is on screen.
        DialogHelper.setDialogWidth(dialog, 350);
    }


    /**
     * Tells the user no update is needed and shows the installed version name from getVersionName;
     * cancel display is switched off, and both callbacks just close the dialog.
     */
    private void showNoUpdateDialog() {
        String versionName = getVersionName(mContext);
        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("更新内容");
        dialogConfig.setMessage("当前为最新版本无需更新, 谢谢哦！\n"+"版本:"+versionName);
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setPositiveText("好的");
        dialogConfig.setShowCancel(false);
        dialogConfig.setReserved(false);
        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(mContext, dialogConfig, new DialogFactory.SureListener() {
            @Override
            public void onCancel(final AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(final AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }


    /**
     * Confirmation before account cancellation. The button roles are the reverse of the logout
     * dialog: the negative button carries the confirm-cancellation label and its onCancel callback
     * starts logoutAccount, while the positive button, labelled to reconsider, only dismisses.
     * Keep label and callback paired if either changes, or the buttons will do the opposite of
     * what they say.
     */
    private void showDestroyAccountDialog() {
        if (!UserStorage.hasUserType()) {
            ToastUtils2.showToast("当前未登录，请登录后再体验");
            return;
        }
        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("注销账户");
        dialogConfig.setReserved(false);
        dialogConfig.setMessage( "确认注销吗？注销后所有的账户数据将被删除！");
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setNegativeText("确认注销");
        dialogConfig.setPositiveText("我再想想");
        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(mContext, dialogConfig, new DialogFactory.SureListener() {
            @Override
            public void onCancel(final AlertDialog dialog) {
                logoutAccount();
                dialog.dismiss();
            }

            @Override
            public void onConfirm(final AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }


    private void showUpdateDialog(AppUpdateBean appUpdateBean) {
        String description = appUpdateBean.getDescription();
        // The server's description uses "|" as a line separator, so "Fix A|Fix B" is shown as two
        // lines under the version number.
        if (description.contains("|")) {
            description = description.replace("|", "\n");
        }
        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("更新内容");
        dialogConfig.setMessage("版本号: " + appUpdateBean.getVersionName() + "\n" + description);
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setNegativeText("稍后更新");
        dialogConfig.setPositiveText("立即更新");
        AlertDialog dialog = DialogFactory.getInstance().showUpdateDialog(mContext, dialogConfig, new DialogFactory.SureListener() {
            @Override
            public void onCancel(final AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(final AlertDialog dialog) {
                // Confirming hands the whole bean to downloadApp, which needs its URL, version,
                // time, market names and md5.
                downloadApp(appUpdateBean);
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }

    /**
     * 直接下载
     */
    private void downloadApp(AppUpdateBean appUpdateBean) {
        // Without a download URL nothing happens and no message is shown; this covers both the
        // direct-download mode and the confirm button of showUpdateDialog.
        if (TextUtils.isEmpty(appUpdateBean.getAppUrl())) {
            return;
        }
        // The key strings are what DownloadActivity receives, so renaming one here changes what
        // that screen is given.
        Bundle bundle = new Bundle();
        bundle.putString("Version", appUpdateBean.getVersionName());
        bundle.putString("Description", appUpdateBean.getDescription());
        bundle.putString("AppUrl", appUpdateBean.getAppUrl());
        bundle.putString("VersionTime", appUpdateBean.getUpdateTime());
        bundle.putString("markets", appUpdateBean.getMarketNames());
        bundle.putString("md5", appUpdateBean.getMd5());
        Log.d(TAG, "go download");
        openActivity(DownloadActivity.class, bundle);
    }


    /**
     * 应用市场升级
     */
    private void showMarketUpdateDialog(AppUpdateBean appUpdateBean) {
        String description = appUpdateBean.getDescription();
        // Same "|" to line-break formatting as in showUpdateDialog.
        if (description.contains("|")) {
            description = description.replace("|", "\n");
        }
        String message = "版本号: " + appUpdateBean.getVersionName() + "\n"
                + description;
        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("版本更新");
        dialogConfig.setMessage(message);
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setNegativeText("稍后更新");
        dialogConfig.setPositiveText("立即更新");
        AlertDialog dialog = DialogFactory.getInstance().showUpdateDialog(context, dialogConfig, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                // Confirming opens an app market through MarketHelper with the market names from
                // the reply, instead of downloading inside the app.
                MarketHelper.openMarket(context, appUpdateBean.getMarketNames());
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }


    /**
     * Sends the installed version code and routes the reply. On a successful reply the checks run
     * in order, and each of these ends in the no-update dialog: no data, a version with isOut
     * equal to 1, or a channel list that does not contain this build's channel.
     */
    private void checkUpdate() {
        LogUtils.printInfo(TAG, "checkUpdate !");
        AppUpdateParams param = new AppUpdateParams();
        param.setCipher(200);
        param.setNoAes(1);
        AppUpdateParams.ContentBean contentBean = new AppUpdateParams.ContentBean();
        contentBean.setCode(AppInfoUtils.getVersionCode());
        param.setContent(contentBean);
        ApiRequests.checkAppUpdate(param, new BaseObserver<BaseModel<AppUpdateBean>>(this) {
            @Override
            public void onNext(BaseModel<AppUpdateBean> response) {
                LogUtils.info("response :" + response);
                if (response.isSuccess()) {
                    LogUtils.info("isSuccess");
                    AppUpdateBean appUpdate = response.getData();
                    if (appUpdate == null) {
                        showNoUpdateDialog();
                        return;
                    }

                    //判断版本是否废弃
                    if (1 == appUpdate.getIsOut()) {
                        showNoUpdateDialog();
                        return;
                    }

                    //判断当前渠道是否需要提示更新
                    if (!appUpdate.getChannels().contains(AppBuildConfig.getInstance().getChannel())) {
                        showNoUpdateDialog();
                        return;
                    }

                    //比对版本号
                    int verisonCode = appUpdate.getVersionSn();
                    int curVersion = AppInfoUtils.getVersionCode();
                    int updateMode = appUpdate.getUpdateMode();
                    LogUtils.printInfo(TAG,  "verisonCode :" + verisonCode + ",curVersion : " + curVersion);

                    if (verisonCode > curVersion) {
                        //线上版本大于当前
                        if (2 == updateMode) {
                            //直接下载
                            downloadApp(appUpdate);
                        } else if (1 == updateMode) {
                            //弹框提示可以更新
                            showUpdateDialog(appUpdate);
                        } else if (3 == updateMode) {
                            //应用市场跳转
                            showMarketUpdateDialog(appUpdate);
                        }
                    } else {
                        //已经是最新版本
                        showNoUpdateDialog();
                    }

                } else {
                    // An unsuccessful reply still counts as "no update" when isLastVersion() or
                    // isVersionOverLine() is true; any other failure shows nothing.
                    if (response.isLastVersion()) {

                        LogUtils.printInfo("xxxxx", "isLastVersion");

                        showNoUpdateDialog();
                    } else if (response.isVersionOverLine()) {
                        LogUtils.printInfo("xxxxx", "isLastVersion");

                        showNoUpdateDialog();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error("error :" + e.getMessage());
                // Base error handling runs before the failure toast.
                super.onError(e);
                // A network error is reported to the user as a failed check.
                ToastUtils2.showToast("检查更新失败，请稍后再试");
            }
        });
    }

    /**
     * Shows the given message and resets stored login info through UserStorage; its only caller is
     * the successful cancellation reply.
     */
    private void showToastAndLogout(String text) {
        ToastUtils2.showToast(text);
        UserStorage.initLoginInfo();
    }

}

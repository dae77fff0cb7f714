/*
 * Hosts the app's three bottom tabs and starts four separate network requests whose results are
 * saved through UserStorage or drive the update flow. initData posts the saved login bean to
 * ApiRequests.appStart, fetches share info, sends the version code to get a package status flag,
 * and checks for an update. An update that passes the channel and version checks is routed by its
 * update mode to startDownloadActivity, showDownloadDialog or showMarketDialog. All of these read
 * from the same AppUpdateBean. Back presses either use a two-press window or show an express
 * advert before finishing.
 */
package com.bribetix.gaokao.ui.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;
import apache.rio.kluas_update.ui.DownloadActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.AppUpdateParams;
import com.bribetix.gaokao.bean.request.LoginParams;
import com.bribetix.gaokao.bean.request.PackageStatusParams;
import com.bribetix.gaokao.bean.request.ShareParams;
import com.bribetix.gaokao.bean.response.AppUpdateBean;
import com.bribetix.gaokao.bean.response.PackageStatusBean;
import com.bribetix.gaokao.ui.beikao.BeiKaoFragment;
import com.bribetix.gaokao.ui.me.MineFragment;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sjhw.gaokao.R;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.thl.thl_advertlibrary.config.AppBuildConfig;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.core.third.AppConfig;
import lib.common.update.market.MarketHelper;

import app.util.AppInfoUtils;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.UserStorage;

import app.dialog.DialogFactory;
import app.net.BaseObserver;
import app.network.ApiRequests;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends RootActivity {

    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.navigation_bar)
    public EasyNavigationBar navigationBar;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always falls outside the 2000 ms window.
     */
    public long lastBackPressTime;

    /**
     * The title, normal icon, selected icon and fragment lists are matched by index: 0 pairs with
     * HomeFragment, 1 with BeiKaoFragment and 2 with MineFragment. A new tab needs an entry at the
     * same position in each.
     */
    public String[] tabTitles = {"首页", "报考指南", "我的"};
    public int[] normalIcons = {R.mipmap.tab_ic_home_normal, R.mipmap.tab_ic_bkzn_normal, R.mipmap.tab_ic_my_normal};
    public int[] selectedIcons = {R.mipmap.tab_ic_home_selected, R.mipmap.tab_ic_bkzn_selected, R.mipmap.tab_ic_my_selected};

    /**
     * Filled only by setupTabs, which appends without clearing, then handed to the navigation bar.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public String[] getRequiredPermissions() {
        return null;
    }

    /**
     * Each call builds its own params and handles its own response in its own observer. None reads
     * another's result.
     */
    @Override
    public void initData() {
        syncLoginInfo();
        fetchShareInfo();

        checkPackageStatus();
        checkAppUpdate();
    }


    /**
     * Calls the base startInit directly, bypassing this class's override, so on this path the tabs
     * are not set up and analytics is not initialised.
     */
    @Override
    public void onPermissionsDenied(List<String> mDeniedList) {
        super.startInit();
    }

    /**
     * Builds the tabs first. Umeng analytics is then configured only when the user agreement is
     * accepted and UMConfigure.isInit is false, so an already initialised SDK is left alone.
     */
    @Override
    public void startInit() {
        super.startInit();
        setupTabs();

        if (UserAgreementHelper.isAcceptedUserAgreement(this)
                && !UMConfigure.isInit) {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(getApplicationContext(), null, null);
            UMConfigure.init(getApplicationContext(), null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
            // 40 * 1000 = 40,000 ms, so a return within 40 seconds continues the same analytics
            // session.
            MobclickAgent.setSessionContinueMillis(40 * 1000);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

    /**
     * With no "quitmulti" advert, two presses less than 2000 ms apart finish the activity. For
     * example, presses 1500 ms apart exit, while 2500 ms apart only show the toast again and
     * restart the window. With the advert, the advert is shown instead, and the activity finishes
     * when it reports a network error or a skip.
     */
    @Override
    public void onBackPressed() {
        if (null == AdvertUtils.searchFirstAdvertByLocation("quitmulti")) {
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                finish();
                return;
            } else {
                ToastUtils.showShort("再点一次退出");
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            CommonAdvertLoadHelper.showNewExpressAdv(this, "quitmulti",
                    new NewTTExpressAdvHelper.TTExpressAdvListener() {
                        @Override
                        public void onNetworkError() {
                            finish();
                            return;
                        }

                        @Override
                        public void onSkip() {
                            finish();
                        }
                    });
        }
    }

    /**
     * Set up the functional tabs
     */
    public final void setupTabs() {
        // Appends three fragments, so each call adds three more entries to the list.
        fragments.add(new HomeFragment());
        fragments.add(new BeiKaoFragment());
        fragments.add(new MineFragment());

        // Positions in the title, icon and fragment lists must line up. Swiping between tabs is
        // disabled. Height 49, icon size 21, text size 12 and text offset 4 are plain numbers in
        // the library's own units.
        navigationBar.titleItems(tabTitles)
                .normalIconItems(normalIcons)
                .selectIconItems(selectedIcons)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .navigationHeight(49)
                .iconSize(21)
                .tabTextSize(12)
                .tabTextTop(4)
                .normalTextColor(Color.parseColor("#BBC0C3"))
                .selectTextColor(Color.parseColor("#6799FF"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#FFFFFF"))
                .build();
    }

    /**
     * 同步登录信息
     */
    public void syncLoginInfo() {
        LoginParams params = new LoginParams();
        // Every request built in this class sets these same two values, 200 and 1.
        params.setCipher(200);
        params.setNoAes(1);

        // When nothing is stored under "login_info", the string of a new LoginBean is used as the
        // fallback JSON. Gson then parses either form into the bean whose fields fill the request
        // content.
        String result = (String) UserStorage.getPref(AppConfig.context, "login_info",
                new LoginBean().toString());
        LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
        LoginParams.ContentBean contentBean = new LoginParams.ContentBean();
        contentBean.setUserId(loginBean.getId());
        contentBean.setMobile(loginBean.getMobile());
        contentBean.setAvatar(loginBean.getAvatar());
        contentBean.setNickname(loginBean.getNickname());
        contentBean.setUserType(loginBean.getUserType());

        params.setContent(contentBean);

        // A successful response overwrites both the "login_info" preference and the stored login
        // bean, so the next call sends the refreshed data.
        ApiRequests.appStart(params, new BaseObserver<BaseModel<LoginBean>>(this) {
            @Override
            public void onNext(BaseModel<LoginBean> loginBeanBaseModel) {
                // Only a successful response is recorded and updates the saved login bean.
                if (loginBeanBaseModel.isSuccess()) {
                    UserStorage.putPref(MainActivity.this, "login_info", loginBeanBaseModel.getData().toString());
                    UserStorage.saveLoginBean(loginBeanBaseModel.getData());
                }
            }

            // Failures go to BaseObserver's handling only, and the saved login data stays
            // unchanged.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sends the installed version code. On success, the boolean from isData is stored through
     * saveAppStatus; otherwise the stored status is not touched.
     */
    public final void checkPackageStatus() {
        PackageStatusParams params = new PackageStatusParams();
        params.setCipher(200);
        params.setNoAes(1);
        PackageStatusParams.ContentBean b = new PackageStatusParams.ContentBean();
        b.setCode(AppInfoUtils.getVersionCode());
        params.setContent(b);

        ApiRequests.getPackageStatus(params, new BaseObserver<PackageStatusBean>(this) {
            @Override
            public void onNext(PackageStatusBean b) {
                if (b.isSuccess()) {
                    UserStorage.saveAppStatus(b.isData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Acts only on a successful response with data, an isOut other than 1, and a channel list that
     * contains this build's channel.
     */
    public final void checkAppUpdate() {
        LogUtils.printInfo(TAG, "checkUpdate !");

        AppUpdateParams p = new AppUpdateParams();
        p.setCipher(200);
        p.setNoAes(1);
        AppUpdateParams.ContentBean bean = new AppUpdateParams.ContentBean();
        bean.setCode(AppInfoUtils.getVersionCode());
        p.setContent(bean);

        ApiRequests.checkAppUpdate(p, new BaseObserver<BaseModel<AppUpdateBean>>(this) {
            @Override
            public void onNext(BaseModel<AppUpdateBean> baseModel) {
                if (baseModel.isSuccess()) {
                    LogUtils.printInfo("xxxxx", "isSuccess");

                    AppUpdateBean bean = baseModel.getData();
                    // A successful response without data stops here, before getChannels or any
                    // version field is read.
                    if (null == bean) {
                        return;
                    }
                    if (1 != bean.getIsOut()
                            && bean.getChannels().contains(AppBuildConfig.getInstance().getChannel())) {
                        int verisonCode = bean.getVersionSn();
                        int curVersion = AppInfoUtils.getVersionCode();
                        int type = bean.getUpdateMode();
                        LogUtils.printInfo(TAG, "verisonCode :"+verisonCode+",curVersion : "+curVersion);
                        // Only a strictly newer server version prompts. For example, 12 against an
                        // installed 11 proceeds, while 11 against 11 does nothing. A mode other
                        // than 1, 2 or 3 also does nothing.
                        if (verisonCode > curVersion) {
                            // update mode: 2 downloads directly, 1 asks before downloading, 3 asks before opening a market
                            if (2 == type) {
                                startDownloadActivity(bean);
                            } else if (1 == type) {
                                showDownloadDialog(bean);
                            } else if (3 == type) {
                                showMarketDialog(bean);
                            }
                        }
                    }
                }

                // Checked whether or not the request succeeded, and only logs.
                if (baseModel.isLastVersion()) {
                    LogUtils.info("isLastVersion");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Pull share information
     */
    public final void fetchShareInfo() {
        // Sends the token from UserStorage.getToken2 together with withoutToken set to 1.
        ShareParams shareParams = new ShareParams();
        shareParams.setCipher(200);
        shareParams.setNoAes(1);

        ShareParams.ContentBean contentBean = new ShareParams.ContentBean();
        contentBean.setWithoutToken(1);
        contentBean.setToken(UserStorage.getToken2());

        shareParams.setContent(contentBean);

        ApiRequests.getShareInfo(shareParams, new BaseObserver<BaseModel<ShareBean>>(this) {
            @Override
            public void onNext(BaseModel<ShareBean> entity) {
                LogUtils.info("ShareBean: " + entity.toString());
                // The share bean's string is saved under "share_info" only when the response
                // succeeds and carries data. Otherwise the earlier saved value stays.
                if (entity.isSuccess()) {
                    ShareBean shareBean = entity.getData();
                    if (null != shareBean) {
                        UserStorage.putPref(MainActivity.this, "share_info", shareBean.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.info("获取分析信息失败：" + e.getLocalizedMessage());
            }
        });
    }

    /**
     * The message is the version name followed by the description, with each "|" turned into a
     * line break. For example, "a|b" shows as two lines. Confirm opens a market using the bean's
     * market names, and cancel only dismisses the dialog.
     */
    public final void showMarketDialog(AppUpdateBean bean) {
        String remarks = bean.getDescription();
        DialogFactory.DialogConfig b = new DialogFactory.DialogConfig();
        b.setTitle("版本更新");
        b.setMessage("版本号: " + bean.getVersionName() + "\n" + remarks.replace("|", "\n"));
        b.setShowContentObject(true);
        b.setNegativeText("稍后更新");
        b.setPositiveText("立即更新");

        AlertDialog dialog = DialogFactory.getInstance().showUpdateDialog(activity, b, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                MarketHelper.openMarket(activity, bean.getMarketNames());
                dialog.dismiss();
            }
        });
        // The dialog is resized to 350 only after it has been shown.
        dialog.show();
        DialogHelper.resize(dialog, 350);
    }

    /**
     * Builds the same message and buttons as showMarketDialog. Confirm instead goes through
     * startDownloadActivity, which opens nothing if the bean has no app URL.
     */
    public final void showDownloadDialog(AppUpdateBean bean) {
        String remarks = bean.getDescription();
        DialogFactory.DialogConfig b = new DialogFactory.DialogConfig();
        b.setTitle("版本更新");
        b.setMessage("版本号: " + bean.getVersionName() + "\n" + remarks.replace("|", "\n"));
        b.setShowContentObject(true);
        b.setNegativeText("稍后更新");
        b.setPositiveText("立即更新");

        AlertDialog dialog = DialogFactory.getInstance().showUpdateDialog(activity, b, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                startDownloadActivity(bean);
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.resize(dialog, 350);
    }

    /**
     * Returns without opening anything when the app URL is null or empty. Otherwise it passes the
     * version, description, URL, update time, market names and md5 to DownloadActivity under fixed
     * string keys.
     */
    public final void startDownloadActivity(AppUpdateBean bean) {
        if (TextUtils.isEmpty(bean.getAppUrl())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Version", bean.getVersionName());
        bundle.putString("Description", bean.getDescription());
        bundle.putString("AppUrl", bean.getAppUrl());
        bundle.putString("VersionTime", bean.getUpdateTime());
        bundle.putString("markets", bean.getMarketNames());
        bundle.putString("md5", bean.getMd5());
        Log.d(TAG, "go download");
        openActivityWithBundle(DownloadActivity.class, bundle);
    }
}

package com.bribetix.gaokao.base;

import android.os.Bundle;

import apache.rio.kluas_base.base.BaseActivity;

import com.bribetix.gaokao.ui.login.LoginActivity;

import app.util.ClickThrottle;
import app.util.UserStorage;

/**
 * Base of the app's screens: BaseActivity plus the click throttle, the login gate and the
 * navigation and context names the screens use.
 */
public abstract class RootActivity extends BaseActivity {

    /**
     * Other names for this screen, set before onCreate runs the subclass hooks.
     */
    public RootActivity context;
    public RootActivity mContext;
    public RootActivity mActivity;
    public RootActivity baseActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = mContext = mActivity = baseActivity = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * Screens that don't load data themselves build their list adapter here, before initListener.
     */
    @Override
    public void initData() {
        initAdapter();
    }

    public void initAdapter() {
    }

    /**
     * Called by screens before their first request; nothing to prepare by default.
     */
    public void beforeLoadData() {
    }

    /**
     * True for a click within 800 ms of the last accepted one.
     */
    public boolean isFastClick() {
        return ClickThrottle.isRapidClick();
    }

    public boolean isClickIgnored() {
        return isFastClick();
    }

    public boolean isClickTooFast() {
        return isFastClick();
    }

    public boolean isFastDoubleClick() {
        return isFastClick();
    }

    public boolean noDoubleClick() {
        return isFastClick();
    }

    public boolean shouldIgnoreClick() {
        return isFastClick();
    }

    /**
     * True when nobody is logged in; the login screen is opened then.
     */
    public boolean isLoginFirst() {
        if (UserStorage.hasUserType()) {
            return false;
        }
        openActivity(LoginActivity.class);
        return true;
    }

    public void openActivity(Class<?> targetActivity, Bundle bundle) {
        openActivityWithBundle(targetActivity, bundle);
    }

    public void launchActivity(Class<?> targetActivity) {
        openActivity(targetActivity);
    }

    public void navigate(Class<?> targetActivity, Bundle bundle) {
        openActivityWithBundle(targetActivity, bundle);
    }

    public void initStatusBar() {
        setupStatusBar();
    }
}

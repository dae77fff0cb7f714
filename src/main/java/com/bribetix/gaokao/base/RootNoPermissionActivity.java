package com.bribetix.gaokao.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import apache.rio.kluas_base.base.NoPermissionActivity;

import app.util.ClickThrottle;

/**
 * Base of the screens that ask for no permission: NoPermissionActivity plus the click throttle
 * and the window and status bar helpers they use.
 */
public abstract class RootNoPermissionActivity extends NoPermissionActivity {

    public RootNoPermissionActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * Screens that load no data set up their pager here, before initListener.
     */
    @Override
    public void initData() {
        setupPager();
    }

    public void setupPager() {
    }

    /**
     * True for a click within 800 ms of the last accepted one.
     */
    public boolean isFastClick() {
        return ClickThrottle.isRapidClick();
    }

    public void initStatusBar() {
        setupStatusBar();
    }

    /**
     * Full screen, without the status bar.
     */
    public void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Dark status bar icons on a light background (API 23 and up).
     */
    public void setAndroidNativeLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

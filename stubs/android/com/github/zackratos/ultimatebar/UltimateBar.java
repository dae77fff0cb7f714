/*
 * Writes the bar settings straight to the window flags and colours; only a ColorDrawable's colour
 * reaches a bar, and any other drawable, or null, leaves it transparent.
 */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for UltimateBar 2.x (com.github.zackratos.ultimatebar, not served on Maven Central):
 * immersionBar() lays the content under a status bar of the given colour (transparent for null)
 * with dark or light icons, and does the same for the navigation bar when applyNavigation is on.
 */
public class UltimateBar {

    /** Kotlin companion object, called from Java as UltimateBar.Companion.with(...). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        private final Activity activity;
        private boolean statusDark;
        private Drawable statusDrawable;
        private boolean applyNavigation;
        private boolean navigationDark;
        private Drawable navigationDrawable;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder statusDark(boolean statusDark) {
            this.statusDark = statusDark;
            return this;
        }

        public Builder statusDrawable2(Drawable drawable) {
            statusDrawable = drawable;
            return this;
        }

        public Builder applyNavigation(boolean applyNavigation) {
            this.applyNavigation = applyNavigation;
            return this;
        }

        public Builder navigationDark(boolean navigationDark) {
            this.navigationDark = navigationDark;
            return this;
        }

        public Builder navigationDrawable2(Drawable drawable) {
            navigationDrawable = drawable;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }

    private final Builder builder;

    UltimateBar(Builder builder) {
        this.builder = builder;
    }

    public void immersionBar() {
        if (builder.activity == null) return;
        Window window = builder.activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.setStatusBarColor(colorOf(builder.statusDrawable));
        if (builder.statusDark && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (builder.applyNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(colorOf(builder.navigationDrawable));
            if (builder.navigationDark && Build.VERSION.SDK_INT >= 26) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private static int colorOf(Drawable drawable) {
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : Color.TRANSPARENT;
    }
}

/*
 * Sets up the application, which extends b. The static block runs once when the class is loaded.
 * It registers default SmartRefreshLayout creators: a Material spinner header in the main color
 * and a classic footer. onAppCreate then runs the app's startup steps in order: build config,
 * multidex, context-taking init calls, advert settings followed by advert initialisation, and the
 * Gloading default adapter.
 */
package com.bribetix.gaokao.base;

import android.content.Context;
import android.os.Build;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.sjhw.gaokao.R;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.config.AppBuildConfig;

import d.a.a.b.b;
import app.util.d_2;
import app.adapter.GlobalLoadingStatusAdapterFactory;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RootApp extends b {

    static {
        // Registered statically rather than in onAppCreate, so the creators are in place as soon
        // as RootApp is loaded, before any refresh layout asks for a header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout kernel) {
                kernel.setPrimaryColorsId(R.color.main_color, android.R.color.white);
                MaterialHeader header = new MaterialHeader(context);
                header.setColorSchemeResources(R.color.main_color); //设置主题色
                // With this off, the list content stays where it is while the header is pulled
                // down over it.
                kernel.setEnableHeaderTranslationContent(false);

                // View.setElevation exists only from API 21; older devices keep the header without
                // elevation.
                if (Build.VERSION.SDK_INT >= 21) {
                    header.setElevation(100f);
                }
                return header;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout kernel) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setDrawableSize(20);
                return footer;
            }
        });
    }

    @Override
    public void onAppCreate() {
        // 初始化AppBuildConfig
        AppBuildConfig.init("com.sjhw.gaokao", "5.3.20", 616, "release", false);

        // Installs the secondary dex files, so classes packaged in them can be loaded on runtimes
        // without native multidex.
        androidx.multidex.MultiDex.install(this);
        // 传入全局Context
        d.a.a.c.b.init(appContext);
        d_2.init(appContext);
        f.j.a.c.a.init(appContext);
        d.a.c.e.b.init(appContext);

        // 初始化广告
        AdvertConfig.GENERAL_HOST_BUSS = "http://ad-server.example:8080";
        // The app name comes from the string resource in cn.smssdk's R class, not from this app's
        // R.
        AdvertConfig.appName = getResources().getString(cn.smssdk.R.string.app_name);
        AdvertConfig.initAdvert(this,"");

        // Turns off Gloading's debug logging and sets the factory used for default loading and
        // status views.
        com.billy.android.loading.Gloading.debug(false);
        com.billy.android.loading.Gloading.initDefault(new GlobalLoadingStatusAdapterFactory());
    }


}

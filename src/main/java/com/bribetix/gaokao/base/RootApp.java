package com.bribetix.gaokao.base;

import android.content.Context;
import android.os.Build;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sjhw.gaokao.R;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.config.AppBuildConfig;

import d.a.a.b.b;
import app.util.d_2;
import app.adapter.b0;
import f.o.a.b.a.a;
import f.o.a.b.a.f_2;
import f.o.a.b.a.g_2;
import f.o.a.b.a.j_2;

public class RootApp extends b {

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new f.o.a.b.a.b() {
            @Override
            public g_2 a(Context context, j_2 kernel) {
                kernel.b(R.color.main_color, android.R.color.white);
                MaterialHeader header = new MaterialHeader(context);
                header.s(R.color.main_color); //设置主题色
                kernel.c(false);

                // setElevation exists only from API 21.
                if (Build.VERSION.SDK_INT >= 21) {
                    header.setElevation(100f);
                }
                return header;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new a() {
            @Override
            public f_2 a(Context context, j_2 kernel) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.t(20);
                return footer;
            }
        });
    }

    @Override
    public void a() {
        // 初始化AppBuildConfig
        AppBuildConfig.init("com.sjhw.gaokao", "5.3.20", 616, "release", false);

        c.r.a.l(this);
        // 传入全局Context
        d.a.a.c.b.b(a_4);
        d_2.d(a_4);
        f.j.a.c.a.b(a_4);
        d.a.c.e.b.b(a_4);

        // 初始化广告
        AdvertConfig.GENERAL_HOST_BUSS = "http://ad-server.example:8080";
        AdvertConfig.appName = getResources().getString(cn.smssdk.R.string.app_name);
        AdvertConfig.initAdvert(this,"");

        f.d.a.a.a.c(false);
        f.d.a.a.a.e(new b0());
    }


}

/*
 * Shows the app's name and version on a page with a back button. initView finds the three views
 * and fills in the two texts. initListener then wires the back button to close the page, so it
 * needs initView to have run first, because asIvBack is only assigned there.
 */
package com.bribetix.gaokao.ui.me.sub;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

import app.util.AppInfoUtils;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends RootActivity {

    public ImageView asIvBack;
    public TextView tvAppName;
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        asIvBack = findViewById(R.id.as_iv_back);
        tvAppName = findViewById(R.id.tv_app_name);
        tvVersion = findViewById(R.id.tv_version);
        tvAppName.setText(R.string.app_name);
        // The text is the fixed prefix plus AppInfoUtils' version name; the account test expects
        // 版本号: 5.3.20 here.
        tvVersion.setText("版本号: " + AppInfoUtils.getVersionName());
    }

    @Override
    public void initListener() {
        asIvBack.setOnClickListener(v -> finish());
    }
}

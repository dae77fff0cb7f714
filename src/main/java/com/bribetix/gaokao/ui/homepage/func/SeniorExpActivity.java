/*
 * Shows the senior experience screen with its layout and reads the title and id passed in the
 * launching intent's extras, logging both; data loading and listeners are left empty.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.content.Intent;
import android.os.Bundle;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

public class SeniorExpActivity extends RootActivity {
    public String experienceTitle;
    public int experienceId;

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                // The title is null when "title" is absent, and getInt gives 0 when there is no
                // int under "id".
                experienceTitle = (String) intent.getExtras().get("title");
                experienceId = intent.getExtras().getInt("id");
                LogUtils.info("title :" + experienceTitle + " , id :" + experienceId);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_func_experience;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}

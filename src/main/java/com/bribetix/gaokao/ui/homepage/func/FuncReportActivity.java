/*
 * Shows the record layout with its back button made visible, and closes the screen when that
 * button is tapped; it loads no data.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.os.Bundle;
import android.view.View;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

public class FuncReportActivity extends RootActivity {

    private View backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initListener uses backView, so initView must run first; findViewById returns null if the
        // layout has no iv_back.
        backView = findViewById(R.id.iv_back);
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

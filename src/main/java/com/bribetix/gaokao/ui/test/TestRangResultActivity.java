/*
 * Shows the rank passed in the launching Intent and lets the back icon close the screen. initView
 * reads the "rank" extra, keeps it in a field and writes it into the rank text view. The view
 * fields are filled from their @BindView ids, so tvRank must already be bound when initView runs.
 */
package com.bribetix.gaokao.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

/**
 * @描述: 定位排名结果
 */

public class TestRangResultActivity extends RootActivity {


    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBask;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_toolbar)
    public LinearLayout aboutToolbar;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.it_top)
    public LinearLayout itTop;
    @BindView(R.id.iv_url)
    public View ivUrl;
    @BindView(R.id.it_msg_1)
    public RelativeLayout itMsg1;
    @BindView(R.id.it_root)
    public NestedScrollView itRoot;

    /**
     * The rank text from the Intent; it stays null when the Intent or its extras are absent.
     */
    public String rank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_range_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The cast throws ClassCastException if "rank" holds a non-String value; a missing key
            // yields null.
            rank = (String) intent.getExtras().get("rank");
            String province = (String) intent.getExtras().get("province");
            String yearAround = (String) intent.getExtras().get("year_around");
            tvRank.setText(rank);

        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


    }

    @OnClick(R.id.iv_back)
    public void onIvBaskClicked() {
        // When isFastDoubleClick reports a repeated tap, the press is ignored, so finish is not
        // reached twice from one burst of taps.
        if (isFastDoubleClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (isFastDoubleClick()) {}
    }
}

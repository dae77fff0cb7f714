/*
 * Shows an admission-rate result. initView reads the score, school, type and percent from the
 * launching Intent's extras, and initData writes them into the bound views. The percent also picks
 * a level label and colours: above 80 and below 91 is 稳, 91 or more is 保, and anything else is 冲.
 */
package com.bribetix.gaokao.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

/**
 * 录取率统计结果界面
 */
public class TestAdmitResultActivity extends RootActivity {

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
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_school)
    public TextView tvSchool;
    @BindView(R.id.it_top)
    public LinearLayout itTop;
    @BindView(R.id.iv_url_2)
    public View ivUrl2;
    @BindView(R.id.it_msg_2)
    public LinearLayout itMsg2;
    @BindView(R.id.it_root)
    public NestedScrollView itRoot;

    /**
     * These defaults act as "not supplied" markers: score -1, percent 0.00 and empty strings.
     * initData skips the matching views for them.
     */
    public int score = -1;
    public double percent = 0.00;
    public String school = "";
    public String resultType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_admit_result;
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(school)){
            tvSchool.setText(school);
        }
        // The score line is shown only when both the type and the score are set; for example, type
        // "A" with score 600 gives "A 600".
        if (!TextUtils.isEmpty(resultType) && score!=-1){
            tvScore.setText(resultType + " " + score);
        }
        if (percent!=0.00){
            updatePercent();
            updateLevel();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent!=null){
            if (intent.getExtras()!=null) {
                // Each extra is unboxed by a cast, so all four keys must be present with the
                // matching boxed type: Integer, String, String, Double.
                score = (int) intent.getExtras().get("score");
                school = (String) intent.getExtras().get("school");
                resultType = (String) intent.getExtras().get("type");
                percent = (double) intent.getExtras().get("percent");
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBaskClicked() {
        if (isFastClick()) return;
        finish();
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (isFastClick()) return;
    }

    /**
     * 按录取率显示等级
     */
    public final void updateLevel(){
        int resourceID;
        String txt;
        // 80 is excluded from 稳 and 91 belongs to 保. Examples: 80.00 gives 冲, 85.5 gives 稳, 91.00
        // gives 保.
        if (80.00 < percent && percent < 91.00){//稳
            resourceID = R.drawable.bg_circle_level_2;
            txt = "稳";
        }else if (percent >= 91.00){//保
            resourceID = R.drawable.bg_circle_level_1;
            txt = "保";
        }else {//冲
            resourceID = R.drawable.bg_circle_level_3;
            txt = "冲";
        }
        tvLevel.setText(txt);
        tvLevel.setBackgroundResource(resourceID);
    }

    /**
     * 显示录取率
     */
    public final void updatePercent(){
        int color;
        // The thresholds match updateLevel, so the colour and the label always agree.
        if (80.00 < percent && percent < 91.00){//稳
            color = R.color.level_percent_2;
        }else if (percent >= 91.00){//保
            color = R.color.level_percent_1;
        }else {//冲
            color = R.color.level_percent_3;
        }
        tvPercent.setTextColor(getResources().getColor(color));
        // The text is the raw double followed by %; for example, 85.5 gives "85.5%", with no
        // rounding.
        tvPercent.setText(percent + "%");
    }
}

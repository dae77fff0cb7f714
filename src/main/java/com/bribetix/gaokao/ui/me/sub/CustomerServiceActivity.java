/*
 * Shows the customer-service QQ number and opens a QQ chat from the contact button. initView finds
 * the views and writes the number. initListener, which uses the views assigned there, must run
 * after it.
 */
package com.bribetix.gaokao.ui.me.sub;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

import app.core.third.AppConfig;
import app.qq.QQHelper;

/**
 * 联系客服: shows the service QQ number; the button opens a QQ chat with it.
 */
public class CustomerServiceActivity extends RootActivity {

    public ImageView asIvBack;
    public TextView tvQq;
    public TextView btnContact;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        asIvBack = findViewById(R.id.as_iv_back);
        tvQq = findViewById(R.id.tv_qq);
        btnContact = findViewById(R.id.btn_contact);
        // AppConfig.qqNumber is read once, when the view is built, so a later change to it does
        // not update this text.
        tvQq.setText("客服QQ: " + AppConfig.qqNumber);
    }

    @Override
    public void initListener() {
        asIvBack.setOnClickListener(v -> finish());
        btnContact.setOnClickListener(v -> {
            // A tap that isFastClick flags returns here and never reaches QQHelper, so no chat is
            // opened for it.
            if (isFastClick()) {
                return;
            }
            QQHelper.openQqChat(activity);
        });
    }
}

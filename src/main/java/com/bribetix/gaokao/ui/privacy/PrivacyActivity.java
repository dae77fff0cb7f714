package com.bribetix.gaokao.ui.privacy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

/**
 * Shows the privacy policy page (the same address SplashActivity gives) in a WebView.
 */
public class PrivacyActivity extends RootActivity {

    public ImageView asIvBask;
    public WebView itWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Links open inside this WebView instead of a browser.
        itWebview.setWebViewClient(new WebViewClient());
        itWebview.loadUrl("http://www.app-docs.example/b50b7864-1c9e-4e63-8441-e98810e15542.html");
    }

    @Override
    public void initListener() {

    }

    public void onViewClicked() {
        finish();
    }
}

package com.bribetix.gaokao.ui.privacy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

/**
 * Shows the user agreement page (the same address SplashActivity gives) in a WebView.
 */
public class UserPrivacyActivity extends RootActivity {

    public FrameLayout statusBar;
    public ImageView asIvBask;
    public WebView itWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Links open inside this WebView instead of a browser.
        itWebview.setWebViewClient(new WebViewClient());
        itWebview.loadUrl("http://www.app-docs.example/80121e27-d896-4f5b-882e-5a35eae54e0f.html");
    }

    @Override
    public void initListener() {

    }

    public void onViewClicked() {
        finish();
    }
}

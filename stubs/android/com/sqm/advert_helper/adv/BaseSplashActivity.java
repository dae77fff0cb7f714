package com.sqm.advert_helper.adv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.thl.thl_advertlibrary.utils.UserAgreementHelper;

/**
 * Stand-in for advert_helper's BaseSplashActivity (the maker's private ad SDK, not served on
 * Maven Central): shows the subclass's layout, asks for consent to the user agreement and privacy
 * policy until it is given, then goes on at once (no splash advert is ever configured): to the
 * main screen when the guide is disabled, else to the guide.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    public abstract int getLayoutResID();

    public abstract ViewGroup getAdvContainer();

    public abstract TextView getAdvSkipView();

    public abstract boolean isDisableGuide();

    public abstract AgreementStyle getAgreementStyle();

    public abstract void goGuideActivity();

    public abstract void goMainActivity();

    public abstract String getPrivacyPolicyUrl();

    public abstract String getUserAgreementUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        if (UserAgreementHelper.isAcceptedUserAgreement(this)) {
            goNext();
        } else {
            showAgreementDialog();
        }
    }

    /**
     * 同意 records consent and goes on; 不同意 closes the app. Both titles open their page in the
     * browser.
     */
    public void showAgreementDialog() {
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用！请您仔细阅读");
        appendLink(message, "《用户协议》", getUserAgreementUrl());
        message.append("和");
        appendLink(message, "《隐私政策》", getPrivacyPolicyUrl());
        message.append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述条款。");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    UserAgreementHelper.acceptUserAgreement(this);
                    goNext();
                })
                .setNegativeButton("不同意", (d, which) -> finish())
                .create();
        dialog.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String title, String url) {
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void goNext() {
        if (isDisableGuide()) {
            goMainActivity();
        } else {
            goGuideActivity();
        }
    }
}

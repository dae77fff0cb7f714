/*
 * Configures the splash flow run by BaseSplashActivity. It supplies the layout, the ad container,
 * the skip button, the agreement style, the guide flag and the addresses of the privacy policy and
 * user agreement. It also supplies the two exits, guide and main, and each exit starts its screen
 * and then finishes this one.
 */
package com.bribetix.gaokao.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribetix.gaokao.ui.guide.GuideActivity;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.sjhw.gaokao.R;
import com.sqm.advert_helper.adv.AgreementStyle;
import com.sqm.advert_helper.adv.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {

    /**
     * Starts the given activity with a plain Intent, without extras or flags; callers finish this
     * activity themselves afterwards.
     */
    public void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }


    @Override
    public ViewGroup getAdvContainer() {
        return findViewById(R.id.rl_content);
    }

    @Override
    public TextView getAdvSkipView() {
        return findViewById(R.id.bt_confirm);
    }

    @Override
    public boolean isDisableGuide() {
        return true;
    }

    @Override
    public AgreementStyle getAgreementStyle() {
        return AgreementStyle.STYLE_01;
    }

    @Override
    public void goGuideActivity() {
        // Finishing after starting the next screen takes the splash off the back stack, so Back
        // does not return to it.
        openActivity(GuideActivity.class);
        finish();
    }

    @Override
    public void goMainActivity() {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_boot_ad;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.app-docs.example/b50b7864-1c9e-4e63-8441-e98810e15542.html";
    }

    @Override
    public String getUserAgreementUrl() {
        return "http://www.app-docs.example/80121e27-d896-4f5b-882e-5a35eae54e0f.html";
    }
}

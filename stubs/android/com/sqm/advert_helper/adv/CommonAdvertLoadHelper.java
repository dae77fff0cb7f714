package com.sqm.advert_helper.adv;

import android.app.Activity;

import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;

/**
 * Stand-in for advert_helper's CommonAdvertLoadHelper (the maker's private ad SDK, not served on
 * Maven Central): no advert is ever configured, so the advert is skipped at once.
 */
public class CommonAdvertLoadHelper {

    public static void showNewExpressAdv(Activity activity, String location, NewTTExpressAdvHelper.TTExpressAdvListener listener) {
        listener.onSkip();
    }
}

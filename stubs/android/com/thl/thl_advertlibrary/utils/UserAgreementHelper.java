package com.thl.thl_advertlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for thl_advertlibrary's UserAgreementHelper (the maker's private ad SDK, not served on
 * Maven Central): keeps the user's consent to the user agreement and privacy policy.
 */
public class UserAgreementHelper {

    private static final String PREF_NAME = "user_agreement";
    private static final String KEY_ACCEPTED = "accepted";

    public static boolean isAcceptedUserAgreement(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ACCEPTED, false);
    }

    /** Records consent; called by BaseSplashActivity when the user agrees. */
    public static void acceptUserAgreement(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_ACCEPTED, true).apply();
    }

    /** Clears consent, so the agreement is asked again at the next start. */
    public static void revokeUserAgreementAuthorize(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(KEY_ACCEPTED).apply();
        Toast.makeText(context, "已撤回授权，下次启动时需重新同意", Toast.LENGTH_SHORT).show();
    }
}

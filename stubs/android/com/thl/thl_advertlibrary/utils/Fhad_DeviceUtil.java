package com.thl.thl_advertlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for thl_advertlibrary's Fhad_DeviceUtil (the maker's private ad SDK, not served on
 * Maven Central): a device id that stays the same for this install.
 */
public class Fhad_DeviceUtil {

    private static final String PREF_NAME = "fhad_device";
    private static final String KEY_DEVICE_ID = "custom_device_id";

    /**
     * The id kept in preferences; made once from ANDROID_ID, or a random UUID where there is none.
     */
    public static String getCustomDeviceID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}

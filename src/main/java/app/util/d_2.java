package app.util;

import android.content.Context;

/**
 * Start-up of the app.util helpers: hands them the application context.
 */
public class d_2 {

    public static void init(Context context) {
        AppInfoUtils.setAppContext(context);
        DeviceUtils.setAppContext(context);
    }
}

package f.j.a.c;

import android.content.Context;

import app.core.third.AppConfig;

/**
 * Start-up of the third-party helpers: hands the application context to AppConfig.
 */
public class a {

    public static void init(Context context) {
        AppConfig.context = AppConfig.appContext = context.getApplicationContext();
    }
}

package d.a.a.c;

import android.content.Context;

import app.core.base.common.BaseApplication;

/**
 * Start-up of the kluas_base module: hands it the application context.
 */
public class b {

    public static void init(Context context) {
        BaseApplication.context = context.getApplicationContext();
    }
}

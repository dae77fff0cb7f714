package app.core.base.common;

import android.content.Context;

/**
 * Holds the application context for UserStorage and ToastUtils2; set at start-up.
 */
public class BaseApplication {

    public static Context context;

    public static Context getContext() {
        return context;
    }
}

package d.a.c.e;

import android.content.Context;

import app.util2.AppContext;

/**
 * Start-up of the kluas_update module: hands the application context to AppContext, which reads
 * the channel for update checks.
 */
public class b {

    public static void init(Context context) {
        AppContext.init(context);
    }
}

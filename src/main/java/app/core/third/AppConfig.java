package app.core.third;

import android.content.Context;

public class AppConfig {

    /**
     * Application context, set at start-up (f.j.a.c.a).
     */
    public static Context context;
    public static Context appContext;

    /**
     * Inserted as the uin in the QQ chat link that QQHelper builds.
     */
    public static String qqNumber = "123456789";

}

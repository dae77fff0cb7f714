package d.a.a.b;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the kluas_base module: keeps the application context in a_4 and then runs
 * the app's start-up hook a().
 */
public class b extends Application {

    public Context a_4;

    @Override
    public void onCreate() {
        super.onCreate();
        a_4 = getApplicationContext();
        a();
    }

    /**
     * Start-up work of the app; runs once in onCreate.
     */
    public void a() {
    }
}

package d.a.a.b;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the kluas_base module: keeps the application context in appContext and then
 * runs the app's start-up hook onAppCreate().
 */
public class b extends Application {

    public Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        onAppCreate();
    }

    /**
     * Start-up work of the app; runs once in onCreate.
     */
    public void onAppCreate() {
    }
}

/*
 * Reads this app's own package name, version code and version name from the package manager, using
 * the context stored by setAppContext. Each getter repeats the same lookup and returns null, or -1
 * for the version code, when it throws. If setAppContext was never called, the lookup fails on the
 * null context and the getter returns that fallback.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppInfoUtils {

    public static Context appContext;

    public static void setAppContext(Context context) {
        // The application context is kept so that a stored Activity context does not outlive its
        // screen.
        appContext = context.getApplicationContext();
    }

    public static String getPackageName() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getVersionName() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

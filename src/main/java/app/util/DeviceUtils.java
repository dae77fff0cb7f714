/*
 * Returns the device's ANDROID_ID through a stored application context, so setAppContext must run
 * before getAndroidId.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

  public static Context appContext;

  public static void setAppContext(Context context) {
    appContext = context.getApplicationContext();
  }

  public static String getAndroidId() {
    return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}

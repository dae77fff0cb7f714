/*
 * Opens a QQ chat through a URI when the app is installed, and starts in-app share and login
 * screens. Share and login first keep the caller's callback in the static listener, since only the
 * share bundle travels in the intent. A null callback stops either call before any screen starts.
 */
package app.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.third.AppConfig;

import apache.rio.kluas_third.qq.ui.TencentLoginActivity;
import apache.rio.kluas_third.qq.ui.TencentShareActivity;

public class QQHelper {

    /**
     * Each share or login call overwrites this, so only the latest callback is held.
     */
    public static QQCallback listener;

    /**
     * An empty or null name returns false without a lookup.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static void openQqChat(Context context) {
        if (isAppInstalled(context, "com.tencent.mobileqq")) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + AppConfig.qqNumber + "&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // chat screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您的设备没有安装qq", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * qq分享
     */
    public static void shareToQq(Activity activity, QQCallback listener, Bundle params) {
        if (listener == null) {
            return;
        }

        QQHelper.listener = listener;
        Intent intent = new Intent(activity, TencentShareActivity.class);
        intent.putExtra("key_share_params", params);

        activity.startActivity(intent);
    }

    /**
     * qq登录
     */
    public static void loginWithQq(Activity activity, QQCallback listener) {
        if (listener == null) {
            return;
        }

        QQHelper.listener = listener;
        Intent intent = new Intent(activity, TencentLoginActivity.class);
        activity.startActivity(intent);
    }

}

package lib.common.update.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.qq.QQHelper;
import app.util.ToastUtils2;

/**
 * Opens this app's page in an app market.
 */
public class MarketHelper {

    /**
     * marketNames lists market package names, separated by commas, semicolons, "|" or spaces. The
     * first one installed opens the page; when none is installed (or the list is empty) any
     * market that handles "market://" is used.
     */
    public static void openMarket(Context context, String marketNames) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(marketNames)) {
            for (String marketName : marketNames.split("[,;|\\s]+")) {
                if (QQHelper.isAppInstalled(context, marketName)) {
                    intent.setPackage(marketName);
                    break;
                }
            }
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast("您的手机没有安装应用市场");
        }
    }
}

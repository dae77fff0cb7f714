package app.bridge;

import android.content.Context;

import app.qq.QQHelper;

public class WeChatUtils {

    /**
     * True when the WeChat app (com.tencent.mm) is installed.
     */
    public static boolean isWeChatInstalled(Context context) {
        return QQHelper.isAppInstalled(context, "com.tencent.mm");
    }
}

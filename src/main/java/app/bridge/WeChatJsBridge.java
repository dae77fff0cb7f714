/*
 * Provides an object to be added to a WebView as a JavaScript interface, so pages can read the
 * stored user id and ask to open WeChat with a code already copied to the clipboard. On API 17 and
 * later only the methods marked @JavascriptInterface are callable from script; copyToClipboard is
 * a helper reached through goOpenWeChat.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import app.util.ToastUtils2;
import app.util.UserStorage;

public class WeChatJsBridge {
    public Context context;

    public WeChatJsBridge(Context context) {
        this.context = context;
    }

    public void copyToClipboard(String wxhCode) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Name", wxhCode);
        cmb.setPrimaryClip(clip);
        ToastUtils2.showToast("微信号复制成功");
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String getUserId() {
        return UserStorage.getUserId();
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void goOpenWeChat(String wxhCode) {
        copyToClipboard(wxhCode);
        if (WeChatUtils.isWeChatInstalled(context.getApplicationContext())) {
            Intent intent = context.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
        } else {
            ToastUtils2.showToast("您还没有安装微信，请先安装微信客户端");
        }
    }
}

package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ Connect SDK's UserInfo (a plain QQ sign-in stand-in; the SDK is not served
 * on Maven Central): getUserInfo answers, for a valid session, a profile with every field of the
 * QQ get_user_info reply; the nickname is made from the open id, the avatar URLs are empty.
 */
public class UserInfo {

    public final Context context;
    public final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || !token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(100030, "用户未登录", null)));
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("msg", "");
            info.put("is_lost", 0);
            info.put("nickname", "QQ用户" + token.openId.substring(token.openId.length() - 4));
            info.put("gender", "");
            info.put("province", "");
            info.put("city", "");
            info.put("figureurl", "");
            info.put("figureurl_1", "");
            info.put("figureurl_2", "");
            info.put("figureurl_qq_1", "");
            info.put("figureurl_qq_2", "");
            info.put("level", "0");
            info.put("vip", "0");
            info.put("is_yellow_vip", "0");
            info.put("yellow_vip_level", "0");
            info.put("is_yellow_year_vip", "0");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(info));
    }
}

/*
 * Drives WeChat login after the SDK replies. handleResp turns an SDK response into a message, and
 * on a successful auth response it starts a two-step chain on the shared executor. getUserToken
 * exchanges the auth code for an access token and openid, then getUserInfo fetches the profile and
 * delivers it through onUserInfo. Callbacks from these HTTP steps run on executor threads, not on
 * the caller's thread. The API host comes from the system property gaokao.wxApiUrl and defaults to
 * the public WeChat API host.
 */
package d.a.b.wechat.api;

import android.text.TextUtils;

import apache.rio.kluas_third.wx.bean.WXAccessTokenEntity;
import apache.rio.kluas_third.wx.bean.WXBaseRespEntity;
import apache.rio.kluas_third.wx.bean.WXUserInfo;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.util.LogUtils;
import d.a.b.wechat.WxCallback;
import app.core.third.task.TaskExecutor;
import com.google.gson.Gson;

public class WxAuthHelper {
    public static final String LOG_TAG = "e";
    public static volatile WxAuthHelper instance;

    public static WxAuthHelper getInstance() {
        if (instance == null) {
            synchronized (WxAuthHelper.class) {
                if (instance == null) {
                    instance = new WxAuthHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Rejects an empty or literal "null" token or openid before any request is made. A failed
     * fetch yields null, which Gson parses to a null object, and that leads to onError.
     */
    public static void getUserInfo(String access_token, String openid, WxCallback callback) {
        if (isBlank(access_token, openid)) {
            // Prints the token only when it is empty and masks it otherwise.
            LogUtils.printInfo(LOG_TAG, "getWxUserInfo,token :" + (TextUtils.isEmpty(access_token) ? access_token : "***") + ", openId : " + openid);
            callback.onError(new Exception("登录失败！"));
            return;
        }
        String url = System.getProperty("gaokao.wxApiUrl", "https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        // The token is non-empty at this point, so replace always has a real target to mask.
        LogUtils.printInfo(LOG_TAG, "getWxUserInfo,url :" + url.replace(access_token, "***"));
        HttpTask task = new HttpTask(url, result -> {
            WXUserInfo userInfo = new Gson().fromJson(result, WXUserInfo.class);
            LogUtils.printInfo(LOG_TAG, "getWxUserInfo,msg :" + result);
            if (userInfo == null) {
                callback.onError(new Exception("登录失败！"));
                return;
            }
            callback.onUserInfo(userInfo);
        });
        TaskExecutor.getInstance().getExecutor().execute(task);
    }

    /**
     * Exchanges the one-time auth code. Any non-null token entity chains into getUserInfo, whose
     * blank check turns a reply without access_token or openid into onError.
     */
    public static void getUserToken(String appId, String appSecret, String code, WxCallback callback) {
        String url = System.getProperty("gaokao.wxApiUrl", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?grant_type=authorization_code&appid=" + appId + "&secret=" + appSecret + "&code=" + code;
        // Masks only the app secret in the logged URL.
        LogUtils.printInfo(LOG_TAG, "getWxUserToken,url :" + url.replace("&secret=" + appSecret, "&secret=***"));
        HttpTask task = new HttpTask(url, result -> {
            WXAccessTokenEntity token = new Gson().fromJson(result, WXAccessTokenEntity.class);
            LogUtils.printInfo(LOG_TAG, "getWxUserToken,result :" + token);
            if (token != null) {
                getUserInfo(token.getAccess_token(), token.getOpenid(), callback);
            } else {
                callback.onError(new Exception("登录失败！"));
            }
        });
        TaskExecutor.getInstance().getExecutor().execute(task);
    }

    /**
     * The "null" match ignores case, so isBlank("abc", "NULL") is true, just as isBlank("", "x")
     * is.
     */
    public static boolean isBlank(String token, String openId) {
        return TextUtils.isEmpty(token) || TextUtils.isEmpty(openId) || "null".equalsIgnoreCase(token) || "null".equalsIgnoreCase(openId);
    }

    /**
     * The response type picks the action word and errCode picks the outcome. An unlisted type
     * leaves the word empty, so a message such as "取消！" has no prefix.
     */
    public void handleResp(BaseResp resp, WxCallback callback) {
        int errno = resp.errCode;
        int type = resp.getType();
        String action = "";
        switch (type) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                action = "登录";
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                action = "分享";
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                action = "支付";
                break;
        }
        LogUtils.printInfo(LOG_TAG, "handlerResp,result :" + action);
        // This default text remains only for error codes that none of the cases below match.
        String errMsg = "该设备不支持此操作！";
        switch (errno) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                errMsg = action + "被拒绝！";
                break;
            case BaseResp.ErrCode.ERR_OK:
                errMsg = action + "成功！";
                // Login success does not call onSuccess. Its result arrives later through
                // onUserInfo or onError from the token chain. Share and pay successes return here
                // with onSuccess.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // Round-trips the SDK object through JSON so that its code field can be read
                    // as WXBaseRespEntity.
                    String baseStr = new Gson().toJson(resp);
                    LogUtils.printInfo(LOG_TAG, "baseStr = " + baseStr);
                    WXBaseRespEntity authResp = new Gson().fromJson(baseStr, WXBaseRespEntity.class);
                    getUserToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", authResp.getCode(), callback);
                    return;
                }
                callback.onSuccess(errMsg);
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                errMsg = action + "取消！";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                errMsg = action + "失败！";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                errMsg = action + "异常！";
                break;
        }
        // Every non-cancel outcome gets the numeric code appended. For example, a failed share
        // reads "分享失败！错误码：" followed by the code.
        if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            errMsg = errMsg + "错误码：" + resp.errCode;
        }
        callback.onError(new Exception(errMsg));
    }
}

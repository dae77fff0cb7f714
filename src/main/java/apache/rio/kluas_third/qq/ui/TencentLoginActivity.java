/*
 * Runs a QQ login and then fetches the user profile, reporting the outcome to QQHelper.listener
 * before closing itself. onCreate starts the login, and the SDK answers through the inherited
 * onActivityResult into onComplete, onError or onCancel. onComplete stores the token and openid on
 * the shared tencent client, then asks UserInfo for the profile. That request's callbacks post
 * messages 0, 1 or 2 to handler, which builds a QQUserInfo or an error on the main thread and then
 * finishes. onDestroy clears handler, so profile callbacks that arrive after destruction are
 * dropped.
 */
package apache.rio.kluas_third.qq.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.qq.QQHelper;

import apache.rio.kluas_third.R;
import apache.rio.kluas_third.qq.bean.QQUserInfo;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentLoginActivity extends BaseTencentActivity {
    public static final String TAG = TencentLoginActivity.class.getSimpleName();
    
    /**
     * Set in onCreate after login has started; SDK results come later through callbacks, so it
     * exists before any profile message is posted.
     */
    public Handler handler;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_qq_login);
        // When the base class finished early, tencent is null and no login starts, though the
        // layout and handler are still set up.
        if (tencent != null) {
            if (!tencent.isSessionValid()) {
                tencent.login(TencentLoginActivity.this, "all", TencentLoginActivity.this);
            } else {
                // A still-valid session is logged out first, so the user always goes through a
                // fresh login.
                tencent.logout(TencentLoginActivity.this);
                tencent.login(TencentLoginActivity.this, "all", TencentLoginActivity.this);
            }
        }
        
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Every key is read with getString or getInt, which throw when the key is absent,
                // so one missing field sends the listener onError instead of onSuccess.
                if (msg.what == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        Log.d(getTag(), "reslut msg:" + msg.obj.toString());
                        QQUserInfo qqUserInfo = new QQUserInfo();
                        qqUserInfo.setCity(jsonObject.getString("city"));
                        qqUserInfo.setProvince(jsonObject.getString("province"));
                        qqUserInfo.setGender(jsonObject.getString("gender"));
                        qqUserInfo.setNickname(jsonObject.getString("nickname"));
                        qqUserInfo.setIs_lost(jsonObject.getInt("is_lost"));
                        qqUserInfo.setFigureurl(jsonObject.getString("figureurl"));
                        qqUserInfo.setFigureurl_1(jsonObject.getString("figureurl_1"));
                        qqUserInfo.setFigureurl_2(jsonObject.getString("figureurl_2"));
                        qqUserInfo.setFigureurl_qq_2(jsonObject.getString("figureurl_qq_2"));
                        qqUserInfo.setFigureurl_qq_1(jsonObject.getString("figureurl_qq_1"));
                        qqUserInfo.setLevel(jsonObject.getString("level"));
                        qqUserInfo.setMsg(jsonObject.getString("msg"));
                        qqUserInfo.setVip(jsonObject.getString("vip"));
                        qqUserInfo.setRet(jsonObject.getInt("ret"));
                        qqUserInfo.setIs_yellow_year_vip(jsonObject.getString("is_yellow_year_vip"));
                        qqUserInfo.setYellow_vip_level(jsonObject.getString("yellow_vip_level"));
                        qqUserInfo
                                .setIs_yellow_vip(jsonObject.getString("is_yellow_vip"));
                        
                        // openid comes from the client, where onComplete stored it before the
                        // profile request.
                        QQHelper.listener.onSuccess(qqUserInfo,
                                tencent.getOpenId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(getTag(), "error：" + e.getMessage());
                        QQHelper.listener.onError(e);
                    }
                    
                } else if (msg.what == 1) {
                    UiError error = (UiError) msg.obj;
                    QQHelper.listener.onError(new Exception("qq登录失败，错误码：" + error.errorCode + "," + error.errorMessage));
                } else if (msg.what == 2) {
                    QQHelper.listener.onError(new Exception("qq登录取消"));
                }
                // Reached for every message, including unknown what values, so the page always
                // closes once a profile result is handled.
                finish();
            }
        };
    }
    
    @Override
    public void onComplete(Object o) {
        // The super call only logs; the rest handles the login response.
        super.onComplete(o);
        // A response without access_token, expires_in or openid makes getString throw, which is
        // reported as an error and closes the page.
        try {
            JSONObject jsonResponse = new JSONObject(o.toString());
            String accessToken = jsonResponse.getString("access_token");
            String expires = jsonResponse.getString("expires_in");
            String openId = jsonResponse.getString("openid");
            // The token is stored only if all three values are non-empty; otherwise the client
            // keeps whatever token it already held.
            if (!TextUtils.isEmpty(accessToken)
                    && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(accessToken, expires);
                tencent.setOpenId(openId);
            }
           
            // The profile request uses the client's current token, set just above.
            UserInfo info = new UserInfo(this, tencent.getQQToken());
            
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Message msg = new Message();
                    msg.obj = o;
                    msg.what = 0;
                    // Returns null once onDestroy has run, and the message is then dropped without
                    // reaching the listener.
                    Handler h = getHandler(TencentLoginActivity.this);
                    if (h != null) {
                        h.sendMessage(msg);
                    }
                }
                
                @Override
                public void onError(UiError uiError) {
                    Message msg = new Message();
                    // Code 1 carries the UiError in obj so the handler can put its code and
                    // message into the exception.
                    msg.what = 1;
                    msg.obj = uiError;
                    Handler h = getHandler(TencentLoginActivity.this);
                    if (h != null) {
                        h.sendMessage(msg);
                    }
                }
                
                @Override
                public void onCancel() {
                    Message msg = new Message();
                    // Code 2 carries no object; the handler only needs the cancel signal.
                    msg.what = 2;
                    Handler h = getHandler(TencentLoginActivity.this);
                    if (h != null) {
                        h.sendMessage(msg);
                    }
                }
            });
            
        } catch (JSONException e) {
            e.printStackTrace();
            QQHelper.listener.onError(e);
            finish();
        }
    }
    
    @Override
    public void onError(UiError uiError) {
        super.onError(uiError);
        QQHelper.listener.onError(new Exception("qq登录失败，错误码：" + uiError.errorCode + "," + uiError.errorMessage));
        finish();
    }
    
    @Override
    public void onCancel() {
        super.onCancel();
        QQHelper.listener.onError(new Exception("qq登录取消！"));
        finish();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        handler = null;
    }
    
    /**
     * Static accessor for the instance field, used by the anonymous profile listener; it yields
     * null after onDestroy.
     */
    public static Handler getHandler(TencentLoginActivity activity) {
        return activity.handler;
    }
    
    public static String getTag() {
        return TAG;
    }
}

/*
 * Runs the login screen, which signs in by phone number and SMS code, by WeChat or by QQ, or skips
 * login and goes straight to MainActivity. In the phone path, sendVerificationCode checks the
 * input, starts the button countdown and calls requestVerificationCode, which registers
 * smsEventHandler and asks the SMS SDK for a code. verifyAndLogin then submits the typed code, and
 * the handler reacts to a successful check by calling loginWithPhone on the UI thread. The WeChat
 * and QQ callbacks call submitThirdPartyLogin with user type 2 or 3. The EventBus registration
 * made in initView is what lets WeChat auth responses reach onReceiveWxEvent until onDestroy.
 */
package com.bribetix.gaokao.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_base.base.BaseActivity;
import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.QQUserInfo;
import apache.rio.kluas_third.wx.bean.WXUserInfo;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.LoginParams;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.bribetix.gaokao.ui.privacy.PrivacyActivity;
import com.bribetix.gaokao.ui.privacy.UserPrivacyActivity;
import com.mob.MobSDK;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.event.EventSubject;
import app.net.BaseObserver;
import app.network.ApiRequests;
import app.util.LogUtils;
import app.util.SimpleUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import app.qq.QQCallback;
import app.qq.QQHelper;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.resp.BaseRespHolder;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends RootActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.al_et_phone)
    public EditText alEtPhone;
    @BindView(R.id.al_et_psw)
    public EditText alEtPsw;
    @BindView(R.id.al_btn_code)
    public TextView alBtnCode;
    @BindView(R.id.al_btn_login)
    public TextView alBtnLogin;
    @BindView(R.id.tv_user_privacy)
    public TextView tvUserPrivacy;
    @BindView(R.id.tv_secret_privacy)
    public TextView tvSecretPrivacy;
    @BindView(R.id.it_privacy)
    public LinearLayout itPrivacy;
    @BindView(R.id.iv_wechat)
    public ImageView ivWechat;
    @BindView(R.id.iv_qq)
    public ImageView ivQq;
    @BindView(R.id.it_tv_jump)
    public TextView itTvJump;
    /**
     * At most one handler is registered with SMSSDK at a time: each code request replaces it, and
     * onDestroy unregisters it.
     */
    private EventHandler smsEventHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without it, onReceiveWxEvent never receives the
        // BaseRespHolder events that carry the WeChat auth result.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public String[] getRequiredPermissions() {
        return super.getRequiredPermissions();
    }

    @OnClick(R.id.al_btn_code)
    public void onAlBtnCodeClicked() {
        // The same isFastClick guard opens every click handler, so a repeated tap is dropped
        // before any request or navigation starts.
        if (isFastClick()) {
            return;
        }
        sendVerificationCode();
    }

    @OnClick(R.id.al_btn_login)
    public void onAlBtnLoginClicked() {
        if (isFastClick()) {
            return;
        }
        verifyAndLogin();
    }

    @OnClick(R.id.iv_wechat)
    public void onIvWechatClicked() {
        if (isFastClick()) {
            return;
        }
        //微信登录
        if (isAgreementChecked()) {
            // The auth result does not come back here; it arrives as an EventBus event in
            // onReceiveWxEvent, which hands it to this same callback.
            WxSdkHelper.getInstance().sendAuthRequest(activity, wechatLoginCallback);
        }
    }

    @OnClick(R.id.iv_qq)
    public void onIvQqClicked() {
        if (isFastClick()) {
            return;
        }
        //qq登录
        if (isAgreementChecked()) {
            QQHelper.loginWithQq(this, qqLoginListener);
        }
    }

    @OnClick(R.id.it_tv_jump)
    public void onItTvJumpClicked() {
        if (isFastClick()) {
            return;
        }
        // Skipping login finishes this screen, so Back from MainActivity does not return to it.
        openActivityAndFinish(MainActivity.class);
    }

    @OnClick(R.id.tv_user_privacy)
    public void onTvUserPrivacyClicked() {
        if (isFastClick()) {
            return;
        }
        openActivity(UserPrivacyActivity.class);
    }

    @OnClick(R.id.tv_secret_privacy)
    public void onTvSecretPrivacyClicked() {
        if (isFastClick()) {
            return;
        }
        openActivity(PrivacyActivity.class);
    }

    /**
     * Each callback body runs its toast and login call through runOnUiThread, so they reach the
     * main thread whichever thread the SDK calls back on.
     */
    public WxCallback wechatLoginCallback = new WxCallback() {
        @Override
        public void onError(Exception e) {
            Log.e(getTag(), "wechat login,onFailed :" + e.getMessage() + ",class;" + LoginActivity.this);
            runOnUiThread(() -> {
                ToastUtils2.showToast("微信登录异常:" + e.getMessage());
            });
        }

        @Override
        public void onUserInfo(WXUserInfo info) {
            super.onUserInfo(info);
            LogUtils.printInfo(getTag(), "class======>;" + LoginActivity.this + ", wechat login,onSuccess :" + info);
            runOnUiThread(() -> {
                ToastUtils2.showToast("微信登录成功");
                // WeChat logins are sent as user type 2, with headimgurl as the avatar and the
                // WeChat openid as the account key.
                startThirdPartyLogin(LoginActivity.this, 2, info.getHeadimgurl(), info.getNickname(), info.getOpenid());
            });
        }
    };

    public QQCallback qqLoginListener = new QQCallback() {
        @Override
        public void onError(Exception ex) {
            Log.e(getTag(), "qq third error:" + ex.getMessage() + ",class;" + LoginActivity.this);
            runOnUiThread(() -> {
                ToastUtils2.showToast("QQ登录异常，请换其他方式登录:" + ex.getMessage());
            });

        }

        @Override
        public void onSuccess(QQUserInfo qQUserInfo, String openId) {
            super.onSuccess(qQUserInfo, openId);
            LogUtils.info("qq onLoginSuccess, user: " + qQUserInfo.toString() + ",class;" + LoginActivity.this);
            runOnUiThread(() -> {
                // QQ logins are sent as user type 3, with figureurl_qq_1 as the avatar and the
                // openId passed to onSuccess.
                startThirdPartyLogin(LoginActivity.this, 3, qQUserInfo.getFigureurl_qq_1(), qQUserInfo.getNickname(), openId);
                ToastUtils2.showToast("QQ登录成功");
            });
        }
    };

    /**
     * Static bridge that lets the anonymous callbacks call the instance method; i becomes the
     * userType.
     */
    public static void startThirdPartyLogin(LoginActivity loginActivity, int i, String headimgurl, String nickname, String openid) {
        loginActivity.submitThirdPartyLogin(i, headimgurl, nickname, openid);
    }

    /**
     * 微信 & qq 登录
     */
    public final void submitThirdPartyLogin(int userType, final String figureurl_qq_1, String nickname, final String openId) {
        // Builds the same envelope as loginWithPhone (cipher 200, noAes 1), but the content holds
        // the third-party profile instead of a mobile number.
        LoginParams loginParams = new LoginParams();
        loginParams.setCipher(200);
        loginParams.setNoAes(1);
        LoginParams.ContentBean bean = new LoginParams.ContentBean();
        bean.init();
        bean.setUserType(userType);
        bean.setAvatar(figureurl_qq_1);
        bean.setNickname(nickname);
        bean.setOpenid(openId);
        loginParams.setContent(bean);
        ApiRequests.loginWithCode(loginParams, new BaseObserver<BaseModel<LoginBean>>(this) {
            @Override
            public void onNext(BaseModel<LoginBean> model) {
                // On success the login data is stored as a string under "login_info", this screen
                // finishes without opening MainActivity, and the data is posted to EventSubject.
                // On failure the user stays here to try another way.
                if (model.isSuccess()) {
                    // 存储登录信息
                    UserStorage.putPref(getLoginActivityBaseRef(LoginActivity.this), "login_info", model.getData().toString());
                    LoginActivity.this.finish();
                    EventSubject.getInstance().post(model.getData());
                } else {
                    ToastUtils2.showToast("登录异常，请尝试其他方式登录");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("登录服务器失败，请尝试其他方式登录");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder event) {
        // Only SendAuth.Resp is passed on; any other WeChat response is logged and ignored.
        BaseResp resp = event.getResp();
        LogUtils.printInfo(TAG, "onReceiveWxEvent :" + resp);
        if (resp instanceof SendAuth.Resp) {
            WxAuthHelper.getInstance().handleResp(resp, wechatLoginCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The handler exists only after a code was requested, so the null check covers a screen
        // closed before any request.
        if (smsEventHandler != null) {
            SMSSDK.unregisterEventHandler(smsEventHandler);
            smsEventHandler = null;
        }
    }

    /**
     * 判断是否同意隐私政策
     */
    public boolean isAgreementChecked() {
        // Reads the agreement checkbox and shows a toast when it is unchecked. The phone, WeChat
        // and QQ paths all call this before any network or SDK request.
        CheckBox checkBox = findViewById(cn.smssdk.R.id.checkbox);
        if (!checkBox.isChecked()) {
            ToastUtils2.showToast("请阅读《用户协议》和《隐私政策》并勾选同意后继续！");
        }
        return checkBox.isChecked();
    }

    /**
     * 请求验证码
     */
    public final void sendVerificationCode() {
        // Checks run in order: empty number, then number format, then agreement. Only when all
        // pass does the countdown start and a code get requested.
        if (alEtPhone.getText().toString().equals("")) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!SimpleUtils.isValidPhone(alEtPhone.getText().toString())) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (isAgreementChecked()) {
            // The countdown gets the button through a WeakReference, so the timer does not keep
            // the button object alive by itself.
            SimpleUtils.startCountDown(new WeakReference<>(alBtnCode), "获取验证码", "", 60, 1);
            requestVerificationCode(alEtPhone.getText().toString());
            // Moves focus to the code field so the user can type the SMS code straight away.
            alEtPsw.requestFocus();
        }
    }

    /**
     * 验证入参合法性 并验证验证码
     */
    public final void verifyAndLogin() {
        // Input errors are shown on the fields with setError, unlike sendVerificationCode, which
        // uses toasts.
        if (TextUtils.isEmpty(alEtPhone.getText())) {
            alEtPhone.setError("手机号不可为空");
        } else if (!SimpleUtils.isValidPhone(alEtPhone.getText().toString())) {
            alEtPhone.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(alEtPsw.getText())) {
            alEtPsw.setError("验证码不可为空");
        } else if (isAgreementChecked()) {
            // A review account logs in without SMS only where the settings name one.
            String reviewPhone = System.getProperty("gaokao.reviewPhone"), reviewCode = System.getProperty("gaokao.reviewCode");
            if (reviewPhone != null && reviewCode != null && reviewPhone.equalsIgnoreCase(alEtPhone.getText().toString().trim()) && reviewCode.equalsIgnoreCase(alEtPsw.getText().toString().trim())) {
                loginWithPhone(reviewPhone);
            } else {
                // The result of this check arrives in the handler registered by
                // requestVerificationCode, not here. If no code was requested on this screen, no
                // handler is registered to act on it.
                MobSDK.submitPolicyGrantResult(true);
                //提交验证码
                SMSSDK.submitVerificationCode("86", alEtPhone.getText().toString(), alEtPsw.getText().toString());
            }
        }
    }

    /**
     * 登录
     */
    public final void loginWithPhone(String phone) {
        // Phone login uses user type 1 and sets the mobile number in place of the profile fields
        // used by submitThirdPartyLogin.
        LoginParams loginParams = new LoginParams();
        loginParams.setCipher(200);
        loginParams.setNoAes(1);
        LoginParams.ContentBean bean = new LoginParams.ContentBean();
        bean.init();
        bean.setUserType(1);//手机号登录
        bean.setMobile(phone);
        loginParams.setContent(bean);
        ApiRequests.loginWithCode(loginParams, new BaseObserver<BaseModel<LoginBean>>(this) {
            @Override
            public void onNext(BaseModel<LoginBean> model) {
                if (model.isSuccess()) {
                    // 存储登录信息
                    UserStorage.putPref(LoginActivity.getLoginActivityBase(LoginActivity.this), "login_info", model.getData().toString());
                    // Unlike the third-party path, a successful phone login opens MainActivity and
                    // finishes this screen.
                    jumpToActivity(LoginActivity.this, MainActivity.class);
                } else {
                    // The failure toast includes the server's info text, which the third-party
                    // path leaves out.
                    ToastUtils2.showToast("登录异常，请尝试其他方式登录。error:" + model.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("登录异常，请尝试其他方式登录");
            }
        });
    }

    public static void jumpToActivity(LoginActivity loginActivity, Class<?> activityClass) {
        loginActivity.openActivityAndFinish(activityClass);
    }

    public static BaseActivity getLoginActivityBase(LoginActivity loginActivity) {
        return loginActivity.activity;
    }

    /**
     * 请求获取验证码
     */
    public final void requestVerificationCode(String phone) {
        MobSDK.submitPolicyGrantResult(true);
        // Removing the old handler first keeps repeated code requests from leaving several
        // handlers, each of which would start its own login.
        if (smsEventHandler != null) {
            SMSSDK.unregisterEventHandler(smsEventHandler);
        }
        smsEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                LogUtils.printInfo(getTag(), "result = " + result);
                // A result of -1 means the SDK call completed; event 3 (code checked) is the only
                // event that leads to login. The phone used is the one captured when the code was
                // requested, so editing the field afterwards does not change the login number.
                if (result == -1) {
                    //回调完成
                    if (event == 3) {
                        LogUtils.printInfo(getTag(), "提交验证码成功");
                        runOnUiThread(() -> {
                            performPhoneLogin(LoginActivity.this, phone);
                        });
                    } else if (event == 2) {
                        //获取验证码成功
                        LogUtils.printInfo(getTag(), "获取验证码成功");
                    } else if (event == 1) {
                        //返回支持发送验证码的国家列表
                        LogUtils.printInfo(getTag(), "返回支持发送验证码的国家列表");
                    }
                } else {
                    //其他错误
                    LogUtils.printInfo(getTag(), "验证失败! event = " + event + ", data =" + data + " result:" + result);
                    runOnUiThread(() -> {
                        // A wrong code is told apart from other failures only by the text "验证码错误"
                        // appearing in the error data's string form.
                        if (data!=null&&data.toString().contains("验证码错误")) {
                            ToastUtils2.showToast("验证码输入错误！");
                        } else {
                            ToastUtils2.showToast("验证失败，请换其他方式登录");
                        }

                    });
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(smsEventHandler);
        // The country code "86" here must match the one used in verifyAndLogin, since the
        // submitted code is checked against this request.
        SMSSDK.getVerificationCode("86", phone);
    }

    /**
     * Static bridge used by the SMS handler to start phone login on the UI thread.
     */
    public static void performPhoneLogin(LoginActivity loginActivity, String phone) {
        loginActivity.loginWithPhone(phone);
    }

    /**
     * Returns the same activity reference as getLoginActivityBase; the two are used by the two
     * login paths when storing preferences.
     */
    public static BaseActivity getLoginActivityBaseRef(LoginActivity loginActivity) {
        return loginActivity.activity;
    }

    public static String getTag() {
        return TAG;
    }

}

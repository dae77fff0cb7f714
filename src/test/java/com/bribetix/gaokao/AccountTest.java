/*
 * Drives the app through Robolectric from the splash screen to the 我的 tab, then taps through
 * login, settings and the Mine rows. Each test asserts toasts, started activities, dialogs, the
 * stored login and the server's user records. setUp accepts the user agreement before each test so
 * that the splash screen moves on to MainActivity. The review account is switched on through
 * system properties. The field main holds the MainActivity controller so that tests can pause and
 * resume it to refresh 我的.
 */
package com.bribetix.gaokao;

import static com.bribetix.gaokao.Screens.click;
import static com.bribetix.gaokao.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import app.util.UserStorage;
import com.bribetix.gaokao.ui.SplashActivity;
import com.bribetix.gaokao.ui.collection.CollectionActivity;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.me.MineFragment;
import com.bribetix.gaokao.ui.me.sub.AboutUsActivity;
import com.bribetix.gaokao.ui.me.sub.CustomerServiceActivity;
import com.bribetix.gaokao.ui.me.sub.SettingActivity;
import com.bribetix.gaokao.ui.me.sub.TestReportActivity;
import com.bribetix.gaokao.ui.plan.PlanReportActivity;
import com.bribetix.gaokao.ui.privacy.PrivacyActivity;
import com.bribetix.gaokao.ui.privacy.UserPrivacyActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.voluntor.VoluntorActivity;
import com.google.gson.JsonObject;
import com.sjhw.gaokao.R;
import com.sjhw.gaokao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Account and the Mine tab: log in by SMS, WeChat and QQ from 我的, log
 * out, cancel the account, revoke the agreement, the Mine rows, customer service, about, the
 * agreement pages; then the login rules and the not-logged-in gates of settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** The number the login-rules test asks codes for. */
    static final String PHONE = "13812345678";

    /**
     * The application context, used to build intents and to read and write the agreement flag.
     */
    Context ctx;
    /**
     * Set by start() and loginAsReviewer(). Tests call pause().resume() on it so that 我的 shows the
     * new login state, as the assertions after those calls expect.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Started before each test; the assertions query it through Screens.server for user
        // records and request logs.
        Screens.startServer();
        ctx = RuntimeEnvironment.getApplication();
        // Without an accepted agreement, the splash screen shows its dialog and starts nothing
        // (the revoke test shows this), and start() would then fail.
        UserAgreementHelper.acceptUserAgreement(ctx);
    }

    @Test
    public void revokingTheAgreementAsksForItAgainAtTheNextStart() throws Exception {
        // Settings is reached through the gear on 我的, and item_revoke clears the acceptance that
        // setUp made.
        click(mine(start()).rootView.findViewById(R.id.iv_setting));
        Activity settings = next(main.get());
        click(settings.findViewById(R.id.item_revoke));
        assertFalse(UserAgreementHelper.isAcceptedUserAgreement(ctx));

        // A fresh splash screen now shows the agreement dialog and does not move on to
        // MainActivity.
        Activity splash = Screens.launch(new Intent(ctx, SplashActivity.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void phoneAndSmsCodeLogInAndMineShowsTheMaskedNumber() throws Exception {
        MainActivity signedIn = Screens.signIn(start());
        String phone = UserStorage.getLoginBean().getMobile();
        // The name keeps the first three and last four digits of the 11-digit number; for example,
        // 13812345678 becomes 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), name(mine(signedIn)));
        JsonObject user = Screens.server.userData(UserStorage.getLoginBean().getId());
        // userType 1 marks a phone login; the WeChat and QQ tests expect 2 and 3.
        assertEquals(1, user.get("userType").getAsInt());
        assertEquals(phone, user.get("mobile").getAsString());
    }

    @Test
    public void weChatAbsentSaysSoAndItsAuthResponseLogsInWithUserType2() throws Exception {
        LoginActivity login = openLogin(mine(start()));
        tick(login);
        // WeChat is absent in this environment, so the tap ends in the toast asking to install the
        // client, and the login result must come through WXEntryActivity instead.
        click(login.ivWechat);
        assertEquals("微信登录异常:操作失败，请安装微信客户端！", Screens.latestToast());

        // What the SDK hands to WXEntryActivity once WeChat has authorised the login.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is the WeChat SDK's success error code.
        resp.errCode = 0;
        resp.code = "wx-auth-code-1";
        resp.state = "wechat_sdk_微信登录";
        // onResp posts the response on EventBus and closes the entry page; the open LoginActivity
        // is then expected to finish.
        entry.onResp(resp);
        // The login completes asynchronously, so the test waits for LoginActivity to finish rather
        // than checking at once.
        assertTrue(Screens.waitFor(login::isFinishing, 10000));

        JsonObject user = Screens.server.userData(UserStorage.getLoginBean().getId());
        assertEquals(2, user.get("userType").getAsInt());
        assertTrue(user.get("nickname").getAsString().startsWith("微信用户"));
        // Pausing and resuming MainActivity refreshes 我的; index 2 of fragments is the Mine
        // fragment.
        main.pause().resume();
        assertEquals(user.get("nickname").getAsString(), name((MineFragment) main.get().fragments.get(2)));
    }

    @Test
    public void qqLogsInWithUserType3AndMineShowsTheNickname() throws Exception {
        LoginActivity login = openLogin(mine(start()));
        tick(login);
        click(login.ivQq);
        // next follows the screen that the QQ tap started; after that, the login is expected to
        // finish without further input.
        next(login);
        assertTrue(Screens.waitFor(login::isFinishing, 10000));

        JsonObject user = Screens.server.userData(UserStorage.getLoginBean().getId());
        assertEquals(3, user.get("userType").getAsInt());
        main.pause().resume();
        assertEquals(user.get("nickname").getAsString(), name((MineFragment) main.get().fragments.get(2)));
    }

    @Test
    public void logOutFromSettingsLeavesAGuest() throws Exception {
        // Logs in first, because settings show the logout row only for a logged-in user.
        main = loginAsReviewer();
        MineFragment mine = mine(main.get());
        click(mine.rootView.findViewById(R.id.iv_setting));
        Activity settings = next(main.get());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.item_logout).getVisibility());
        click(settings.findViewById(R.id.item_logout));
        // Logout asks for confirmation, and btn_ok confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("账号已退出", Screens.latestToast());
        assertTrue(settings.isFinishing());
        // hasUserType returning false is how these tests tell a guest from a logged-in user.
        assertFalse(UserStorage.hasUserType());

        main.pause().resume();
        // 立即登录 is the guest's name line on 我的.
        assertEquals("立即登录", name(mine));
    }

    @Test
    public void cancelAccountRemovesTheUserOnTheServer() throws Exception {
        main = loginAsReviewer();
        // The id is taken before cancelling, because the stored login is cleared afterwards, as
        // the last assertion checks.
        int id = UserStorage.getLoginBean().getId();
        assertNotNull(Screens.server.userData(id));
        click(mine(main.get()).rootView.findViewById(R.id.iv_setting));
        Activity settings = next(main.get());
        click(settings.findViewById(R.id.item_destory));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In this dialog, btn_cancel carries the confirming label 确认注销, so tapping it carries out
        // the cancellation.
        assertEquals("确认注销", ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        click(dialog.findViewById(R.id.btn_cancel));
        assertTrue(Screens.waitFor(settings::isFinishing, 10000));
        assertEquals("账号已注销", Screens.latestToast());
        // The server no longer holds a record for the old id.
        assertNull(Screens.server.userData(id));
        assertFalse(UserStorage.hasUserType());
    }

    @Test
    public void mineShowsTheGuestAndEachRowOpensItsScreen() throws Exception {
        MineFragment mine = mine(start());
        List<String> texts = Screens.visibleTexts(mine.rootView);
        assertTrue(texts.toString(), texts.containsAll(List.of("立即登录", "非会员用户")));
        // Each pair is a row's view id and the activity class its tap must start.
        Object[][] rows = {
                {R.id.iv_go_vip, VipActivity.class}, {R.id.menu_settings, SettingActivity.class},
                {R.id.menu_kefu, CustomerServiceActivity.class}, {R.id.menu_test_report, TestReportActivity.class},
                {R.id.menu_voluntary_report, PlanReportActivity.class}, {R.id.menu_voluntary, VoluntorActivity.class},
                {R.id.menu_collections, CollectionActivity.class}, {R.id.menu_aboutus, AboutUsActivity.class},
        };
        // All taps come from one MainActivity; getNextStartedActivity takes each intent off the
        // queue, so each row is matched against its own start.
        for (Object[] row : rows) {
            click(mine.rootView.findViewById((Integer) row[0]));
            Intent started = Shadows.shadowOf(main.get()).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }

        // The update rows of 我的 and of settings both offer the server's newer release.
        click(mine.rootView.findViewById(R.id.menu_update));
        // The server offers 5.3.21, which is newer than the 5.3.20 the about test sees, so an
        // update dialog appears.
        assertTrue(dialogText().contains("版本号: 5.3.21"));
        click(mine.rootView.findViewById(R.id.menu_settings));
        Activity settings = next(main.get());
        click(settings.findViewById(R.id.item_update));
        assertTrue(dialogText().contains("版本号: 5.3.21"));
    }

    @Test
    public void customerServiceShowsTheQqNumberAndNeedsQq() throws Exception {
        click(mine(start()).rootView.findViewById(R.id.menu_kefu));
        CustomerServiceActivity service = (CustomerServiceActivity) next(main.get());
        // The prefix and number as CustomerServiceActivity builds them from AppConfig.qqNumber.
        assertEquals("客服QQ: 123456789", service.tvQq.getText().toString());
        click(service.btnContact);
        // QQ is absent in this environment, so the contact tap ends in this toast rather than a
        // chat.
        assertEquals("您的设备没有安装qq", Screens.latestToast());
    }

    @Test
    public void aboutUsShowsTheAppAndItsVersion() throws Exception {
        click(mine(start()).rootView.findViewById(R.id.menu_aboutus));
        AboutUsActivity about = (AboutUsActivity) next(main.get());
        // tvAppName shows R.string.app_name, and tvVersion shows the prefix plus the version name.
        assertEquals("高考志愿填报", about.tvAppName.getText().toString());
        assertEquals("版本号: 5.3.20", about.tvVersion.getText().toString());
    }

    @Test
    public void loginLinksOpenTheAgreementAndThePrivacyPolicy() throws Exception {
        LoginActivity login = openLogin(mine(start()));
        click(login.tvUserPrivacy);
        UserPrivacyActivity agreement = (UserPrivacyActivity) next(login);
        // The WebView shadow reports the last address passed to loadUrl, which is the one the
        // agreement page sets in initView.
        assertEquals("http://www.app-docs.example/80121e27-d896-4f5b-882e-5a35eae54e0f.html",
                Shadows.shadowOf(agreement.itWebview).getLastLoadedUrl());
        // Tapping the back image finishes the page.
        click(agreement.asIvBask);
        assertTrue(agreement.isFinishing());

        click(login.tvSecretPrivacy);
        PrivacyActivity privacy = (PrivacyActivity) next(login);
        assertEquals("http://www.app-docs.example/b50b7864-1c9e-4e63-8441-e98810e15542.html",
                Shadows.shadowOf(privacy.itWebview).getLastLoadedUrl());
    }

    @Test
    public void loginRulesCheckPhoneCodeAgreementAndKeepTheReviewAccount() throws Exception {
        LoginActivity login = openLogin(mine(start()));
        // With the phone field empty, the code button only toasts, while the login button puts an
        // error on the phone field.
        click(login.alBtnCode);
        assertEquals("请输入手机号", Screens.latestToast());
        click(login.alBtnLogin);
        assertEquals("手机号不可为空", login.alEtPhone.getError().toString());

        // 12812345678 has 11 digits but is refused as a number, while PHONE passes the same checks
        // later.
        login.alEtPhone.setText("12812345678");
        click(login.alBtnCode);
        assertEquals("请输入正确的手机号", Screens.latestToast());
        click(login.alBtnLogin);
        assertEquals("请输入正确的手机号", login.alEtPhone.getError().toString());

        login.alEtPhone.setText(PHONE);
        // With a valid number and no code, the error moves to the code field.
        click(login.alBtnLogin);
        assertEquals("验证码不可为空", login.alEtPsw.getError().toString());

        // Unticked agreement: no code, no login, no WeChat, no QQ.
        int sent = ShadowLog.getLogsForTag("SMSSDK").size();
        String agreement = "请阅读《用户协议》和《隐私政策》并勾选同意后继续！";
        login.alEtPsw.setText("1234");
        // The box is still unticked, so each of the four actions must stop at the same agreement
        // toast.
        for (View v : new View[]{login.alBtnCode, login.alBtnLogin, login.ivWechat, login.ivQq}) {
            click(v);
            assertEquals(agreement, Screens.latestToast());
        }
        assertEquals(sent, ShadowLog.getLogsForTag("SMSSDK").size());
        // No screen was started either, so neither the WeChat nor the QQ login began.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        // A sent code disables the button for the 60-second countdown; a wrong code is refused.
        tick(login);
        click(login.alBtnCode);
        // The button is disabled right after the send, which shows that the countdown started.
        assertFalse(login.alBtnCode.isEnabled());
        String code = sentCode();
        // Picks a code that surely differs from the one sent: 0000, unless 0000 was the code sent,
        // in which case 1111.
        login.alEtPsw.setText(code.equals("0000") ? "1111" : "0000");
        click(login.alBtnLogin);
        assertEquals("验证码输入错误！", Screens.latestToast());
        assertFalse(login.isFinishing());

        // Without the settings no number skips SMS; with them the review account logs in without a code.
        System.clearProperty("gaokao.reviewPhone");
        // Reset so that latestToast reports this attempt's toast and not the identical one from
        // before.
        org.robolectric.shadows.ShadowToast.reset();
        login.alEtPhone.setText("13000000000");
        login.alEtPsw.setText("0000");
        click(login.alBtnLogin);
        assertEquals("验证码输入错误！", Screens.latestToast());
        assertFalse(login.isFinishing());
        sent = ShadowLog.getLogsForTag("SMSSDK").size();
        // With both properties set, 13000000000 with code 0000 logs in, and no SMS log entry is
        // added.
        reviewAccount();
        click(login.alBtnLogin);
        assertTrue(Screens.waitFor(login::isFinishing, 10000));
        assertEquals(sent, ShadowLog.getLogsForTag("SMSSDK").size());
        // The account now logged in on the server carries the review number.
        assertEquals("13000000000", Screens.server.userData(UserStorage.getLoginBean().getId()).get("mobile").getAsString());
    }

    @Test
    public void onlyTheLastNumberSentACodeLogsIn() throws Exception {
        LoginActivity login = openLogin(mine(start()));
        // The login count before the attempt; exactly one more is expected at the end.
        int logins = HomeTest.count("login");
        tick(login);
        login.alEtPhone.setText(PHONE);
        click(login.alBtnCode);
        // Advances the clock 60 seconds so that the countdown ends and a code can be asked for a
        // second number.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS); // the countdown ends
        login.alEtPhone.setText("13912345678");
        click(login.alBtnCode);
        // sentCode returns the newest logged code, which belongs to the second number.
        login.alEtPsw.setText(sentCode());
        click(login.alBtnLogin);
        assertTrue(Screens.waitFor(login::isFinishing, 10000));
        // Lets late requests arrive before counting, so a second login for the first number would
        // show up.
        Screens.settle(500);
        assertEquals(logins + 1, HomeTest.count("login"));
        assertEquals("13912345678", UserStorage.getLoginBean().getMobile());
    }

    @Test
    public void skipLeavesLoginForTheTabsAsAGuest() throws Exception {
        LoginActivity login = openLogin(mine(start()));
        // Skip finishes LoginActivity and starts MainActivity without storing a login.
        click(login.itTvJump);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserStorage.hasUserType());
    }

    @Test
    public void settingsForAGuestHideLogoutAndRefuseToCancel() throws Exception {
        click(mine(start()).rootView.findViewById(R.id.iv_setting));
        Activity settings = next(main.get());
        assertEquals(View.GONE, settings.findViewById(R.id.item_logout).getVisibility());
        // Kept to show that, for a guest, the cancel tap opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(settings.findViewById(R.id.item_destory));
        assertEquals("当前未登录，请登录后再体验", Screens.latestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The server's request log must hold no cancel call.
        assertFalse(Screens.server.requests().toString().contains("/examination/personal/cancel"));
    }

    // ---------------------------------------------------------------- helpers

    /** The app from its start: Splash, then MainActivity, kept so that it can be resumed. */
    MainActivity start() throws Exception {
        // The agreement was accepted in setUp, so the splash screen's next started intent is
        // MainActivity, and keep checks that.
        Activity splash = Screens.launch(new Intent(ctx, SplashActivity.class));
        main = keep(Shadows.shadowOf(splash).getNextStartedActivity());
        return main.get();
    }

    static ActivityController<MainActivity> keep(Intent intent) {
        // Fails early if the splash screen went anywhere other than MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Gives the new activity's startup work time to run before the tests inspect it.
        Screens.settle(500);
        return controller;
    }

    /** Taps the 我的 tab. */
    static MineFragment mine(MainActivity main) {
        ((View) StartTest.findText(main.navigationBar, "我的").getParent()).performClick();
        // The 我的 tab is found by its label, and its parent, the tab item, is clicked; index 2 of
        // fragments is then the Mine fragment.
        Screens.settle(300);
        return (MineFragment) main.fragments.get(2);
    }

    LoginActivity openLogin(MineFragment mine) throws Exception {
        // For a guest, tapping the name line on 我的 opens LoginActivity.
        click(mine.rootView.findViewById(R.id.tv_name));
        return (LoginActivity) next(main.get());
    }

    /** 我的 → log in with the review account 13000000000 / 0000; returns the MainActivity it opens. */
    ActivityController<MainActivity> loginAsReviewer() throws Exception {
        // Set before the tap, so the login accepts 13000000000 with code 0000 without an SMS.
        reviewAccount();
        LoginActivity login = openLogin(mine(start()));
        login.alEtPhone.setText("13000000000");
        login.alEtPsw.setText("0000");
        // Ticked before the tap, because every login action is refused while the agreement box is
        // unticked.
        tick(login);
        click(login.alBtnLogin);
        assertTrue(Screens.waitFor(login::isFinishing, 10000));
        // The login starts a new MainActivity, which replaces the one start() kept in main.
        return keep(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** Names the review account in the settings, as a reviewer's build does. */
    static void reviewAccount() {
        // The properties hold the review phone and its fixed code.
        System.setProperty("gaokao.reviewPhone", "13000000000");
        System.setProperty("gaokao.reviewCode", "0000");
    }

    static void tick(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
    }

    static String name(MineFragment mine) {
        return ((TextView) mine.rootView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The code the SMS stand-in logged for the last request (tag "SMSSDK"). */
    static String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        // The newest SMSSDK entry belongs to the latest code request.
        String msg = logs.get(logs.size() - 1).msg;
        // The code is the last four characters of the message; for example, a message ending in
        // 4821 yields 4821.
        return msg.substring(msg.length() - 4);
    }

    static String dialogText() {
        // Joins every visible text of the newest dialog's window into one string, so contains can
        // match any of them.
        return Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }
}

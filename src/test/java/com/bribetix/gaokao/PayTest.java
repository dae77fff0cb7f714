/*
 * Runs VIP purchase, single-result payment and sharing through screens built with
 * ActivityController. Each screen is kept in opened, so back() can pause and resume a covered
 * screen and closeScreens can destroy them in reverse order. Payment outcomes come from two sides.
 * The server's markPaidForUser flips the user's orders. wechatReportsPaid delivers a WeChat
 * success response through the SDK's channel to WXPayEntryActivity. Started intents are taken from
 * the application's shadow and opened explicitly, so the test chooses which screen runs next.
 */
package com.bribetix.gaokao;

import static com.bribetix.gaokao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.bribetix.gaokao.ui.SplashActivity;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.FillVoluntActivity;
import com.bribetix.gaokao.ui.volunt.single.FilterProVoluntActivity;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import app.util.UserStorage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.GaokaoServer;

/** Payments and sharing: buy VIP, pay for a single result, share the app. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Screens in the order they were opened; closeScreens walks it backwards.
     */
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    Context ctx;
    GaokaoServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        ctx = RuntimeEnvironment.getApplication();
        UserAgreementHelper.acceptUserAgreement(ctx);
        // A device of its own, so that its QQ account (made from the device id) is new.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "pay-" + System.nanoTime());
    }

    @Test
    public void vipBoughtWithWechatPayOpensTheLockedRecommendationTabsOnceTheOrderIsPaid() throws Exception {
        MainActivity main = start();
        // The QQ login is reached from the Mine tab's name field, and the flow ends when the login
        // screen finishes.
        loginWithQq((LoginActivity) openFromMine(main, R.id.tv_name));
        FilterProVoluntActivity pro = recommendations(main);
        // Before VIP, tab 1 counts no schools, and a click on it leaves the pager on tab 0.
        assertEquals("(0所)", count(pro, 1));
        click(pro.tabIndicator.getChildAt(1));
        assertEquals(0, pro.tabViewPager.getCurrentItem());

        // The click on the locked tab started the VIP screen.
        VipActivity vip = (VipActivity) open(next());
        assertTrue(Screens.waitFor(() -> vip.products.size() == 2, 5000));
        assertEquals("您还不是会员！", vip.tvIsVip.getText().toString());
        click(vip.tvGoVip);
        // No order is paid yet, so the WeChat attempt ends in the failure toast and the server
        // keeps vip at 0.
        assertTrue(Screens.waitFor(() -> "支付失败".equals(Screens.latestToast()), 5000));
        int userId = Integer.parseInt(UserStorage.getUserId());
        assertEquals(0, server.userData(userId).get("vip").getAsInt());

        assertEquals(1, server.markPaidForUser(userId));
        // The server now holds a paid order, so the WeChat success report makes the screen show an
        // expiry date.
        wechatReportsPaid();
        assertTrue(Screens.waitFor(() -> vip.tvIsVip.getText().toString().startsWith("有效期至"), 5000));
        assertEquals("VIP服务续费", vip.tvGoVip.getText().toString());

        click(vip.asIvBask);
        // Resuming the recommendation screen refreshes its tab counts for the new VIP state.
        back(pro);
        assertEquals("(1所)", count(pro, 1));
        assertEquals("(4所)", count(pro, 2));
        click(pro.tabIndicator.getChildAt(1));
        assertEquals(1, pro.tabViewPager.getCurrentItem());
        click(pro.tabIndicator.getChildAt(2));
        assertEquals(2, pro.tabViewPager.getCurrentItem());
    }

    @Test
    public void alipayStandInAndAnUnpaidWechatOrderLeaveTheUserWithoutVip() throws Exception {
        VipActivity vip = (VipActivity) openFromMine(start(), R.id.iv_go_vip);
        // The guest's tap must show the login prompt without sending any request.
        int requests = server.requests().size();
        click(vip.tvGoVip);
        assertEquals("[温馨提示, 为了确保您的会员权益，请登录账号后再体验, 取消, 立即登录]", dialogTexts());
        assertEquals(requests, server.requests().size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The prompt's OK starts the login screen, which is opened and completed here.
        loginWithQq((LoginActivity) open(next()));
        int userId = Integer.parseInt(UserStorage.getUserId());

        // WeChat says paid, but the server has no payment for the order: the user reads as before.
        wechatReportsPaid();
        Screens.settle(500);
        // The WeChat report changes nothing without a paid order on the server.
        assertEquals("您还不是会员！", vip.tvIsVip.getText().toString());

        click(vip.llPayAili);
        vip.lastClickTime = 0;
        click(vip.tvGoVip);
        assertTrue(Screens.waitFor(() -> "用户取消".equals(Screens.latestToast()), 5000));
        assertEquals("您还不是会员！", vip.tvIsVip.getText().toString());
        assertEquals(0, server.userData(userId).get("vip").getAsInt());
        // Two unpaid orders exist, one from each payment method, and both are now marked.
        assertEquals(2, server.markPaidForUser(userId));
    }

    @Test
    public void shareToQqCarriesTheServersTitleAndLinkAndWechatNeedsItsApp() throws Exception {
        MainActivity main = start();
        openFromMine(main, R.id.menu_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx));
        // With no WeChat client on the device, the share ends in a toast.
        assertEquals("操作失败，请安装微信客户端！", Screens.latestToast());

        // The share dialog is opened again, this time for QQ.
        click(main.fragments.get(2).getView().findViewById(R.id.menu_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_qq));
        Intent intent = next();
        Bundle params = intent.getBundleExtra("key_share_params");
        assertEquals("高考志愿填报助手", params.getString("title"));
        assertEquals("https://www.app-docs.example/gaokao/share.html", params.getString("targetUrl"));
        assertEquals(1, params.getInt("req_type"));
        // The QQ share screen finishes as soon as it opens.
        assertTrue(open(intent).isFinishing());
    }

    @Test
    public void withoutShareInfoThereIsNoShareDialog() throws Exception {
        MainActivity main = start();
        // An empty share_info object makes the share row show a toast instead of a dialog.
        UserStorage.putPref(main, "share_info", "{}");
        click((View) StartTest.findText(main.navigationBar, "我的").getParent());
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(main.fragments.get(2).getView().findViewById(R.id.menu_share));
        assertEquals("抱歉，分享内容还在审核中...", Screens.latestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** 首页 → 填写成绩: the exam profile 河南 文科 630, then 志愿推荐. */
    FilterProVoluntActivity recommendations(MainActivity main) throws Exception {
        click((View) StartTest.findText(main.navigationBar, "首页").getParent());
        click(main.findViewById(R.id.tv_fill_score));
        FillVoluntActivity fill = (FillVoluntActivity) open(next());
        click(fill.tvProvince);
        // Selects the third row of the province list directly, without a click on the list.
        fill.provincePicker.listView.performItemClick(null, 2, 2);
        fill.tvScore.setText("630");
        click(fill.btnOk);
        // Runs the main looper ahead three seconds so the submission's answer and its dialog
        // arrive.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(Screens.waitFor(fill::isFinishing, 5000));
        // Back on home, the same tile now opens the recommendations, since an exam profile exists.
        back(main);
        click(main.findViewById(R.id.tv_fill_score));
        return (FilterProVoluntActivity) open(next());
    }

    static String count(FilterProVoluntActivity pro, int tab) {
        return ((TextView) pro.tabIndicator.getChildAt(tab).findViewById(R.id.tv_num)).getText().toString();
    }

    /** Returns to a screen that another covered. */
    void back(Activity activity) {
        for (ActivityController<? extends Activity> controller : opened) {
            // Pause then resume mimics returning to the screen, so its onResume work runs again.
            if (controller.get() == activity) controller.pause().resume();
        }
        Screens.settle(500);
    }

    static String dialogTexts() {
        return Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    @After
    public void closeScreens() {
        // A screen left open would still take the login and payment events of the next test.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Newest first, so each screen goes down before the one it covered.
            opened.get(i).pause().stop().destroy();
        }
    }

    Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(controller);
        Screens.settle(500);
        return controller.get();
    }

    MainActivity start() throws Exception {
        open(new Intent(ctx, SplashActivity.class));
        return (MainActivity) open(next());
    }

    /** Opens the Mine tab and taps one of its entries; returns the screen it starts, if any. */
    Activity openFromMine(MainActivity main, int id) throws Exception {
        click((View) StartTest.findText(main.navigationBar, "我的").getParent());
        click(main.fragments.get(2).getView().findViewById(id));
        Intent next = next();
        // Null when the tap started nothing, as for a row that only shows a dialog.
        return next == null ? null : open(next);
    }

    void loginWithQq(LoginActivity login) throws Exception {
        ((CheckBox) login.findViewById(cn.smssdk.R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.iv_qq));
        // Opens the QQ login screen; the login screen then finishes once the account is set.
        open(next());
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        Screens.settle(300);
    }

    /** Hands "paid" to the app as WeChat does: through the SDK's channel to WXPayEntryActivity. */
    void wechatReportsPaid() throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        // The response is packed into a Bundle the way the SDK sends it, plus the token key its
        // receiver expects.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = ctx.getPackageName();
        // Targets the app's WXPayEntryActivity by class name, which the SDK starts with this
        // bundle.
        args.targetClassName = ctx.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(ctx, args));
        // The entry screen handles the response and finishes at once.
        assertTrue(open(next()).isFinishing());
    }

    Intent next() {
        // Each call takes the next started intent off the application's queue, so it returns each
        // intent once.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

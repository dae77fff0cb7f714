/*
 * Tests the home page and the screens its tiles, banner and lists open, all against the
 * replacement server, which setUp starts before each test after the user agreement is stored as
 * accepted. start() launches the splash screen and follows it to MainActivity. openTile then finds
 * the tile whose link equals a key and taps it. Server traffic is checked with count(), which
 * compares the number of logged requests for a route before and after an action. waitFor bounds
 * waits for network answers at five seconds, and settle gives layout and animation time to finish.
 */
package com.bribetix.gaokao;

import static com.bribetix.gaokao.Screens.click;
import static com.bribetix.gaokao.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.bribetix.gaokao.h5.H5WebActivity;
import com.bribetix.gaokao.ui.beikao.BeiKaoFragment;
import com.bribetix.gaokao.ui.cooper.CooperActivity;
import com.bribetix.gaokao.ui.cooper.CooperDetailActivity;
import com.bribetix.gaokao.ui.homepage.HomeFragment;
import com.bribetix.gaokao.ui.school.SchoolDetailActivity;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.ui.SplashActivity;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncTypeDetailActivity;
import com.bribetix.gaokao.ui.homepage.func.HomeHeaderFragment;
import com.bribetix.gaokao.ui.homepage.func.UserCaseDetailActivity;
import com.bribetix.gaokao.bean.response.IconsBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sjhw.gaokao.R;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import app.util.UserStorage;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home page and the article screens it opens, each reached through its home-page tile. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Application context, set in setUp; downloads() builds the download folder path from its
     * package name.
     */
    Context ctx;

    @Before
    public void setUp() throws Exception {
        // The server is started before anything launches, so requests made during startup reach
        // it.
        Screens.startServer();
        ctx = RuntimeEnvironment.getApplication();
        UserAgreementHelper.acceptUserAgreement(ctx);
    }

    @Test
    public void homePageShowsTheServersTilesBannersNoticesHotSchoolsAndArticles() throws Exception {
        MainActivity main = start();
        HomeHeaderFragment header = header(main);
        List<String> texts = Screens.visibleTexts(main.getWindow().getDecorView());
        // The failure message is the whole list of visible texts, so a failed check shows what the
        // screen did display.
        assertTrue(texts.toString(), texts.containsAll(List.of("查大学", "报考指南", "深度报告", "中外合作", "用户案例",
                "2021年高考志愿填报已开始，请及时完善成绩信息", "北京大学", "清华大学", "666", "填写成绩")));
        assertEquals(3, header.xBanner.data.size());
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // Scrolling to the last row makes the RecyclerView lay it out, so its title becomes a
        // visible text that can be found.
        home.recyclerBeiKaoCelue.scrollToPosition(home.adapter.getItemCount() - 1);
        Screens.settle(200);
        assertTrue(Screens.visibleTexts(home.getView()).contains("冲稳保志愿如何搭配"));
        // pulling to refresh lists page 1 again in place of the rows, not after them
        int rows = home.adapter.getItemCount(), asked = count("getBeiKaoCeLueList");
        home.refreshLayout.autoRefresh();
        // Waits until the refresh's list request reaches the server; the settle below lets its
        // answer be applied before the rows are counted.
        assertTrue(Screens.waitFor(() -> count("getBeiKaoCeLueList") > asked, 5000));
        Screens.settle(300);
        assertEquals(rows, home.adapter.getItemCount());
        // Brings the top of the page back into view so the school name can be found and tapped.
        home.recyclerBeiKaoCelue.scrollToPosition(0);
        Screens.settle(200);
        tapText(main, "清华大学");
        SchoolDetailActivity school = (SchoolDetailActivity) Screens.follow(main);
        // The detail screen receives the tapped school as a serializable extra under the key
        // schoolbean.
        assertEquals("清华大学", ((SchoolBean) school.getIntent().getSerializableExtra("schoolbean")).getName());
    }

    @Test
    public void bannerOpensItsH5Page() throws Exception {
        MainActivity main = start();
        ViewPager pager = header(main).xBanner.viewPager;
        // Jumps to the second page without animation. The ViewPager keeps neighbouring pages as
        // children, so the loop clicks only the child whose left edge equals the scroll offset,
        // which is the page on screen.
        pager.setCurrentItem(1, false);
        Screens.settle(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) click(pager.getChildAt(i));
        }
        H5WebActivity h5 = (H5WebActivity) Screens.follow(main);
        assertEquals("志愿填报讲座", h5.tvTitle.getText().toString());
        assertEquals("https://resource.app.example/product/gaokao/h5/gaokao4/index.html",
                Shadows.shadowOf(h5.itWebview).getLastLoadedUrl());
        assertNotNull(Shadows.shadowOf(h5.itWebview).getJavascriptInterface("H5BridgeInterface"));
        // The test calls the client's page-finished callback itself and expects the app to answer
        // by evaluating a script that passes the stored user id and huawei.
        Shadows.shadowOf(h5.itWebview).getWebViewClient().onPageFinished(h5.itWebview, h5.webUrl);
        assertEquals("javascript:getUserInfoFromAndroid('" + UserStorage.getUserId() + "','huawei')",
                Shadows.shadowOf(h5.itWebview).getLastEvaluatedJavascript());
    }

    @Test
    public void beiKaoCelueTileListsStrategyArticlesAndOpensOne() throws Exception {
        // Each tile test passes the tile's link key, an article title shown in its list, a
        // fragment of the article body and the route expected to serve that body.
        readArticle("beikao_celue", "如何用位次法填报志愿", "用自己的全省位次", "getBeiKaoCeLueContent");
    }

    @Test
    public void policyTileListsPolicyNewsAndOpensOne() throws Exception {
        readArticle("policy_info", "新高考省份志愿填报变化", "院校专业组", "getPolicyInfoContent");
    }

    @Test
    public void policy3TileListsItsArticlesAndOpensOne() throws Exception {
        readArticle("policy_info_3", "专项计划招生政策", "需提前审核资格", "getPolicyInfo3Content");
    }

    @Test
    public void rankTileListsRankingsAndOpensOne() throws Exception {
        readArticle("useful_rank", "热门专业就业率排行", "就业率继续领先", "getUsefulRankContent");
    }

    @Test
    public void experienceTileListsSeniorsExperienceAndOpensOne() throws Exception {
        readArticle("seniors_experience", "复读一年后的志愿填报心得", "重视位次变化", "getSeniorsExperienceContent");
    }

    @Test
    public void headlinesTileListsHeadlinesAndOpensOne() throws Exception {
        // This tile's body is expected from getBeiKaoCeLueContent, the same route the beikao_celue
        // tile uses, not from a route of its own.
        readArticle("voluntary_headlines", "志愿填报时间表出炉", "本科批志愿", "getBeiKaoCeLueContent");
    }

    @Test
    public void listPagingStopsOnAnEmptyPage() throws Exception {
        Activity list = openTile("beikao_celue");
        BeiKaoFragment fragment = (BeiKaoFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.beikao_fragment);
        // before already includes the first page's request; the load-more must add exactly one
        // more.
        int before = count("getBeiKaoCeLueList");
        assertTrue(fragment.refreshLayout.autoLoadMore());
        assertTrue(Screens.waitFor(() -> count("getBeiKaoCeLueList") == before + 1, 5000));
        // After the empty page, the state must return to None while the adapter still holds the
        // three first-page rows.
        assertTrue(Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the footer's animation
            return fragment.refreshLayout.getState() == RefreshState.None;
        }, 5000));
        assertEquals(3, fragment.adapter.getItemCount());
        // Once the empty page has ended paging, a further load-more is refused, and the settled
        // request count shows that no request was sent.
        assertFalse(fragment.refreshLayout.autoLoadMore());
        Screens.settle(300);
        assertEquals(before + 1, count("getBeiKaoCeLueList"));
    }

    @Test
    public void freeReportDownloadsAndOpens() throws Exception {
        // signIn runs on the started main activity, and storage is granted before the report is
        // opened.
        signIn(start());
        grantStorage();
        Activity list = openTile("depth_report");
        FuncTypeDetailActivity detail = openReport(list, "2021年高考志愿填报趋势报告", "立即下载");
        click(detail.btnOk);
        assertTrue(Screens.waitFor(() -> detail.btnOk.getText().toString().equals("下载完成，立即查看"), 5000));
        // The file is saved under the app's Download folder as 14_report_14.pdf.
        assertTrue(new File(downloads(), "14_report_14.pdf").exists());
        // The second tap, made when the label says the download is done, must start a view intent
        // for a PDF given through a content URI.
        click(detail.btnOk);
        Intent view = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void reportIsNotDownloadedWithoutStorageOrPayment() throws Exception {
        signIn(start());
        Activity list = openTile("depth_report");
        FuncTypeDetailActivity free = openReport(list, "2021年高考志愿填报趋势报告", "立即下载");
        // Without storage permission, the free report only shows a toast and creates no download
        // folder.
        click(free.btnOk);
        assertTrue(Screens.waitFor(() -> "请先在设置-应用中打开本软件的存储权限，再下载文件".equals(Screens.latestToast()), 5000));
        assertFalse(downloads().exists());
        // Closes the first detail before the paid report is opened from the same list with storage
        // granted.
        free.finish();
        grantStorage();
        FuncTypeDetailActivity paid = openReport(list, "计算机类专业深度报告", "立即购买");
        int downloadCalls = count("getDownloadDepthReport");
        click(paid.btnOk);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.visibleTexts(dialog.getWindow().getDecorView()).contains("¥19.9"));
        // The settle leaves time for any download request before the count is compared, so the
        // price dialog must be the only effect.
        Screens.settle(300);
        assertEquals(downloadCalls, count("getDownloadDepthReport"));
        assertFalse(downloads().exists());
    }

    @Test
    public void guestIsAskedToSignInBeforeDownloadingAReport() throws Exception {
        // No signIn here, so the download tap shows a login dialog; cancelling it finishes the
        // detail and nothing is written.
        Activity list = openTile("depth_report");
        FuncTypeDetailActivity detail = openReport(list, "2021年高考志愿填报趋势报告", "立即下载");
        click(detail.btnOk);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(dialog).contains("立即登录"));
        click(dialog.findViewById(R.id.btn_cancel));
        assertTrue(detail.isFinishing());
        assertFalse(downloads().exists());
    }

    @Test
    public void userCaseTileListsCasesAndOpensOne() throws Exception {
        Activity list = openTile("user_case");
        tapText(list, "王同学");
        Activity detail = Screens.follow(list);
        // The detail fills its fields after its request answers, so the test waits for one
        // expected text before checking the rest.
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail.getWindow().getDecorView()).contains("医学类"), 5000));
        List<String> texts = Screens.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("王同学", "郑州大学", "临床医学")));
        assertEquals("郑州大学", ((UserCaseDetailActivity) detail).tvResultSchool.getText().toString());
        assertEquals("临床医学", ((UserCaseDetailActivity) detail).tvResultMajor.getText().toString());
    }

    @Test
    public void cooperTileFiltersByProvinceAndTypeAndOpensAProgramme() throws Exception {
        CooperActivity list = (CooperActivity) openTile("search_cooperation");
        // Picking a province narrows the list to one programme. Switching the type to the other
        // value empties it, and switching back restores it so the programme can be opened.
        click(list.fdCdCity);
        tapText(list, "浙江");
        Screens.settle(500);
        List<String> texts = Screens.visibleTexts(list.fdRvCollect);
        assertEquals(texts.toString(), List.of("宁波诺丁汉大学"), texts);
        click(list.fdCdType);
        tapText(list, "中外合作项目");
        Screens.settle(500);
        assertEquals(List.of("暂无数据"), Screens.visibleTexts(list.fdRvCollect));
        click(list.fdCdType);
        tapText(list, "中外合作组织");
        tapText(list, "宁波诺丁汉大学");
        CooperDetailActivity detail = (CooperDetailActivity) Screens.follow(list);
        assertTrue(Screens.waitFor(() -> detail.tvJoinerforeign.getText().toString().contains("英国诺丁汉大学"), 5000));
    }

    /** Opens the tile's list, checks it shows the article, opens it and checks its own content arrived from its own route. */
    void readArticle(String key, String title, String content, String route) throws Exception {
        Activity list = openTile(key);
        // The count is read before the tap, so the wait below passes only on a request made by
        // this detail.
        int before = count(route);
        tapText(list, title);
        FuncTypeDetailActivity detail = (FuncTypeDetailActivity) Screens.follow(list);
        assertTrue(Screens.waitFor(() -> count(route) > before, 5000));
        Screens.settle(200);
        assertEquals(title, detail.tvTitle.getText().toString());
        // The body is checked in the HTML handed to loadDataWithBaseURL, as recorded by the
        // WebView's shadow.
        assertTrue(Shadows.shadowOf(detail.webMsg).getLastLoadDataWithBaseURL().data.contains(content));
    }

    /** Taps the report in the list and waits for its detail to label the button. */
    static FuncTypeDetailActivity openReport(Activity list, String title, String label) throws Exception {
        tapText(list, title);
        FuncTypeDetailActivity detail = (FuncTypeDetailActivity) Screens.follow(list);
        // The button label depends on the report's answer, so the expected label signals that the
        // detail has loaded.
        assertTrue(Screens.waitFor(() -> detail.btnOk.getText().toString().equals(label), 5000));
        return detail;
    }

    File downloads() {
        // Resolves to <external storage>/<package name>/Download; the tests check this folder or a
        // file in it to see whether anything was saved.
        return new File(Environment.getExternalStorageDirectory(), ctx.getPackageName() + "/Download");
    }

    static void grantStorage() {
        // Grants both storage permissions to the application through its shadow, as if the user
        // had allowed them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static int count(String route) {
        int n = 0;
        // The leading slash and trailing space make the whole route name match, so a route that is
        // a prefix of a longer one does not count the longer one's requests.
        for (String r : Screens.server.requests()) if (r.contains("/" + route + " ")) n++;
        return n;
    }

    MainActivity start() throws Exception {
        // Follows the activities the splash screen starts; the cast requires the chain to end on
        // MainActivity.
        return (MainActivity) Screens.follow(Screens.launch(new Intent(ctx, SplashActivity.class)));
    }

    static HomeHeaderFragment header(MainActivity main) {
        return (HomeHeaderFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_header_fragment);
    }

    /** Starts the app, taps the home-page tile that links to the key and returns the screen it opens. */
    Activity openTile(String key) throws Exception {
        MainActivity main = start();
        HomeHeaderFragment header = header(main);
        // Tiles arrive from the server, so the adapter is polled until it has items.
        assertTrue(Screens.waitFor(() -> header.funAdapter.getItemCount() > 0, 5000));
        List<IconsBean> icons = header.funAdapter.items;
        int i = 0;
        while (!icons.get(i).getLink().equals(key)) i++;
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row, so the tile
        // must be on screen.
        click(header.recyclerFun.findViewHolderForAdapterPosition(i).itemView);
        Activity next = Screens.follow(main);
        Screens.settle(500);
        return next;
    }

    /** Taps the row that shows the text. */
    static void tapText(Activity a, String text) {
        View v = StartTest.findText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }
}

/*
 * Drives the app's university screens under Robolectric against the local server that setUp starts
 * through Screens.startServer. Each test starts at SplashActivity and follows each started
 * activity with Screens.follow until it reaches the finder, a detail page, the compare screen or
 * the web page. Loads are asynchronous and their answers arrive on the main looper, so list and
 * text checks poll with Screens.waitFor for up to 5 s. The helpers walk the view tree: tapText
 * climbs from a text to the first ancestor with a click listener, names gathers the rows' name
 * views, and page fetches a fragment by its class.
 */
package com.bribetix.gaokao;

import static com.bribetix.gaokao.Screens.click;
import static com.bribetix.gaokao.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.common.AppStore;
import com.bribetix.gaokao.ui.SplashActivity;
import com.bribetix.gaokao.ui.homepage.HomeFragment;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.bribetix.gaokao.ui.school.PickSchoolActivity;
import com.bribetix.gaokao.ui.school.SchoolDetailActivity;
import com.bribetix.gaokao.ui.school.SchoolMsgActivity;
import com.bribetix.gaokao.ui.school.SchoolPkActivity;
import com.bribetix.gaokao.ui.school.SearchSchoolActivity;
import com.bribetix.gaokao.ui.school.SearchSchoolAnyActivity;
import com.bribetix.gaokao.ui.school.WebActivity;
import com.bribetix.gaokao.ui.school.fragment.CounselPage;
import com.bribetix.gaokao.ui.school.fragment.HomePage;
import com.bribetix.gaokao.ui.school.fragment.MajorPage;
import com.bribetix.gaokao.ui.school.fragment.ScorePage;
import com.sjhw.gaokao.R;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** Universities: filters, search by name, the detail and its tabs, favourite, compare, web downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SchoolTest {
    /**
     * The application context, set in setUp before any screen is launched.
     */
    Context ctx;

    @Before
    public void setUp() throws Exception {
        // This must run before any launch: it destroys the previous test's screens, turns clicks
        // back on and points the app's base URL at the server.
        Screens.startServer();
        ctx = RuntimeEnvironment.getApplication();
        // With the agreement accepted, the splash goes straight on to MainActivity; otherwise it
        // waits on the agreement dialog and follow would stop at the splash.
        UserAgreementHelper.acceptUserAgreement(ctx);
        AppStore.resetSchoolParams();
    }

    @Test
    public void filtersNarrowTheUniversityList() throws Exception {
        // searchSchool returns only once the first page has rows, so the exact-list check below
        // compares a loaded list.
        SearchSchoolActivity search = searchSchool();
        // a guest has no exam province: the first page is 北京's
        assertEquals(List.of("北京大学", "清华大学", "北京师范大学", "北京交通大学"), names(search.fdRvCollect));
        click(search.fdCdCity);
        // Picking 不限 and confirming drops the province limit, so the list grows from Beijing's
        // four to eight.
        tapText(search.fdFlFrame, "不限");
        click(search.findViewById(R.id.tv_Confirm));
        assertTrue(Screens.waitFor(() -> names(search.fdRvCollect).size() == 8, 5000));
        click(search.fdCdType);
        tapText(search.fdFlFrame, "理工类");
        // tapVisible presses only the shown panel's OK, because the drop-down panels share button
        // ids.
        tapVisible(search.fdFlFrame, R.id.btn_ok);
        // Of the eight, only three are of the 理工类 type, across provinces.
        assertTrue(Screens.waitFor(() -> names(search.fdRvCollect).equals(List.of("清华大学", "北京交通大学", "河南职业技术学院")), 5000));
        click(search.fdCdOther);
        tapText(search.fdFlFrame, "本科");
        tapText(search.fdFlFrame, "985");
        tapVisible(search.fdFlFrame, R.id.btn_ok);
        // 本科 together with 985 leaves one school.
        assertTrue(Screens.waitFor(() -> names(search.fdRvCollect).equals(List.of("清华大学")), 5000));
        // only a confirmed choice reloads the list
        click(search.fdCdCity);
        tapText(search.fdFlFrame, "浙江");
        click(search.findViewById(R.id.tv_Cancel));
        // The settle gives any reload time to arrive, so an unchanged list means no reload
        // happened, not that one was still on its way.
        Screens.settle(300);
        assertEquals(List.of("清华大学"), names(search.fdRvCollect));
        // and a cancelled choice is not applied by a later confirm
        click(search.fdCdType);
        tapText(search.fdFlFrame, "综合类");
        tapVisible(search.fdFlFrame, R.id.btn_cancel);
        click(search.fdCdOther);
        tapText(search.fdFlFrame, "专科");
        tapVisible(search.fdFlFrame, R.id.btn_cancel);
        // The 其他 panel is reopened and confirmed with no new taps; if the cancelled 综合类 or 专科 had
        // stuck, the list would change.
        click(search.fdCdOther);
        tapVisible(search.fdFlFrame, R.id.btn_ok);
        Screens.settle(300);
        assertEquals(List.of("清华大学"), names(search.fdRvCollect));
    }

    @Test
    public void searchByNameOpensTheDetail() throws Exception {
        SearchSchoolActivity search = searchSchool();
        // The search bar opens a separate screen, SearchSchoolAnyActivity, rather than filtering
        // this list.
        click(search.itSearch);
        Activity any = Screens.follow(search);
        assertTrue(any instanceof SearchSchoolAnyActivity);
        ((EditText) any.findViewById(R.id.rt_search)).setText("杭州");
        View list = any.findViewById(R.id.rv_school);
        assertTrue(Screens.waitFor(() -> names(list).equals(List.of("浙江大学")), 5000));
        tapText(list, "浙江大学");
        SchoolDetailActivity detail = (SchoolDetailActivity) Screens.follow(any);
        // The detail's header name shows that the tapped row opened the right school.
        assertEquals("浙江大学", detail.idTvXqName.getText().toString());
    }

    @Test
    public void detailShowsHeaderIntroContactsAndNewsInTabs() throws Exception {
        SchoolDetailActivity detail = detail("北京大学");
        View root = detail.getWindow().getDecorView();
        // The header loads before the tabs, so this waits for both the home tab title and a phrase
        // from the intro before reading all texts.
        assertTrue(Screens.waitFor(() -> texts(root).contains("院校主页") && textContaining(root, "京师大学堂"), 5000));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("北京大学", "010-62751407", "https://admission.pku.edu.cn",
                "北京大学2021年本科招生简章", "院校分数线", "招生专业", "热门资讯")));
        // The call permission is granted first; the assertions then expect the phone view to start
        // an ACTION_CALL intent with a tel: URI built from the shown number.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(page(detail, HomePage.class).tvPhone);
        Intent call = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-62751407", call.getDataString());
        // a tab turns the page, a turned page marks its tab
        tapText(detail.homeIndicator, "热门资讯");
        // 热门资讯 is the fourth tab, so the pager is on item 3 and the indicator child at the same
        // index is selected.
        assertEquals(3, detail.homeViewPager.getCurrentItem());
        assertTrue(detail.homeIndicator.getChildAt(3).isSelected());
        assertFalse(detail.homeIndicator.getChildAt(0).isSelected());
        // Setting the pager directly stands for a swipe; the indicator must follow it and unmark
        // the old tab.
        detail.homeViewPager.setCurrentItem(1);
        assertTrue(detail.homeIndicator.getChildAt(1).isSelected());
        assertFalse(detail.homeIndicator.getChildAt(3).isSelected());
    }

    @Test
    public void scorePageListsLinesAndFollowsTheProvincePicker() throws Exception {
        SchoolDetailActivity detail = detail("北京大学");
        tapText(detail.homeIndicator, "院校分数线");
        // The score fragment exists only once its tab has been shown, so it is looked up after the
        // tap.
        ScorePage page = page(detail, ScorePage.class);
        assertTrue(Screens.waitFor(() -> texts(page.rvScore).containsAll(List.of("2021", "2020", "658")), 5000));
        // A guest has no exam province, so the picker starts on 北京.
        assertEquals("北京", page.cdCity.getText());
        click(page.cdCity);
        // The popup is checked for null first, since it does not exist until the picker is opened.
        assertTrue(Screens.waitFor(() -> page.cityPicker.popupWindow != null && page.cityPicker.popupWindow.isShowing(), 5000));
        // pick taps the list item whose adapter value equals the text, then settles.
        pick(page.cityPicker.listView, "浙江");
        assertTrue(Screens.waitFor(() -> texts(page.rvScore).containsAll(List.of("698", "693")), 5000));
        assertEquals("综合", page.cdType.getText());
    }

    @Test
    public void majorPageListsMajorsWithScores() throws Exception {
        SchoolDetailActivity detail = detail("北京大学");
        tapText(detail.homeIndicator, "招生专业");
        MajorPage page = page(detail, MajorPage.class);
        // 北京 文科 2021: line 658, 计算机科学与技术 12 above it
        assertTrue(Screens.waitFor(() -> texts(page.rvScore).containsAll(List.of("计算机科学与技术", "670", "678", "673")), 5000));
    }

    @Test
    public void newsItemOpensInItsOwnPage() throws Exception {
        SchoolDetailActivity detail = detail("北京大学");
        tapText(detail.homeIndicator, "热门资讯");
        CounselPage page = page(detail, CounselPage.class);
        // The news list loads asynchronously inside the fragment, so the item is awaited before it
        // is tapped.
        assertTrue(Screens.waitFor(() -> texts(page.rvMsg).contains("北京大学强基计划招生说明"), 5000));
        tapText(page.rvMsg, "北京大学强基计划招生说明");
        Activity msg = Screens.follow(detail);
        assertTrue(msg instanceof SchoolMsgActivity);
        assertTrue(texts(msg.getWindow().getDecorView()).contains("北京大学强基计划招生说明"));
        // The article body is loaded into the WebView as HTML data with a base URL, not by URL, so
        // the last loadDataWithBaseURL call holds it.
        String html = Shadows.shadowOf((WebView) msg.findViewById(R.id.it_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("强基计划重点选拔"));
    }

    @Test
    public void favouriteIsKeptOnTheServerAndTakenBack() throws Exception {
        SearchSchoolActivity search = searchSchool();
        // The detail is opened from this finder so that the same finder can open it again after
        // finish.
        SchoolDetailActivity detail = open(search, "北京交通大学");
        // the icon is set once the server has said whether the school is a favourite
        assertTrue(Screens.waitFor(() -> detail.tvSave.getDrawable() != null, 5000));
        assertFalse(detail.tvSave.isSelected());
        click(detail.tvSave);
        assertTrue(Screens.waitFor(() -> detail.tvSave.isSelected(), 5000));
        // The server keeps favourites per user id; UserStorage holds that id as a string.
        int user = Integer.parseInt(app.util.UserStorage.getUserId());
        // The server's favourite list holds JSON numbers, so the expected entry is built as a
        // JsonPrimitive for contains to compare.
        com.google.gson.JsonPrimitive school = new com.google.gson.JsonPrimitive(4);
        assertTrue(Screens.server.userData(user).getAsJsonArray("favoriteSchools").contains(school));
        detail.finish();
        // A new detail screen must read the favourite back from the server, proving that the state
        // is not kept in the finished screen.
        SchoolDetailActivity again = open(search, "北京交通大学");
        assertTrue(Screens.waitFor(() -> again.tvSave.isSelected(), 5000));
        click(again.tvSave);
        assertTrue(Screens.waitFor(() -> !again.tvSave.isSelected(), 5000));
        // Tapping again removes the entry on the server, not only on the icon.
        assertFalse(Screens.server.userData(user).getAsJsonArray("favoriteSchools").contains(school));
    }

    @Test
    public void compareNeedsTwoToThreeUniversities() throws Exception {
        SchoolDetailActivity detail = detail("北京大学");
        // The compare screen opens with the current school already in its list, so the count
        // starts at 1.
        click(detail.ivPk);
        PickSchoolActivity pick = (PickSchoolActivity) Screens.follow(detail);
        // The pick screen's first load is given time on the main looper before the count is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals("1", pick.btnNum.getText().toString());
        click(pick.btnPk);
        assertEquals("请至少选择两个高校进行比较", Screens.latestToast());
        // With one school chosen, the compare button only shows the toast and starts no screen.
        assertEquals(null, Shadows.shadowOf(pick).peekNextStartedActivity());
        // Each key matches exactly one school; tapping it adds that school to the pick list and
        // closes the search screen.
        for (String key : new String[] {"清华", "浙江", "中山"}) {
            click(pick.rtSearch);
            Activity search = Screens.follow(pick);
            ((EditText) search.findViewById(R.id.rt_search)).setText(key);
            View list = search.findViewById(R.id.rv_school);
            assertTrue(Screens.waitFor(() -> names(list).size() == 1, 5000));
            tapText(list, names(list).get(0));
            assertTrue(search.isFinishing());
        }
        // Added schools are not chosen until tapped: the two taps take the count from 1 to 3.
        tapText(pick.rvSchool, "清华大学");
        tapText(pick.rvSchool, "浙江大学");
        assertEquals("3", pick.btnNum.getText().toString());
        // A fourth tap is refused with a toast and the count stays at 3.
        tapText(pick.rvSchool, "中山大学");
        assertEquals("最多选择3个高校进行比较", Screens.latestToast());
        assertEquals("3", pick.btnNum.getText().toString());
        click(pick.btnPk);
        SchoolPkActivity pk = (SchoolPkActivity) Screens.follow(pick);
        View root = pk.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> texts(root).containsAll(List.of("北京大学", "清华大学", "浙江大学")), 5000));
        // Only chosen schools are compared; 中山大学 was added but not chosen.
        assertFalse(texts(root).contains("中山大学"));
    }

    @Test
    public void webPageDownloadsFinishThroughTheReceiver() throws Exception {
        // as on a device, the public Downloads folder lies on the external storage
        java.nio.file.Path sdcard = Files.createTempDirectory("sdcard");
        // Pointing both the external and the public folders at the temp directory makes the
        // Download folder resolve inside it.
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
        SchoolDetailActivity detail = detail("北京大学");
        // The home tab's web link opens WebActivity on the school's site.
        click(page(detail, HomePage.class).tvWeb);
        WebActivity web = (WebActivity) Screens.follow(detail);
        WebView view = web.findViewById(R.id.it_webview);
        assertEquals("https://admission.pku.edu.cn", Shadows.shadowOf(view).getLastLoadedUrl());
        // the page offers an APK: the system's download manager stores it in Downloads and tells the app
        String url = Screens.server.baseUrl() + "/files/gaokao-5.3.21.apk";
        long id = download(view, url, "application/vnd.android.package-archive");
        // The destination path the app set on the request decides where the file must lie.
        File saved = new File(Shadows.shadowOf(downloads().getRequest(id)).getDestination().getPath());
        assertEquals("gaokao-5.3.21.apk", saved.getName());
        // The shadow download manager fetches nothing, so the test fetches the bytes from the
        // server and writes the file itself; the size check below then compares real content.
        saved.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.write(saved.toPath(), in.readAllBytes());
        }
        // The intent is aimed at the app's package so that the app's own receiver handles it.
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(ctx.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // a failed download ends without the success toast, even where a file lies
        Shadows.shadowOf(downloads().getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        ctx.sendBroadcast(complete);
        // A null toast shows that the failed status ended the handling before the success toast.
        assertEquals(null, Screens.latestToast());
        Shadows.shadowOf(downloads().getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        ctx.sendBroadcast(complete);
        assertEquals("文件已下载完成", Screens.latestToast());
        // The install screen is started from the application context, not from the web page, so it
        // is read from the application's shadow.
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.sjhw.gaokao.fileprovider/external/Download/gaokao-5.3.21.apk", install.getData().toString());
        // Querying the provider's URI and comparing its SIZE with the saved file shows that the
        // content URI resolves to that file.
        try (android.database.Cursor file = ctx.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(saved.length(), file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
        // tapping the notification of an unfinished download cancels it
        long other = download(view, Screens.server.baseUrl() + "/img/qrcode.png", "application/octet-stream");
        ctx.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED).setPackage(ctx.getPackageName())
                .putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[] {other}));
        assertEquals("已经取消下载", Screens.latestToast());
        // Cancelling removes the request from the download manager.
        assertEquals(null, downloads().getRequest(other));
        // a file sent as generic binary data keeps the type its name tells in the device's type table
        Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive");
        long generic = download(view, url, "application/octet-stream");
        assertEquals("application/vnd.android.package-archive", Shadows.shadowOf(downloads().getRequest(generic)).getMimeType().toString());
        assertEquals("gaokao-5.3.21.apk", Shadows.shadowOf(downloads().getRequest(generic)).getDestination().getLastPathSegment());
    }

    // ---------------------------------------------------------------- helpers

    /** Splash → 首页's search bar → the university finder with its first page. */
    SearchSchoolActivity searchSchool() throws Exception {
        // The agreement was accepted in setUp, so following the splash lands on MainActivity.
        MainActivity main = (MainActivity) Screens.follow(Screens.launch(new Intent(ctx, SplashActivity.class)));
        // The first fragment is the home tab; its search bar opens the finder.
        click(((HomeFragment) main.fragments.get(0)).searchLl);
        SearchSchoolActivity search = (SearchSchoolActivity) Screens.follow(main);
        assertTrue(Screens.waitFor(() -> !names(search.fdRvCollect).isEmpty(), 5000));
        return search;
    }

    /** The finder's list → a university's detail page. */
    SchoolDetailActivity detail(String name) throws Exception {
        // Each call starts again from a new splash, so a test gets a fresh finder and detail.
        return open(searchSchool(), name);
    }

    /**
     * The header name check fails early if the tap opened another school.
     */
    static SchoolDetailActivity open(SearchSchoolActivity search, String name) throws Exception {
        tapText(search.fdRvCollect, name);
        SchoolDetailActivity detail = (SchoolDetailActivity) Screens.follow(search);
        assertEquals(name, detail.idTvXqName.getText().toString());
        return detail;
    }

    /** The page's download link handed to WebActivity's listener, as the WebView does; returns the download's id. */
    static long download(WebView view, String url, String mimeType) {
        // Comparing the request counts before and after proves that the listener enqueued exactly
        // one request.
        int before = downloads().getRequestCount();
        Shadows.shadowOf(view).getDownloadListener().onDownloadStart(url, "", "", mimeType, 0);
        assertEquals(before + 1, downloads().getRequestCount());
        // The id is taken from the last row of an unfiltered query, which is the newest request;
        // with no rows it stays -1.
        android.database.Cursor c = ((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE))
                .query(new DownloadManager.Query());
        long id = -1;
        while (c.moveToNext()) id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        return id;
    }

    static org.robolectric.shadows.ShadowDownloadManager downloads() {
        return Shadows.shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Only the activity's own fragment manager is searched; the first fragment of the given class
     * is returned, and an AssertionError naming the class is thrown if there is none.
     */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the shown view with the text, or the first clickable view around it. */
    static void tapText(View root, String text) {
        // The wait's result is ignored; the assertion after it reports what was shown instead.
        Screens.waitFor(() -> shownText(root, text) != null, 5000);
        View v = shownText(root, text);
        assertNotNull(text + " not shown in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Taps the shown view with the id (the drop-down panels share button ids). */
    static void tapVisible(View v, int id) {
        // A shown match is clicked and its children are not searched; hidden panels fail isShown
        // and are skipped. Every shown match in the tree is clicked.
        if (v.getId() == id && v.isShown()) {
            click(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tapVisible(((ViewGroup) v).getChildAt(i), id);
        }
    }

    static View shownText(View v, String text) {
        // isShown is false for a whole hidden subtree, so the search skips it at once; the first
        // match in depth-first order wins.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(View root) {
        return Screens.visibleTexts(root);
    }

    static boolean textContaining(View root, String part) {
        // A partial match suits the long intro text, whose full wording the tests do not give.
        return texts(root).stream().anyMatch(t -> t.contains(part));
    }

    /** University names shown in a list (the rows' name views). */
    static List<String> names(View list) {
        // Only laid-out, shown rows are counted, so the class's tall screen qualifier lets every
        // row of an eight-school list appear.
        List<String> out = new java.util.ArrayList<>();
        collectNames(list, out);
        return out;
    }

    private static void collectNames(View v, List<String> out) {
        if (!v.isShown()) return;
        // Only views with the name id count, so other texts in a row do not enter the list.
        if (v.getId() == R.id.id_tv_xq_name && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectNames(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

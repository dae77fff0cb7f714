/*
 * Walks the major catalogue, the rank and admission-rate tests and the academic quiz, each from a
 * fresh launch, through helpers driven by text. tap finds a shown TextView (not an EditText) with
 * exactly the given text, climbs to the nearest ancestor with a click listener and clicks it;
 * shows matches trimmed visible texts. Server-side effects are read from Screens.server's request
 * log and user data. Paid features first create an order through the Alipay row, then mark the
 * user's orders paid on the server and retry the same button.
 */
package com.bribetix.gaokao;

import static com.bribetix.gaokao.Screens.click;
import static com.bribetix.gaokao.Screens.next;
import static com.bribetix.gaokao.Screens.pick;
import static com.bribetix.gaokao.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.util.UserStorage;
import com.bribetix.gaokao.ui.SplashActivity;
import com.bribetix.gaokao.ui.collection.CollectionActivity;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncTestMajorActivity;
import com.bribetix.gaokao.ui.homepage.func.fragment.TestTaskFragment;
import com.bribetix.gaokao.ui.major.MajorActivity;
import com.bribetix.gaokao.ui.major.MajorDetailActivity;
import com.bribetix.gaokao.ui.major.MajorSearchActivity;
import com.bribetix.gaokao.ui.me.sub.TestReportActivity;
import com.bribetix.gaokao.ui.me.sub.TestReportMajorActivity;
import com.bribetix.gaokao.ui.me.sub.TestReportOverActivity;
import com.bribetix.gaokao.ui.test.TestAdmitRateActivity;
import com.bribetix.gaokao.ui.test.TestAdmitResultActivity;
import com.bribetix.gaokao.ui.test.TestRangActivity;
import com.bribetix.gaokao.ui.test.TestRangResultActivity;
import com.sjhw.gaokao.R;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Majors and tests, each from the app's start through its own screens. */
@RunWith(RobolectricTestRunner.class)
public class MajorTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so user data and the request log start empty for each case.
        Screens.startServer();
        UserAgreementHelper.acceptUserAgreement(RuntimeEnvironment.getApplication());
    }

    @Test
    public void majorCatalogueOpensASectionAndSearchFindsByKeyword() throws Exception {
        Activity majors = next(tap(home(), "查专业"));
        assertTrue(majors instanceof MajorActivity);
        tap(majors, "工学");
        // The section's list fills from a server answer, so the test polls for the row instead of
        // checking at once.
        assertTrue(Screens.waitFor(() -> shows(majors, "软件工程"), 3000));

        click(majors.findViewById(R.id.it_search));
        Activity search = next(majors);
        assertTrue(search instanceof MajorSearchActivity);
        // typed on quickly: the answer for "软" arrives after the list was cleared for "软件"
        ((EditText) search.findViewById(R.id.rt_search)).setText("软");
        ((EditText) search.findViewById(R.id.rt_search)).setText("软件");
        assertTrue(Screens.waitFor(() -> shows(search, "软件工程"), 3000));
        // The pause lets any late answer arrive. After it, exactly one row must remain, so the
        // answer for the shorter keyword must not have added rows.
        Screens.settle(300);
        assertEquals(1, ((MajorSearchActivity) search).adapter.getItemCount());
        assertFalse(shows(search, "计算机科学与技术"));
        Activity detail = next(tap(search, "软件工程"));
        assertTrue(detail instanceof MajorDetailActivity);
    }

    @Test
    public void majorDetailShowsIntroAndJobProspects() throws Exception {
        Activity detail = majorDetail(home(), "工学", "软件工程");
        assertTrue(Screens.waitFor(() -> shows(detail, "授予学位：工学学士"), 3000));
        // The text list is the failure message, so a failed check prints what was actually on
        // screen.
        List<String> texts = Screens.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("学制：4", "专业介绍", "招生院校", "就业前景",
                "培养具备软件工程专业知识和实践能力的高级专门人才。")));
        // Switching the tab loads its own content, again polled for.
        tap(detail, "就业前景");
        assertTrue(Screens.waitFor(() -> shows(detail, "毕业生可在软件企业、互联网公司等领域从事相关工作。"), 3000));
    }

    @Test
    public void universitiesEnrollingAMajorFollowTheProvincePicker() throws Exception {
        Activity majors = next(tap(home(), "查专业"));
        // tap returns its activity, so the level tab and the category tap chain on one screen.
        tap(tap(majors, "专科"), "电子与信息大类");
        Activity detail = next(tap(majors, "计算机应用技术"));
        tap(detail, "招生院校");
        // Seeing "2021" means the school list has loaded; before a province is picked, the Henan
        // school must be absent.
        assertTrue(Screens.waitFor(() -> shows(detail, "2021"), 3000));
        assertFalse(shows(detail, "河南职业技术学院"));
        click(detail.findViewById(R.id.cd_city));
        // The province picker opens as a dialog; its ListView is found by type.
        pick(dialogList(), "河南");
        assertTrue(Screens.waitFor(() -> shows(detail, "河南职业技术学院"), 3000));
    }

    @Test
    public void favouriteAMajorAndTakeItBack() throws Exception {
        Activity detail = majorDetail(home(), "工学", "软件工程");
        View save = detail.findViewById(R.id.iv_save);
        int user = Integer.parseInt(UserStorage.getUserId());
        click(save);
        // The icon's selected state flips only after the server answered. The server's favourites
        // hold one entry after the first click and none after the second.
        assertTrue(Screens.waitFor(save::isSelected, 3000));
        assertEquals("[102]", Screens.server.userData(user).get("favoriteMajors").toString());
        click(save);
        assertTrue(Screens.waitFor(() -> !save.isSelected(), 3000));
        assertEquals("[]", Screens.server.userData(user).get("favoriteMajors").toString());
    }

    @Test
    public void myFavouritesListTheSavedMajor() throws Exception {
        MainActivity main = home();
        Activity detail = majorDetail(main, "理学", "物理学");
        click(detail.findViewById(R.id.iv_save));
        // A fixed pause, not a poll: the save is not checked here, only its effect in the
        // favourites list.
        Screens.settle(500);
        Activity collection = mine(main, R.id.menu_collections);
        assertTrue(collection.getClass().getSimpleName(), collection instanceof CollectionActivity);
        tap(collection, "专业");
        assertTrue(Screens.waitFor(() -> shows(collection, "物理学"), 3000));
        assertTrue(next(tap(collection, "物理学")) instanceof MajorDetailActivity);
    }

    @Test
    public void rankComesFromTheScoreTableOnceTheRankTestIsPaid() throws Exception {
        // Sign in first, because these tests reach the payment dialog, which asks for a login
        // otherwise.
        MainActivity main = signIn(home());
        TestRangActivity rank = (TestRangActivity) next(tap(main, "测省排名"));
        click(rank.tvProvince);
        pick(dialogList(), "北京");
        // Picking the province fills the subject field asynchronously; the score is typed only
        // after it shows.
        assertTrue(Screens.waitFor(() -> "文科".equals(rank.tvMajor.getText().toString()), 3000));
        rank.tvScore.setText("600");
        click(rank.btnOk);
        assertTrue(Screens.waitFor(() -> dialogShows("¥9.9"), 3000));
        // Alipay: the order is made, and the Alipay stand-in answers "not paid".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ali_rela));
        // The Alipay row creates the order on the server, but the order stays unpaid.
        assertEquals("POST /examination/personal/createOrder -> 200", last("createOrder"));
        click(rank.btnOk);
        // Unpaid, the rank request is refused with 40105 and no result screen starts.
        assertEquals("POST /examination/plan/getRank -> 40105", last("getRank"));
        assertNull(Shadows.shadowOf(rank).getNextStartedActivity());

        // Exactly one order, the one just created, is marked paid, so the same button now yields
        // the result.
        assertEquals(1, Screens.server.markPaidForUser(Integer.parseInt(UserStorage.getUserId())));
        click(rank.btnOk);
        Activity result = next(rank);
        assertTrue(result instanceof TestRangResultActivity);
        assertTrue(shows(result, "3000"));
    }

    @Test
    public void admissionRateComesFromTheSchoolsLinesOnceItIsPaid() throws Exception {
        MainActivity main = signIn(home());
        TestAdmitRateActivity admit = (TestAdmitRateActivity) next(tap(main, "测录取率"));
        click(admit.tvProvince);
        // This screen's picker exposes its own list, so dialogList is not needed.
        pick(admit.provincePicker.listView, "北京");
        assertTrue(Screens.waitFor(() -> "文科".equals(admit.tvMajor.getText().toString()), 3000));
        admit.tvScore.setText("640");
        chooseSchool(admit, "北京大学");
        click(admit.btnOk);
        assertTrue(Screens.waitFor(() -> dialogShows("¥9.9"), 3000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ali_rela));
        assertEquals(1, Screens.server.markPaidForUser(Integer.parseInt(UserStorage.getUserId())));
        click(admit.btnOk);
        Activity result = next(admit);
        assertTrue(result instanceof TestAdmitResultActivity);
        List<String> texts = Screens.visibleTexts(result.getWindow().getDecorView());
        // 640 against 北京大学's expected 文科 line 658: 100 / (1 + e^(18/8)) = 9.5 %, a 冲.
        assertTrue(texts.toString(), texts.containsAll(List.of("北京大学", "文科 640", "9.5%", "冲")));
    }

    @Test
    public void rankAndAdmissionRateChecks() throws Exception {
        // No sign-in here: each check runs as the guest, so the last step meets the login prompt.
        MainActivity main = home();
        TestRangActivity rank = (TestRangActivity) next(tap(main, "测省排名"));
        click(rank.btnOk);
        // Validation order on the rank screen: the score is checked before the login.
        assertEquals("您还没填写成绩！", Screens.latestToast());
        rank.tvScore.setText("600");
        click(rank.btnOk);
        assertTrue(Screens.waitFor(() -> dialogShows("为了确保您的会员权益，请登录账号后再体验"), 3000));
        ShadowDialog.getLatestDialog().dismiss();

        TestAdmitRateActivity admit = (TestAdmitRateActivity) next(tap(main, "测录取率"));
        click(admit.btnOk);
        // On the admission-rate screen the checks run province, then score, then school, each with
        // its own toast, before the login prompt.
        assertEquals("您还没选择省份", Screens.latestToast());
        click(admit.tvProvince);
        pick(admit.provincePicker.listView, "河南");
        assertTrue(Screens.waitFor(() -> "文科".equals(admit.tvMajor.getText().toString()), 3000));
        click(admit.btnOk);
        assertEquals("您还没填写成绩！", Screens.latestToast());
        admit.tvScore.setText("600");
        click(admit.btnOk);
        assertEquals("您还没选择学校", Screens.latestToast());
        chooseSchool(admit, "郑州大学");
        click(admit.btnOk);
        assertTrue(Screens.waitFor(() -> dialogShows("为了确保您的会员权益，请登录账号后再体验"), 3000));
        // The request is still sent, and the server refuses it with 40101 for the guest.
        assertEquals("POST /examination/plan/getAdmitRate -> 40101", last("getAdmitRate"));
    }

    @Test
    public void academicTestScoresTheAnswersIntoMajors() throws Exception {
        MainActivity main = signIn(home());
        Activity report = takeTheTest(main);
        assertTrue(report instanceof TestReportOverActivity);
        assertTrue(Screens.waitFor(() -> shows(report, "计算机科学与技术"), 3000));
        // Finishing the quiz stores one test record for the user on the server.
        assertEquals(1, Screens.server.userData(Integer.parseInt(UserStorage.getUserId())).get("testRecords").getAsInt());
        assertTrue(next(tap(report, "计算机科学与技术")) instanceof MajorDetailActivity);
    }

    @Test
    public void pastTestReportsShowTheStoredMajors() throws Exception {
        MainActivity main = signIn(home());
        Activity report = takeTheTest(main);
        assertTrue(Screens.waitFor(() -> shows(report, "计算机科学与技术"), 3000));
        Activity reports = mine(main, R.id.menu_test_report);
        assertTrue(reports instanceof TestReportActivity);
        // The stored report lists the same major the fresh report showed.
        Activity stored = next(tap(reports, "学业测评报告"));
        assertTrue(stored instanceof TestReportMajorActivity);
        assertTrue(Screens.waitFor(() -> shows(stored, "计算机科学与技术"), 3000));
    }

    // ---------------------------------------------------------------- helpers

    /** Home tile 学业测评, one answer a question (the first option; the second on the last), then OK: the report. */
    static Activity takeTheTest(MainActivity main) throws Exception {
        FuncTestMajorActivity quiz = (FuncTestMajorActivity) next(tap(main, "学业测评"));
        // The first page may appear late; if it never does, the loop below runs zero times.
        Screens.waitFor(() -> page(quiz, 0) != null, 3000);
        // Each pass advances the quiz, and the loop ends when no fragment carries the next index.
        for (int i = 0; page(quiz, i) != null; i++) {
            TestTaskFragment page = page(quiz, i);
            // Waits for at least two rows, because the last page clicks the row at index 1.
            Screens.waitFor(() -> page.rvQuestion.getChildCount() > 1, 2000);
            // btnOk is shown only on the last page; there the row at index 1 is answered and OK is
            // pressed, elsewhere the row at index 0 and Next.
            click(page.rvQuestion.getChildAt(page.btnOk.isShown() ? 1 : 0));
            click(page.btnOk.isShown() ? page.btnOk : page.btnNext);
        }
        // After OK on the last page, the quiz starts the report screen.
        return next(quiz);
    }

    static TestTaskFragment page(FuncTestMajorActivity quiz, int index) {
        for (androidx.fragment.app.Fragment f : quiz.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their currentIndex, not by position in the manager's list.
            if (f instanceof TestTaskFragment && ((TestTaskFragment) f).currentIndex == index) return (TestTaskFragment) f;
        }
        return null;
    }

    /** tv_school → the school search, a keyword, the school's row: the search closes and hands the school back. */
    static void chooseSchool(TestAdmitRateActivity admit, String name) throws Exception {
        click(admit.tvSchool);
        Activity search = next(admit);
        ((EditText) search.findViewById(R.id.rt_search)).setText(name);
        tap(search, name);
        // Tapping a row must finish the search screen and write the name back into tvSchool.
        assertTrue(search.isFinishing());
        assertEquals(name, admit.tvSchool.getText().toString());
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The null check covers a test with no dialog yet; isShowing excludes dismissed ones.
        return d != null && d.isShowing() && Screens.visibleTexts(d.getWindow().getDecorView()).contains(text);
    }

    /** The last answer of the server to the route. */
    static String last(String route) {
        String answer = null;
        // Log lines read like "POST /path -> code", so the later line wins. The slash before and
        // space after the route keep other routes from matching. The result is null if the route
        // was never requested.
        for (String r : Screens.server.requests()) if (r.contains("/" + route + " ")) answer = r;
        return answer;
    }

    /** Home tile 查专业, a section of the catalogue, one of its majors: the major's detail screen. */
    static Activity majorDetail(MainActivity main, String section, String major) throws Exception {
        Activity majors = next(tap(main, "查专业"));
        tap(majors, section);
        return next(tap(majors, major));
    }

    /** The Mine tab, then one of its menu rows; returns the screen that row opens. */
    static Activity mine(MainActivity main, int row) throws Exception {
        ((View) StartTest.findText(main.navigationBar, "我的").getParent()).performClick();
        // The tab switch is given time before its fragment's view is read.
        Screens.settle(500);
        // The fragment at index 2 holds the rows of the Mine tab.
        click(main.fragments.get(2).getView().findViewById(row));
        return next(main);
    }

    /** The option list of the picker dialog on screen. */
    static ListView dialogList() {
        Screens.settle(300);
        // The first ListView in a depth-first walk of the latest dialog.
        return (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
    }

    static View find(View v, Class<?> type) {
        // Pre-order: the view itself is checked before its children, and the first match down the
        // tree wins.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app from its start: Splash, then MainActivity on its home tab. */
    static MainActivity home() throws Exception {
        Activity splash = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = (MainActivity) Screens.follow(splash);
        Screens.settle(500);
        return main;
    }

    /** Clicks the row or button that shows the text; returns the activity. */
    static Activity tap(Activity a, String text) {
        // The poll result is not asserted; the assertNotNull below fails with the screen's name
        // instead.
        Screens.waitFor(() -> find(a.getWindow().getDecorView(), text) != null, 3000);
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + a.getClass().getSimpleName(), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The ancestor with a listener is clicked, since the matched text is often a child of the
        // clickable row.
        click(v);
        return a;
    }

    static boolean shows(Activity a, String text) {
        // Trimming lets padded labels match.
        return Screens.visibleTexts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.trim().equals(text));
    }

    static View find(View v, String text) {
        // Hidden subtrees are skipped, so text on an inactive tab or hidden view never matches.
        if (!v.isShown()) return null;
        // EditTexts are excluded, so after typing a keyword, tap hits the result row and not the
        // search field holding the same text.
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

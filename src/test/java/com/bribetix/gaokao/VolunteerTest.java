/*
 * Robolectric tests that drive the volunteer-form screens end to end against the test server from
 * Screens, then check both what the screens show and the JSON the server keeps for each user. Each
 * test first logs in a fresh user through the real login API; most also save a 河南 文科 profile,
 * because the recommendation and form screens read it. open starts every screen while holding the
 * server lock, so answers arrive only after the first frame, and row and Screens.waitFor poll for
 * asynchronous results instead of asserting at once. The helpers depend on order: addSchool and
 * openForm always take the first form, so addForm must run before them.
 */
package com.bribetix.gaokao;

import static com.bribetix.gaokao.Screens.click;
import static com.bribetix.gaokao.Screens.next;
import static com.bribetix.gaokao.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apache.rio.kluas_base.bean.LoginBean;
import app.net.ApiClient;
import app.network.GaokaoApi;
import app.util.UserStorage;
import com.bribetix.gaokao.bean.request.LoginParams;
import com.bribetix.gaokao.ui.plan.PlanReportActivity;
import com.bribetix.gaokao.ui.plan.PlanReportDetailActivity;
import com.bribetix.gaokao.ui.test.TestAdmitRateActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.FillVoluntActivity;
import com.bribetix.gaokao.ui.volunt.single.FilterProVoluntActivity;
import com.bribetix.gaokao.ui.volunt.single.VoluntorSchoolDetailActivity;
import com.bribetix.gaokao.ui.volunt.single.fragment.Fragment_level_1;
import com.bribetix.gaokao.ui.volunt.voluntor.VoluntorActivity;
import com.bribetix.gaokao.ui.volunt.voluntor.VoluntorDetailActivity;
import com.bribetix.gaokao.ui.volunt.voluntor.VoluntorMajorDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.google.gson.JsonObject;
import com.sjhw.gaokao.R;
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
import org.robolectric.shadows.ShadowLooper;

/** Volunteer forms: exam profile, 冲/稳/保 recommendations, forms with their universities and majors, plan records. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTest {
    /**
     * Pre-incremented in logIn, so each login in a run gets a new mobile number, the first ending
     * in 0001.
     */
    static int phones;
    Context ctx;

    @Before
    public void setUp() throws Exception {
        // Starts the server before any screen or login call needs it; form() and the assertions
        // read Screens.server directly.
        Screens.startServer();
        ctx = RuntimeEnvironment.getApplication();
    }

    @Test
    public void profileIsSavedAfterTheThreeSecondConfirm() throws Exception {
        LoginBean user = logIn();
        FillVoluntActivity fill = (FillVoluntActivity) open(new Intent(ctx, FillVoluntActivity.class));
        click(fill.tvProvince);
        pick(fill.provincePicker.listView, "浙江");
        fill.tvScore.setText("600");
        click(fill.tvCourse);
        RecyclerView courses = ShadowDialog.getLatestDialog().findViewById(R.id.rv_course);
        // The first three rows of the course list are the picks, which the next assertion expects
        // to read back as 物理,化学,生物.
        for (int i = 0; i < 3; i++) courses.getChildAt(i).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("物理,化学,生物", fill.tvCourse.getText().toString());
        click(fill.btnOk);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("确认高考地区：浙江?"));
        View ok = confirm.findViewById(R.id.tv_ok);
        // The confirm button starts disabled; idling the main looper for 3 seconds advances the
        // clock that enables it, so no real time passes.
        assertFalse(ok.isEnabled());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(ok.isEnabled());
        ok.performClick();
        // Saving ends with the screen finishing once the server has answered, so this polls for up
        // to 5000 ms instead of checking immediately.
        assertTrue(Screens.waitFor(fill::isFinishing, 5000));
        JsonObject stored = Screens.server.userData(user.getId());
        // Four stored fields are joined into one string; the three course picks are stored as
        // "1,2,3".
        assertEquals("浙江 综合 600 1,2,3", stored.get("provinceStr").getAsString() + " " + stored.get("scienceStr").getAsString()
                + " " + stored.get("score").getAsInt() + " " + stored.get("course").getAsString());
        // The locally stored login bean is updated too, with the rank the server worked out.
        assertEquals("浙江", UserStorage.getLoginBean().getProvinceStr());
        assertEquals(stored.get("rank").getAsInt(), UserStorage.getLoginBean().getRank());
    }

    @Test
    public void profileChecksStopTheSaveUntilEachRowIsFilled() throws Exception {
        LoginBean user = logIn();
        FillVoluntActivity fill = (FillVoluntActivity) open(new Intent(ctx, FillVoluntActivity.class));
        // The checks run in a fixed order: province, then score, then course combination, so each
        // click shows the first missing item only.
        click(fill.btnOk);
        assertEquals("您还没有选择省份！", Screens.latestToast());
        click(fill.tvProvince);
        pick(fill.provincePicker.listView, "浙江");
        click(fill.btnOk);
        assertEquals("您还没填写成绩！", Screens.latestToast());
        fill.tvScore.setText("600");
        click(fill.btnOk);
        assertEquals("您还没选择高考选科组合！", Screens.latestToast());
        click(fill.tvCourse);
        Dialog courseDialog = ShadowDialog.getLatestDialog();
        RecyclerView courses = courseDialog.findViewById(R.id.rv_course);
        courses.getChildAt(0).performClick();
        courses.getChildAt(1).performClick();
        courseDialog.findViewById(R.id.btn_ok).performClick();
        // Two subjects are refused and the dialog stays open; cancel closes it before the province
        // changes.
        assertEquals("请选择三个高考科目！", Screens.latestToast());
        assertTrue(courseDialog.isShowing());
        courseDialog.findViewById(R.id.btn_cancel).performClick();
        // 江苏 asks for 科目一 and 科目二 with their levels.
        click(fill.tvProvince);
        pick(fill.provincePicker.listView, "江苏");
        click(fill.btnOk);
        assertEquals("您还没选择科目一", Screens.latestToast());
        click(fill.tvKemu1);
        // Submitting without turning the wheel keeps the default row, and both subject pickers
        // start on the same row, so the two texts match.
        fill.firstSubjectPicker.pickerView.customView.findViewById(R.id.btnSubmit).performClick();
        click(fill.btnOk);
        assertEquals("您还没选择科目二", Screens.latestToast());
        click(fill.tvKemu2);
        fill.secondSubjectPicker.pickerView.customView.findViewById(R.id.btnSubmit).performClick();
        assertEquals(fill.tvKemu1.getText().toString(), fill.tvKemu2.getText().toString());
        click(fill.btnOk);
        assertEquals("注意：您选择的科目一和科目二相同，请检查！", Screens.latestToast());
        // Moving the second picker's wheel to row 0 makes the subjects differ, so the next save
        // reaches the confirm dialog.
        fill.secondSubjectPicker.pickerView.wheel1.setValue(0);
        fill.secondSubjectPicker.pickerView.customView.findViewById(R.id.btnSubmit).performClick();
        click(fill.btnOk);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("确认高考地区：江苏?"));
        // The dialog is never confirmed, so the server still holds an empty province.
        assertEquals("", Screens.server.userData(user.getId()).get("provinceStr").getAsString());
    }

    @Test
    public void savedProvinceIsLocked() throws Exception {
        LoginBean user = logInWithProfile("630");
        FillVoluntActivity fill = (FillVoluntActivity) open(new Intent(ctx, FillVoluntActivity.class));
        assertEquals("河南", fill.tvProvince.getText().toString());
        assertEquals("630", fill.tvScore.getText().toString());
        click(fill.tvProvince);
        pick(fill.provincePicker.listView, "北京");
        click(fill.btnOk);
        // The lock is reported only after a server round trip, so this waits for the error tip to
        // fill before checking the toast and the tip.
        Screens.waitFor(() -> fill.tvErrorTip.getText().length() > 0, 5000);
        assertEquals("报考省份已锁定为河南，无法再修改!", Screens.latestToast());
        assertEquals("报考省份已锁定为河南，无法再修改!", fill.tvErrorTip.getText().toString());
        // A refused save leaves the screen open, and the stored province field keeps its earlier
        // value of 41.
        assertFalse(fill.isFinishing());
        assertEquals(41, Screens.server.userData(user.getId()).get("province").getAsInt());
        // 测录取率 starts from the saved profile, its track included
        TestAdmitRateActivity admit = (TestAdmitRateActivity) open(new Intent(ctx, TestAdmitRateActivity.class));
        assertEquals("河南", admit.tvProvince.getText().toString());
        assertEquals(admit.tvMajor.getText().toString(), admit.majorName);
    }

    @Test
    public void recommendationsFollowTheScoreAndAreRecorded() throws Exception {
        LoginBean user = logInWithProfile("630");
        FilterProVoluntActivity pro = (FilterProVoluntActivity) open(new Intent(ctx, FilterProVoluntActivity.class));
        // Fragment 0 is the 冲 tier; at a score of 630 it lists 北京大学 and nothing else, and the tab
        // label counts it.
        Fragment_level_1 rush = (Fragment_level_1) pro.getSupportFragmentManager().getFragments().get(0);
        assertTrue(texts(row(rush.rvData, 0)).contains("北京大学"));
        assertEquals(1, rush.rvData.recyclerView.getChildCount());
        assertEquals("(1所)", ((TextView) pro.tabIndicator.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // Loading the recommendations spends one report: the server records one plan, and the
        // screen then shows 2 remaining.
        assertTrue(Screens.waitFor(() -> pro.tvNum.getText().toString().equals("您还可生成 2 份报告"), 5000));
        assertEquals(1, Screens.server.userData(user.getId()).get("planRecords").getAsInt());
    }

    @Test
    public void nonVipIsSentToVipFromTheSafeTiersAndTheFilter() throws Exception {
        logInWithProfile("630");
        FilterProVoluntActivity pro = (FilterProVoluntActivity) open(new Intent(ctx, FilterProVoluntActivity.class));
        assertEquals(View.VISIBLE, pro.ivVipFlag.getVisibility());
        // Tabs 1 and 2 are gated for a non-VIP user: each click starts VipActivity and the pager
        // stays on tab 0.
        for (int tab = 1; tab <= 2; tab++) {
            click(pro.tabIndicator.getChildAt(tab));
            assertEquals(VipActivity.class.getName(), Shadows.shadowOf(pro).getNextStartedActivity().getComponent().getClassName());
            assertEquals(0, pro.tabViewPager.getCurrentItem());
        }
        click(pro.tvFilter);
        // The filter dialog appears only after its data loads, so the test waits for it to exist
        // and show.
        assertTrue(Screens.waitFor(() -> pro.filterDialog != null && pro.filterDialog.isShowing(), 5000));
        assertTrue(texts(pro.filterDialog).containsAll(List.of("浙江", "985", "A+", "普通类")));
        pro.filterDialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(VipActivity.class.getName(), Shadows.shadowOf(pro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecommendedUniversityAndOneOfItsMajorsAreAddedToAForm() throws Exception {
        LoginBean user = logInWithProfile("630");
        addForm("冲刺方案");
        VoluntorSchoolDetailActivity school = openRecommendedSchool();
        assertEquals("冲", school.tvLevel.getText().toString());
        // Row 1's add button opens the form picker; choosing form 0 adds that single major to the
        // form.
        click(row(school.rvMajor, 1).findViewById(R.id.tv_add));
        click(row(((VoluntorActivity) next(school)).rvData, 0));
        assertTrue(Screens.waitFor(() -> "添加专业成功！".equals(Screens.latestToast()), 5000));
        assertEquals(1, form(user).get("majorCount").getAsInt());
        // Adding the whole university afterwards puts its id in the form and lifts the major count
        // from 1 to 7.
        addSchool(school);
        JsonObject form = form(user);
        assertEquals("[1]", form.get("schoolIds").toString());
        assertEquals(7, form.get("majorCount").getAsInt());
    }

    @Test
    public void formsAreListedAndADuplicateTitleIsRefused() throws Exception {
        LoginBean user = logIn();
        VoluntorActivity forms = (VoluntorActivity) open(new Intent(ctx, VoluntorActivity.class));
        assertTrue(texts(forms).contains("暂无数据"));
        addForm(forms, "Plan A");
        assertTrue(texts(row(forms.rvData, 0)).containsAll(List.of("Plan A", "0所大学", "0个专业")));
        // A title that differs only in letter case counts as a duplicate: the dialog stays open
        // and the server still holds one form.
        Dialog dialog = addForm(forms, "plan a");
        assertEquals("该名称已存在，请重新输入", Screens.latestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, Screens.server.userData(user.getId()).getAsJsonArray("forms").size());
    }

    @Test
    public void aUniversityIsRemovedFromAForm() throws Exception {
        LoginBean user = logInWithProfile("630");
        addForm("稳妥方案");
        addSchool(openRecommendedSchool());
        VoluntorDetailActivity detail = openForm();
        assertEquals("大学：1所", detail.tvSchool.getText().toString());
        assertTrue(texts(row(detail.rvData, 0)).contains("北京大学"));
        // Deleting the row updates the count label only after the server answers, hence the wait,
        // and the form's id list ends up empty.
        click(row(detail.rvData, 0).findViewById(R.id.iv_delete));
        assertTrue(Screens.waitFor(() -> detail.tvSchool.getText().toString().equals("大学：0所"), 5000));
        assertEquals("[]", form(user).get("schoolIds").toString());
    }

    @Test
    public void aMajorIsRemovedFromAFormUniversity() throws Exception {
        LoginBean user = logInWithProfile("630");
        addForm("专业方案");
        addSchool(openRecommendedSchool());
        VoluntorDetailActivity detail = openForm();
        click(row(detail.rvData, 0));
        VoluntorMajorDetailActivity majors = (VoluntorMajorDetailActivity) next(detail);
        assertTrue(texts(row(majors.rvMajor, 0)).contains("计算机科学与技术"));
        click(row(majors.rvMajor, 0).findViewById(R.id.iv_delete));
        assertTrue(Screens.waitFor(() -> "专业已从志愿表移除".equals(Screens.latestToast()), 5000));
        // One major removed leaves 6 in the form, and the list drops the removed name once it
        // reloads.
        assertEquals(6, form(user).get("majorCount").getAsInt());
        assertTrue(Screens.waitFor(() -> !texts(majors).contains("计算机科学与技术"), 5000));
    }

    @Test
    public void aStoredRecommendationRunIsShownAgain() throws Exception {
        logInWithProfile("630");
        // Only opening the recommendation screen is needed here; that run is recorded as a report,
        // which PlanReportActivity then lists.
        open(new Intent(ctx, FilterProVoluntActivity.class));
        PlanReportActivity reports = (PlanReportActivity) open(new Intent(ctx, PlanReportActivity.class));
        assertTrue(texts(row(reports.rvData, 0)).contains("河南 文科 630分"));
        click(row(reports.rvData, 0));
        // The row click starts the detail screen; its captured intent is opened with open so the
        // same server-lock timing applies.
        PlanReportDetailActivity report = (PlanReportDetailActivity) open(Shadows.shadowOf(reports).getNextStartedActivity());
        Fragment_level_1 rush = (Fragment_level_1) report.getSupportFragmentManager().getFragments().get(0);
        assertTrue(texts(row(rush.rvData, 0)).contains("北京大学"));
        // The stored report keeps the same gate: tab 1 sends a non-VIP user to VipActivity.
        click(report.tabIndicator.getChildAt(1));
        assertEquals(VipActivity.class.getName(), Shadows.shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new phone user, logged in through the server's login route and stored as LoginActivity stores it. */
    LoginBean logIn() {
        LoginParams params = new LoginParams();
        params.setCipher(200);
        params.setNoAes(1);
        LoginParams.ContentBean content = new LoginParams.ContentBean();
        content.setUserType(1);
        // The suffix is zero-padded to four digits, so the number keeps its length up to the
        // 9999th login; past that it grows to five digits.
        content.setMobile(String.format("1390853%04d", ++phones));
        params.setContent(content);
        // blockingFirst waits for the login answer on the calling thread, so the bean is ready
        // before any screen opens.
        LoginBean bean = ApiClient.getInstance().createService(GaokaoApi.class).login(params).blockingFirst().getData();
        // Stored under "login_info" as the bean's text, which is where UserStorage.getLoginBean
        // reads the current user.
        UserStorage.putPref(ctx, "login_info", bean.toString());
        return bean;
    }

    /** A new user who has saved the profile 河南 文科 with the score (at 630 the 冲 tier holds 北京大学 alone). */
    LoginBean logInWithProfile(String score) throws Exception {
        LoginBean user = logIn();
        FillVoluntActivity fill = (FillVoluntActivity) open(new Intent(ctx, FillVoluntActivity.class));
        click(fill.tvProvince);
        pick(fill.provincePicker.listView, "河南");
        fill.tvScore.setText(score);
        click(fill.btnOk);
        // Advances the 3-second confirm delay, after which the latest dialog's OK button is
        // enabled and saves the profile.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.waitFor(fill::isFinishing, 5000));
        return user;
    }

    /** Creates a form on VoluntorActivity, opened as the Mine tab opens it. */
    void addForm(String title) throws Exception {
        VoluntorActivity forms = (VoluntorActivity) open(new Intent(ctx, VoluntorActivity.class));
        addForm(forms, title);
        // row fails unless the new form shows up within 5000 ms; finishing the screen afterwards
        // lets later steps open a fresh list.
        assertNotNull(row(forms.rvData, 0));
        forms.finish();
    }

    Dialog addForm(VoluntorActivity forms, String title) {
        click(forms.ivAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_content)).setText(title);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Gives the server's answer 300 ms to arrive, because the caller checks the toast, the
        // dialog and the list right after this returns.
        Screens.settle(300);
        return dialog;
    }

    /** 志愿推荐 → the first 冲 university. */
    VoluntorSchoolDetailActivity openRecommendedSchool() throws Exception {
        FilterProVoluntActivity pro = (FilterProVoluntActivity) open(new Intent(ctx, FilterProVoluntActivity.class));
        // Clicks the first row of fragment 0, the 冲 tier, and next returns the screen that click
        // started.
        click(row(((Fragment_level_1) pro.getSupportFragmentManager().getFragments().get(0)).rvData, 0));
        VoluntorSchoolDetailActivity school = (VoluntorSchoolDetailActivity) next(pro);
        assertEquals("北京大学", school.idTvXqName.getText().toString());
        return school;
    }

    /** 加入志愿表 → the first form. */
    void addSchool(VoluntorSchoolDetailActivity school) throws Exception {
        click(school.tvTvAddSchool);
        VoluntorActivity pickForm = (VoluntorActivity) next(school);
        click(row(pickForm.rvData, 0));
        // Choosing a form closes the picker at once, while the success toast arrives later from
        // the server.
        assertTrue(pickForm.isFinishing());
        assertTrue(Screens.waitFor(() -> "添加学校成功！".equals(Screens.latestToast()), 5000));
    }

    /** My forms → the first form. */
    VoluntorDetailActivity openForm() throws Exception {
        VoluntorActivity forms = (VoluntorActivity) open(new Intent(ctx, VoluntorActivity.class));
        click(row(forms.rvData, 0));
        return (VoluntorDetailActivity) next(forms);
    }

    static JsonObject form(LoginBean user) {
        // Reads the first form only, which matches the single form every test here creates.
        return Screens.server.userData(user.getId()).getAsJsonArray("forms").get(0).getAsJsonObject();
    }

    /**
     * Starts a screen as Screens.launch does, holding the server's answers until the screen has drawn its
     * first frame, as on a device; the tier lists are fragments that the first frame creates and that
     * then wait for the answer's events.
     */
    static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component name, so intents captured from
        // getNextStartedActivity open the same way as new ones.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Screens.launched.add(controller);
        Activity activity;
        synchronized (Screens.server) {
            // setup creates, starts and resumes the screen, and the 20 ms idle runs its first
            // frame while the lock still holds back server answers; settle then lets them through.
            activity = controller.setup().get();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        Screens.settle(500);
        return activity;
    }

    /** Row i of a list once it is shown. */
    static View row(OkRecyclerLayout list, int i) {
        // Polls for up to 5000 ms until the list has more than i children, so a missing row fails
        // the assertion instead of returning null.
        assertTrue(Screens.waitFor(() -> list.recyclerView.getChildCount() > i, 5000));
        return list.recyclerView.getChildAt(i);
    }

    static List<String> texts(View v) {
        return Screens.visibleTexts(v);
    }

    static List<String> texts(Activity a) {
        return Screens.visibleTexts(a.getWindow().getDecorView());
    }

    static List<String> texts(Dialog d) {
        return Screens.visibleTexts(d.getWindow().getDecorView());
    }
}

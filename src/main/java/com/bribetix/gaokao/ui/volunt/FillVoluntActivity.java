/*
 * Collects a student's exam province, track type, score, an optional three-course combination and
 * up to two extra subject/level pairs, then submits them and stores the returned summary in the
 * saved login record. initData builds the pickers, fetches a plan description and restores earlier
 * choices from UserStorage, and loadLoginInfo then asks for course data for the restored province.
 * Picking a province calls requestMajors, which resets the track to the first returned entry and
 * rebuilds the course row and subject pickers. The OK button validates the fields, asks for
 * confirmation while no province is stored yet, and calls submitSummary. WeChat share results
 * arrive through EventBus.
 */
package com.bribetix.gaokao.ui.volunt;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_base.bean.VoluntSummaryBean;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.Logger;
import app.event.EventSubject;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.checkable.CheckableItem;
import app.dialog.CoursePickerDialog;
import app.dialog.DialogFactory;
import app.dialog.OnOptionsSelectListener;
import app.dialog.ResultCallback;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.other.PickerItem;
import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.PlanDescParms;
import com.bribetix.gaokao.bean.request.VoluntCourseParams;
import com.bribetix.gaokao.bean.request.VoluntSummaryParams;
import com.bribetix.gaokao.bean.response.CityBean;
import com.bribetix.gaokao.bean.response.PlanDescBean;
import com.bribetix.gaokao.bean.response.VoluntCourseBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import app.qq.QQCallback;
import app.qq.QQHelper;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.resp.BaseRespHolder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import f.f.a.a;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填报志愿的基本信息
 */
public class FillVoluntActivity extends RootActivity {

    public static final String TAG = FillVoluntActivity.class.getSimpleName();

    /**
     * The annotated view fields are null until ButterKnife.bind runs in onCreate, so no method
     * here may touch them before that.
     */
    @BindView(R.id.iv_url)
    public View ivUrl;
    @BindView(R.id.iv_back)
    public ImageView ivBask;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_root)
    public NestedScrollView itRoot;
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.it_toolbar)
    public LinearLayout aboutToolbar;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    /**
     * The trimmed text of this EditText is what onBtnOkClicked checks and submitSummary parses as
     * the score.
     */
    @BindView(R.id.tv_score)
    public EditText tvScore;
    @BindView(R.id.it_top)
    public LinearLayout itTop;
    @BindView(R.id.it_msg)
    public RelativeLayout itMsg;
    @BindView(R.id.tv_course)
    public TextView tvCourse;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.it_course_type)
    public RelativeLayout itCourseType;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_kemu_1)
    public RelativeLayout itKemu1;
    @BindView(R.id.tv_kemu_1)
    public TextView tvKemu1;
    @BindView(R.id.it_kemu_2)
    public RelativeLayout itKemu2;
    @BindView(R.id.tv_kemu_2)
    public TextView tvKemu2;
    /**
     * Written only when the server rejects a submit with the province-lock code, so it keeps that
     * message visible after the toast disappears.
     */
    @BindView(R.id.tv_error_tip)
    public TextView tvErrorTip;
    /**
     * Filled by requestPlanDesc once the plan description arrives, with each "|" turned into a
     * line break.
     */
    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    /**
     * 选项起始位置标记
     */
    public int provinceOffset = 1, majorOffset = 1;
    /**
     * 选中项的下标
     */
    public int provinceIndex = 0, majorIndex = 0;

    /**
     * Defaults to province 1 and track 0 until loadLoginInfo copies the saved values. A
     * scienceType of 5 is the only value that makes a course combination mandatory in
     * onBtnOkClicked and submitSummary, and loadLoginInfo shows the course row only for that
     * value.
     */
    public int provinceId = 1, scienceType = 0;
    /**
     * Replaced by the server list in requestProvinces. The province callback indexes it with the
     * picker index minus provinceOffset, so its order must match the strings handed to the picker.
     */
    public List<CityBean> cityList;
    /**
     * Reassigned from the track list of each course response. The major callback indexes it with
     * the picker index minus majorOffset to read the chosen type.
     */
    public List<VoluntCourseBean.ScienceBean> scienceList;
    /**
     * Maps string keys to course names. showSelectedCourses looks names up with a key of checked
     * position plus one, so position 0 reads key "1". A null or empty map hides the course row and
     * clears selectedCourse.
     */
    public HashMap<String, String> courseMap;
    /**
     * Holds the last course response from requestMajorPicker or requestMajors, and is replaced by
     * each of them.
     */
    public VoluntCourseBean courseBean;
    /**
     * Display names written into loginBean on submit. They are set by the pickers, by
     * requestProvinces when it finds the current provinceId, or by loadLoginInfo.
     */
    public String provinceName;
    public String scienceName;
    /**
     * Comma-separated 1-based positions of the chosen courses, for example "1,3,5", sent as the
     * course parameter. An empty string means nothing is chosen, which blocks submit when
     * scienceType is 5.
     */
    public String selectedCourse = "";
    /**
     * Both stay null until setupSubjectPickers builds them for a non-empty subject list, and
     * onViewClicked ignores taps on a row while its picker is null.
     */
    public CoursePickerDialog firstSubjectPicker;
    public CoursePickerDialog secondSubjectPicker;

    /**
     * Parsed from tvScore in submitSummary and copied from the saved bean in loadLoginInfo.
     */
    public int score = 0;
    /**
     * Built over cityList and scienceList in initData. initListener dereferences both, so they
     * must be assigned before it runs.
     */
    public a provincePicker, majorPicker;

    /**
     * Comma-joined course names built by showSelectedCourses, stored as the course display text on
     * submit.
     */
    public String courseStr = "";

    /**
     * Boxed so that null can mean "not chosen". refreshSubjectViews seeds them from the saved
     * bean, the picker callbacks overwrite them, and onBtnOkClicked rejects nulls only for rows
     * that are visible.
     */
    public Integer firstSubjectId, firstSubjectLevelId, secondSubjectId, secondSubjectLevelId;
    /**
     * Kept so that onDestroy can dispose this subscription to EventSubject.
     */
    public Disposable loginSubscription;

    /**
     * Registers the selection callbacks. Each one turns the picker index into a list index by
     * subtracting the offset, then copies the chosen entry into the shared fields.
     */
    @Override
    public void initListener() {

        provincePicker.m((index, content) -> {

        });
        provincePicker.n((index, content) -> {
            // With provinceOffset 1, a reported index of 3 selects cityList.get(2).
            provinceIndex = index - provinceOffset;

            int id = cityList.get(provinceIndex).getId();
            // provinceId must be updated before requestMajors runs, because that request reads the
            // field to choose which province's tracks and courses to load.
            provinceId = id;
            tvProvince.setText(content);
            provinceName = content;
            requestMajors();
            provincePicker.e();
        });

        majorPicker.m((index, content) -> {

        });
        majorPicker.n((index, content) -> {

            majorIndex = index - majorOffset;
            // scienceType decides whether a course combination is required, so it is taken from
            // the list entry, not from the label text.
            scienceType = scienceList.get(majorIndex).getType();
            tvMajor.setText(content);
            scienceName = content;
            majorPicker.e();
        });

    }

    /**
     * Creates the lists before the pickers that wrap them. It then starts the description request
     * and restores the saved state, which also triggers the course request for the restored
     * province.
     */
    @Override
    public void initData() {

        cityList = new ArrayList<>();
        scienceList = new ArrayList<>();
        courseMap = new HashMap<>();
        courseBean = new VoluntCourseBean();
        //初始化选择器
        provincePicker = new a(activity, cityList);
        majorPicker = new a(activity, scienceList);

        requestPlanDesc();
        loadLoginInfo();

        //data changed
        loginSubscription = EventSubject
                .getInstance()
                .asObservable()
                .map(new Function<Object, LoginBean>() {
                    // Every emitted object is cast to LoginBean, and the consumer below only logs
                    // the login event. Nothing on this screen is refreshed from it.
                    @Override
                    public LoginBean apply(Object o) throws Exception {
                        return (LoginBean) o;
                    }
                })
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        Logger.info("登录成功~~~~~~~~~~~~~~~~~~~~~~~");
                    }
                });
    }

    /**
     * Sends the stored token and user id and shows the returned description. Like every request in
     * this class, it sets cipher 200 and noAes 1 on the parameters.
     */
    public final void requestPlanDesc() {
        PlanDescParms parms = new PlanDescParms();
        PlanDescParms.ContentBean content = parms.getContent();
        // Falls back to a new content object when the parameter bean starts without one, so the
        // token and user id can always be set.
        if (null == content) {
            content = new PlanDescParms.ContentBean();
        }
        parms.setContent(content);
        LoginBean loginBean = UserStorage.getLoginBean();
        content.setToken(loginBean.getToken());
        content.setUserId(loginBean.getId());

        parms.setContent(content);
        parms.setCipher(200);
        parms.setNoAes(1);
        ApiRequests.getPlanDesc(parms, new BaseObserver<PlanDescBean>(this) {

            @Override
            public void onNext(PlanDescBean planDescBean) {

                if (planDescBean.isSuccess()) {
                    String desc = planDescBean.getData();
                    LogUtils.info("desc :"+desc);
                    // An empty or null description leaves tvDesc at whatever it showed before.
                    if (TextUtils.isEmpty(desc))return;
                    // For example, "first|second" is shown as two lines.
                    desc = desc.replace("|", "\n");
                    tvDesc.setText(desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 请求历年数据并保存
     */
    public final void submitSummary() {

        // Repeats the score and course checks from onBtnOkClicked, because this method is also
        // reached from the province confirmation callback.
        String s = tvScore.getText().toString().trim();
        if (s.isEmpty()){
            ToastUtils2.showToast("您还没填写成绩！");
            return;
        }
        //如果是新高考，必须选择高考科目
        if (5 == scienceType && selectedCourse.isEmpty()){
            ToastUtils2.showToast("您还没选择高考选科组合！");
            return;
        }

        // The trimmed text must parse as an int, or Integer.valueOf throws NumberFormatException.
        score = Integer.valueOf(s);
        // Updates the in-memory loginBean before the request is sent. The persisted copy changes
        // only in saveSummary after a successful response.
        loginBean.setScore(score);
        loginBean.setCourseStr(courseStr);
        //省份|专业
        loginBean.setProvinceStr(provinceName);
        loginBean.setScienceStr(scienceName);

        VoluntSummaryParams parms = new VoluntSummaryParams();
        VoluntSummaryParams.ContentBean content = new VoluntSummaryParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setWithoutToken(1);
        content.setCourse(selectedCourse);
        content.setProvince(provinceId);
        content.setScience(scienceType);
        content.setScore(score);
        // Unchosen subjects are sent as null ids and levels.
        content.setFirstSubject(firstSubjectId);
        content.setFirstSubjectLevel(firstSubjectLevelId);
        content.setSecondSubject(secondSubjectId);
        content.setSecondSubjectLevel(secondSubjectLevelId);

        parms.setContent(content);
        parms.setCipher(200);
        parms.setNoAes(1);

        ApiRequests.getVoluntSummary(parms, new BaseObserver<BaseModel<VoluntSummaryBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntSummaryBean> baseModel) {

                // On success, stores the summary, merges it into the saved login bean and closes
                // the screen.
                if (baseModel.isSuccess()) {
                    VoluntSummaryBean data = baseModel.getData();
                    UserStorage.saveSummaryBean(data);
                    //保存历年数据
                    saveSummary(data);
                    finish();
                } else {
                    // Code 40102 is handled as the province-lock case. The message names the
                    // province from the stored bean, not the one picked on screen.
                    if (baseModel.getCode() == 40102) {
                        String province = UserStorage.getLoginBean().getProvinceStr();
                        String s = String.format("报考省份已锁定为%s，无法再修改!", province);
                        ToastUtils2.showToast(s);
                        tvErrorTip.setText(s);
                    } else if (baseModel.isNotLogin()) {//未登录弹出提示
                        showLoginDialog();
                    } else {
                        ToastUtils2.showToast( baseModel.getInfo());
                    }
                }
            }
        });
    }

    /**
     * Sends the same course request as requestMajorPicker and requestMajors, but only rebuilds the
     * subject pickers. The track list, the course map and the course row are left unchanged.
     */
    public final void requestCourseBean() {
        VoluntCourseParams parms = new VoluntCourseParams();
        VoluntCourseParams.ContentBean content = new VoluntCourseParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setProvince(provinceId);
        content.setWithoutToken(1);
        parms.setContent(content);
        parms.setCipher(200);
        parms.setNoAes(1);

        ApiRequests.getVoluntCourse(parms, new BaseObserver<BaseModel<VoluntCourseBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntCourseBean> baseModel) {

                if (baseModel.isSuccess()) {
                    VoluntCourseBean data = baseModel.getData();

                    if (null != data) {
                        setupSubjectPickers(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
            }
        });
    }


    /**
     * Reads the persisted bean again, not the loginBean field, copies every summary field onto it,
     * including the id and label of each subject and level, and writes it back.
     */
    public final void saveSummary(VoluntSummaryBean data) {
        LoginBean bean = UserStorage.getLoginBean();
        if (null != bean) {
            bean.setCourse(data.getCourse());
            bean.setFromYear(data.getFromYear());
            bean.setToYear(data.getToYear());
            bean.setProvince(data.getProvince());
            bean.setScience(data.getScience());
            bean.setRank(data.getRank());
            bean.setTotalNums(data.getTotalNums());
            bean.setNums(data.getNums());
            bean.setScore(data.getScore());
            bean.setProvinceStr(data.getProvinceStr());
            bean.setScienceStr(data.getScienceStr());
            bean.setCourseStr(data.getCourseStr());
            bean.setFirstSubject(data.getFirstSubject());
            bean.setFirstSubjectLevel(data.getFirstSubjectLevel());
            bean.setFirstSubjectStr(data.getFirstSubjectStr());
            bean.setFirstSubjectLevelStr(data.getFirstSubjectLevelStr());
            bean.setSecondSubject(data.getSecondSubject());
            bean.setSecondSubjectLevel(data.getSecondSubjectLevel());
            bean.setSecondSubjectStr(data.getSecondSubjectStr());
            bean.setSecondSubjectLevelStr(data.getSecondSubjectLevelStr());
        }
        UserStorage.saveLoginBean(bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_volunt;
    }

    /**
     * Binds the annotated view fields and click handlers to this activity's layout right after the
     * base class has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Registers for EventBus so that onReceiveWxEvent receives WeChat responses. onDestroy
     * unregisters it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
    }

    /**
     * Besides returning the labels, this overwrites scienceList with the bean's track list, so a
     * label at index i always belongs to scienceList.get(i). Returns null when the list is empty.
     */
    public final List<String> buildMajorNames(VoluntCourseBean bean) {
        List<String> strs = new ArrayList<>();
        scienceList = bean.getScience();
        if (scienceList.isEmpty()) return null;

        for (int i = 0, len = scienceList.size(); i < len; i++) {
            strs.add(scienceList.get(i).getContent());
        }
        return strs;
    }

    @OnClick(R.id.tv_province)
    public void onTvProvinceClicked() {

        // Taps that come too quickly after the previous one are dropped by isFastClick.
        if (isFastClick()) return;

        // The province list is fetched again on every tap, not cached.
        requestProvinces();
    }

    @OnClick(R.id.tv_major)
    public void onTvMajorClicked() {

        if (isFastClick()) return;

        // Tracks are fetched again for the current provinceId on every tap, so they follow the
        // latest province choice.
        requestMajorPicker();
    }

    @OnClick(R.id.iv_back)
    public void onIvBaskClicked() {

        if (isFastClick()) return;

        finish();
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {

        if (isFastClick()) return;

        //分享
        showShareDialog();
    }

    /**
     * Checks run in this order: province, score, course combination for track 5, then each visible
     * subject row. The first failure shows a toast and stops.
     */
    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {

        if (isFastClick()) return;

        if (TextUtils.isEmpty(tvProvince.getText())) {
            ToastUtils2.showToast("您还没有选择省份！");
            return;
        }
        if (tvScore.getText().toString().trim().isEmpty()){
            ToastUtils2.showToast("您还没填写成绩！");
            return;
        }
        //如果是新高考，必须选择高考科目
        if (5 == scienceType && selectedCourse.isEmpty()){
            ToastUtils2.showToast( "您还没选择高考选科组合！");
            return;
        }

        // A subject row is required only while it is visible, meaning the current course data or
        // the saved bean provided it.
        if (itKemu1.getVisibility() == View.VISIBLE) {
            if (null == firstSubjectId || null == firstSubjectLevelId) {
                ToastUtils2.showToast( "您还没选择科目一");
                return;
            }
        }
        if (itKemu2.getVisibility() == View.VISIBLE) {
            if (null == secondSubjectId || null == secondSubjectLevelId) {
                ToastUtils2.showToast("您还没选择科目二");
                return;
            }

            // This is reached only after the null check above, so secondSubjectId is non-null. The
            // same subject chosen in both rows is rejected, for example 3 and 3.
            if (secondSubjectId.equals(firstSubjectId)) {
                ToastUtils2.showToast("注意：您选择的科目一和科目二相同，请检查！");
                return;
            }
        }

        // Reads the stored province, not the one shown on screen. An empty stored province means
        // no earlier submit has set it, so the user must confirm the choice first.
        String provinceName = UserStorage.getLoginBean().getProvinceStr();

        //未设置省份
        if (TextUtils.isEmpty(provinceName)) {
            // The keyboard is hidden first so that it doesn't cover the confirmation dialog.
            // Cancelling the dialog submits nothing.
            KeyboardUtils.hideSoftInput(this);
            AlertDialog sureDialog = DialogFactory.getInstance().showProvinceConfirm(this, tvProvince.getText().toString(), new ResultCallback() {
                @Override
                public void onConfirm(Object o) {

                    submitSummary();
                }

                @Override
                public void onCancel() {

                }
            });
            sureDialog.show();
            DialogHelper.setWidth(sureDialog, 350);
        } else {
            submitSummary();
        }
    }

    /**
     * 请求省市信息集合
     */
    public final void requestProvinces() {

        // Fetches the province list with the stored user id and token. The picker is refilled only
        // when the list is non-empty.
        CityParams parms = new CityParams();
        parms.setCipher(200);
        parms.setNoAes(1);
        CityParams.ContentBean content = new CityParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setWithoutToken(1);
        parms.setContent(content);

        ApiRequests.getCities(parms, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> baseModel) {
                if (baseModel.isSuccess()) {

                    // cityList now points to the server list, which the selection callback
                    // indexes.
                    cityList = baseModel.getData();

                    if (null != cityList && cityList.size() > 0) {
                        List<String> strs = extractProvinceNames(cityList);
                        provincePicker.j(0xFFE5E5E5);
                        provincePicker.p(270);
                        provincePicker.i(false);
                        // The offset passed here is the same provinceOffset that the selection
                        // callback subtracts, so the two must stay equal.
                        provincePicker.l(provinceOffset);
                        provincePicker.o(0);
                        provincePicker.k(strs);
                        provincePicker.d();
                        provincePicker.h(itRoot);

                        // Keeps showing the current province until one is picked, which is also
                        // when provinceId changes.
                        for (int i = 0; i < cityList.size(); i++) {
                            if (cityList.get(i).getId() == provinceId) {
                                tvProvince.setText(strs.get(i));
                                provinceName = strs.get(i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Checks provincePicker for null before using it.
                if (null != provincePicker) {
                    provincePicker.e();
                }
            }
        });
    }

    /**
     * Returns one cleaned name per city, in the same order, so index i names cityList.get(i).
     */
    public final List<String> extractProvinceNames(List<CityBean> cityList) {

        List<String> provinceNames = new ArrayList<>();

        int length = cityList.size();
        for (int i = 0; i < length; i++) {
            CityBean cityBean = cityList.get(i);
            provinceNames.add(stripAdminSuffix(cityBean.getName()));
        }

        return provinceNames;
    }

    /**
     * Only the first matching rule applies, checked in this order. "广东省" becomes "广东", "北京市"
     * becomes "北京", and any name containing "自治区" is cut to its first two characters, so "广西壮族自治区"
     * becomes "广西". "香港特别行政区" becomes "香港". A null or empty name is returned unchanged.
     */
    public final String stripAdminSuffix(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.contains("省")) {
                name = name.replaceAll("省", "");
            } else if (name.contains("市")) {
                name = name.replaceAll("市", "");
            } else if (name.contains("自治区")) {
                name = name.substring(0, 2);
            } else if (name.contains("特别行政区")) {
                name = name.replaceAll("特别行政区", "");
            }
        }
        return name;
    }

    /**
     * 请求专业类型并弹出选择器
     */
    public final void requestMajorPicker() {

        // Loads the tracks and courses for the current provinceId and refills the major picker.
        // Unlike requestMajors, it keeps the current track selection and doesn't rebuild the
        // subject pickers.
        VoluntCourseParams parms = new VoluntCourseParams();
        VoluntCourseParams.ContentBean content = new VoluntCourseParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setProvince(provinceId);
        content.setWithoutToken(1);
        parms.setContent(content);
        parms.setCipher(200);
        parms.setNoAes(1);

        ApiRequests.getVoluntCourse(parms, new BaseObserver<BaseModel<VoluntCourseBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntCourseBean> baseModel) {

                if (baseModel.isSuccess()) {
                    courseBean = baseModel.getData();
                    LogUtils.info(String.valueOf(courseBean));
                    // getScience must return a list. An empty list leaves the picker as it was,
                    // but the course row is still updated below.
                    if (null != courseBean && courseBean.getScience().size() > 0) {
                        scienceList = courseBean.getScience();
                        List<String> strs = buildMajorNames(courseBean);
                        majorPicker.j(0xFFE5E5E5);
                        majorPicker.p(270);
                        majorPicker.i(false);
                        // majorOffset here must match the offset subtracted in the major selection
                        // callback.
                        majorPicker.l(majorOffset);
                        majorPicker.o(0);
                        majorPicker.k(strs);
                        majorPicker.d();
                        majorPicker.h(itRoot);
                    }

                    if (null!=courseBean){
                        courseMap = courseBean.getCourse();
                        updateCourseTypeVisibility();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                majorPicker.e();
            }
        });
    }

    /**
     * 切换省份后刷新专业类型、选科及科目一、二
     */
    public final void requestMajors() {

        // Runs after each province pick. It sends the same request as requestMajorPicker, then
        // selects the first returned track by default. For example, tracks [A type 1, B type 5]
        // set the label to A and scienceType to 1.
        VoluntCourseParams parms = new VoluntCourseParams();
        VoluntCourseParams.ContentBean content = new VoluntCourseParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setProvince(provinceId);
        content.setWithoutToken(1);
        parms.setContent(content);
        parms.setCipher(200);
        parms.setNoAes(1);

        ApiRequests.getVoluntCourse(parms, new BaseObserver<BaseModel<VoluntCourseBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntCourseBean> baseModel) {

                if (baseModel.isSuccess()) {
                    courseBean = baseModel.getData();
                    LogUtils.info(String.valueOf(courseBean));
                    if (null != courseBean && courseBean.getScience().size() > 0) {
                        scienceList = courseBean.getScience();
                        List<String> strs = buildMajorNames(courseBean);
                        majorPicker.j(0xFFE5E5E5);
                        majorPicker.p(270);
                        majorPicker.i(false);
                        majorPicker.l(majorOffset);
                        majorPicker.o(0);
                        majorPicker.k(strs);
                        majorPicker.d();

                        // Preselecting the first track means a province change never leaves
                        // scienceType pointing at the old province's track.
                        tvMajor.setText(scienceList.get(0).getContent());
                        scienceName = scienceList.get(0).getContent();
                        scienceType = scienceList.get(0).getType();
                    }

                    if (null!=courseBean){
                        courseMap = courseBean.getCourse();
                        updateCourseTypeVisibility();
                        // Rebuilds the subject pickers for the new province and hides a row whose
                        // list came back empty.
                        setupSubjectPickers(courseBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                if (null != majorPicker) {
                    majorPicker.e();
                }
            }
        });
    }

    /**
     * Visibility follows the course map here, while loadLoginInfo decides it from scienceType.
     * Clearing selectedCourse when the row is hidden keeps an old combination out of the next
     * submit.
     */
    public final void updateCourseTypeVisibility() {
        if (null==courseMap || courseMap.size() == 0) {
            itCourseType.setVisibility(View.GONE);
            selectedCourse = "";
        } else {
            itCourseType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns each courseMap entry into a checkable item with its key and name, in HashMap iteration
     * order. courseMap must be non-null.
     */
    public final List<CheckableItem> buildCourseItems() {
        List<CheckableItem> list = new ArrayList<>();
        Set<Map.Entry<String, String>> entrySet = courseMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            list.add(new CheckableItem(entry.getKey(), entry.getValue()));
        }

        return list;
    }

    /**
     * Restores the saved choices. The labels and score text are filled only when a track label was
     * saved, while the numeric ids are restored whenever a bean exists. A saved score of 0 leaves
     * the score field empty.
     */
    public final void loadLoginInfo() {
        loginBean = UserStorage.getLoginBean();
        if (null != loginBean) {
            if (!TextUtils.isEmpty(loginBean.getScienceStr())) {
                tvProvince.setText(loginBean.getProvinceStr());
                tvMajor.setText(loginBean.getScienceStr());
                tvCourse.setText(loginBean.getCourseStr());
                if (loginBean.getScore() != 0) {
                    tvScore.setText("" + loginBean.getScore());
                }
                provinceName = loginBean.getProvinceStr();
                scienceName = loginBean.getScienceStr();
            }

            provinceId = loginBean.getProvince();
            score = loginBean.getScore();
            selectedCourse = loginBean.getCourse();
            scienceType = loginBean.getScience();
            refreshSubjectViews();
        }

        // Here the course row follows scienceType alone. A non-5 track clears any restored
        // combination.
        if (scienceType == 5) {
            itCourseType.setVisibility(View.VISIBLE);
        } else {
            itCourseType.setVisibility(View.GONE);
            selectedCourse = "";
        }
        //更新科目一、二
        requestCourseBean();
    }

    /**
     * Requires loginBean to be non-null, which loadLoginInfo ensures. A row is shown only when the
     * id, the level id and both labels are present. Course "History" with level "B" shows as
     * "History/B". Otherwise the row is hidden and cleared.
     */
    public final void refreshSubjectViews() {
        firstSubjectId = loginBean.getFirstSubject();
        firstSubjectLevelId = loginBean.getFirstSubjectLevel();
        String fCourse = loginBean.getFirstSubjectStr();
        String fGrade = loginBean.getFirstSubjectLevelStr();

        secondSubjectId = loginBean.getSecondSubject();
        secondSubjectLevelId = loginBean.getSecondSubjectLevel();
        String sCourse = loginBean.getSecondSubjectStr();
        String sLevel = loginBean.getSecondSubjectLevelStr();

        if (firstSubjectId != null && firstSubjectLevelId != null && !TextUtils.isEmpty(fCourse) && !TextUtils.isEmpty(fGrade)) {
            itKemu1.setVisibility(View.VISIBLE);
            tvKemu1.setText(fCourse + "/" + fGrade);
        } else {
            itKemu1.setVisibility(View.GONE);
            tvKemu1.setText("");
        }

        if (secondSubjectId != null && secondSubjectLevelId != null && !TextUtils.isEmpty(sCourse) && !TextUtils.isEmpty(sLevel)) {
            itKemu2.setVisibility(View.VISIBLE);
            tvKemu2.setText(sCourse + "/" + sLevel);
        } else {
            itKemu2.setVisibility(View.GONE);
            tvKemu2.setText("");
        }
    }

    /**
     * A row is shown and given a new picker only when ObjectUtils.isNotEmpty accepts its subject
     * list; otherwise the row is hidden. Each call replaces the previous pickers, while the ids
     * picked earlier stay in their fields.
     */
    public final void setupSubjectPickers(VoluntCourseBean courseBean) {

        if (null != courseBean) {
            List<VoluntCourseBean.ScienceBean> kemu1 = courseBean.getFirstSubject();
            List<VoluntCourseBean.ScienceBean> grade1 = courseBean.getFirstSubjectLevel();
            List<VoluntCourseBean.ScienceBean> kemu2 = courseBean.getSecondSubject();
            List<VoluntCourseBean.ScienceBean> grade2 = courseBean.getSecondSubjectLevel();

            if (ObjectUtils.isNotEmpty(kemu1)) {
                itKemu1.setVisibility(View.VISIBLE);


                firstSubjectPicker = new CoursePickerDialog(this, kemu1, grade1, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(PickerItem kemuOne, PickerItem gradeOne, PickerItem grade) {
                        // Each picker item carries its ScienceBean. The bean's type becomes the
                        // stored id and its content becomes the label.
                        VoluntCourseBean.ScienceBean subject1 = (VoluntCourseBean.ScienceBean) kemuOne.getData();
                        VoluntCourseBean.ScienceBean level1 = (VoluntCourseBean.ScienceBean) gradeOne.getData();
                        firstSubjectId = subject1.getType();
                        firstSubjectLevelId = level1.getType();
                        Logger.debug(TAG, "科目一：" + subject1 + "  等级：" + level1);
                        tvKemu1.setText(subject1.getContent() + "/" + level1.getContent());
                    }
                });

            } else {
                itKemu1.setVisibility(View.GONE);
            }

            if (ObjectUtils.isNotEmpty(kemu2)) {
                itKemu2.setVisibility(View.VISIBLE);

                secondSubjectPicker = new CoursePickerDialog(this, kemu2, grade2, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(PickerItem kemuOne, PickerItem gradeOne, PickerItem grade) {

                        VoluntCourseBean.ScienceBean subject2 = (VoluntCourseBean.ScienceBean) kemuOne.getData();
                        VoluntCourseBean.ScienceBean level2 = (VoluntCourseBean.ScienceBean) gradeOne.getData();
                        secondSubjectId = subject2.getType();
                        secondSubjectLevelId = level2.getType();
                        Logger.debug(TAG, "科目二：" + subject2 + "  等级：" + level2);
                        tvKemu2.setText(subject2.getContent() + "/" + level2.getContent());
                    }
                });
            } else {
                itKemu2.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Opens the picker for the tapped row. Nothing happens if that picker hasn't been built yet,
     * for example before a course response has arrived.
     */
    @OnClick({R.id.tv_kemu_1, R.id.tv_kemu_2})
    public void onViewClicked(View view) {

        if (isFastClick()) return;

        int id = view.getId();
        switch (id) {
            case R.id.tv_kemu_1:
                if (null != firstSubjectPicker) {
                    firstSubjectPicker.show();
                }
                break;
            case R.id.tv_kemu_2:
                if (null != secondSubjectPicker) {
                    secondSubjectPicker.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a multi-select dialog over the course map. Confirming with at least three checked
     * items stores their positions in selectedCourse and their names in courseStr.
     */
    @OnClick(R.id.tv_course)
    public void onTvCourseClicked() {

        if (isFastClick()) return;

        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("选择三个高考科目");
        config.setShowContentObject(true);
        config.setNegativeText("取消");
        config.setPositiveText("确认");

        List<CheckableItem> list = buildCourseItems();
        AlertDialog multiAlert = DialogFactory.getInstance().showCourseDialog(activity, list, config, new DialogFactory.CourseListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog, SparseBooleanArray arrays, int size) {
                LogUtils.info("size : " + size + " ,arrays : " + arrays);
                // With fewer than three checked items, the dialog stays open and shows a toast.
                if (size < 3) {
                    ToastUtils2.showToast("请选择三个高考科目！");
                } else {
                    showSelectedCourses(arrays);
                    StringBuilder builder = new StringBuilder();
                    // Only true values count. Checked positions 0, 2 and 4 produce "1,3,5," and
                    // the trailing comma is cut off below.
                    for (int i = 0; i < arrays.size(); i++) {
                        if (arrays.valueAt(i)) {
                            builder.append("" + (arrays.keyAt(i) + 1));
                            builder.append(",");
                        }
                    }
                    LogUtils.info("tag builder :" + builder);
                    if (builder.length() > 0) {
                        String s = builder.substring(0, builder.length() - 1);
                        selectedCourse = s;
                    } else {
                        selectedCourse = "";
                    }

                    dialog.dismiss();
                }
            }
        });
        multiAlert.show();
        DialogHelper.setWidth(multiAlert, 350);
    }

    /**
     * Turns checked positions into names through courseMap with key position plus one, so position
     * 2 reads key "3". The joined names are shown and saved right away, before any submit. If no
     * position is checked, the placeholder text is shown instead.
     */
    public final void showSelectedCourses(SparseBooleanArray arrays) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arrays.size(); i++) {
            if (arrays.valueAt(i)) {
                String name = this.courseMap.get("" + (arrays.keyAt(i) + 1));
                builder.append("" + name);
                builder.append(",");
            }
        }

        LogUtils.info("course name  builder :" + builder);
        if (builder.length() > 0) {
            String s = builder.substring(0, builder.length() - 1);
            courseStr = s;
            tvCourse.setText(s);
            UserStorage.updateCourseStr(courseStr);
        } else {
            tvCourse.setText("选择三个科目");
        }
    }

    /**
     * Used both as the callback for WeChat share calls and for responses passed on by
     * onReceiveWxEvent. Both outcomes are shown as toasts.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());

            ToastUtils2.showToast( e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            LogUtils.info("wxshare,onSuccess :" + result);
            ToastUtils2.showToast( result);
        }
    };
    /**
     * QQ share results are only logged, and no toast is shown.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String result) {
            super.onMessage(result);
            LogUtils.info("onSuccess :qq share result:" + result);
        }
    };

    /**
     * 未登录时提示去登录
     */
    public final void showLoginDialog() {
        // Asks the user to log in. Confirming opens LoginActivity and closes the dialog, while
        // cancelling just closes it.
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("温馨提示");
        config.setMessage("此功能需要登录账号后再体验");
        config.setShowContentObject(true);
        config.setPositiveText("立即登录");

        AlertDialog loginAlert = DialogFactory.getInstance().showSureDialog(activity, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                openActivity(LoginActivity.class);
                dialog.dismiss();
            }
        });
        loginAlert.show();
        DialogHelper.setWidth(loginAlert, 350);
    }

    /**
     * 显示分享对话框
     */
    public final void showShareDialog() {
        // Parses the stored "share_info" preference with Gson. When the resulting bean reports
        // isEmpty, no share dialog is shown.
        Object str = UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean shareBean = new Gson().fromJson((String) str, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + shareBean.toString());
        if (shareBean.isEmpty()) {
            return;
        }

        AlertDialog shareAlert = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {

                final Bundle bundle = new Bundle();
                // The QQ path reads the preference again when it is tapped and fills the bundle
                // from that fresh copy.
                Object sharestr = UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                ShareBean bean = new Gson().fromJson((String) sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());
                //分享类型
                bundle.putInt("req_type", 1);
                bundle.putString("title", bean.getTitle());
                bundle.putString("summary", bean.getDescription());
                bundle.putString("targetUrl", bean.getUrl());
                bundle.putString("imageUrl", bean.getIcon());//网络图片地址
                bundle.putString("appName", getString(cn.smssdk.R.string.app_name));
                bundle.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqShareListener, bundle);
                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // The chat and moments handlers differ only in the second argument, 0 or 1, and
                // both report to wxShareListener.
                WxSdkHelper.getInstance().shareWebpage(activity, 0, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(activity, 1, wxShareListener);
                dialog.dismiss();
            }
        });
        shareAlert.show();
        DialogHelper.setWidth(shareAlert, 350);
    }

    /**
     * Unregisters from EventBus to match initView. The login subscription is disposed only when
     * EventSubject reports hasValue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (EventSubject.getInstance().hasValue()) {
            EventSubject.getInstance().disposeIfActive(loginSubscription);
        }
    }

    /**
     * Runs on the main thread, so the listener's toasts are safe to show. The WeChat response goes
     * to handleResp with the same listener used to start the share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder wxResp) {
        LogUtils.error("onReceiveWxEvent :" + wxResp.getResp());
        //分享结果通知
        BaseResp baseResp = wxResp.getResp();
        WxAuthHelper.getInstance().handleResp(baseResp, wxShareListener);
    }

    /**
     * Loaded from UserStorage in loadLoginInfo. submitSummary and refreshSubjectViews dereference
     * it, while saveSummary works on a fresh copy from UserStorage instead.
     */
    public LoginBean loginBean;

}

/*
 * Collects a province, an arts-or-science track, a score and a school, then asks the server for an
 * admission probability and opens a result screen with the answer. The province and track pickers
 * are filled from network lists when tapped. The school arrives as a CodeLabel event posted on
 * EventBus after the search screen. If the server asks for payment, a dialog starts an Alipay or
 * WeChat payment; a successful payment result, delivered back through EventBus, resubmits the same
 * request. initData must build the pickers before initListener attaches to them, and the EventBus
 * registration made in initView is released in onDestroy.
 */
package com.bribetix.gaokao.ui.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import apache.rio.kluas_third.qq.bean.ShareBean;
import apache.rio.kluas_third.wx.bean.WxPayBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.AdmitRateParams;
import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.PayParams;
import com.bribetix.gaokao.bean.request.VoluntCourseParams;
import com.bribetix.gaokao.bean.response.AdmitRateBean;
import com.bribetix.gaokao.bean.response.AliPayBean;
import com.bribetix.gaokao.bean.response.CityBean;
import com.bribetix.gaokao.bean.response.VoluntCourseBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.event.CodeLabel;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;
import app.lib.json.JsonConverter;
import app.picker.OptionPicker;
import app.tools.code.util.StringUtils;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import app.pay.AliPayResult;
import app.pay.PayHelper;
import app.pay.result.PayResult;
import app.qq.QQCallback;
import app.qq.QQHelper;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.resp.BaseRespHolder;
import d.a.b.wechat.resp.BaseRespWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录取概率界面
 */
public class TestAdmitRateActivity extends RootActivity {
    public static final String TAG = TestAdmitRateActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    public ImageView ivBask;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_toolbar)
    public LinearLayout aboutToolbar;
    @BindView(R.id.it_top)
    public LinearLayout itTop;
    @BindView(R.id.it_root)
    public NestedScrollView itRoot;
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_score)
    public EditText tvScore;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    @BindView(R.id.tv_school)
    public TextView tvSchool;
    @BindView(R.id.it_school)
    public RelativeLayout itSchool;
    @BindView(R.id.btn_ok)
    public TextView btnOk;

    /**
     * Position the province picker preselects, and the offset subtracted from a picked index to
     * get the matching provinceList position.
     */
    public int provinceIndex = 1;
    public List<CityBean> provinceList;
    public OptionPicker provincePicker;

    public int majorIndex = 1;
    public List<VoluntCourseBean.ScienceBean> majorList;
    public OptionPicker majorPicker;

    public VoluntCourseBean courseBean;

    /**
     * Positions in provinceList and majorList worked out from the last pick, after subtracting
     * provinceIndex or majorIndex.
     */
    public int selectedProvinceIndex = 0;
    public int selectedMajorIndex = 0;

    /**
     * provinceId 0 and science -1 mean "not chosen"; submitAdmitRate checks exactly these values
     * before sending anything.
     */
    public int provinceId = 0;
    public int science = -1;
    public int score = 0;
    /**
     * The school comes from admitSchoolEventBus; admitRate holds the last successful server
     * answer, which showAdmitResult reads.
     */
    public CodeLabel selectedSchool;
    public AdmitRateBean admitRate;

    /**
     * majorName is set by a picker pick, by loadMajorsForProvince or from the stored login record.
     */
    public String majorName;

    /**
     * QQ share outcome is only logged; nothing on screen changes.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onMessage(String data) {
            super.onMessage(data);
            LogUtils.info("onSuccess :qq share result:" + data);

        }

        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());

        }
    };

    /**
     * Shows the WeChat result text as a toast. Used for share events and for the WeChat payment
     * started in payWx, and for BaseRespHolder events.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onSuccess(String data) {
            super.onSuccess(data);
            Log.d(TAG, "wxshare,onSuccess :" + data);
            ToastUtils2.show(data);
        }

        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.show(e.getMessage());
        }
    };
    /**
     * On success it calls submitAdmitRate again, so a finished WeChat payment goes straight to the
     * probability request. It handles BaseRespWrapper events.
     */
    public WxCallback wxPayListener = new WxCallback() {
        @Override
        public void onSuccess(String data) {
            super.onSuccess(data);
            Log.d(TAG, "wxshare,onSuccess :" + data);
            submitAdmitRate();
            ToastUtils2.show(data);
        }

        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.show(e.getMessage());
        }
    };

    /**
     * Shortens a province name for the picker; an empty or null name is returned unchanged.
     */
    public final String trimProvinceName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // Only the first matching branch runs, so a name with both a province suffix and a city
        // suffix loses only the province suffix.
        if (name.contains("省")) {
            name = name.replaceAll("省", "");
        } else if (name.contains("市")) {
            name = name.replaceAll("市", "");
        } else if (name.contains("自治区")) {
            // Names containing the autonomous-region suffix keep just their first two characters
            // instead of having the suffix removed.
            name = name.substring(0, 2);
        } else if (name.contains("特别行政区")) {
            name = name.replaceAll("特别行政区", "");
        }
        return name;
    }

    /**
     * Checks the inputs in this order: province, track, score text, school. The first one missing
     * shows its toast and stops, so nothing is sent until all four are set.
     */
    public final void submitAdmitRate() {
        if (provinceId == 0) {
            ToastUtils2.show("您还没选择省份");
            return;
        }

        if (-1 == science) {
            ToastUtils2.show("您还没选择文理科");
            return;
        }

        String s = tvScore.getText().toString().trim();
        if (s.isEmpty()) {
            ToastUtils2.show("您还没填写成绩！");
            return;
        }

        // A school code of 0 counts as no school picked.
        if (selectedSchool.getCode() == 0) {
            ToastUtils2.show("您还没选择学校");
            return;
        }

        // The score is parsed only after every check has passed, and the parsed value is kept in
        // the field for showAdmitResult.
        score = Integer.valueOf(s);

        AdmitRateParams c = new AdmitRateParams();
        AdmitRateParams.ContentBean content = new AdmitRateParams.ContentBean();

        // User id and token come from UserStorage; the cipher 200 and noAes 1 settings match every
        // other request built in this class.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());

        content.setWithoutToken(1);
        content.setProvince(provinceId);
        content.setScience(science);
        content.setScore(score);
        content.setSchoolId(selectedSchool.getCode());


        c.setContent(content);
        c.setCipher(200);
        c.setNoAes(1);


        // The response picks one branch: success stores the data and opens the result screen,
        // need-pay shows the payment dialog, not-logged-in shows the login prompt, a locked
        // province and any other failure only toast. A success with null data does nothing.
        ApiRequests.getAdmitRate(c, new BaseObserver<BaseModel<AdmitRateBean>>(this) {
            @Override
            public void onNext(BaseModel<AdmitRateBean> model) {

                if (model.isSuccess()) {
                    AdmitRateBean data = model.getData();
                    LogUtils.info("AdmitRateBean : " + data);
                    if (data != null) {
                        admitRate = data;
                        showAdmitResult();
                    }
                } else if (model.isNeedPay()) {
                    AdmitRateBean data = model.getData();
                    if (data != null) {
                        AdmitRateBean.PayParamsBean payParams = data.getPayParams();
                        if (payParams != null) {
                            // The discounted price is turned into a string by concatenation; no
                            // dialog opens when the pay data or its pay params are null.
                            showPayChoiceDialog(payParams.getDisPrice() + "", payParams.getGoodId());
                        }
                    }
                } else if (model.isNotLogin()) {
                    showLoginPrompt();
                } else if (model.isProvinceLocked()) {
                    ToastUtils2.show("省份已锁定，无法再修改");
                } else {
                    ToastUtils2.show("暂无数据，请稍后再试");
                }

            }


        });
    }

    /**
     * Names keep the order of cities, so a picker position maps back to the same element in
     * provinceList.
     */
    public final List<String> buildProvinceNameList(List<CityBean> cities) {
        List<String> provinceNames = new ArrayList<>();
        int size = cities.size();
        for (int i = 0; i < size; i++) {
            provinceNames.add(trimProvinceName(cities.get(i).getName()));
        }
        return provinceNames;
    }

    /**
     * Every tap fetches the list again and rebuilds the picker items; the picker shows only when
     * the server succeeds with a non-empty list.
     */
    public final void loadProvinces() {
        CityParams cityParams = new CityParams();

        cityParams.setCipher(200);
        cityParams.setNoAes(1);

        CityParams.ContentBean content = new CityParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setWithoutToken(1);
        cityParams.setContent(content);

        ApiRequests.getCities(cityParams, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> model) {

                if (model.isSuccess()) {
                    provinceList = model.getData();
                    if (provinceList != null && provinceList.size() > 0) {
                        List<String> provinceNames = buildProvinceNameList(provinceList);


                        provincePicker.setDividerColor(0xffE5E5E5);
                        provincePicker.setContentWidth(270);
                        provincePicker.setCycleEnabled(false);
                        provincePicker.setSelectedIndex(provinceIndex);
                        provincePicker.setOffset(0);
                        provincePicker.setItems(provinceNames);
                        provincePicker.apply();
                        // The picker preselects provinceIndex. The label and provinceId keep
                        // their values until an item is picked.
                        provincePicker.showAt(itRoot);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error closes the picker so a stale list is not left open.
                provincePicker.dismiss();
            }
        });
    }

    /**
     * Fetches the tracks for the current provinceId and opens the picker with them; it sends
     * whatever provinceId holds, including 0 before any province is chosen.
     */
    public final void loadMajors() {
        VoluntCourseParams params = new VoluntCourseParams();


        params.setCipher(200);
        params.setNoAes(1);

        VoluntCourseParams.ContentBean content = new VoluntCourseParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setProvince(provinceId);
        content.setWithoutToken(1);

        params.setContent(content);

        ApiRequests.getVoluntCourse(params, new BaseObserver<BaseModel<VoluntCourseBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntCourseBean> voluntCourseBeanBaseModel) {
                if (voluntCourseBeanBaseModel.isSuccess()) {
                    courseBean = voluntCourseBeanBaseModel.getData();
                    LogUtils.info(String.valueOf(courseBean));
                    if (courseBean != null && courseBean.getScience().size() > 0) {
                        majorList = courseBean.getScience();
                        List<String> majorNameList = buildMajorNames(courseBean);

                        majorPicker.setDividerColor(0xffE5E5E5);
                        majorPicker.setContentWidth(270);
                        majorPicker.setCycleEnabled(false);
                        majorPicker.setSelectedIndex(majorIndex);
                        majorPicker.setOffset(0);

                        majorPicker.setItems(majorNameList);
                        majorPicker.apply();
                        majorPicker.showAt(itRoot);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                majorPicker.dismiss();
            }

        });
    }

    /**
     * Also replaces majorList with the bean's list, so the picker items and majorList share
     * positions.
     */
    public final List<String> buildMajorNames(VoluntCourseBean coures) {
        List<String> majorNameList = new ArrayList<>();
        majorList = coures.getScience();
        // Returns null for an empty list; both callers only call it after checking the list has
        // items.
        if (majorList.isEmpty()) {
            return null;
        }
        int size = majorList.size();
        for (int i = 0; i < size; i++) {
            majorNameList.add(majorList.get(i).getContent());
        }
        return majorNameList;
    }


    /**
     * Starts the lists empty and builds both pickers over them; the loaders later swap in real
     * items. restoreUserInfo then fills the form from the stored login record.
     */
    @Override
    public void initData() {
        provinceList = new ArrayList<>();
        majorList = new ArrayList<>();
        selectedSchool = new CodeLabel();
        courseBean = new VoluntCourseBean();
        admitRate = new AdmitRateBean();
        provincePicker = new OptionPicker(activity, provinceList);
        majorPicker = new OptionPicker(activity, majorList);

        restoreUserInfo();
    }

    /**
     * Asks the server for a WeChat order for the given goods id with pay type 1 (payAli sends 2)
     * and hands the returned order to the WeChat SDK.
     */
    public final void payWx(int goodId) {


        PayParams c = new PayParams();

        PayParams.ContentBean content = c.getContent();

        // A fresh PayParams may have no content object, so one is created before the fields are
        // set.
        if (content == null) {
            content = new PayParams.ContentBean();
        }

        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setGoodsId(goodId);
        content.setPayType(1);

        c.setContent(content);
        c.setCipher(200);
        c.setNoAes(1);

        ApiRequests.payByWechat(c, new BaseObserver<BaseModel<WxPayBean>>(this) {
            @Override
            public void onNext(BaseModel<WxPayBean> baseModel) {
                if (baseModel.isSuccess()) {
                    WxPayBean payBean = baseModel.getData();
                    LogUtils.printInfo(TAG, "WxPay bean:" + payBean.toString());

                    // The SDK reports back through wxShareListener, which toasts the result; the
                    // resubmit on success comes from the BaseRespWrapper event handled with
                    // wxPayListener.
                    WxSdkHelper.getInstance().pay(activity, payBean, wxShareListener);

                } else if (baseModel.isNotLogin()) {
                    Log.d(TAG, "WxPay :" + baseModel.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "WxPay error :" + e.getMessage() + ",payParams =" + c.toString());
            }
        });
    }

    /**
     * Runs only when UserStorage reports a user type. Empty stored strings become empty labels,
     * and the ids are copied into the fields so submitAdmitRate can pass its checks without any
     * pick.
     */
    public final void restoreUserInfo() {

        if (UserStorage.hasUserType()) {
            LoginBean loginBean = UserStorage.getLoginBean();

            String province = StringUtils.isEmpty(loginBean.getProvinceStr()) ? "" : loginBean.getProvinceStr();
            String major = StringUtils.isEmpty(loginBean.getScienceStr()) ? "" : loginBean.getScienceStr();
            // A score that StringUtils treats as empty leaves the field blank, while this.score
            // still gets the raw stored value.
            String score = StringUtils.isEmptyValue(Integer.valueOf(loginBean.getScore())) ? "" : String.valueOf(loginBean.getScore());

            tvProvince.setText(province);
            tvMajor.setText(major);
            tvScore.setText(score);

            provinceId = loginBean.getProvince();
            science = loginBean.getScience();
            majorName = major;
            this.score = loginBean.getScore();
        }
    }


    /**
     * Both wheel listeners are empty; only the pick listeners change state.
     */
    @Override
    public void initListener() {
        provincePicker.setOnWheelListener((index, item) -> {
        });
        provincePicker.setOnItemPickListener((index, item) -> {

            // The picked index is shifted down by provinceIndex: with provinceIndex 1, picking
            // index 3 reads provinceList.get(2).
            selectedProvinceIndex = index - provinceIndex;
            provinceId = provinceList.get(selectedProvinceIndex).getId();

            tvProvince.setText(item);

            // Changing province reloads its tracks and fills in the first one, so a track from
            // another province is not kept.
            loadMajorsForProvince();


            provincePicker.dismiss();

        });

        majorPicker.setOnWheelListener((index, item) -> {
        });
        majorPicker.setOnItemPickListener((index, item) -> {
            // Same shift as for provinces: with majorIndex 1, picked index 1 maps to
            // majorList.get(0).
            selectedMajorIndex = index - majorIndex;

            // The track's type becomes science, the value sent to the server; the shown text
            // becomes majorName for the result screen.
            science = majorList.get(selectedMajorIndex).getType();
            tvMajor.setText(item);
            majorName = item;

            majorPicker.dismiss();

        });
    }

    /**
     * Registration here is matched by the unregister in onDestroy; the school and payment results
     * all arrive through it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }


    /**
     * Same request as loadMajors, but it does not show the picker. Instead it sets the label,
     * majorName and science from the first track, so the form stays complete after a province
     * change.
     */
    public final void loadMajorsForProvince() {
        VoluntCourseParams params = new VoluntCourseParams();


        params.setCipher(200);
        params.setNoAes(1);

        VoluntCourseParams.ContentBean content = new VoluntCourseParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setProvince(provinceId);
        content.setWithoutToken(1);

        params.setContent(content);

        ApiRequests.getVoluntCourse(params, new BaseObserver<BaseModel<VoluntCourseBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntCourseBean> voluntCourseBeanBaseModel) {
                if (voluntCourseBeanBaseModel.isSuccess()) {
                    courseBean = voluntCourseBeanBaseModel.getData();
                    LogUtils.info(String.valueOf(courseBean));
                    if (courseBean != null && courseBean.getScience().size() > 0) {
                        majorList = courseBean.getScience();
                        List<String> majorNameList = buildMajorNames(courseBean);

                        majorPicker.setDividerColor(0xffE5E5E5);
                        majorPicker.setContentWidth(270);
                        majorPicker.setCycleEnabled(false);
                        majorPicker.setSelectedIndex(majorIndex);
                        majorPicker.setOffset(0);

                        majorPicker.setItems(majorNameList);
                        majorPicker.apply();
                        // The first entry is used without a pick, so majorName and science always
                        // come from the same element.
                        tvMajor.setText(majorList.get(0).getContent());
                        majorName = majorList.get(0).getContent();
                        science = majorList.get(0).getType();

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                majorPicker.dismiss();
            }

        });
    }


    /**
     * Requests an Alipay order with pay type 2 and passes the returned order data to PayHelper;
     * the outcome comes back later as a PayResult event.
     */
    public final void payAli(int goodId) {


        PayParams c = new PayParams();

        PayParams.ContentBean content = c.getContent();

        if (content == null) {
            content = new PayParams.ContentBean();
        }

        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setGoodsId(goodId);
        content.setPayType(2);

        c.setContent(content);
        c.setCipher(200);
        c.setNoAes(1);

        ApiRequests.payByAlipay(c, new BaseObserver<AliPayBean>(this) {
            @Override
            public void onNext(AliPayBean bean) {

                // A null bean falls to the else branch, which calls toString on it.
                if (bean != null && bean.isSuccess()) {
                    Log.d(TAG, "ali pay bean:" + bean.toString());
                    PayHelper.pay(bean.getData(), activity);
                } else {
                    Log.d(TAG, bean.toString());
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "AliPay,error :" + e.getMessage() + ",payParams =" + c.toString());

            }

        });
    }

    /**
     * Each click handler ignores taps that isFastClick reports as too quick.
     */
    @OnClick(R.id.iv_back)
    public void onIvBaskClicked() {
        if (!isFastClick()) {
            finish();
        }
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (!isFastClick()) {
            showShareDialog();
        }
    }

    @OnClick(R.id.tv_province)
    public void onTvProvinceClicked() {
        if (!isFastClick()) {
            loadProvinces();
        }
    }

    @OnClick(R.id.tv_major)
    public void onTvMajorClicked() {
        if (!isFastClick()) {
            loadMajors();
        }
    }

    /**
     * The search screen returns the chosen school as a CodeLabel event, handled by
     * admitSchoolEventBus.
     */
    @OnClick(R.id.tv_school)
    public void onTvSchoolClicked() {
        if (!isFastClick()) {
            openActivity(SearchAdmitSchoolActivity.class);
        }
    }

    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {
        if (!isFastClick()) {
            submitAdmitRate();
        }
    }


    /**
     * Replaces the chosen school and shows its label; submitAdmitRate reads its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void admitSchoolEventBus(CodeLabel code) {
        selectedSchool = code;
        tvSchool.setText(code.getLabel());
    }

    //------------------------eventbus----------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder data) {
        // EventBus picks between the two onReceiveWxEvent overloads by event type; a
        // BaseRespHolder is handled with the share listener.
        LogUtils.error("onReceiveWxEvent :" + data.getResp());
        BaseResp resp = data.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
    }

    /**
     * A BaseRespWrapper is handled with wxPayListener, whose success path resubmits the
     * probability request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespWrapper data) {
        LogUtils.printInfo(TAG, "onReceiveWxEvent data:" + data.getResp());
        BaseResp resp = data.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxPayListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_admit;
    }

    /**
     * Choosing the confirm option opens the VIP screen; choosing Alipay or WeChat starts that
     * payment for goodId. Each choice closes the dialog.
     */
    public final void showPayChoiceDialog(String pirce, int goodId) {

        AlertDialog dialog = DialogFactory.getInstance().showPayDialog(activity, pirce, goodId, new DialogFactory.PayListener() {
            @Override
            public void onConfirm(AlertDialog dialog) {
                openActivity(VipActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onAliPay(AlertDialog dialog, int goodId) {
                payAli(goodId);
                dialog.dismiss();
            }

            @Override
            public void onWxPay(AlertDialog dialog, int goodId) {
                payWx(goodId);
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is set after show().
        DialogHelper.setDialogWidth(dialog, 350);


    }

    /**
     * Turns the Alipay result map into an AliPayResult and parses it before reading the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAliPayEvent(PayResult event) {
        Map<String, String> map = event.getResultMap();

        AliPayResult aliPayResult = new AliPayResult(map);
        aliPayResult.parseResult();
        // Only status "9000" counts as success and resubmits the request; any other status shows
        // the memo text from the result.
        if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
            LogUtils.printInfo(TAG, " payResult :" + aliPayResult);
            ToastUtils2.show("支付成功");
            submitAdmitRate();
        } else {
            Log.d(TAG, " payResult :" + aliPayResult);
            ToastUtils2.show(aliPayResult.getMemo());
        }

    }

    /**
     * Shown when the server says the user is not logged in; confirming opens LoginActivity,
     * cancelling only closes the dialog.
     */
    public final void showLoginPrompt() {

        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("温馨提示");
        config.setMessage("为了确保您的会员权益，请登录账号后再体验");
        config.setShowContentObject(Boolean.TRUE);
        config.setPositiveText("立即登录");


        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(activity, config, new DialogFactory.SureListener() {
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
        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);


    }


    /**
     * Passes percent, school name, track name and score to the result screen. majorName and score
     * come from the form, not from the server answer.
     */
    public final void showAdmitResult() {

        Bundle bundle = new Bundle();
        bundle.putDouble("percent", admitRate.getPercent());
        bundle.putString("school", admitRate.getUniversity().getName());
        bundle.putString("type", majorName);
        bundle.putInt("score", score);

        openActivityWithBundle(TestAdmitResultActivity.class, bundle);

    }

    /**
     * Reads the share info saved as JSON under "share_info", falling back to an empty ShareBean's
     * string form. If the parsed bean reports empty, no dialog opens.
     */
    public final void showShareDialog() {

        ShareBean shareBean = new ShareBean();

        String sharestr = (String) UserStorage.getPref(activity, "share_info", shareBean.toString());
        JsonConverter gson = new JsonConverter();
        ShareBean bean = gson.fromJson(sharestr, ShareBean.class);

        LogUtils.info("showShareDialog  info :" + bean.toString());

        if (bean.isEmpty()) {
            return;
        }
        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {

                // The QQ branch reads and parses the stored share info again and copies title,
                // description, url and icon into the share bundle.
                Bundle params = new Bundle();
                String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                JsonConverter gson = new JsonConverter();
                ShareBean bean = gson.fromJson(sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());
                params.putInt("req_type", 1);

                params.putString("title", bean.getTitle());

                params.putString("summary", bean.getDescription());
                params.putString("targetUrl", bean.getUrl());
                params.putString("imageUrl", bean.getIcon());

                params.putString("appName", TestAdmitRateActivity.this.getString(cn.smssdk.R.string.app_name));
                params.putInt("cflag", 2);

                QQHelper.shareToQq(activity, qqShareListener, params);

                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // Both WeChat options share the same web page; the WeChat button passes 0 and the
                // moments button passes 1.
                WxSdkHelper.getInstance().shareWebpage(activity, 0, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(activity, 1, wxShareListener);
                dialog.dismiss();
            }


        });

        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }


    /**
     * Unregistering here matches the registration in initView, so no events reach the activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

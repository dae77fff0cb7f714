/*
 * Lets a user enter a province, a subject track and a score, asks the server for a rank, and
 * handles the payment, login and sharing steps around that request. initData creates the two
 * pickers over empty lists and fills the inputs from stored login data. initListener turns picker
 * selections into provinceId and scienceType, and tapping a label fetches the server list before
 * the names are handed to the picker. queryRank sends provinceId, scienceType and the typed score,
 * then opens the result page, offers payment, asks for login or shows a toast, depending on the
 * response. Alipay and WeChat results arrive through EventBus subscribers, and a successful
 * payment reruns queryRank with the current inputs.
 */
package com.bribetix.gaokao.ui.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import apache.rio.kluas_third.qq.bean.ShareBean;
import apache.rio.kluas_third.wx.bean.WxPayBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.PayParams;
import com.bribetix.gaokao.bean.request.RangParams;
import com.bribetix.gaokao.bean.request.VoluntCourseParams;
import com.bribetix.gaokao.bean.response.AliPayBean;
import com.bribetix.gaokao.bean.response.CityBean;
import com.bribetix.gaokao.bean.response.RangeBean;
import com.bribetix.gaokao.bean.response.VoluntCourseBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.google.gson.Gson;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;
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

import com.blankj.utilcode.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TestRangActivity extends RootActivity {

    @BindView(R.id.it_toolbar)
    public LinearLayout aboutToolbar;
    @BindView(R.id.it_top)
    public LinearLayout itTop;
    @BindView(R.id.iv_back)
    public ImageView ivBask;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_root)
    public NestedScrollView itRoot;
    @BindView(R.id.it_msg_1)
    public RelativeLayout itMsg1;
    @BindView(R.id.it_msg_2)
    public RelativeLayout itMsg2;
    @BindView(R.id.it_over_score)
    public RelativeLayout itOverScore;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.iv_url)
    public View ivUrl;
    @BindView(R.id.iv_url_2)
    public View ivUrl2;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.tv_score)
    public EditText tvScore;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    @BindView(R.id.tv_over_score)
    public EditText tvOverScore;

    /**
     * Both are constructed in initData around the initial empty lists. Name lists built from
     * server data are later passed to their k() calls.
     */
    public f.f.a.a provincePicker;
    public f.f.a.a majorPicker;


    /**
     * Subtracted from the index the selection callbacks receive, to get a position in cityList or
     * scienceList. The same value is passed to l() when the picker is set up. With an offset of 1,
     * an index of 3 maps to element 2.
     */
    public int provinceOffset = 1;
    public int majorOffset = 1;
    public static final String TAG = TestRangActivity.class.getSimpleName();
    /**
     * Replaced by the server list in requestCities. The province callback reads this field at
     * selection time, so its positions line up with the names built from that same list.
     */
    public List<CityBean> cityList;
    /**
     * Replaced whenever a majors response arrives, including inside extractScienceNames. The major
     * callback and the first-entry defaults in loadMajorsForProvince index into it.
     */
    public List<VoluntCourseBean.ScienceBean> scienceList;
    public VoluntCourseBean voluntCourse;
    public String provinceName;
    public String majorName;
    /**
     * Starts empty and is replaced only by non-null data from a successful rank response, just
     * before openResultPage reads it.
     */
    public RangeBean rangeBean;
    public int provinceIndex = 0;
    public int majorIndex = 0;
    /**
     * These values go into requests until loadLoginInfo or a picker selection overwrites them. If
     * neither happens, provinceId 1 and scienceType 0 are sent as they are.
     */
    public int provinceId = 1;
    public int scienceType = 0;
    /**
     * queryRank overwrites this by parsing the text field, so the value from loadLoginInfo matters
     * only through the text it puts into tvScore.
     */
    public int score = 0;


    @Override
    public void initData() {

        // The lists are created before the pickers, so each picker receives a non-null list.
        // loadLoginInfo runs last because it writes to bound views and to the id fields, so the
        // views must already be bound.
        cityList = new ArrayList<>();
        scienceList = new ArrayList<>();
        voluntCourse = new VoluntCourseBean();
        rangeBean = new RangeBean();
        provincePicker = new f.f.a.a(activity, cityList);
        majorPicker = new f.f.a.a(activity, scienceList);

        loadLoginInfo();
    }

    /**
     * Copies three display strings from the current rangeBean into the extras under the keys rank,
     * province and year_around. The only caller replaces rangeBean just before this call.
     */
    public final void openResultPage() {
        Bundle bundle = new Bundle();
        bundle.putString("rank", rangeBean.getRank());
        bundle.putString("province", rangeBean.getProvince());
        bundle.putString("year_around", rangeBean.getYear_around());
        openActivityWithBundle(TestRangResultActivity.class, bundle);


    }


    /**
     * Requests WeChat payment data for goodsId with payType 1 (startAliPay uses 2). On success the
     * data goes to WxSdkHelper.pay together with wxShareListener. Network errors are passed to the
     * superclass handler and then logged.
     */
    public final void startWechatPay(int goodsId) {

        PayParams payParams = new PayParams();
        PayParams.ContentBean bean = payParams.getContent();
        // A new PayParams may hold no content bean, so one is created when getContent() returns
        // null.
        if (bean == null) {
            bean = new PayParams.ContentBean();
        }
        bean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        bean.setToken(UserStorage.getToken2());
        bean.setGoodsId(goodsId);
        bean.setPayType(1);
        payParams.setContent(bean);
        payParams.setCipher(200);
        payParams.setNoAes(1);


        ApiRequests.payByWechat(payParams, new BaseObserver<BaseModel<WxPayBean>>(this) {

            @Override
            public void onNext(BaseModel<WxPayBean> result) {
                if (result.isSuccess()) {
                    WxPayBean payBean = result.getData();
                    LogUtils.printInfo(TestRangActivity.TAG, "WxPay bean:" + payBean.toString());
                    WxSdkHelper.getInstance().pay(TestRangActivity.this.activity, payBean, wxShareListener);
                } else if (result.isNotLogin()) {
                    Log.d(TestRangActivity.TAG, "WxPay :" + result.toString());
                }
            }


            @Override
            public void onError(Throwable e) {

                super.onError(e);
                Log.e(TestRangActivity.TAG, "WxPay error :" + e.getMessage());
            }
        });

    }

    /**
     * Does anything only when UserStorage reports a user type. It copies the stored province
     * label, subject label and score into the views, using an empty string for a missing label,
     * and copies the matching ids into the fields. The pickers are not touched, so their lists
     * stay empty until a label is tapped.
     */
    public final void loadLoginInfo() {
        if (UserStorage.hasUserType()) {
            LoginBean loginBean = UserStorage.getLoginBean();
            String province = ObjectUtils.isEmpty(loginBean.getProvinceStr()) ? "" : loginBean.getProvinceStr();
            String major = ObjectUtils.isEmpty(loginBean.getScienceStr()) ? "" : loginBean.getScienceStr();
            String score = ObjectUtils.isEmpty(Integer.valueOf(loginBean.getScore())) ? "" : loginBean.getScore() + "";
            tvProvince.setText(province);
            tvMajor.setText(major);
            tvScore.setText(score);
            provinceId = loginBean.getProvince();
            scienceType = loginBean.getScience();
            this.score = loginBean.getScore();
        }

    }


    @Override
    public void initListener() {


        // The lambda given to m has an empty body on both pickers. Only the lambda given to n
        // changes any field.
        provincePicker.m((index, item) -> {
        });
        // Turns the index into a cityList position using provinceOffset, then stores that entry's
        // id and the item label. Majors are then refetched because the subject list depends on the
        // province. Example: index 1 with offset 1 selects cityList.get(0).
        provincePicker.n(((index, item) -> {
            provinceIndex = index - provinceOffset;
            provinceId = cityList.get(provinceIndex).getId();
            tvProvince.setText(item);
            loadMajorsForProvince();
            provincePicker.e();


        }));


        majorPicker.m((index, item) -> {
        });
        // Uses the same index mapping for subjects. The chosen entry's type becomes scienceType,
        // which queryRank sends as the science field. No request is made here.
        majorPicker.n(((index, item) -> {
            majorIndex = index - majorOffset;
            scienceType = scienceList.get(majorIndex).getType();
            tvMajor.setText(item);
            majorPicker.e();

        }));

    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // Paired with unregister in onDestroy. None of the subscriber methods below receive events
        // before this call.
        EventBus.getDefault().register(this);


    }

    /**
     * Called after a province is picked. It fetches the subject list for the new provinceId. When
     * that list is non-empty, it preloads majorPicker and resets the label, majorName and
     * scienceType to the first entry, so the default subject belongs to the new province. An empty
     * or failed response leaves the previous scienceType in place. Unlike requestMajors, it makes
     * no h(itRoot) call.
     */
    public final void loadMajorsForProvince() {

        VoluntCourseParams params = new VoluntCourseParams();
        params.setCipher(200);
        params.setNoAes(1);
        VoluntCourseParams.ContentBean bean = new VoluntCourseParams.ContentBean();
        bean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        bean.setToken(UserStorage.getToken2());
        bean.setProvince(provinceId);
        bean.setWithoutToken(1);
        params.setContent(bean);

        ApiRequests.getVoluntCourse(params, new BaseObserver<BaseModel<VoluntCourseBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntCourseBean> result) {
                if (result.isSuccess()) {

                    voluntCourse = result.getData();
                    LogUtils.info(String.valueOf(voluntCourse));
                    if (voluntCourse != null) {
                        if (voluntCourse.getScience().size() > 0) {
                            scienceList = voluntCourse.getScience();

                            List<String> majorList = extractScienceNames(voluntCourse);
                            majorPicker.j(0xffe5e5e5);
                            majorPicker.p(270);
                            majorPicker.i(false);
                            majorPicker.l(majorOffset);
                            majorPicker.o(0);
                            majorPicker.k(majorList);
                            majorPicker.d();

                            // Index 0 is valid here because the size check above has passed.
                            tvMajor.setText(scienceList.get(0).getContent());
                            majorName = scienceList.get(0).getContent();
                            scienceType = scienceList.get(0).getType();
                        }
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
     * Shows the server price with three ways out. The confirm button opens VipActivity, and the
     * Alipay and WeChat buttons start payment for goodsId through startAliPay or startWechatPay.
     * Each handler dismisses the dialog after acting, and the width is applied only after show().
     */
    public final void showPayConfirmDialog(String price, int goodsId) {
        DialogFactory dialogFactory = DialogFactory.getInstance();
        AlertDialog dialog = dialogFactory.showPayDialog(activity, price, goodsId, new DialogFactory.PayListener() {

            @Override
            public void onConfirm(AlertDialog dialog) {
                openActivity(VipActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onAliPay(AlertDialog dialog, int goodsId) {
                startAliPay(goodsId);
                dialog.dismiss();
            }

            @Override
            public void onWxPay(AlertDialog dialog, int goodsId) {
                startWechatPay(goodsId);
                dialog.dismiss();
            }

        });
        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }

    /**
     * Used when a rank query comes back as not logged in. The confirm button opens LoginActivity,
     * and cancel only dismisses the dialog.
     */
    public final void showLoginPrompt() {
        DialogFactory dialogFactory = DialogFactory.getInstance();
        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("温馨提示");
        dialogConfig.setMessage("为了确保您的会员权益，请登录账号后再体验");
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setPositiveText("立即登录");
        AlertDialog dialog = dialogFactory.showSureDialog(activity, dialogConfig, new DialogFactory.SureListener() {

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

    public final void showShareDialog() {
        // Share content is read from the share_info preference and parsed with Gson. The default
        // value is the toString() of a new ShareBean. When the parsed bean reports isEmpty, the
        // method returns before any dialog is created.
        String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean bean = new Gson().fromJson(sharestr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        if (bean.isEmpty()) {
            return;
        }
        DialogFactory dialogFactory = DialogFactory.getInstance();
        AlertDialog alertDialog = dialogFactory.showShareDialog(activity, new DialogFactory.ShareListener() {

            @Override
            public void onQqShare(AlertDialog dialog) {

                Bundle params = new Bundle();
                // The preference is read again at click time rather than reusing the outer bean,
                // so QQ receives the values stored when the button is pressed.
                String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                ShareBean bean = new Gson().fromJson(sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());

                params.putInt("req_type", 1);
                params.putString("title", bean.getTitle());
                params.putString("summary", bean.getDescription());
                params.putString("targetUrl", bean.getUrl());
                params.putString("imageUrl", bean.getIcon());
                params.putString("appName", getString(R.string.app_name));
                params.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqShareListener, params);

                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // WXSceneSession sends to a WeChat chat, and the Moments handler below uses
                // WXSceneTimeline. Both report their outcome to wxShareListener.
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneSession, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneTimeline, wxShareListener);
                dialog.dismiss();
            }


        });
        alertDialog.show();
        DialogHelper.setDialogWidth(alertDialog, 350);

    }

    /**
     * Each click handler returns without acting whenever isFastClick() returns true.
     */
    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {
        if (isFastClick()) {
            return;
        }
        queryRank();
    }

    @OnClick(R.id.iv_back)
    public void onIvBaskClicked() {
        if (isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (isFastClick()) {
            return;
        }
        showShareDialog();
    }

    @OnClick(R.id.tv_major)
    public void onTvMajorClicked() {
        if (isFastClick()) {
            return;
        }
        // A tap fetches the majors for the current provinceId every time rather than reusing
        // scienceList.
        requestMajors();
    }

    @OnClick(R.id.tv_province)
    public void onTvProvinceClicked() {
        if (isFastClick()) {
            return;
        }
        // A tap fetches the province list every time. The picker is refreshed only after a
        // non-empty response.
        requestCities();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_range;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregistering happens after super.onDestroy. Until then, a posted event can still reach
        // the subscriber methods.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 写一个去除省市字样的
     */
    public final String trimRegionName(String name) {
        // Only the first marker found is handled, checked in the order 省, 市, 自治区, 特别行政区. For
        // example, 广东省 becomes 广东, 北京市 becomes 北京, 广西壮族自治区 becomes 广西 and 香港特别行政区 becomes 香港. Null
        // or empty names are returned unchanged.
        if (!TextUtils.isEmpty(name)) {

            if (name.contains("省")) {
                return name.replaceAll("省", "");
            } else if (name.contains("市")) {
                return name.replaceAll("市", "");
            } else if (name.contains("自治区")) {
                // 自治区只保留前两个字
                return name.substring(0, 2);
            } else if (name.contains("特别行政区")) {
                return name.replaceAll("特别行政区", "");
            }

        }
        return name;
    }

    /**
     * Keeps the order of the input, so result position i names list.get(i). requestCities relies
     * on this when it matches provinceId to a label, and so does the province callback through
     * provinceOffset.
     */
    public final List<String> convertCityNames(List<CityBean> list) {

        List<String> cityNames = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            String name = list.get(i).getName();
            String trimName = trimRegionName(name);
            cityNames.add(trimName);
        }
        return cityNames;
    }

    /**
     * Sends the same request as loadMajorsForProvince. On success it refreshes majorPicker and
     * also calls h(itRoot), but it leaves the label, majorName and scienceType unchanged until the
     * user picks an entry. On error it calls majorPicker.e().
     */
    public final void requestMajors() {

        VoluntCourseParams params = new VoluntCourseParams();
        params.setCipher(200);
        params.setNoAes(1);
        VoluntCourseParams.ContentBean bean = new VoluntCourseParams.ContentBean();
        bean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        bean.setToken(UserStorage.getToken2());
        bean.setProvince(provinceId);
        bean.setWithoutToken(1);
        params.setContent(bean);

        ApiRequests.getVoluntCourse(params, new BaseObserver<BaseModel<VoluntCourseBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntCourseBean> result) {
                if (result.isSuccess()) {

                    voluntCourse = result.getData();
                    LogUtils.info(String.valueOf(voluntCourse));
                    if (voluntCourse != null) {
                        if (voluntCourse.getScience().size() > 0) {
                            scienceList = voluntCourse.getScience();

                            List<String> majorList = extractScienceNames(voluntCourse);
                            majorPicker.j(0xffe5e5e5);
                            majorPicker.p(270);
                            majorPicker.i(false);
                            majorPicker.l(majorOffset);
                            majorPicker.o(0);
                            majorPicker.k(majorList);
                            majorPicker.d();
                            majorPicker.h(itRoot);
                        }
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
     * Reads the trimmed score text and shows a toast instead of sending anything when it is empty.
     * Otherwise it sends provinceId, scienceType and the parsed score. Response flags are tested
     * in this order: success, need-pay, not-logged-in, province-locked. Anything else shows a
     * generic toast. A success with null data, or a need-pay answer without pay params, ends with
     * nothing shown. The method is rerun after a successful Alipay or WeChat payment, using
     * whatever the fields hold at that moment.
     */
    public final void queryRank() {
        String scorestr = tvScore.getText().toString().trim();
        if (scorestr.isEmpty()) {
            ToastUtils2.showToast("您还没填写成绩！");
            return;
        }
        score = Integer.valueOf(scorestr);
        RangParams params = new RangParams();
        RangParams.ContentBean contentBean = new RangParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setWithoutToken(1);
        contentBean.setProvince(provinceId);
        contentBean.setScience(scienceType);
        contentBean.setScore(score);
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);

        ApiRequests.getRangeInfo(params, new BaseObserver<BaseModel<RangeBean>>(this) {
            @Override
            public void onNext(BaseModel<RangeBean> result) {

                if (result.isSuccess()) {
                    RangeBean rangeBeans = result.getData();
                    if (rangeBeans != null) {
                        rangeBean = rangeBeans;
                        openResultPage();
                    }

                } else if (result.isNeedPay()) {
                    RangeBean rangeBeans = result.getData();
                    if (rangeBeans != null) {
                        final RangeBean.PayParamsBean payParams = rangeBeans.getPayParams();
                        if (payParams != null) {
                            // Concatenating with an empty string turns the discounted price into
                            // the dialog text. The goodId is passed along, so either payment
                            // button buys that item.
                            showPayConfirmDialog(payParams.getDisPrice() + "", payParams.getGoodId());
                        }
                    }

                } else if (result.isNotLogin()) {
                    showLoginPrompt();
                } else if (result.isProvinceLocked()) {
                    ToastUtils2.showToast("省份已锁定，无法再修改");
                } else {
                    ToastUtils2.showToast("暂无数据，请稍后再试");
                }
            }


        });
    }

    /**
     * Also overwrites scienceList with the response's list, then returns the content strings in
     * list order, so name i matches scienceList.get(i) for the major callback. An empty list
     * returns null. Both callers reach this only after checking that the size is above zero.
     */
    public final List<String> extractScienceNames(VoluntCourseBean voluntCourse) {

        List<String> scienceNames = new ArrayList<>();
        scienceList = voluntCourse.getScience();
        if (scienceList.isEmpty()) {
            return null;
        }
        for (int i = 0, size = scienceList.size(); i < size; i++) {
            VoluntCourseBean.ScienceBean bean = scienceList.get(i);

            scienceNames.add(bean.getContent());
        }

        return scienceNames;
    }

    /**
     * Fetches the province list; the request carries no province. On a non-empty response it
     * refreshes provincePicker, calls h(itRoot), and then looks for the entry whose id equals
     * provinceId. If no entry matches, the label and provinceName keep their previous values. On
     * error it calls provincePicker.e().
     */
    public final void requestCities() {
        CityParams cityParams = new CityParams();
        cityParams.setCipher(200);
        cityParams.setNoAes(1);
        CityParams.ContentBean contentBean = new CityParams.ContentBean();

        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setWithoutToken(1);
        cityParams.setContent(contentBean);

        ApiRequests.getCities(cityParams, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> result) {

                if (result.isSuccess()) {

                    cityList = result.getData();
                    if (cityList != null) {
                        if (cityList.size() > 0) {
                            List<String> cities = convertCityNames(cityList);

                            provincePicker.j(0xffe5e5e5);
                            provincePicker.p(270);
                            provincePicker.i(false);
                            provincePicker.l(provinceOffset);
                            provincePicker.o(0);
                            provincePicker.k(cities);
                            provincePicker.d();
                            provincePicker.h(itRoot);
                            // The label and provinceName keep the current province until one
                            // is picked, which is also when provinceId changes.
                            for (int i = 0; i < cityList.size(); i++) {
                                // Example: with provinceId 5 and cityList ids [1, 3, 5], the match
                                // is at index 2, so the label shows cities.get(2), the trimmed
                                // name of that entry.
                                if (cityList.get(i).getId() == provinceId) {
                                    tvProvince.setText(cities.get(i));
                                    provinceName = cities.get(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                provincePicker.e();
            }
        });
    }

    /**
     * Follows startWechatPay with payType 2. This observer takes AliPayBean directly rather than a
     * BaseModel wrapper, and on success its data goes to PayHelper.pay with this activity. A null
     * or unsuccessful response is only logged.
     */
    public final void startAliPay(int goodsId) {
        PayParams payParams = new PayParams();
        PayParams.ContentBean bean = payParams.getContent();
        if (bean == null) {
            bean = new PayParams.ContentBean();
        }
        bean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        bean.setToken(UserStorage.getToken2());
        bean.setGoodsId(goodsId);
        bean.setPayType(2);
        payParams.setContent(bean);
        payParams.setCipher(200);
        payParams.setNoAes(1);


        ApiRequests.payByAlipay(payParams, new BaseObserver<AliPayBean>(this) {

            @Override
            public void onNext(AliPayBean result) {
                if (result != null && result.isSuccess()) {

                    Log.d(TestRangActivity.TAG, "ali pay bean:" + result.toString());
                    PayHelper.pay(result.getData(), TestRangActivity.this.activity);
                } else {
                    Log.d(TestRangActivity.TAG, String.valueOf(result));
                }
            }


            @Override
            public void onError(Throwable e) {

                super.onError(e);
                Log.e(TestRangActivity.TAG, "AliPay,error :" + e.getMessage());
            }
        });

    }

    /**
     * Runs on the main thread. It builds an AliPayResult from the event's map and calls parse()
     * before reading the status. On success it reruns queryRank so the rank query is retried.
     * Otherwise the memo from the result is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAliPayEvent(PayResult result) {
        Map<String, String> bundle = result.getResultMap();
        AliPayResult aliPayResult = new AliPayResult(bundle);
        aliPayResult.parse();
        // 9000 表示支付成功
        if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
            LogUtils.printInfo(TAG, " payResult :" + aliPayResult);
            ToastUtils2.showToast("支付成功");
            queryRank();

        } else {
            Log.d(TAG, " payResult :" + aliPayResult);
            ToastUtils2.showToast(aliPayResult.getMemo());
        }
    }

    /**
     * Only logs outcomes. onMessage first calls the superclass handler.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String str) {

            super.onMessage(str);
            LogUtils.info("onSuccess :qq share result:" + str);
        }
    };

    /**
     * EventBus picks between the two onReceiveWxEvent overloads by event class. A BaseRespHolder
     * goes to wxShareListener here, and a BaseRespWrapper goes to wxPayListener below. In both
     * cases the BaseResp is handed to WxAuthHelper.handleResp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder baseResp) {
        LogUtils.error("onReceiveWxEvent :" + baseResp.getResp());
        BaseResp resp = baseResp.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
    }

    /**
     * Shows the message as a toast for both failure and success. It is also the callback passed to
     * WxSdkHelper.pay in startWechatPay and to both WeChat share calls.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String str) {

            super.onSuccess(str);
            LogUtils.info("wxshare,onSuccess :" + str);
            ToastUtils2.showToast(str);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespWrapper payHolder) {
        LogUtils.printInfo(TAG, "onReceiveWxEvent data:" + payHolder.getResp());
        BaseResp resp = payHolder.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxPayListener);
    }

    /**
     * Differs from wxShareListener only in onSuccess, which reruns queryRank before the toast. A
     * successful response routed here therefore retries the rank query with the current province,
     * subject and score.
     */
    public WxCallback wxPayListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String str) {

            super.onSuccess(str);
            LogUtils.info("wxshare,onSuccess :" + str);
            queryRank();
            ToastUtils2.showToast(str);
        }
    };
}

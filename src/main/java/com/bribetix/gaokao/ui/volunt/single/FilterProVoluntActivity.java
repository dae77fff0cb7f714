/*
 * Shows a user's volunteer-school results split into three tabs, each backed by its own fragment,
 * and lets the user filter them, share the app and reach the VIP and login screens. The base
 * request parameters are built from the stored login profile and kept in AppStore. The list
 * request is then sent on every onResume and again after a filter is confirmed. Its reply sets
 * each tab's count and posts one LevelSelection event per level over EventBus for the fragments to
 * pick up. A separate plan-record request fills the remaining-report text. WeChat share replies
 * come back as EventBus events and are passed to the same WeChat callback used for sharing.
 */
package com.bribetix.gaokao.ui.volunt.single;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.FilterParams;
import com.bribetix.gaokao.bean.request.PlanRecordParams;
import com.bribetix.gaokao.bean.request.VoluntProParams;
import com.bribetix.gaokao.bean.response.FilterBean;
import com.bribetix.gaokao.bean.response.PlanRecordBean;
import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.single.fragment.Fragment_level_1;
import com.bribetix.gaokao.ui.volunt.single.fragment.Fragment_level_2;
import com.bribetix.gaokao.ui.volunt.single.fragment.Fragment_level_3;
import com.bribetix.gaokao.ui.volunt.voluntor.VoluntorActivity;
import com.bribetix.gaokao.widget.tab.view.indicator.TabIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import app.qq.QQCallback;
import app.qq.QQHelper;
import app.event.LevelSelection;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.common.AppStore;
import app.dialog.DialogFactory;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.resp.BaseRespHolder;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bribetix.gaokao.widget.tab.view.indicator.TabController;
import com.bribetix.gaokao.widget.tab.view.indicator.ColorScrollBar;
import com.bribetix.gaokao.widget.tab.view.indicator.TextTransitionListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Map;

public class FilterProVoluntActivity extends RootActivity {

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.tab_indicator)
    public TabIndicatorView tabIndicator;
    @BindView(R.id.tab_viewPager)
    public SViewPager      tabViewPager;
    @BindView(R.id.it_devider)
    public View            itDevider;
    @BindView(R.id.iv_back)
    public ImageView       ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView        tvTitle;
    @BindView(R.id.iv_share)
    public ImageView       ivShare;
    @BindView(R.id.iv_voluntor)
    public TextView        ivVoluntor;
    @BindView(R.id.it_toolbar)
    public LinearLayout    itToolbar;
    @BindView(R.id.tv_filter)
    public TextView        tvFilter;
    @BindView(R.id.tv_num)
    public TextView        tvNum;
    @BindView(R.id.it_tabtoolbar)
    public RelativeLayout  itTabtoolbar;
    @BindView(R.id.iv_vip)
    public ImageView       ivVipFlag;    //vip 标致, 非vip显示，否则为隐藏
    @BindView(R.id.btn_ok)
    public TextView        btnOk;    //设置志愿按钮

    /**
     * Snapshot of the stored login profile taken in loadUserParams; when it is null the profile
     * fields below keep their previous values, which are 0 or null on the first call.
     */
    public LoginBean loginBean;

    /**
     * A value of 0 means no province is known; both places that build the list request then send 1
     * in its place.
     */
    public int     province; //所在省份
    public int     score;    //分数
    public String  course;   //学科
    public int     science;
    /**
     * These four are boxed Integers so that a missing value reaches the list request as null
     * rather than as 0.
     */
    public Integer firstSubject;
    public Integer firstSubjectLevel;
    public Integer secondSubject;
    public Integer secondSubjectLevel;

    //筛选条件
    public String area;        //地区
    /**
     * Each filter field stays null until a filter dialog is confirmed with a non-empty map, and
     * loadVoluntorList sends whatever value it currently holds.
     */
    public String level;       //院校属性
    public String tags;        //院校标签
    public String state;       //公/民办
    public String majorLevel;  //专业分
    public String enrolment;   //招生类别

    /**
     * These three are replaced with fresh objects on every filter click in loadFilterData.
     */
    public FilterParams filterParams;
    public FilterBean   filterBean;
    public FilterParams.ContentBean filterContent;

    /**
     * Kept so that onDestroy can dismiss a filter dialog that is still open.
     */
    public AlertDialog filterDialog;

    /**
     * Created in initView; the click listener set in initListener calls a method on it, so it must
     * already exist by then.
     */
    public TabController tabHelper;
    /**
     * Used by LevelPagerAdapter.getTabView to inflate each tab's view.
     */
    public LayoutInflater        inflater;
    public TextTransitionListener tabTransitionListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_filter_volunt;
    }

    @Override
    public void initData() {

    }

    /**
     * Reads UserStorage on every call, so a VIP status that changes while another screen is open
     * is picked up by the next check.
     */
    public boolean isVip() {
        boolean vip = UserStorage.isVip();
        return vip;
    }

    @Override
    public void initListener() {
        // For tab 1 or 2, a non-VIP user is sent to VipActivity and the handler returns true; tab
        // 0, and any tab for a VIP, returns false.
        tabHelper.setOnIndicatorItemClickListener(new TabIndicatorView.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                //非vip 不可点击
                if (position != 0 && !isVip()) {
                    openActivity(VipActivity.class);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setupStatusBar();
        // Registered before any request is sent so that WeChat reply events reach
        // onReceiveWxEvent; the matching unregister call is in onDestroy.
        EventBus.getDefault().register(this);

        // This fills the profile fields and writes the base list parameters into AppStore before
        // the tabs exist and before onResume sends the first list request.
        loadUserParams();

        inflater = LayoutInflater.from(activity.getApplicationContext());
        ColorScrollBar colorScrollBar = new ColorScrollBar(activity.getApplicationContext(), Color.parseColor("#ffffffff"), 1);
        tabIndicator.setScrollBar(colorScrollBar);

        // After the base transition runs, this override sets both the title and the count text of
        // a tab: red when selectPercent is exactly 1.0, grey for any other value.
        tabTransitionListener = new TextTransitionListener() {
            @Override
            public void onTransition(View v, int position, float selectPercent) {
                super.onTransition(v, position, selectPercent);
                if (selectPercent == 1.0f) {
                    ((TextView) v.findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#C6251C"));
                    ((TextView) v.findViewById(R.id.tv_num)).setTextColor(Color.parseColor("#C6251C"));
                } else {
                    ((TextView) v.findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#333333"));
                    ((TextView) v.findViewById(R.id.tv_num)).setTextColor(Color.parseColor("#333333"));
                }
            }
        };
        // The base listener is given the same two colours, two text sizes and the ids of the title
        // and count views it animates.
        tabTransitionListener.setColors(Color.parseColor("#C6251C"), Color.parseColor("#333333"));
        tabTransitionListener.setTextSizes(14.0f, 16.0f);
        tabTransitionListener.setNumViewId(R.id.tv_num);
        tabTransitionListener.setTitleViewId(R.id.tv_title);
        tabIndicator.setOnTransitionListener(tabTransitionListener);

        // The controller ties the indicator to the pager, and the adapter supplies three fragments
        // and their tab views.
        tabHelper = new TabController(tabIndicator, tabViewPager);
        tabHelper.setAdapter(new LevelPagerAdapter(getSupportFragmentManager()));
        // Swiping is turned off, so pages change only through indicator clicks, and those pass
        // through the VIP check above.
        tabViewPager.setCanScroll(false);
        // With three pages, a limit of 2 keeps every page created instead of destroying the ones
        // that are off screen.
        tabViewPager.setOffscreenPageLimit(2);
        refreshPlanCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog's window from outliving the activity, and clearing the
        // field drops the reference.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
        // This matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }


    //********************************************************************************************//
    //                                      Click() metchod                                       //
    //********************************************************************************************//
    @OnClick({R.id.btn_ok, 2131296693})
    public void onBtnOkClicked() {
        // Every click handler here returns at once when isFastClick() is true.
        if (isFastClick()) return;
        openActivity(VipActivity.class);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        if (isFastClick()) return;
        finish();
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (isFastClick()) return;
        showShareDialog();
    }

    @OnClick(R.id.iv_voluntor)
    public void onIvVoluntorClicked() {
        if (isFastClick()) return;
        openActivity(VoluntorActivity.class);
    }

    @OnClick(R.id.tv_filter)
    public void onTvFilterClicked() {
        if (isFastClick()) return;
        // Only the request is started here; the dialog opens later, from the reply callback, and
        // only on success with data.
        loadFilterData();
    }

    //********************************************************************************************//
    //                                      private  metchod                                      //
    //********************************************************************************************//

    /**
     * 获取个人数据，重置请求的所有参数
     */
    public final void loadUserParams() {
        loginBean = UserStorage.getLoginBean();
        if (loginBean != null) {
            province = loginBean.getProvince();
            score = loginBean.getScore();
            course = loginBean.getCourse();
            science = loginBean.getScience();
            firstSubject = loginBean.getFirstSubject();
            firstSubjectLevel = loginBean.getFirstSubjectLevel();
            secondSubject = loginBean.getSecondSubject();
            secondSubjectLevel = loginBean.getSecondSubjectLevel();
        }

        // Reuses whatever parameters AppStore already holds. A new content object is made, and
        // marked withoutToken 1, only when none is stored yet.
        VoluntProParams voluntorParams = AppStore.getVoluntProParams();
        com.bribetix.gaokao.bean.request.VoluntProParams.ContentBean content = voluntorParams.getContent();
        if (content == null) {
            content = new com.bribetix.gaokao.bean.request.VoluntProParams.ContentBean();
            content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        // For example, a profile with no province gives province 0, so 1 is sent.
        content.setProvince(province == 0 ? 1 : province);
        content.setCourse(course);
        content.setScience(science);
        content.setScore(score);

        // Writing the object back to AppStore lets loadVoluntorList start from this same content
        // later; cipher 200 and noAes 1 match every other request in this class.
        voluntorParams.setContent(content);
        voluntorParams.setCipher(200);
        voluntorParams.setNoAes(1);
        AppStore.setVoluntProParams(voluntorParams);
    }

    /**
     * 请求筛选条件，成功后弹出筛选对话框
     */
    public final void loadFilterData() {
        // A freshly built FilterParams may have no content object, which is why the null fallback
        // below exists.
        filterParams = new FilterParams();
        filterContent = filterParams.getContent();
        filterBean = new FilterBean();
        // Unlike the list request, this one reads the province from loginBean and sends 0 when
        // there is no profile, with no fallback to 1.
        int provinceId = loginBean != null ? loginBean.getProvince() : 0;
        if (filterContent == null) {
            filterContent = new FilterParams.ContentBean();
        }
        filterContent.setUserId(Integer.valueOf(UserStorage.getUserId()));
        filterContent.setToken(UserStorage.getToken2());
        filterContent.setProvince(provinceId);
        filterContent.setWithoutToken(1);
        filterParams.setContent(filterContent);
        filterParams.setCipher(200);
        filterParams.setNoAes(1);

        ApiRequests.getFilterData(filterParams, new BaseObserver<BaseModel<FilterBean>>(this) {
            @Override
            public void onNext(BaseModel<FilterBean> model) {
                // Neither a non-success reply nor a success carrying null data opens the dialog.
                if (model.isSuccess()) {
                    filterBean = model.getData();
                    if (filterBean != null) {
                        showFilterDialog();
                    }
                } else {
                    model.getCode();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("网络超时，请稍后再试");
            }
        });
    }

    /**
     * Builds the list request from the parameters kept in AppStore, overlays the profile, filter
     * and subject fields, and sends it. It is called from onResume and after a filter is
     * confirmed.
     */
    public final void loadVoluntorList() {
        VoluntProParams voluntorParams = AppStore.getVoluntProParams();
        VoluntProParams.ContentBean content = voluntorParams.getContent();
        if (content == null) {
            content = new VoluntProParams.ContentBean();
            content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setProvince(province == 0 ? 1 : province);
        content.setCourse(course);
        content.setScience(science);
        content.setScore(score);

        //筛选条件
        content.setArea(area);
        content.setLevel(level);
        content.setMajorLevel(majorLevel);
        content.setEnrolment(enrolment);
        content.setTags(tags);
        content.setState(state);

        content.setFirstSubject(firstSubject);
        content.setFirstSubjectLevel(firstSubjectLevel);
        content.setSecondSubject(secondSubject);
        content.setSecondSubjectLevel(secondSubjectLevel);

        voluntorParams.setContent(content);
        voluntorParams.setCipher(200);
        voluntorParams.setNoAes(1);

        LogUtils.info("total,SchoolParams :" + voluntorParams);

        ApiRequests.getVoluntorProDetail(voluntorParams, new BaseObserver<BaseModel<VoluntorProBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntorProBean> bean) {
                // The login check comes first, so a not-logged-in reply always shows the login
                // dialog and never reaches the branches below.
                if (bean.isNotLogin()) {
                    showLoginDialog();
                } else if (bean.isSuccess()) {
                    VoluntorProBean indDetail = bean.getData();
                    LogUtils.info("level_1 , " + indDetail.getLevel_1());
                    LogUtils.info("level_2 , " + indDetail.getLevel_2());
                    LogUtils.info("level_3 , " + indDetail.getLevel_3());
                    // A null level list is logged as "null" and still applied, which shows a
                    // count of 0 for that tab.
                    applyVoluntorData(indDetail);
                    refreshPlanCount();
                } else if (bean.isProvinceLocked()) {
                    ToastUtils2.showToast("报考省份已锁定，无法再修改!");
                } else if (bean.isVoluntorCountOver()) {
                    applyVoluntorData(null);
                    showVipDialog();
                } else if (bean.isNeedPay()) {
                    applyVoluntorData(null);
                    showVipDialog();
                } else {
                    // Any other failure also clears the tabs and then shows the server's info
                    // text.
                    applyVoluntorData(null);
                    ToastUtils2.showToast("暂无数据  " + bean.getInfo());
                }
            }

            // A network error leaves the current tabs untouched and shows the exception message.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.error("getPlanSchemeList  onError , " + e.getMessage());
                ToastUtils2.showToast("error:" + e.getMessage());
            }
        });
    }

    /**
     * Sets the tab counts first and then posts the events; a null bean resets every tab to 0 and
     * posts a null list for each level.
     */
    public final void applyVoluntorData(VoluntorProBean bean) {
        updateTabCounts(bean);
        postAllLevelEvents(bean);
    }

    /**
     * Asks the server for the remaining report count using only the user id and token. On success
     * the number is shown in tvNum; on failure the old text stays.
     */
    public final void refreshPlanCount() {
        PlanRecordParams planParams = new PlanRecordParams();
        planParams.setCipher(200);
        planParams.setNoAes(1);
        PlanRecordParams.ContentBean content = new PlanRecordParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        planParams.setContent(content);
        ApiRequests.getPlanRecord(planParams, new BaseObserver<PlanRecordBean>(this) {
            @Override
            public void onNext(PlanRecordBean planRecordBean) {
                if (planRecordBean.isSuccess()) {
                    // Appending "" turns the data into a string; for example, data 3 is shown as
                    // "您还可生成 3 份报告" with the 3 in the red font.
                    tvNum.setText(formatCount(planRecordBean.getData() + ""));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The three font blocks hold the grey lead text, the coloured count and the grey trailing
     * text, and Html.fromHtml turns the markup into a styled Spanned.
     */
    private Spanned formatCount(String count) {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='#333333'><b>").append("您还可生成").append("</b></font>");
        builder.append("<font color='#B01615'>").append(" <b>").append(count).append(" <b></font>");
        builder.append("<font color='#333333'><b>").append("份报告").append("</b></font>");
        return Html.fromHtml(builder.toString());
    }

    /**
     * Indices 0, 1 and 2 match the order of the tabs and fragments. A null bean still posts all
     * three events, each with a null list.
     */
    public final void postAllLevelEvents(VoluntorProBean bean) {
        if (bean != null) {
            postLevelEvent(0, bean.getLevel_1());
            postLevelEvent(1, bean.getLevel_2());
            postLevelEvent(2, bean.getLevel_3());
        } else {  //voluntor = null
            postLevelEvent(0, null);
            postLevelEvent(1, null);
            postLevelEvent(2, null);
        }
    }

    /**
     * Each event carries the list together with its level index, so a subscriber can tell which
     * tab the list belongs to.
     */
    public final void postLevelEvent(int level, List<VoluntorProBean.LevelBean> list) {
        LevelSelection data = new LevelSelection(list, level);
        EventBus.getDefault().post(data);
    }

    /**
     * A null list counts as 0; a list of 5 schools sets that tab's count to 5.
     */
    public final void updateLevelCount(int position, List<VoluntorProBean.LevelBean> list) {
        if (list != null) {
            setTabCount(position, list.size());
        } else {
            setTabCount(position, 0);
        }
    }

    /**
     * This is the count half of applyVoluntorData and uses the same level-to-tab mapping as
     * postAllLevelEvents.
     */
    public final void updateTabCounts(VoluntorProBean bean) {
        if (bean != null) {
            updateLevelCount(0, bean.getLevel_1());
            updateLevelCount(1, bean.getLevel_2());
            updateLevelCount(2, bean.getLevel_3());
        } else {
            setTabCount(0, 0);
            setTabCount(1, 0);
            setTabCount(2, 0);
        }
    }

    /**
     * When tabIndicator is null the count update is skipped.
     */
    public void setTabCount(int pos, int count) {
        if (tabIndicator != null) {
            tabIndicator.setCount(pos, count);
        }
    }

    //********************************************************************************************//
    //                                     showDialog(transations)                                //
    //********************************************************************************************//
    public final void showFilterDialog() {

        // On confirm a VIP's choices are applied, while a non-VIP is sent to VipActivity and the
        // choices are dropped; the dialog is dismissed in either case.
        filterDialog = DialogFactory.getInstance().showFilterDialog(activity, filterBean, new DialogFactory.FilterListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog, Map<String, String> map) {
                LogUtils.error("fliter params : " + map.toString());
                if (isVip()) {
                    // An empty or null map makes no request and leaves the previous filter values
                    // in place.
                    if (map == null || map.isEmpty()) {
                        onNoFilterSelected();
                    } else {
                        // Any key missing from the map sets its field to null. For example, a map
                        // holding only "area" clears tags, level, state, majorLevel and enrolment.
                        area = map.get("area");
                        tags = map.get("tags");
                        level = map.get("level");
                        state = map.get("state");
                        majorLevel = map.get("majorLevel");
                        enrolment = map.get("enrolment");
                        loadVoluntorList();
                    }
                    dialog.dismiss();
                } else {
                    openActivity(VipActivity.class);
                    dialog.dismiss();
                }
            }
        });
        // The dialog is shown before its position and width are changed.
        filterDialog.show();
        DialogHelper.setDialogY(filterDialog, 500);
        // The screen width is converted to density-independent units and reduced by 80; for
        // example, 1080 px at density 3.0 gives 360, and the width set is 280.
        DialogHelper.setDialogWidth(filterDialog, (int) (ScreenUtils.getScreenWidth() / getResources().getDisplayMetrics().density) - 80);
    }

    /**
     * Confirming closes the dialog, opens VipActivity and finishes this activity; no cancel
     * handler is given.
     */
    public final void showVipDialog() {
        AlertDialog vipDialog = DialogFactory.getInstance().showVipPayDialog(activity, new DialogFactory.VipPayListener() {
            @Override
            public void onConfirm(AlertDialog dialog) {
                dialog.dismiss();
                openActivityAndFinish(VipActivity.class);
            }
        });
        vipDialog.show();
        DialogHelper.setDialogHeight(vipDialog, 350);
    }

    public final void onNoFilterSelected() {
    }

    /**
     * 未登录提示对话框
     */
    public final void showLoginDialog() {
        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("温馨提示");
        dialogConfig.setMessage("请先登录再体验该功能，谢谢！");
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setNegativeText("我再想想");
        dialogConfig.setPositiveText("立即登录");
        // Cancelling finishes this screen, while confirming opens LoginActivity and keeps this
        // screen, so onResume reloads the list when the user returns.
        AlertDialog loginDialog = DialogFactory.getInstance().showSureDialog(activity, dialogConfig, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                finish();
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                openActivity(LoginActivity.class);
                dialog.dismiss();
            }
        });

        loginDialog.show();
        DialogHelper.setDialogHeight(loginDialog, 350);
    }

    public final void showShareDialog() {
        // The share info comes from a stored JSON preference that is parsed with Gson. When the
        // stored value is missing, a default ShareBean's string form is used, and an empty bean
        // stops here with no dialog.
        String shareStr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean shareBean = new Gson().fromJson(shareStr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + shareBean.toString());
        if (shareBean.isEmpty()) return;

        AlertDialog shareDlg = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {
                Bundle params = new Bundle();
                // The QQ branch reads and parses the preference again rather than reusing
                // shareBean.
                String share_info = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());

                ShareBean shareBeann = new Gson().fromJson(share_info, ShareBean.class);
                LogUtils.info("sharestr: " + share_info);
                LogUtils.info("bean: " + shareBeann.toString());

                // The title, description, link and icon from the stored share info fill the QQ
                // share bundle, and the app name comes from string resources.
                params.putInt("req_type", 1);
                params.putString("title", shareBeann.getTitle());
                params.putString("summary", shareBeann.getDescription());
                params.putString("targetUrl", shareBeann.getUrl());
                params.putString("imageUrl", shareBeann.getIcon());
                params.putString("appName", getString(cn.smssdk.R.string.app_name));
                params.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqShareListener, params);
                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // 0：分享给微信好友
                WxSdkHelper.getInstance().shareWebpage(activity, 0, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                // 1：分享到朋友圈
                WxSdkHelper.getInstance().shareWebpage(activity, 1, wxShareListener);
                dialog.dismiss();
            }
        });
        shareDlg.show();
        DialogHelper.setDialogHeight(shareDlg, 350);
    }

    // =============================================================================================
    //                                     --Share Call back --                                   //
    // =============================================================================================
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String resp) {

            super.onMessage(resp);
            LogUtils.info("onSuccess :qq share result:" + resp);
        }
    };

    /**
     * This callback reports WeChat share results. Its errors and successes are logged and shown as
     * toasts, and onReceiveWxEvent also feeds replies into it.
     */
    public WxCallback wxShareListener = new WxCallback() {

        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String resp) {
            super.onSuccess(resp);
            LogUtils.info("wxshare,onSuccess :" + resp);
            ToastUtils2.showToast(resp);
        }
    };


    /**
     * Runs on the main thread, so the toasts raised through wxShareListener are shown from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder wxResp) {
        LogUtils.error("onReceiveWxEvent :" + wxResp.getResp());
        BaseResp mResp = wxResp.getResp();
        WxAuthHelper.getInstance().handleResp(mResp, wxShareListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen becomes visible, including the first start and any return from
        // the VIP or login screens, so the tabs reflect the latest profile and VIP state.
        loadVoluntorList();


        //做个判断，是否是vip?没用开通则设置按钮可见，否则隐藏
        if (isVip()) {
            // GONE removes the flag from the layout, while INVISIBLE keeps the button's space.
            ivVipFlag.setVisibility(View.GONE);
            btnOk.setVisibility(View.INVISIBLE);

        } else {
            ivVipFlag.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three fragments are created once per adapter, and their order is the level order used by
     * the events and tab counts.
     */
    public class LevelPagerAdapter extends TabController.FragmentTabAdapter {

        /**
         * The titles line up by index with the fragments below and with levels 0, 1 and 2.
         */
        public String[]   titles    = {"冲", "稳", "保"};
        public Fragment[] fragments = new Fragment[]{new Fragment_level_1(), new Fragment_level_2(),
                new Fragment_level_3()};

        public LevelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public View getTabView(int position, View convertView, ViewGroup container) {
            // The view is inflated only when there is no convertView to reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_top_bar_1, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
            textView.setText(titles[position]);

            TextView tvNum = convertView.findViewById(R.id.tv_num);
            // Each tab starts with this placeholder count text.
            tvNum.setText("(-所)");
            return convertView;
        }
    }
}

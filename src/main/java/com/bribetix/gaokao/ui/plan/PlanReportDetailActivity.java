/*
 * Shows one plan report, chosen by the filterId extra, split into three tabs that each host a
 * level fragment, and offers sharing through QQ or WeChat. initView registers on EventBus and
 * builds the tab indicator and pager. Each onResume requests the report detail, and a successful
 * response drives updatePlanData, which sets the per-tab counts and posts one LevelSelection event
 * per tab. Other responses lead to a login dialog, a province-locked toast, a VIP dialog or a
 * no-data toast. WeChat share results come back as EventBus BaseRespHolder events and are handed
 * to the same wxShareListener.
 */
package com.bribetix.gaokao.ui.plan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.PlanRecordDtlParams;
import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.single.fragment.Fragment_level_1;
import com.bribetix.gaokao.ui.volunt.single.fragment.Fragment_level_2;
import com.bribetix.gaokao.ui.volunt.single.fragment.Fragment_level_3;
import com.bribetix.gaokao.widget.tab.view.indicator.TabSingleIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.event.LevelSelection;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;
import com.bribetix.gaokao.widget.tab.view.indicator.TabController;
import com.bribetix.gaokao.widget.tab.view.indicator.ColorScrollBar;
import com.bribetix.gaokao.widget.tab.view.indicator.TextTransitionListener;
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

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc  : 志愿专家报告
 */
public class PlanReportDetailActivity extends RootActivity {


    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_devider)
    public View itDevider;
    @BindView(R.id.it_tabtoolbar)
    public RelativeLayout itTabtoolbar;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.tab_viewPager)
    public SViewPager tabViewPager;
    @BindView(R.id.tab_indicator)
    public TabSingleIndicatorView tabIndicator;
    /**
     * Created in initView and used by initListener, so initView must run first.
     */
    public TabController tabHelper;
    /**
     * Read from the "filterId" extra in initData, 0 when it is missing, and sent with every detail
     * request.
     */
    public int filterId;
    public TextTransitionListener tabListener;
    /**
     * Application-context inflater that FragmentPagerAdapter uses to build each tab view.
     */
    public LayoutInflater inflater;
    /**
     * Only logs QQ share outcomes; unlike the WeChat callback, an error here shows no toast.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());

        }

        @Override
        public void onMessage(String message) {
            super.onMessage(message);
            LogUtils.info("onSuccess :qq share result:" + message);

        }
    };


    /**
     * Shared by both WeChat share buttons and by onReceiveWxEvent, so WeChat share results surface
     * here as toasts.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String message) {
            super.onSuccess(message);
            LogUtils.info("wxshare,onSuccess :" + message);
            ToastUtils2.showToast(message);
        }
    };

    /**
     * Counts are set before the lists are posted; a null proBean zeroes every tab and posts null
     * lists, which is how the failure branches clear the old data.
     */
    public final void updatePlanData(VoluntorProBean proBean) {
        //显示数据数量
        updateTabCounts(proBean);
        //更新三个tab 的数据 显示
        postLevelLists(proBean);
    }

    /**
     * Tab positions 0, 1 and 2 map to level_1, level_2 and level_3, in the same order as the
     * fragments array in FragmentPagerAdapter.
     */
    public final void postLevelLists(VoluntorProBean proBean) {
        if (proBean != null) {
            postLevelEvent(0, proBean.getLevel_1());
            postLevelEvent(1, proBean.getLevel_2());
            postLevelEvent(2, proBean.getLevel_3());
        } else {
            postLevelEvent(0, null);
            postLevelEvent(1, null);
            postLevelEvent(2, null);
        }

    }

    /**
     * With data, each count is that level's list size, e.g. lists of 5, 0 and 2 records give
     * counts 5, 0 and 2; a null list counts as 0.
     */
    public final void updateTabCounts(VoluntorProBean proBean) {
        if (proBean != null) {
            setScrollTabCount(0, proBean.getLevel_1());
            setScrollTabCount(1, proBean.getLevel_2());
            setScrollTabCount(2, proBean.getLevel_3());
        } else {
            setTabCount(0, 0);
            setTabCount(1, 0);
            setTabCount(2, 0);
        }
    }


    public final void setScrollTabCount(int i, List<VoluntorProBean.LevelBean> levelBeans) {
        if (levelBeans != null) {
            setTabCount(i, levelBeans.size());
        } else {
            setTabCount(i, 0);
        }
    }

    /**
     * Runs on every onResume, so coming back from the login or VIP screen fetches again; each
     * successful response sets the counts again and posts fresh lists.
     */
    public final void loadPlanDetail() {
        PlanRecordDtlParams params = new PlanRecordDtlParams();
        PlanRecordDtlParams.ContentBean contentBean = params.getContent();
        if (contentBean == null) {
            contentBean = new PlanRecordDtlParams.ContentBean();
        }
        // Throws NumberFormatException if the stored user id string is not a decimal integer.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setFilterId(filterId);
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("total,SchoolParams :" + params);
        ApiRequests.getPlanRecordDetail(params, new BaseObserver<BaseModel<VoluntorProBean>>(PlanReportDetailActivity.this) {

            @Override
            public void onNext(BaseModel<VoluntorProBean> baseModel) {
                // Checks run in order: not logged in, then success, province lock, payment needed,
                // and anything else; only the last two clear the tabs.
                if (baseModel.isNotLogin()) {
                    showLoginDialog();
                } else if (baseModel.isSuccess()) {
                    VoluntorProBean proBean = baseModel.getData();
                    LogUtils.info("level_1 , " + proBean.getLevel_1());
                    LogUtils.info("level_2 , " + proBean.getLevel_2());
                    LogUtils.info("level_3 , " + proBean.getLevel_3());
                    updatePlanData(proBean);
                } else if (baseModel.isProvinceLocked()) {
                    ToastUtils2.showToast("报考省份已锁定，无法再修改!");
                } else if (baseModel.isNeedPay()) {
                    updatePlanData(null);
                    showVipDialog();
                } else {
                    updatePlanData(null);
                    ToastUtils2.showToast("暂无数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.error("getPlanSchemeList  onError , " + e.getMessage());
                // A failed request shows a toast but leaves the counts and lists unchanged.
                ToastUtils2.showToast("暂无数据");


            }
        });

    }

    //发布事件到 Fragment
    public final void postLevelEvent(int position, List<VoluntorProBean.LevelBean> levelDatas) {
        // Posts on the default bus; each LevelSelection carries the tab position with its list,
        // which may be null.
        EventBus.getDefault().post(new LevelSelection(levelDatas, position));
    }

    public void setTabCount(int position, int count) {
        // Skips the update while tabIndicator is still null.
        if (null != tabIndicator) {
            tabIndicator.setCount(position, count);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView; without it the default bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_detail;
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Defaults to 0 when the extra is absent; with no extras at all, filterId keeps its
            // field default, which is also 0.
            filterId = intent.getExtras().getInt("filterId", 0);
        }

    }


    @Override
    public void initListener() {
        // Any tab other than position 0 opens VipActivity when the VIP flag is false, and the
        // listener then returns true; in every other case it returns false.
        tabHelper.setOnIndicatorItemClickListener((view, position) -> {
            if (position != 0 && !isLoggedIn()) {
                openActivity(VipActivity.class);
                return true;
            }
            return false;
        });
    }

    /**
     * Returns UserStorage's VIP flag as it is.
     */
    public boolean isLoggedIn() {
        boolean vip = UserStorage.isVip();
        return vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupStatusBar();
        // Registration has to be in place before any WeChat share result arrives; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(activity.getApplicationContext());
        // The scroll bar is built with the selected-tab color and a 3 dp size argument, then given
        // a width of 50 dp.
        ColorScrollBar scrollBar = new ColorScrollBar(activity.getApplicationContext(), Color.parseColor("#C6251C"), DialogHelper.dpToPx(activity, 3.0F));
        scrollBar.setWidth(DialogHelper.dpToPx(activity, 50.0F));
        tabIndicator.setScrollBar(scrollBar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        TextTransitionListener selectPattern = new TextTransitionListener() {
            @Override
            public void onTransition(View tabview, int position, float v) {
                super.onTransition(tabview, position, v);
                // Only v equal to 1 gets the selected color; every other value, including partial
                // transitions, gets the unselected color.
                if (v == 1) {  //选中
                    ((TextView) tabview.findViewById(cn.smssdk.gui.R.id.tv_title)).setTextColor(
                            Color.parseColor("#C6251C"));
                    ((TextView) tabview.findViewById(R.id.tv_num)).setTextColor(
                            Color.parseColor("#C6251C"));
                } else {
                    ((TextView) tabview.findViewById(cn.smssdk.gui.R.id.tv_title)).setTextColor(
                            Color.parseColor("#333333"));
                    ((TextView) tabview.findViewById(R.id.tv_num)).setTextColor(
                            Color.parseColor("#333333"));
                }
            }
        };
        selectPattern.setColor(Color.parseColor("#C6251C"), Color.parseColor("#333333"));
        selectPattern.setSize(14, 16);
        selectPattern.setNumViewId(R.id.tv_num);
        selectPattern.setTitleViewId(cn.smssdk.gui.R.id.tv_title);
        tabListener = selectPattern;
        tabIndicator.setOnTransitionListener(selectPattern);

        tabHelper = new TabController(tabIndicator, tabViewPager);
        tabHelper.setAdapter(new FragmentPagerAdapter(fragmentManager));
        tabViewPager.setCanScroll(false);
        tabViewPager.setOffscreenPageLimit(2);
        tvTitle.setText("志愿专家报告");

    }

    /**
     * A fixed three-page adapter in which titles and fragments share the indices 0 to 2; the
     * fragment instances are created once with the adapter and returned again on every
     * getFragmentForPage call.
     */
    public class FragmentPagerAdapter extends TabController.FragmentTabAdapter {
        public String[] titles = {"冲", "稳", "保",};
        public Fragment[] fragments = {new Fragment_level_1(), new Fragment_level_2(), new Fragment_level_3()};

        public FragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments[position];
        }


        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Inflates only when no recycled view is passed in; the count text is reset to the
                // placeholder on every call.
                convertView = inflater.inflate(R.layout.home_top_bar_1, container, false);

            }
            TextView title = (TextView) convertView.findViewById(cn.smssdk.gui.R.id.tv_title);
            title.setText(titles[position]);
            TextView num = (TextView) convertView.findViewById(R.id.tv_num);
            num.setText("(-所)");
            return convertView;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here instead of once in initData refreshes the report whenever the user comes
        // back to this screen, for example from login or the VIP page.
        loadPlanDetail();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        // One handler serves both bound buttons and switches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
        }
    }

    /**
     * Cancel finishes this screen along with the dialog, while confirm opens LoginActivity and
     * keeps this screen, whose onResume reloads on return.
     */
    public final void showLoginDialog() {
        DialogFactory.DialogConfig dialogConfig = new DialogFactory.DialogConfig();
        dialogConfig.setTitle("温馨提示");
        dialogConfig.setMessage("请先登录再体验该功能，谢谢！");
        dialogConfig.setShowContentObject(Boolean.TRUE);
        dialogConfig.setNegativeText("我再想想");
        dialogConfig.setPositiveText("立即登录");
        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(activity, dialogConfig, new DialogFactory.SureListener() {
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

        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }

    public final void showShareDialog() {
        // Reads the stored share info and parses it with Gson; when the parsed bean reports
        // isEmpty, no dialog is shown.
        String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        Gson jsonConverter = new Gson();
        ShareBean bean = jsonConverter.fromJson(sharestr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        if (bean.isEmpty()) {
            return;
        }
        AlertDialog shareDialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {
                Bundle bundle = new Bundle();
                // Reads the preferences again at tap time instead of reusing the outer bean, so
                // the QQ bundle holds whatever is stored when the button is pressed.
                String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                Gson jsonConverter = new Gson();
                ShareBean bean = jsonConverter.fromJson(sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());
                bundle.putInt("req_type", 1);
                bundle.putString("title", bean.getTitle());
                bundle.putString("summary", bean.getDescription());
                bundle.putString("targetUrl", bean.getUrl());
                bundle.putString("imageUrl", bean.getIcon());
                bundle.putString("appName", getString(cn.smssdk.R.string.app_name));
                bundle.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqShareListener, bundle);
                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // Both WeChat options call the same helper with the same listener and differ only
                // in the int argument; the result arrives later through onReceiveWxEvent.
                WxSdkHelper.getInstance().shareWebpage(activity, 0, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(activity, 1, wxShareListener);
                dialog.dismiss();
            }
        });

        shareDialog.show();
        DialogHelper.adjustDialog(shareDialog);
    }

    /**
     * Shown when the response asks for payment, after the tabs were cleared; confirming dismisses
     * the dialog and moves to VipActivity.
     */
    public final void showVipDialog() {
        AlertDialog vipPayDialog = DialogFactory.getInstance().showVipPayDialog(activity, new DialogFactory.VipPayListener() {
            @Override
            public void onConfirm(AlertDialog dialog) {
                dialog.dismiss();
                openActivityAndFinish(VipActivity.class);
            }
        });
        vipPayDialog.show();
        DialogHelper.setDialogWidth(vipPayDialog, 350);

    }

    //写EventBus 回调函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder event) {
        LogUtils.error("onReceiveWxEvent :" + event.getResp());
        BaseResp resp = event.getResp();
        // Only message-send responses are passed on to the share listener; every other response
        // type is only logged.
        if (resp instanceof SendMessageToWX.Resp) {
            WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
        }

    }
}

/*
 * Shows a two-tab screen with toolbar actions for going back, sharing to QQ or WeChat, opening the
 * VIP screen and fetching filter options. initView links a tab indicator to a pager fed by
 * TabPagerAdapter and registers the activity on the default EventBus; onDestroy unregisters it.
 * Sharing reads a ShareBean stored as JSON under the "share_info" preference. WeChat results reach
 * wxShareListener either directly or as a BaseRespHolder event. Filtering sends a FilterParams
 * request and stores the returned FilterBean in a field, and only then opens the filter dialog,
 * which reads that field.
 */
package com.bribetix.gaokao.ui.volunt.old;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bribetix.gaokao.bean.response.FilterBean;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.old.fragment.Fragment_schools;
import com.bribetix.gaokao.widget.tab.view.indicator.FixedIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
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

import app.network.ApiRequests;
import app.net.BaseObserver;
import app.school.filter.SchoolFilterFragment;
import app.dialog.DialogFactory;
import com.bribetix.gaokao.widget.tab.view.indicator.TabController;
import com.bribetix.gaokao.widget.tab.view.indicator.ColorScrollBar;
import com.bribetix.gaokao.widget.tab.view.indicator.TextTransitionListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class FilterVoluntActivity extends RootActivity {
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.tab_indicator)
    public FixedIndicatorView tabIndicator;
    @BindView(R.id.tab_viewPager)
    public SViewPager tabViewPager;
    @BindView(R.id.btn_ok)
    public TextView btnOk;

    /**
     * Logs the outcome of a QQ share; onMessage calls the parent implementation before logging.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String s) {
            super.onMessage(s);
            LogUtils.info("onSuccess :qq share result:" + s);
        }
    };

    /**
     * Used both by the WeChat share calls and by onReceiveWxEvent. A result that arrives as an
     * EventBus event therefore ends in the same log and toast as a direct one, showing the
     * exception message or the success string.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            LogUtils.info("wxshare,onSuccess :" + s);
            ToastUtils2.showToast(s);
        }
    };

    public TabController tabHelper;
    public FilterParams filterParams;
    /**
     * These are replaced on every requestFilter call. showFilterDialog reads filterBean, so that
     * field must hold the server's data before the dialog opens.
     */
    public FilterParams.ContentBean contentBean;//申请筛选内容
    public FilterBean filterBean;//筛选词库
    public LoginBean loginBean;
    /**
     * Assigned first in initView and used by TabPagerAdapter.getTabView, so it must be set before
     * the adapter is attached.
     */
    public LayoutInflater inflater;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_volunt;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupStatusBar();
        // Paired with unregister in onDestroy; without this registration onReceiveWxEvent receives
        // no events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(activity.getApplicationContext());
        // parseColor throws on a malformed string, so any edit to this value must keep a #RRGGBB
        // or #AARRGGBB form.
        ColorScrollBar scrollBar2 = new ColorScrollBar(activity.getApplicationContext(), Color.parseColor("#FF6058"), 8);
        scrollBar2.setWidth(180);
        tabIndicator.setScrollBar(scrollBar2);//设置滚动条
        TextTransitionListener transitionListener = new TextTransitionListener();
        // Colors and sizes are passed in matching order: colorAccent pairs with 16.0f, and
        // unSelectColor pairs with 14.0f.
        transitionListener.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorAccent), androidx.core.content.ContextCompat.getColor(this, R.color.unSelectColor));
        transitionListener.setSize(16.0f, 14.0f);
        tabIndicator.setOnTransitionListener(transitionListener);
        // The adapter is set through TabController only after the scroll bar and transition
        // listener are already on the indicator.
        tabHelper = new TabController(tabIndicator, tabViewPager);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabHelper.setAdapter(pagerAdapter);
        tabViewPager.setCanScroll(false);
        // The adapter has only two pages, so this limit keeps both fragments alive whichever tab
        // is shown.
        tabViewPager.setOffscreenPageLimit(2);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        // isFastClick adds a second guard on top of the binding's debouncing listener; a rejected
        // click simply returns.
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

    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {
        if (isFastClick()) {
            return;
        }
        openActivity(VipActivity.class);
    }

    public final void showShareDialog() {
        // If nothing is stored, the fallback is a new ShareBean's toString result. That fallback
        // goes through the same Gson parse and isEmpty check.
        String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().
                toString());
        ShareBean bean = new com.google.gson.Gson().fromJson(sharestr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        // An empty bean ends the method with no dialog and no message.
        if (bean.isEmpty()) {
            return;
        }
        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity,
                new DialogFactory.ShareListener() {
                    @Override
                    public void onQqShare(AlertDialog mDialog) {
                        // The QQ path reads and parses the preference again when the button is
                        // pressed instead of reusing the bean checked above.
                        Bundle bundle = new Bundle();
                        String sharestr = (String) UserStorage.getPref(activity, "share_info",
                                new ShareBean().toString());
                        ShareBean bean = new com.google.gson.Gson().fromJson(sharestr, ShareBean.class);
                        LogUtils.info("sharestr: " + sharestr);
                        LogUtils.info("bean: " + bean.toString());
                        // The bundle keys and the fixed req_type and cflag values are passed
                        // unchanged to QQHelper.shareToQq.
                        bundle.putInt("req_type", 1);
                        bundle.putString("title", bean.getTitle());
                        bundle.putString("summary", bean.getDescription());
                        bundle.putString("targetUrl", bean.getUrl());
                        bundle.putString("imageUrl", bean.getIcon());
                        bundle.putString("appName", getString(cn.smssdk.R.string.app_name));
                        bundle.putInt("cflag", 2);
                        QQHelper.shareToQq(activity, qqShareListener, bundle);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onWeChatShare(AlertDialog mDialog) {
                        // The WeChat and Moments handlers differ only in the second argument: 0
                        // here and 1 below. Neither passes the stored ShareBean, and each
                        // dismisses the dialog right after starting its share.
                        WxSdkHelper.getInstance().shareWebpage(activity, 0, wxShareListener);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onMomentsShare(AlertDialog mDialog) {
                        WxSdkHelper.getInstance().shareWebpage(activity, 1, wxShareListener);
                        mDialog.dismiss();
                    }
                });
        dialog.show();
        // Called after show(); the numbers here and in showFilterDialog are passed unchanged to
        // DialogHelper.
        DialogHelper.adjustShareDialog(dialog, 350);
    }

    public final void showFilterDialog() {
        // Passes the filterBean field as the dialog's data. requestFilter calls this method only
        // after it has assigned a non-null response to that field.
        AlertDialog dialog = DialogFactory.getInstance().showFilterDialog(activity, filterBean, new DialogFactory.FilterListener() {
            @Override
            public void onCancel(AlertDialog mDialog) {
            }

            @Override
            public void onConfirm(AlertDialog mDialog, Map<String, String> map) {
            }
        });
        dialog.show();
        DialogHelper.adjustFilterDialog(dialog, 500);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and balances the single register call in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder holder) {
        LogUtils.error("onReceiveWxEvent :" + holder.getResp());
        BaseResp resp = holder.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
    }

    /**
     * titles and fragments are parallel arrays: getCount uses fragments.length while getTabView
     * indexes titles by the same position. Both must therefore keep the same length, currently 2.
     */
    public class TabPagerAdapter extends TabController.FragmentTabAdapter {
        public String[] titles = {"专家推荐方案", "所有可报院校"};
        /**
         * Both fragments are created once with the adapter, and getItem returns these same
         * instances on every call.
         */
        public Fragment[] fragments = {new SchoolFilterFragment(), new Fragment_schools()};

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
            // A recycled tab view is reused as it is; only its text is replaced below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_top_bar_2, container, false);
            }
            // The cast requires home_top_bar_2 to have a TextView as its root; any other root
            // fails here with a ClassCastException.
            TextView text = (TextView) convertView;
            text.setText(titles[position]);
            return convertView;
        }
    }

    /*筛选*/
    @OnClick(R.id.tv_filter)
    public void onTvFilterClicked() {
        if (isFastClick()) return;
        requestFilter();
    }

    public final void requestFilter() {
        // Every call starts from a new FilterParams. If its content is null a new ContentBean is
        // created, and the content is set back on filterParams either way.
        filterParams = new FilterParams();
        contentBean = filterParams.getContent();
        // filterBean is reset before the request, so a failed call leaves an empty FilterBean here
        // instead of the previous result.
        filterBean = new FilterBean();
        loginBean = UserStorage.getLoginBean();
        int pid = loginBean.getProvince();
        if (contentBean == null) {
            contentBean = new FilterParams.ContentBean();
        }
        // The user id and token come straight from UserStorage; the province comes from the stored
        // login bean read above.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setProvince(pid);
        contentBean.setWithoutToken(1);
        filterParams.setContent(contentBean);

        // These fixed cipher and noAes values are sent unchanged with every filter request.
        filterParams.setCipher(200);
        filterParams.setNoAes(1);

        ApiRequests.getFilters(filterParams, new BaseObserver<BaseModel<FilterBean>>(this) {
            @Override
            public void onNext(BaseModel<FilterBean> baseModel) {
                // Only a successful model with non-null data replaces the field and opens the
                // dialog. Null data or an unsuccessful model shows nothing.
                if (baseModel.isSuccess()) {
                    filterBean = baseModel.getData();
                    if (filterBean != null) {
                        showFilterDialog();
                    }
                } else {//异常
                    baseModel.getCode();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error goes to the parent handler first, then the same fixed timeout toast is
                // shown whatever the error was.
                super.onError(e);
                ToastUtils2.showToast("网络超时，请稍后再试");
            }
        });
    }
}

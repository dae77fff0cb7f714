/*
 * Shows one school's details from the SchoolBean in the intent extra "schoolbean". It fills a
 * header with text and a circular logo and builds four tabs, each a fragment made from that same
 * bean. The isCollected flag is the shared state: loadCollectState sets it from the server at
 * start, collect and cancelCollect change it only on a successful reply, and updateCollectIcon
 * draws it. The share button opens a dialog for QQ, WeChat or Moments, and BaseRespHolder events
 * are handed to WxAuthHelper with the WeChat listener. The compare icon opens PickSchoolActivity
 * with the same bean.
 */
package com.bribetix.gaokao.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.CancelSchoolParams;
import com.bribetix.gaokao.bean.request.SaveSchoolParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.ui.school.fragment.CounselPage;
import com.bribetix.gaokao.ui.school.fragment.HomePage;
import com.bribetix.gaokao.ui.school.fragment.MajorPage;
import com.bribetix.gaokao.ui.school.fragment.ScorePage;
import com.bribetix.gaokao.widget.tab.view.indicator.FixedIndicatorView;
import com.google.gson.Gson;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.common.Logger;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolDetailActivity extends RootActivity {

    public static final String TAG = SchoolDetailActivity.class.getSimpleName();
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBask;
    @BindView(R.id.iv_url)
    public ImageView ivUrl;
    @BindView(R.id.id_tv_xq_name)
    public TextView idTvXqName;
    @BindView(R.id.id_dandan_tv)
    public TextView idDandanTv;
    @BindView(R.id.it_toolbar)
    public LinearLayout aboutToolbar;
    @BindView(R.id.home_indicator)
    public FixedIndicatorView homeIndicator;
    @BindView(R.id.home_viewPager)
    public ViewPager homeViewPager;
    @BindView(R.id.iv_pk)
    public ImageView ivPk;
    @BindView(R.id.iv_save)
    public ImageView tvSave;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_local)
    public TextView tvLocal;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    /**
     * Set in initView before the pager adapter is built, because that adapter's fragments are
     * created from it.
     */
    public SchoolBean schoolBean;
    public TabController tabController;
    /**
     * Used by SchoolPagerAdapter.getTabView, so it is assigned before setAdapter.
     */
    public LayoutInflater inflater;
    /**
     * Stays false until the server reports the saved state.
     */
    public boolean isCollected = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_school_detail;
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        showSchoolInfo();
        loadCollectState();//加载收藏状态
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers for WeChat response events; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // This must come before SchoolPagerAdapter is constructed, because that adapter's
            // field initializers pass schoolBean to the four fragment factories.
            schoolBean = (SchoolBean) intent.getExtras().getSerializable("schoolbean");
            LogUtils.info("schoolbean :" + schoolBean);
        }
        // The indicator bar is 3 dp thick and 56 dp tall, converted to pixels for the current
        // screen.
        int lineSize = DialogHelper.dpToPx(activity, 3);
        ColorScrollBar scrollBar = new ColorScrollBar(activity.getApplicationContext(), ContextCompat.getColor(this, R.color.colorAccent), lineSize);
        scrollBar.setHeight(DialogHelper.dpToPx(activity, 56));
        homeIndicator.setScrollBar(scrollBar);
        TextTransitionListener transition = new TextTransitionListener();
        transition.setColors(ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.unSelectColor));
        // Tab titles move between these two colors and the sizes 16 and 14 as the selection
        // changes.
        transition.setSizes(16, 14);
        homeIndicator.setOnTransitionListener(transition);
        // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        homeViewPager.setOffscreenPageLimit(4);
        tabController = new TabController(homeIndicator,
                homeViewPager);
        inflater = LayoutInflater.from(activity.getApplicationContext());
        // Must follow the inflater assignment, since the adapter inflates tab views through it.
        tabController.setAdapter(new SchoolPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onIvBaskClicked() {
        if (isFastClick()) return;
        finish();
    }

    @OnClick(R.id.iv_save)
    public void onIvSaveClicked() {
        if (isFastClick()) return;
        // Chooses the request from the cached flag: a saved school is unsaved, and an unsaved one
        // is saved.
        if (isCollected) {
            cancelCollect();
        } else {
            collect();
        }
    }

    public final void cancelCollect() {
        // Reached only if the flag changed since the click; it just redraws the icon and sends no
        // request.
        if (!isCollected) {//如果没有收藏，则更新收藏图标
            updateCollectIcon();
        } else {
            CancelSchoolParams params = new CancelSchoolParams();
            CancelSchoolParams.Content content = params.content;
            // A content object already on params keeps its own userId and token and only gets
            // schoolId below; a new one is filled from UserStorage.
            if (content == null) {
                content = new CancelSchoolParams.Content();
                content.userId = Integer.valueOf(UserStorage.getUserId());
                content.token = UserStorage.getToken2();
            }
            content.schoolId = schoolBean.getId();
            params.content = content;
            params.cipher = 200;
            params.noAes = 1;
            ApiRequests.cancelSchool(params, new BaseObserver<BaseModel<String>>(this) {
                @Override
                public void onNext(BaseModel<String> stringBaseModel) {
                    // On a failed reply the flag and icon stay as they were.
                    if (stringBaseModel.isSuccess()) {
                        isCollected = false;
                        updateCollectIcon();
                    }
                }
            });
        }
    }

    /**
     * 收藏院校
     */
    public final void collect() {
        // The icon is only redrawn here, with no request, when the school is already saved.
        if (isCollected) {//如果已经被收藏
            updateCollectIcon();
        } else {
            SaveSchoolParams params = new SaveSchoolParams();
            SaveSchoolParams.ContentBean content = params.getContent();
            if (content == null) {
                content = new SaveSchoolParams.ContentBean();
            }
            content.setUserId(Integer.valueOf(UserStorage.getUserId()));
            content.setToken(UserStorage.getToken2());
            content.setSchoolId(schoolBean.getId());
            params.setContent(content);
            params.setCipher(200);
            params.setNoAes(1);
            ApiRequests.saveSchool(params, new BaseObserver<BaseModel<String>>(this) {
                @Override
                public void onNext(BaseModel<String> stringBaseModel) {

                    // isCollected becomes true only after a successful save, so a failed request
                    // leaves the icon unsaved.
                    if (stringBaseModel.isSuccess()) {
                        isCollected = true;
                        updateCollectIcon();
                    }
                }
            });
        }

    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (isFastClick()) return;
        showShareDialog();
    }

    public final void showSchoolInfo() {
        if (schoolBean != null) {
            idTvXqName.setText(schoolBean.getName());
            idDandanTv.setText(schoolBean.getTags_name_app());
            // Glide's CircleCrop crops the logo to a circle before it goes into ivUrl.
            Glide.with(activity).load(schoolBean.getLogo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUrl);
            tvLocal.setText(schoolBean.getProvince());
            tvType.setText(schoolBean.getProperty());
            tvMajor.setText(schoolBean.getLevel());
        }
    }

    /**
     * 判断是否收藏
     */
    public final void loadCollectState() {
        // With no bean, no request is sent and the icon keeps its unsaved default.
        if (schoolBean != null) {
            SaveSchoolParams params = new SaveSchoolParams();
            SaveSchoolParams.ContentBean content = params.getContent();
            if (content == null) {
                content = new SaveSchoolParams.ContentBean();
            }
            content.setUserId(Integer.valueOf(UserStorage.getUserId()));
            content.setToken(UserStorage.getToken2());
            content.setSchoolId(schoolBean.getId());
            params.setContent(content);
            params.setCipher(200);
            params.setNoAes(1);
            ApiRequests.isSchoolSaved(params, new BaseObserver<BaseModel<Boolean>>(this) {
                @Override
                public void onNext(BaseModel<Boolean> stringBaseModel) {
                    if (stringBaseModel.isSuccess()) {
                        Boolean saved = stringBaseModel.getData();
                        // The server's answer replaces the local flag, and the icon follows it.
                        isCollected = saved;
                        updateCollectIcon();
                    }
                }
            });
        } else {
            Logger.error("schoolBean is null, 请检查！！！");
        }
    }

    public final void updateCollectIcon() {
        // Sets both the selected state and the image, so either can drive how the icon looks.
        tvSave.setSelected(isCollected);
        if (isCollected) {
            tvSave.setImageResource(R.mipmap.collection_icon_pre);
        } else {
            tvSave.setImageResource(R.mipmap.collection_icon_one);
        }
    }

    public final void showShareDialog() {
        // The share info is stored as JSON under "share_info", and a serialized empty ShareBean is
        // the fallback. The dialog opens only if the parsed bean is not empty.
        String shareStr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean info = new Gson().fromJson(shareStr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + info.toString());
        if (!info.isEmpty()) {
            AlertDialog shareDialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
                @Override
                public void onQqShare(AlertDialog dialog) {
                    Bundle params = new Bundle();
                    // Re-read at click time rather than reusing the value parsed when the dialog
                    // opened.
                    String shareStr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                    ShareBean bean = new Gson().fromJson(shareStr, ShareBean.class);
                    LogUtils.info("sharestr: " + shareStr);
                    LogUtils.info("bean: " + bean.toString());
                    // The bundle carries the stored ShareBean's title, description, link and icon,
                    // plus the app name.
                    params.putInt("req_type", 1);
                    params.putString("title", bean.getTitle());
                    params.putString("summary", bean.getDescription());
                    params.putString("targetUrl", bean.getUrl());
                    params.putString("imageUrl", bean.getIcon());
                    params.putString("appName", getString(R.string.app_name));
                    params.putInt("cflag", 2);
                    QQHelper.shareToQq(activity, qqShareListener,
                            params);
                    dialog.dismiss();
                }

                @Override
                public void onWeChatShare(AlertDialog dialog) {
                    // This differs from the Moments handler only in the second argument: 0 here, 1
                    // there.
                    WxSdkHelper.getInstance().shareWebpage(activity,
                            0, wxShareListener);
                    dialog.dismiss();
                }

                @Override
                public void onMomentsShare(AlertDialog dialog) {
                    WxSdkHelper.getInstance().shareWebpage(activity,
                            1, wxShareListener);
                    dialog.dismiss();
                }
            });
            shareDialog.show();
            // The width is applied to the dialog after show().
            DialogHelper.setDialogWidth(shareDialog, 350);
        }
    }

    /**
     * QQ results are only logged.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }


        @Override
        public void onMessage(String msg) {
            super.onMessage(msg);
            LogUtils.info("onSuccess :qq share result:" + msg);

        }
    };

    /**
     * Shows WeChat results as toasts; also passed to WxAuthHelper when a BaseRespHolder event
     * arrives.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            super.onSuccess(msg);
            Log.d(TAG, "wxshare,onSuccess :" + msg);
            ToastUtils2.showToast(msg);
        }

    };

    /**
     * Delivered on the main thread, so the listener's toasts run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder event) {
        LogUtils.error("onReceiveWxEvent :" + event.getResp());
        BaseResp resp = event.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
    }

    @OnClick(R.id.iv_pk)
    public void onIvpkClicked() {
        if (isFastClick()) return;
        Bundle args = new Bundle();
        // Uses the same "schoolbean" key that PickSchoolActivity.loadSchoolFromIntent reads, so
        // this school starts checked there.
        args.putSerializable("schoolbean", schoolBean);
        openActivityWithBundle(PickSchoolActivity.class, args);
    }

    /**
     * An inner class so its field initializers can read schoolBean and the methods can use
     * inflater.
     */
    public class SchoolPagerAdapter extends TabController.FragmentTabAdapter {

        /**
         * Titles line up with fragments by index; both arrays must keep the same length and order.
         */
        public String[] titles = {"院校主页", "院校分数线", "招生专业", "热门资讯"};

        /**
         * All four fragments are created once, when the adapter is constructed, and getItem
         * returns the same instances.
         */
        public Fragment[] fragments = {
                HomePage.newInstance(schoolBean),
                ScorePage.newInstance(schoolBean),
                MajorPage.newInstance(schoolBean),
                CounselPage.newInstance(schoolBean)};


        public SchoolPagerAdapter(FragmentManager fragmentManager) {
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
            // Reuses a tab view when one is passed in. The cast below requires the root of
            // home_top_bar_2 to be a TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_top_bar_2, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }
    }
}

/*
 * Shows the details of one major, chosen by the majorId in the Intent extras, with a header, three
 * content tabs, a collect toggle and a share menu. initView reads the extras and prepares the tab
 * strip, then initData requests the detail and the collected state through ApiRequests.
 * DetailTabAdapter is built and installed only when the detail arrives, so the tabs appear only
 * after a successful response. The collected flag is shared by the save, cancel and check requests
 * and drives the collect icon. Share results come back through qqShareListener and
 * wxShareListener, and WeChat responses also arrive through an EventBus subscriber.
 */
package com.bribetix.gaokao.ui.major;

import android.content.Intent;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.CancelMajorParams;
import com.bribetix.gaokao.bean.request.MajorDetailParams;
import com.bribetix.gaokao.bean.request.SaveMajorParams;
import com.bribetix.gaokao.bean.response.MajorDetailBean;
import com.bribetix.gaokao.ui.major.fragment.JobInfoFragment;
import com.bribetix.gaokao.ui.major.fragment.MajorInfoFragment;
import com.bribetix.gaokao.ui.major.fragment.ZhaoshengFragment;
import com.bribetix.gaokao.widget.tab.view.indicator.FixedIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;
import com.bribetix.gaokao.widget.tab.view.indicator.TabController;
import com.bribetix.gaokao.widget.tab.view.indicator.ColorScrollBar;
import com.bribetix.gaokao.widget.tab.view.indicator.TextTransitionListener;
import app.lib.json.JsonConverter;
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

public class MajorDetailActivity extends RootActivity {

    public LayoutInflater inflater;

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.tab_major)
    public FixedIndicatorView tabMajor;
    @BindView(R.id.vp_major)
    public SViewPager vpMajor;
    @BindView(R.id.iv_save)
    public ImageView tvSave;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_name_real)
    public TextView tvNameReal;
    @BindView(R.id.tv_degree)
    public TextView tvDegree;
    @BindView(R.id.tv_year)
    public TextView tvYear;

    public TabController indicatorHelper;
    /**
     * Request for the detail call; contentParams starts as its content and is filled in by
     * loadMajorDetail.
     */
    public MajorDetailParams detailParams;
    public MajorDetailParams.ContentBean contentParams;
    /**
     * Read from the extras in initView and left at 0 when the Intent has no extras; every request
     * and ZhaoshengFragment use it.
     */
    public int majorId;
    /**
     * Local copy of the collected state; only a successful save, cancel or check response changes
     * it, and updateCollectIcon draws from it.
     */
    public boolean collected = false;
    /**
     * Null until loadMajorDetail succeeds; DetailTabAdapter and showMajorDetail read it.
     */
    public MajorDetailBean majorDetail;

    @Override
    public int getLayoutId() {
        return R.layout.major_activity_detail;
    }

    @Override
    public void initData() {

        loadMajorDetail();
        checkCollected();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so onReceiveWxEvent gets WeChat responses
        // while this screen exists.
        EventBus.getDefault().register(this);

        detailParams = new MajorDetailParams();
        contentParams = detailParams.getContent();
        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {

            majorId = (int)intent.getExtras().get("majorId");
            String name = (String)intent.getExtras().get("title");
            String realName = (String)intent.getExtras().get("realTitle");
            // The title bar and the lower name line show realTitle and the upper line shows title;
            // showMajorDetail later overwrites the lower line with the server's major name.
            tvTitle.setText(realName);
            tvName.setText(name);
            tvNameReal.setText(realName);
            LogUtils.info("majorId :" + majorId);
        }

        ColorScrollBar scrollBar = new ColorScrollBar(activity.getApplicationContext(), Color.parseColor("#00000000"), DialogHelper.dp2px(activity, 0.0F));
        tabMajor.setScrollBar(scrollBar);
        TextTransitionListener transitionListener = new TextTransitionListener();
        // As pages change, the labels move between these two colors and the two text sizes set on
        // the next line.
        transitionListener.setColor(ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.unSelectColor));
        transitionListener.setSize(16.0F, 15.0F);
        tabMajor.setOnTransitionListener(transitionListener);
        vpMajor.setOffscreenPageLimit(1);
        // No adapter is set here; loadMajorDetail installs one later, and its getTabView relies on
        // the inflater assigned below.
        indicatorHelper = new TabController(tabMajor, vpMajor);
        inflater = LayoutInflater.from(activity.getApplicationContext());
    }


    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_share})
    public void onViewClicked(View view) {
        if (shouldIgnoreClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                toggleCollect();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
        }
    }


    /**
     * Its fragments are created when the adapter is constructed and take majorDetail and majorId
     * as they are at that moment. This is why the adapter is built only after the detail request
     * succeeds.
     */
    public class DetailTabAdapter extends TabController.FragmentTabAdapter {

        public String[] titles = {"专业介绍", "招生院校", "就业前景"};
        public Fragment[] fragments = new Fragment[]{
                MajorInfoFragment.newInstance(majorDetail),
                ZhaoshengFragment.newInstance(majorId),
                JobInfoFragment.newInstance(majorDetail)
        };

        public DetailTabAdapter(FragmentManager fragmentManager) {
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
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_top_bar_2, container, false);
            }
            // The inflated root itself is cast to TextView, so home_top_bar_2's root view must be
            // a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }
    }

    /**
     * Reads the stored share_info JSON, passing an empty ShareBean's string as the default, and
     * stops with a toast when the parsed bean is empty. Otherwise it shows the share dialog. The
     * QQ action reads the preference again and passes its title, description, url and icon to
     * QQHelper. The two WeChat actions hand their scene to WxSdkHelper together with
     * wxShareListener. Each action dismisses the dialog after starting its share.
     */
    public final void showShareDialog(){
        //数据未获取到，返回
        String content = new ShareBean().toString();
        String str = (String) UserStorage.getPref(activity,"share_info",content);
        ShareBean infoBean = new JsonConverter().fromJson(str, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + infoBean.toString());
        if(infoBean.isEmpty()){
            ToastUtils2.showToast("未获取到分析配置信息，暂不支持分享！");
            return;
        }
        AlertDialog alertDialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {
                Bundle params = new Bundle();
                String content = new ShareBean().toString();
                String str = (String) UserStorage.getPref(activity,"share_info",content);
                ShareBean infoBean = new JsonConverter().fromJson(str, ShareBean.class);
                LogUtils.info("sharestr: " + str);
                LogUtils.info("bean: " + infoBean.toString());
                params.putInt("req_type", 1);
                params.putString("title", infoBean.getTitle());
                params.putString("summary", infoBean.getDescription());
                params.putString("targetUrl", infoBean.getUrl());
                params.putString("imageUrl", infoBean.getIcon());
                params.putString("appName", getString(R.string.app_name));
                params.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqShareListener, params);
                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                //微信好友
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneSession, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                //朋友圈
                WxSdkHelper.getInstance().shareWebpage(activity, SendMessageToWX.Req.WXSceneTimeline, wxShareListener);
                dialog.dismiss();
            }
        });
        alertDialog.show();
        //修改对话框大小
        DialogHelper.setDialogWidth(alertDialog, 350);
    }

    /**
     * QQ share results are only logged; the user sees no message.
     */
    public QQCallback qqShareListener = new QQCallback(){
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
     * Both WeChat outcomes are logged and shown as a toast with the callback's text;
     * onReceiveWxEvent also routes share responses here.
     */
    public WxCallback wxShareListener = new WxCallback(){
        @Override
        public void onSuccess(String data) {
            super.onSuccess(data);
            LogUtils.info("wxshare,onSuccess :" + data);
            ToastUtils2.showToast(data);
        }

        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }
    };

    /**
     * When already collected, only the icon is refreshed. Otherwise the save request is sent, and
     * collected becomes true only when the server reports success, so a failed request leaves the
     * icon as it was.
     */
    public final void saveCollect() {

        if (collected) {
            updateCollectIcon();
            return;
        }

        SaveMajorParams par = new SaveMajorParams();
        SaveMajorParams.ContentBean content = par.getContent();

        // A fresh ContentBean is made when the params hold none, so the setters below always have
        // a target.
        if (content == null)
            content = new SaveMajorParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setMajorId(majorId);
        par.setContent(content);
        par.setCipher(200);
        par.setNoAes(1);

        ApiRequests.saveMajor(par, new BaseObserver<BaseModel<String>>(this) {
            @Override
            public void onNext(BaseModel<String> baseModel) {
                if (baseModel.isSuccess()) {
                    collected = true;
                    updateCollectIcon();
                }
            }
        });
    }

    /**
     * Mirror of saveCollect: when not collected it only refreshes the icon, otherwise it sends the
     * cancel request and clears collected only on a successful response.
     */
    public final void cancelCollect() {

        if (!collected) {
            updateCollectIcon();
            return;
        }

        CancelMajorParams par = new CancelMajorParams();
        CancelMajorParams.Content content = par.content;
        if (content == null) {
            content = new CancelMajorParams.Content();
            content.userId = Integer.valueOf(UserStorage.getUserId());
            content.token = UserStorage.getToken2();
        }
        // majorId is written in every case, while userId and token are filled only on a freshly
        // created Content.
        content.majorId = majorId;
        par.content = content;
        par.cipher = 200;
        par.noAes = 1;
        ApiRequests.cancelMajor(par, new BaseObserver<BaseModel<String>>(this) {
            @Override
            public void onNext(BaseModel<String> baseModel) {
                if (baseModel.isSuccess()) {
                    collected = false;
                    updateCollectIcon();
                }
            }
        });
    }

    /**
     * Chooses by the local flag; for example, after checkCollected returned true, a tap calls
     * cancelCollect.
     */
    public final void toggleCollect() {
        if (collected) {
            cancelCollect();
        } else
            saveCollect();
    }

    /**
     * Keeps both the view's selected state and its image in step with collected.
     */
    public final void updateCollectIcon() {

        tvSave.setSelected(collected);
        if (collected)
            tvSave.setImageResource(R.mipmap.collection_icon_pre);
        else
            tvSave.setImageResource(R.mipmap.collection_icon_one);
    }

    /**
     * Does nothing while majorDetail is null; otherwise it replaces the lower name line with the
     * server's name and adds the degree and years after their labels.
     */
    public final void showMajorDetail() {

        if (majorDetail != null) {
            tvNameReal.setText(majorDetail.getMajorName());
            tvDegree.setText("授予学位：" + majorDetail.getDegree());
            tvYear.setText("学制：" + majorDetail.getYear());
        }
    }

    /**
     * Sends the same parameters as saveCollect to the saved-check endpoint. On success it copies
     * the returned Boolean into collected and redraws the icon; errors go to BaseObserver's own
     * handling.
     */
    public final void checkCollected() {

        SaveMajorParams par = new SaveMajorParams();
        SaveMajorParams.ContentBean content = par.getContent();

        if (content == null)
            content = new SaveMajorParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setMajorId(majorId);
        par.setContent(content);
        par.setCipher(200);
        par.setNoAes(1);

        ApiRequests.isMajorSaved(par, new BaseObserver<BaseModel<Boolean>>(this) {
            @Override
            public void onNext(BaseModel<Boolean> baseModel) {
                if (baseModel.isSuccess()) {
                    collected = baseModel.getData();
                    updateCollectIcon();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Reuses contentParams from initView and creates it only when detailParams had no content,
     * then fills user, token and majorId and attaches it back. A failed response is only logged,
     * so the tabs stay empty.
     */
    public final void loadMajorDetail() {

        if (contentParams == null)
            contentParams = new MajorDetailParams.ContentBean();
        contentParams.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentParams.setToken(UserStorage.getToken2());
        contentParams.setMajorId(majorId);
        detailParams.setContent(contentParams);
        detailParams.setCipher(200);
        detailParams.setNoAes(1);

        ApiRequests.getMajorDetail(detailParams, new BaseObserver<BaseModel<MajorDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<MajorDetailBean> baseModel) {
                if (baseModel.isSuccess()) {
                    majorDetail = baseModel.getData();
                    LogUtils.info("total,MajorDetailBean :" + majorDetail);
                    // majorDetail must be assigned before this line, because DetailTabAdapter
                    // passes it to its fragments when it is constructed.
                    indicatorHelper.setAdapter(new DetailTabAdapter(getSupportFragmentManager()));
                    showMajorDetail();
                } else {
                    LogUtils.info("other,listBaseModel :" + baseModel);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the register call in initView; otherwise EventBus would keep delivering to, and
        // referencing, the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only SendMessageToWX responses, which are share results, go on
     * to wxShareListener; other response types are logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder msg) {
        LogUtils.error("onReceiveWxEvent :" + msg.getResp());
        BaseResp resp = msg.getResp();
        if(resp instanceof SendMessageToWX.Resp) {
            WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
        }
    }
}

/*
 * Shows one school's entry in a volunteer application form with the majors chosen under it, and
 * lets the user remove a major or share the page. The school arrives as a serialized intent extra.
 * readIntentExtras copies its form and school ids into formId and schoolId, fills the header and
 * builds the major list. Every onResume calls loadDetail, which sends those two ids with the login
 * token and either fills the adapter or shows the empty state. A successful delete reloads through
 * loadDetail, and WeChat results arrive as EventBus events that are passed to the share callback,
 * so the activity registers when its view is set up and unregisters on destroy.
 */
package com.bribetix.gaokao.ui.volunt.voluntor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_third.qq.bean.ShareBean;

import app.volunteer.detail.VolunteerMajorDetailAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;
import app.ui.decoration.VerticalSpacingDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.DeleteMajorParams;
import com.bribetix.gaokao.bean.request.VoluntorDetailParams;
import com.bribetix.gaokao.bean.response.DeleteMajorBean;
import com.bribetix.gaokao.bean.response.SingleVoluntSchoolBean;
import com.bribetix.gaokao.bean.response.VoluntorMajorDetailBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.volunt.single.FilterProVoluntActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.google.gson.Gson;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 志愿填报 专业详情
public class VoluntorMajorDetailActivity extends RootActivity {

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.iv_url)
    public ImageView ivUrl;
    @BindView(R.id.tv_school_name)
    public TextView tvSchoolName;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.it_header)
    public RelativeLayout itHeader;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.rv_major)
    public OkRecyclerLayout rvMajor;
    @BindView(R.id.it_major)
    public LinearLayout itMajor;
    @BindView(R.id.iv_add)
    public TextView ivAdd;
    /**
     * Form entry passed in by the caller; null when the intent carries no such extra, in which
     * case the header stays blank and the major list is never set up.
     */
    public SingleVoluntSchoolBean schoolBean;
    /**
     * Created in setupMajorList over an empty list; loadDetail replaces its items after each
     * successful fetch.
     */
    public VolunteerMajorDetailAdapter majorAdapter;
    /**
     * formId and schoolId are sent with both the detail and the delete requests; they stay 0
     * unless the intent supplies a school bean.
     */
    public int formId = 0;
    public int schoolId = 0;


    /**
     * Receives QQ share results and only logs them, so the user sees no toast for a QQ share.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onMessage(String msg) {
            super.onMessage(msg);
            LogUtils.info("onSuccess :qq share result:" + msg);

        }


        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }
    };

    /**
     * Used both when a WeChat share starts and when a WeChat response event arrives, so results
     * from either path toast the returned code or the error message.
     */
    public WxCallback wxShareListener = new WxCallback() {
        @Override
        public void onSuccess(String code) {
            super.onSuccess(code);
            LogUtils.info("wxshare,onSuccess :" + code);
            ToastUtils2.showToast(code);
        }

        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_voluntor_school;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here lets onReceiveWxEvent get WeChat responses; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


        // Does nothing when no adapter exists yet, for example when the intent carried no school
        // bean. Otherwise a row's detail click removes that major through deleteMajor.
        if (majorAdapter == null) {
            return;
        }
        majorAdapter.setListener(new VolunteerMajorDetailAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(VoluntorMajorDetailBean.MajorDetailListBean bean) {
                deleteMajor(bean);
            }
        });
    }


    /**
     * Runs on the main thread because wxShareListener shows toasts. The response is handed to
     * WxAuthHelper together with that listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder event) {
        LogUtils.error("onReceiveWxEvent :" + event.getResp());
        BaseResp resp = event.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the list after returning from any screen opened
        // here, such as the add screen or the login screen.
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.iv_share})
    public void onViewClicked(View view) {
        // When isFastClick reports true the click is dropped before the id switch.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.iv_add:
                openActivity(FilterProVoluntActivity.class);
                break;
        }
    }

    /**
     * Builds the detail request from the current token, schoolId and formId. It reuses the params'
     * content bean if one exists.
     */
    public final void loadDetail() {
        VoluntorDetailParams detailParams = new VoluntorDetailParams();

        VoluntorDetailParams.ContentBean content = detailParams.getContent();
        // getContent may return null on a fresh params object, so a new content bean is created
        // and set back on the params below.
        if (content == null) content = new VoluntorDetailParams.ContentBean();

        content.setToken(UserStorage.getLoginBean().getToken());
        content.setSchoolId(this.schoolId);
        content.setFormId(this.formId);


        detailParams.setContent(content);
        detailParams.setNoAes(1);
        detailParams.setCipher(200);


        ApiRequests.voluntorMajorDetail(detailParams, new BaseObserver<BaseModel<VoluntorMajorDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntorMajorDetailBean> baseModel) {
                // An unsuccessful response, null data, a null list and a network error all end in
                // showEmpty. Only a non-null list reaches the adapter, and showEmptyOrContent then
                // chooses a view from the item count, so a list with 0 items still shows the empty
                // state.
                if (baseModel.isSuccess()) {
                    VoluntorMajorDetailBean voluntorMajorDetailBean = baseModel.getData();
                    if (voluntorMajorDetailBean == null) {
                        rvMajor.showEmpty();
                    } else {

                        List<VoluntorMajorDetailBean.MajorDetailListBean> majorDetailList = voluntorMajorDetailBean.getMajorDetailList();
                        if (majorDetailList != null) {
                            majorAdapter.setItems(majorDetailList);
                            rvMajor.showEmptyOrContent(majorAdapter.getItemCount());
                        } else {
                            rvMajor.showEmpty();
                        }
                    }
                } else {
                    rvMajor.showEmpty();
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rvMajor.showEmpty();
            }
        });

    }

    /**
     * Removes one major from this school's form entry. The major is identified by the row's id
     * converted to an Integer and sent with formId and schoolId.
     */
    public final void deleteMajor(VoluntorMajorDetailBean.MajorDetailListBean bean) {
        DeleteMajorParams detailParams = new DeleteMajorParams();

        DeleteMajorParams.ContentBean content = detailParams.getContent();
        if (content == null) content = new DeleteMajorParams.ContentBean();

        content.setToken(UserStorage.getLoginBean().getToken());
        content.setFormId(this.formId);
        content.setSchoolId(this.schoolId);
        content.setMajorId(Integer.valueOf(bean.getId()));

        detailParams.setContent(content);
        detailParams.setNoAes(1);
        detailParams.setCipher(200);


        ApiRequests.deleteVoluntorMajor(detailParams, new BaseObserver<BaseModel<DeleteMajorBean>>(this) {
            @Override
            public void onNext(BaseModel<DeleteMajorBean> baseModel) {
                // On success the page reloads, so the removed row disappears. A not-logged-in
                // reply opens the login prompt instead of the failure toast.
                if (baseModel.isSuccess()) {
                    //重新加载页面
                    loadDetail();
                    ToastUtils2.showToast("专业已从志愿表移除");
                } else if (baseModel.isNotLogin()) {
                    showLoginDialog();
                } else {
                    ToastUtils2.showToast("专业移除失败");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("专业移除失败");

            }
        });

    }

    /**
     * Confirming opens LoginActivity. Cancelling finishes this screen as well as dismissing the
     * dialog, so declining to log in leaves the page.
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
        DialogHelper.adjustDialog(dialog, 350);
    }

    /**
     * Share content comes from the stored share_info JSON preference. When it parses to an empty
     * ShareBean, no dialog opens.
     */
    public final void showShareDialog() {

        String sharestr = (String) UserStorage.getPref(VoluntorMajorDetailActivity.this.activity, "share_info", new ShareBean().toString());
        ShareBean bean = new Gson().fromJson(sharestr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        if (bean.isEmpty()) {
            return;
        }

        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(VoluntorMajorDetailActivity.this.activity, new DialogFactory.ShareListener() {
            @Override
            public void onMomentsShare(AlertDialog dialog) {
                // The two WeChat options differ only in the integer passed to shareWebpage: 1 for
                // the moments button here and 0 for the chat button below.
                WxSdkHelper.getInstance().shareWebpage(VoluntorMajorDetailActivity.this.activity, 1, VoluntorMajorDetailActivity.this.wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onQqShare(AlertDialog dialog) {
                // The QQ option reads share_info again instead of reusing the outer bean. It then
                // copies the title, description, url and icon into the bundle keys handed to
                // QQHelper.
                Bundle params = new Bundle();

                String sharestr = (String) UserStorage.getPref(VoluntorMajorDetailActivity.this.activity, "share_info", new ShareBean().toString());
                ShareBean bean = new Gson().fromJson(sharestr, ShareBean.class);

                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());

                params.putInt("req_type", 1);
                params.putString("title", bean.getTitle());
                params.putString("summary", bean.getDescription());
                params.putString("targetUrl", bean.getUrl());
                params.putString("imageUrl", bean.getIcon());
                params.putString("appName", getString(cn.smssdk.R.string.app_name));
                params.putInt("cflag", 2);

                QQHelper.shareToQq(VoluntorMajorDetailActivity.this.activity, VoluntorMajorDetailActivity.this.qqShareListener, params);
                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(VoluntorMajorDetailActivity.this.activity, 0, VoluntorMajorDetailActivity.this.wxShareListener);
                dialog.dismiss();
            }
        });

        dialog.show();
        DialogHelper.adjustDialog(dialog, 350);
    }

    /**
     * When the extra is missing, the ids stay 0 and onSchoolLoaded skips all view setup.
     */
    public final void readIntentExtras() {

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            schoolBean = (SingleVoluntSchoolBean) intent.getExtras().getSerializable("SingleVoluntSchoolBean");
            if (schoolBean != null) {
                formId = schoolBean.getFormId();
                schoolId = schoolBean.getSchoolId();
            }

            onSchoolLoaded(schoolBean);
        }

    }

    /**
     * Tests the schoolBean field, which readIntentExtras has just set to the same object passed in
     * as bean.
     */
    public final void onSchoolLoaded(SingleVoluntSchoolBean bean) {
        if (schoolBean != null) {
            bindSchoolInfo();
            setupMajorList();
        }
    }


    public final void bindSchoolInfo() {
        if (schoolBean != null) {

            tvSchoolName.setText(schoolBean.getSchoolName());
            tvType.setText(schoolBean.getFromNameApp());
            tvTag.setText(schoolBean.getTagsNameApp());

            // The stored logo value gets http: prepended before loading, and CircleCrop renders
            // the image round.
            Glide.with(activity)
                    .load("http:" + schoolBean.getSchoolLogo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivUrl);
        }
    }


    public final void setupMajorList() {
        // Vertical scrolling is disabled in the layout manager itself, so the list does not scroll
        // on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvMajor.setLayoutManager(linearLayoutManager);
        rvMajor.setDevider(new VerticalSpacingDecoration(10, 10));
        majorAdapter = new VolunteerMajorDetailAdapter(new ArrayList<>());
        rvMajor.setAdapter(majorAdapter);
    }
}

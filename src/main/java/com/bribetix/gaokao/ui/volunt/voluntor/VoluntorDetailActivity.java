/*
 * Shows one volunteer form: a header with the title, date and school and major counts of the
 * VoluntorBean from the launching intent, the stored user's score, and the form's schools loaded
 * from the server. initView binds the header and shows an empty list in its loading state, then
 * initData fills the score and requests the list. Deleting a school rebinds the header from the
 * reply and reloads the list. Share, add-school and school taps are gated on login, and
 * not-logged-in replies open a login dialog. WeChat share results arrive as EventBus events and go
 * to the same listener used for sharing.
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
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.DeleteSchoolParams;
import com.bribetix.gaokao.bean.request.SingleVoluntorSchoolParams;
import com.bribetix.gaokao.bean.response.SingleVoluntSchoolBean;
import com.bribetix.gaokao.bean.response.VoluntorBean;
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

import app.dialog.DialogFactory;

import app.network.ApiRequests;
import app.net.BaseObserver;
import app.volunteer.detail.VolunteerSchoolAdapter;
import app.ui.decoration.VerticalSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoluntorDetailActivity extends RootActivity {


    /**
     * These view fields are assigned by VoluntorDetailActivity_ViewBinding from the layout named
     * in getLayoutId, and that binding sets them back to null in its unbind.
     */
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.tv_voluntor_name)
    public TextView tvVoluntorName;
    @BindView(R.id.tv_add_school)
    public TextView tvAddSchool;
    @BindView(R.id.tv_school)
    public TextView tvSchool;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.it_header)
    public RelativeLayout itHeader;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    /**
     * Holds the form shown on this page. deleteSchool and loadSchoolList both read its id, so they
     * rely on the intent having carried a VoluntorBean.
     */
    public VoluntorBean voluntor;
    /**
     * Created in initView with an empty list. initListener sets its listener, so initListener must
     * run after initView.
     */
    public VolunteerSchoolAdapter adapter;
    /**
     * Holds the data from the last successful load, replaced on each reload; it can be null when
     * the server sends no data.
     */
    public List<SingleVoluntSchoolBean> schoolList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voluntor_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Registering here pairs with unregistering in onDestroy. While the page is registered,
        // WeChat responses posted as BaseRespHolder reach onReceiveWxEvent.
        EventBus.getDefault().register(this);
        // Without extras, voluntor stays null and the header keeps the text from the layout.
        if (intent != null && intent.getExtras() != null) {
            voluntor = (VoluntorBean) intent.getExtras().getSerializable("VoluntorBean");
            bindVoluntorInfo(voluntor);
        }
        adapter = new VolunteerSchoolAdapter(new ArrayList<>(), activity);
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        rvData.setAdapter(adapter);
        rvData.setDevider(new VerticalSpacingDecoration(0, 6));
        // The loading state stays until the callback in loadSchoolList switches to the content or
        // the empty view.
        rvData.showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {

        // Deleting is not gated on login here. A not-logged-in reply is handled inside
        // deleteSchool instead.
        adapter.setListener(new VolunteerSchoolAdapter.OnSchoolClickListener() {

            @Override
            public void onSchoolDelete(SingleVoluntSchoolBean bean) {
                deleteSchool(bean);
            }

            @Override
            public void onSchoolClick(SingleVoluntSchoolBean bean) {

                // Opening a school stops here when isLoginFirst returns true. Otherwise the tapped
                // bean is passed to VoluntorMajorDetailActivity under the key
                // SingleVoluntSchoolBean.
                if (isLoginFirst()) return;

                Bundle bundle = new Bundle();
                bundle.putSerializable("SingleVoluntSchoolBean", bean);
                openActivityWithBundle(VoluntorMajorDetailActivity.class, bundle);
            }
        });
    }

    /**
     * MAIN delivery lets wxShareListener show its toasts from this callback. The response is
     * handed to WxAuthHelper together with that listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder bean) {

        LogUtils.error("onReceiveWxEvent :" + bean.getResp());

        BaseResp resp = bean.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
    }

    @Override
    public void initData() {

        // Fills the score line from stored login data, then starts the asynchronous list request
        // whose callback replaces the loading view.
        showScore();
        loadSchoolList();
    }

    public final void deleteSchool(SingleVoluntSchoolBean bean) {

        DeleteSchoolParams schoolParams = new DeleteSchoolParams();
        DeleteSchoolParams.ContentBean contentBean = schoolParams.getContent();
        // Reuses any content object the params already hold, and otherwise makes a new one before
        // filling it and attaching it back.
        contentBean = contentBean == null ? new DeleteSchoolParams.ContentBean() : contentBean;
        contentBean.setToken(UserStorage.getLoginBean().getToken());
        contentBean.setFormId(bean.getFormId());
        contentBean.setSchoolId(bean.getSchoolId());
        // This later call overwrites the form id taken from the bean, so the request carries the
        // id of the form shown on this page.
        contentBean.setFormId(voluntor.getId());
        schoolParams.setContent(contentBean);
        schoolParams.setNoAes(1);
        schoolParams.setCipher(200);
        ApiRequests.deleteSchool(schoolParams, new BaseObserver<BaseModel<VoluntorBean>>(this) {
            @Override
            public void onNext(BaseModel<VoluntorBean> bean) {

                // On success the reply carries the updated form, whose counts refresh the header
                // before the list is requested again. A reply that is neither a success nor
                // not-logged-in changes nothing on screen.
                if (bean.isSuccess()) {

                    bindVoluntorInfo(bean.getData());
                    loadSchoolList();

                } else if (bean.isNotLogin()) {

                    showLoginDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors go only to BaseObserver; the header and the list stay as they
                // were.
                super.onError(e);
            }
        });
    }

    /**
     * Only logs the QQ share outcome; nothing is shown to the user.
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
     * Reports WeChat results as a log line and a toast. It is passed to both share calls in
     * showShareDialog and to WxAuthHelper from onReceiveWxEvent.
     */
    public WxCallback wxShareListener = new WxCallback() {

        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            super.onSuccess(msg);
            LogUtils.info("wxshare,onSuccess :" + msg);
            ToastUtils2.showToast(msg);
        }
    };

    public final void loadSchoolList() {

        SingleVoluntorSchoolParams schoolParams = new SingleVoluntorSchoolParams();
        SingleVoluntorSchoolParams.ContentBean contentBean = schoolParams.getContent();
        contentBean = contentBean == null ? new SingleVoluntorSchoolParams.ContentBean() : contentBean;
        LoginBean loginBean = UserStorage.getLoginBean();
        contentBean.setToken(loginBean.getToken());
        contentBean.setUserId(loginBean.getId());
        // The request combines the stored user's token and id with this form's id.
        contentBean.setFormId(voluntor.getId());
        schoolParams.setContent(contentBean);
        schoolParams.setNoAes(1);
        schoolParams.setCipher(200);
        ApiRequests.getSingleVoluntSchools(schoolParams, new BaseObserver<BaseModel<List<SingleVoluntSchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SingleVoluntSchoolBean>> bean) {

                if (bean.isSuccess()) {

                    schoolList = bean.getData();
                    // A null or empty list shows the empty view, and the adapter's items are left
                    // untouched in this case.
                    if (schoolList == null || schoolList.isEmpty()) {

                        rvData.showEmpty();
                    } else {

                        // Clearing before adding replaces the items instead of appending, so a
                        // reload after a delete lists each school once. showEmptyOrContent then
                        // picks the view from the new count.
                        adapter.clearItems();
                        adapter.addItems(schoolList);
                        rvData.showEmptyOrContent(adapter.getItemCount());
                        adapter.notifyDataSetChanged();
                    }

                } else if (bean.isNotLogin()) {

                    rvData.showEmpty();
                    // The empty view replaces the loading state before the dialog opens, so the
                    // spinner does not stay behind it.
                    showLoginDialog();
                } else {

                    rvData.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // After a transport error the empty view replaces the loading state.
                rvData.showEmpty();
            }
        });
    }

    public final void showScore() {

        LoginBean loginBean = UserStorage.getLoginBean();
        String provinceName = loginBean.getProvinceStr();
        String category = loginBean.getScienceStr();
        // String concatenation turns the score into text; for example, a score of 600 ends the
        // line as 600, after the province and category, separated by spaces.
        String score = loginBean.getScore() + "";
        tvScore.setText("成绩: " + provinceName + " " + category + " " + score);
    }


    public final void bindVoluntorInfo(VoluntorBean bean) {

        // Ignoring null covers both a missing intent extra and a success reply without data.
        if (bean == null) return;

        tvVoluntorName.setText(bean.getTitle());
        tvDate.setText(bean.getCreateTimeStr());
        tvSchool.setText("大学：" + bean.getSchoolCount() + "所");
        tvMajor.setText("专业：" + bean.getMajorCount() + "个");
    }

    public final void showLoginDialog() {

        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("温馨提示");
        config.setMessage("请先登录再体验该功能，谢谢！");
        config.setShowContentObject(Boolean.TRUE);
        config.setNegativeText("我再想想");
        config.setPositiveText("立即登录");

        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(activity, config, new DialogFactory.SureListener() {

            @Override
            public void onCancel(AlertDialog dialog) {

                // Cancelling closes this page as well as the dialog. Confirming opens
                // LoginActivity and leaves this page underneath.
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
        DialogHelper.adjustWidth(dialog, 350);
    }

    public final void showShareDialog() {

        // When no share info is stored, the fallback is a fresh ShareBean's toString, which Gson
        // parses the same way as stored data. An empty bean ends the method without a dialog.
        String shareString = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean bean = new Gson().fromJson(shareString, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        if (bean.isEmpty()) return;

        AlertDialog dailog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {

                Bundle params = new Bundle();
                // The share info is read again when the button is tapped instead of reusing the
                // bean checked above.
                String shareString = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                ShareBean bean = new Gson().fromJson(shareString, ShareBean.class);
                LogUtils.info("sharestr: " + shareString);
                LogUtils.info("bean: " + bean.toString());
                // The bundle carries fixed req_type and cflag values, the stored title,
                // description, url and icon, and the app name from resources.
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

                // The chat share and the moments share differ only in the scene argument, which is
                // 0 here and 1 in onMomentsShare.
                WxSdkHelper.getInstance().shareWebpage(activity, 0, wxShareListener);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {

                WxSdkHelper.getInstance().shareWebpage(activity, 1, wxShareListener);
                dialog.dismiss();
            }
        });
        dailog.show();
        DialogHelper.adjustWidth(dailog, 350);
    }

    /**
     * Bound through VoluntorDetailActivity_ViewBinding, whose debouncing listeners call this
     * method for the back, share and add-school views.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_add_school})
    public void onViewClicked(View view) {

        // The login gate applies to every button handled here except the back arrow.
        if (view.getId() != R.id.iv_back && isLoginFirst()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_add_school:
                openActivity(FilterProVoluntActivity.class);
                break;
        }
    }
}

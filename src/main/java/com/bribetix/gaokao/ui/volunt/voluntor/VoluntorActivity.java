/*
 * Shows the signed-in user's volunteer tables in a list, lets the user create a new one, open one,
 * or choose one for another screen, and offers QQ and WeChat sharing. The launch extras set type,
 * which decides whether tapping an item opens VoluntorDetailActivity or posts a
 * VoluntorSelectEvent on EventBus and closes the screen. initView creates the adapter that
 * initListener uses. onResume reloads the list from the server each time the screen returns.
 * Creating a table reloads the list on success, and a not-logged-in reply from either request
 * opens a login prompt. The activity is registered with EventBus from initView to onDestroy so it
 * can receive WeChat responses.
 */
package com.bribetix.gaokao.ui.volunt.voluntor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.AddVoluntorParams;
import com.bribetix.gaokao.bean.request.VoluntorParams;
import com.bribetix.gaokao.bean.response.VoluntorBean;
import com.bribetix.gaokao.bean.response.VoluntorCommonBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.util.DialogHelper;
import app.util.ToastUtils2;
import app.util.LogUtils;
import app.util.UserStorage;
import app.qq.QQCallback;
import app.qq.QQHelper;
import app.client.core.event.VoluntorSelectEvent;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.resp.BaseRespHolder;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.api.WxAuthHelper;

import app.dialog.DialogFactory;
import com.google.gson.Gson;

import app.network.ApiRequests;
import app.net.BaseObserver;
import app.volunteer.pro.VolunteerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class VoluntorActivity extends RootActivity {
    /**
     * Mode values compared against type; the launcher passes one of them under the "type" extra.
     */
    public static int TYPE_DETAIL = 0;

    public static int TYPE_PICK = 1;
    public static int TYPE_EDIT = 2;


    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;
    @BindView(R.id.iv_add)
    public TextView ivAdd;

    /**
     * Current mode, set by parseIntent; stays TYPE_DETAIL when there are no extras or no "type"
     * key.
     */
    public int type = TYPE_DETAIL;


    public VolunteerAdapter adapter;
    /**
     * Last list returned by the server; null until the first successful load, and read by
     * containsTitle to reject duplicate names.
     */
    public List<VoluntorBean> voluntorList;


    @Override
    public void initData() {
        parseIntent();
    }

    @Override
    public void initListener() {
        // The adapter is only assigned in initView, so this must run after it. TYPE_PICK and
        // TYPE_EDIT both post the chosen item's id together with the mode, so the receiver can
        // tell them apart, and then close this screen.
        adapter.setListener(v -> {
            if (type == TYPE_DETAIL) {
                // 进入填报详情页面
                Bundle bundle = new Bundle();
                // The whole item is passed as a Serializable under the key "VoluntorBean", so the
                // detail screen must read that same key.
                bundle.putSerializable("VoluntorBean", v);
                openActivityWithBundle(VoluntorDetailActivity.class, bundle);
            } else if (type == TYPE_PICK) {
                EventBus.getDefault().post(new VoluntorSelectEvent(v.getId(), type));
                finish();
            } else if (type == TYPE_EDIT) {
                EventBus.getDefault().post(new VoluntorSelectEvent(v.getId(), type));
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unregistered in onDestroy; while registered, onReceiveWxEvent gets WeChat responses.
        EventBus.getDefault().register(this);
        // 初始化适配器
        adapter = new VolunteerAdapter(new ArrayList<>(), activity);

        // 设置适配器
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        rvData.setAdapter(adapter);
        // The loading state stays until loadVoluntorList, run from onResume, switches to content
        // or the empty view.
        rvData.showLoading();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates a table named title for the stored user. On success it refetches the whole list
     * instead of inserting locally, so both the adapter and voluntorList match the server. A
     * not-logged-in reply opens the login prompt; any other failure toasts the server message.
     */
    public final void addVoluntor(String title) {
        AddVoluntorParams params = new AddVoluntorParams();
        AddVoluntorParams.ContentBean content = params.getContent();
        // Fallback for when the params start without a content bean; setContent below attaches
        // whichever bean is used.
        if (content == null) {
            content = new AddVoluntorParams.ContentBean();
        }
        LoginBean param = UserStorage.getLoginBean();
        content.setToken(param.getToken());
        content.setUserId(param.getId());
        content.setTitle(title);
        params.setContent(content);
        // The same two fixed flag values are sent by loadVoluntorList.
        params.setNoAes(1);
        params.setCipher(200);
        ApiRequests.addVoluntor(params, new BaseObserver<VoluntorCommonBean>(VoluntorActivity.this) {
            @Override
            public void onNext(VoluntorCommonBean baseModel) {
                if (baseModel.isSuccess()) {
                    loadVoluntorList();
                } else {
                    if (baseModel.isNotLogin()) {
                        showLoginDialog();
                    } else {
                        ToastUtils2.showToast(baseModel.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * 判断列表是否包含某一个标题了
     */
    public final boolean containsTitle(String title) {
        if (voluntorList == null || voluntorList.isEmpty()) {
            return false;
        }
        // Case-insensitive match, so "Plan A" and "plan a" count as the same title. A list that is
        // empty or not yet loaded accepts any title.
        for (VoluntorBean item : voluntorList) {
            if (item.getTitle().equalsIgnoreCase(title)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the user's tables and rebuilds the adapter, then switches the layout between content
     * and the empty view. It runs from onResume, so it repeats whenever the screen comes back, for
     * example after LoginActivity or the detail screen.
     */
    public final void loadVoluntorList() {
        VoluntorParams params = new VoluntorParams();
        VoluntorParams.ContentBean content = params.getContent();
        if (content == null) {
            content = new VoluntorParams.ContentBean();
        }
        LoginBean param = UserStorage.getLoginBean();
        content.setToken(param.getToken());
        content.setUserId(param.getId());

        params.setContent(content);
        params.setNoAes(1);
        params.setCipher(200);

        ApiRequests.getVoluntors(params, new BaseObserver<BaseModel<List<VoluntorBean>>>(VoluntorActivity.this) {


            @Override
            public void onNext(BaseModel<List<VoluntorBean>> bean) {
                if (bean.isSuccess()) {
                    voluntorList = bean.getData();
                    // On empty data only the empty view is shown; the adapter is not cleared here.
                    if (voluntorList == null || voluntorList.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        // Clearing first stops repeated loads from adding the same rows twice.
                        adapter.clearItems();
                        adapter.appendItems(voluntorList);
                        rvData.showEmptyOrContent(adapter.getItemCount());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Every failure path ends in the empty view, so the loading state from
                    // initView never stays up. Only a not-logged-in reply also opens the login
                    // prompt.
                    if (bean.isNotLogin()) {
                        rvData.showEmpty();
                        showLoginDialog();
                    } else {
                        rvData.showEmpty();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network or parse error also replaces the loading state with the empty view.
                rvData.showEmpty();
            }


        });
    }


    /**
     * Reads the mode from the launch extras; when there are no extras, type keeps TYPE_DETAIL.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (intent == null || bundle == null) {
            return;
        }
        this.type = bundle.getInt("type", 0);
        bundle.getInt("scoreType", 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_voluntor;
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_add})
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports a repeated tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add:
                showAddDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
        }
    }

    /**
     * Asks for a table name. Confirming with a name already in voluntorList shows a toast and
     * leaves the dialog open so the user can retype it. Any other name creates the table and
     * closes the dialog.
     */
    public final void showAddDialog() {
        final DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("新建志愿表");
        config.setHint("请输入志愿名称");
        config.setEditable(Boolean.TRUE);
        config.setShowContent(false);
        config.setNegativeText("取消");
        config.setPositiveText("确认");


        AlertDialog alertDialog = DialogFactory.getInstance().showEditDialog(activity, config, new DialogFactory.EditListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog, String text) {
                if (containsTitle(text)) {
                    ToastUtils2.showToast("该名称已存在，请重新输入");
                } else {
                    addVoluntor(text);
                    dialog.dismiss();
                }

            }
        });
        alertDialog.show();
        DialogHelper.setDialogWidth(alertDialog, 350);

    }

    /**
     * Cancelling closes this screen as well as the dialog. Confirming opens LoginActivity with
     * this screen still below it, so onResume reloads the list when the user comes back.
     */
    public final void showLoginDialog() {

        final DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("温馨提示");
        config.setMessage("请先登录再体验该功能，谢谢！");
        config.setShowContentObject(Boolean.TRUE);
        config.setNegativeText("我再想想");
        config.setPositiveText("立即登录");


        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(activity, config,
                new DialogFactory.SureListener() {

                    @Override
                    public void onCancel(AlertDialog dialog) {
                        VoluntorActivity.this.finish();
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
     * Passed to QQHelper.shareToQq; QQ share results are only logged.
     */
    public QQCallback qqShareListener = new QQCallback() {
        @Override
        public void onError(Exception error) {
            LogUtils.error("qq error:" + error.getMessage());
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.info("onSuccess :qq share result:" + text);
        }

    };
    /**
     * Used both by the WeChat share calls and by onReceiveWxEvent; success and failure messages
     * are both logged and toasted.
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
     * Parses the stored "share_info" pref with Gson, falling back to the string form of a new
     * ShareBean, and returns without a dialog when the result is empty. The QQ option rereads the
     * pref at tap time rather than reusing shareBean. The WeChat options pass only the scene:
     * WXSceneSession for a chat and WXSceneTimeline for Moments.
     */
    public final void showShareDialog() {

        String infoStr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean shareBean = new Gson().fromJson(infoStr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + shareBean.toString());

        if (shareBean.isEmpty()) {
            return;
        }

        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog alertDialog) {
                Bundle params = new Bundle();
                String sharestr = (String) UserStorage.getPref(activity, "share_info",
                        new ShareBean().toString());
                ShareBean bean = new Gson().fromJson(sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + bean.toString());


                // QQ分享
                params.putInt("req_type", 1);
                // Title, summary, target link and image all come from the stored ShareBean; the
                // app name comes from string resources.
                params.putString("title", bean.getTitle());
                params.putString("summary", bean.getDescription());
                params.putString("targetUrl", bean.getUrl());
                params.putString("imageUrl", bean.getIcon());
                params.putString("appName", getString(R.string.app_name));
                params.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqShareListener, params);
                alertDialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // 微信分享
                WxSdkHelper.getInstance().
                        shareWebpage(activity, SendMessageToWX.Req.WXSceneSession, wxShareListener);
                dialog.dismiss();

            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                // 朋友圈分享
                WxSdkHelper.getInstance().
                        shareWebpage(activity, SendMessageToWX.Req.WXSceneTimeline, wxShareListener);
                dialog.dismiss();

            }

        });
        dialog.show();
        DialogHelper.setDialogWidth(dialog, 350);
    }

    /**
     * Runs on the main thread for WeChat responses posted on EventBus, and hands each one to
     * WxAuthHelper with wxShareListener, so share results show up as that listener's toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder resp) {
        LogUtils.error("onReceiveWxEvent :" + resp.getResp());
        BaseResp baseResp = resp.getResp();
        WxAuthHelper.getInstance().handleResp(baseResp, wxShareListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display too, which replaces the loading state set in initView.
        loadVoluntorList();
    }


}

/*
 * Shows the VIP membership plans, lets the user pick one plan and one of two payment channels
 * (WeChat or Alipay), and starts an order for that plan. initView registers this screen on
 * EventBus and draws the default channel icons. initData builds a list with one checked row and
 * fetches the plans, and setVipProducts fills the shared products list and resets selectedIndex to
 * 0. startPayment reads useWechat, products and selectedIndex, then calls payByWechat or payByAli.
 * The outcome comes back through wxPayCallback or onReceiveAliPayEvent, and on success
 * loadUserInfo reloads the profile so updateVipStatus can redraw the VIP label.
 */
package com.bribetix.gaokao.ui.vip;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.wx.bean.WxPayBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.PayParams;
import com.bribetix.gaokao.bean.request.UserParams;
import com.bribetix.gaokao.bean.request.VipListParams;
import com.bribetix.gaokao.bean.response.AliPayBean;
import com.bribetix.gaokao.bean.response.VipListBean;
import com.bribetix.gaokao.ui.homepage.func.UserCaseActivity;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.resp.BaseRespWrapper;
import app.pay.AliPayResult;
import app.pay.PayHelper;
import app.pay.result.PayResult;

import app.support.common.util.ThreadUtils;
import app.dialog.DialogFactory;
import app.event.EventSubject;
import app.common.Logger;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.adapter.base.SelectableAdapter;
import app.ui.adapter.item.PaymentAdapter;
import app.ui.checkable.CheckableCourse;
import app.ui.decoration.VerticalSpacingDecoration;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The adapter reports row taps through onItemClick, which is the only place besides setVipProducts
 * that changes selectedIndex.
 */
public class VipActivity extends RootActivity implements SelectableAdapter.OnItemClickListener {

    public static final String TAG = VipActivity.class.getSimpleName();
    @BindView(R.id.as_iv_back)
    public ImageView asIvBask;
    @BindView(R.id.tv_go_report)
    public TextView tvGoReport;
    @BindView(R.id.it_report)
    public RelativeLayout itReport;
    @BindView(R.id.tv_pre_price)
    public TextView tvPrePrice;
    @BindView(R.id.it_recyclerView)
    public RecyclerView itRecyclerView;
    @BindView(R.id.iv_vip_banner)
    public ImageView ivVipBanner;
    @BindView(R.id.tv_go_vip)
    public TextView tvGoVip;
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_exp_report)
    public RelativeLayout itExpReport;
    @BindView(R.id.tv_huiyuan_fuwu)
    public TextView tvHuiyuanFuwu;
    @BindView(R.id.tv_sai_xuan)
    public TextView tvSaiXuan;
    @BindView(R.id.tv_baogao)
    public TextView tvBaogao;
    @BindView(R.id.tv_zhiyuan_baogao_fangan)
    public TextView tvZhiyuanBaogaoFangan;
    @BindView(R.id.tv_luqugailv)
    public TextView tvLuqugailv;
    @BindView(R.id.tv_yugupaiming)
    public TextView tvYugupaiming;
    @BindView(R.id.tv_huiyuai_fuwu_riqi)
    public TextView tvHuiyuaiFuwuRiqi;
    @BindView(R.id.tv_is_vip)
    public TextView tvIsVip;
    @BindView(R.id.iv_check_aili)
    public ImageView ivCheckAili;
    @BindView(R.id.ll_pay_aili)
    public LinearLayout llPayAili;
    @BindView(R.id.iv_check_wechat)
    public ImageView ivCheckWechat;
    @BindView(R.id.ll_pay_weichat)
    public LinearLayout llPayWeichat;
    /**
     * Index into products of the chosen plan. It is reset to 0 on every refill and read only when
     * a payment starts, so it must stay within products' bounds.
     */
    public int selectedIndex = 0;
    public PaymentAdapter adapter;
    public Activity activity;
    /**
     * Created empty in initData and then reused: setVipProducts clears and refills this same list
     * object and hands it to the adapter, so the adapter and this activity share one list.
     */
    public List<CheckableCourse> products;
    /**
     * true selects the WeChat channel and false selects Alipay; the default of true matches the
     * icons that initView draws first.
     */
    public boolean useWechat = true;
    public Disposable subscription;
    /**
     * Time in milliseconds of the last click that isRapidClick accepted.
     */
    public long lastClickTime;//防止快速连点

    /**
     * Fetches the user profile with the stored token and user id. On success it stores the
     * returned LoginBean and redraws the VIP label; both payment success paths call it so the new
     * expiry date appears.
     */
    public final void loadUserInfo() {
        UserParams userParams = new UserParams();
        UserParams.ContentBean contentBean = userParams.getContent();
        if (contentBean == null) {
            contentBean = new UserParams.ContentBean();
        }
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        userParams.setContent(contentBean);
        userParams.setNoAes(1);
        userParams.setCipher(200);
        ApiRequests.getUserLogin(userParams, new BaseObserver<BaseModel<LoginBean>>(this) {
            @Override
            public void onNext(BaseModel<LoginBean> model) {
                // A failed response leaves the stored bean and the labels unchanged.
                if (model.isSuccess()) {
                    LoginBean loginBean = model.getData();
                    UserStorage.updateLoginBean(loginBean);
                    updateVipStatus();
                }
            }
        });

    }

    /**
     * Builds an order for the chosen plan's number with pay type 2 (payByWechat sends 1) and
     * passes the returned data to PayHelper.pay. In this class, the only handler for PayResult
     * events is onReceiveAliPayEvent.
     */
    public final void payByAli(int selectedIndex) {
        // products.get throws IndexOutOfBoundsException for an index outside the list;
        // startPayment returns early when the list is empty.
        int goodsId = products.get(selectedIndex).getNumber();

        PayParams payParams = new PayParams();
        PayParams.ContentBean contentBean = payParams.getContent();
        if (contentBean == null) {
            contentBean = new PayParams.ContentBean();
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setGoodsId(goodsId);
        contentBean.setPayType(2);
        payParams.setContent(contentBean);
        payParams.setCipher(200);
        payParams.setNoAes(1);
        ApiRequests.payByAlipay(payParams, new BaseObserver<AliPayBean>(this) {
            @Override
            public void onNext(AliPayBean model) {
                // A rejected response is logged, and no payment is started.
                if (model == null || !model.isSuccess()) {
                    Log.d(TAG, model.toString());
                    return;
                }

                Log.d(TAG, "ali pay bean:"
                        + model.toString());
                PayHelper.pay(model.getData(), VipActivity.this.mActivity);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "AliPay,error :" + e.getMessage() + ",payParams =" + payParams.toString());
            }
        });
    }

    /**
     * Sends the same order request as payByAli but with pay type 1. On success it gives the WeChat
     * pay data and wxPayCallback to WxSdkHelper, so the result later reaches that callback.
     */
    public final void payByWechat(int selectedIndex) {

        int goodsId = products.get(selectedIndex).getNumber();
        PayParams payParams = new PayParams();
        PayParams.ContentBean contentBean = payParams.getContent();
        if (contentBean == null) {
            contentBean = new PayParams.ContentBean();
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setGoodsId(goodsId);
        contentBean.setPayType(1);
        payParams.setContent(contentBean);
        payParams.setCipher(200);
        payParams.setNoAes(1);
        ApiRequests.payByWechat(payParams, new BaseObserver<BaseModel<WxPayBean>>(this) {
            @Override
            public void onNext(BaseModel<WxPayBean> model) {
                if (model.isSuccess()) {
                    WxPayBean bean = model.getData();
                    LogUtils.printInfo(TAG, "WxPay bean:"
                            + bean.toString());
                    WxSdkHelper.getInstance().pay(VipActivity.this.mActivity, bean, wxPayCallback);

                } else if (model.isNotLogin()) {
                    Log.d(TAG, "WxPay :" + model.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "WxPay error :" + e.getMessage() + ",payParams =" + payParams.toString());
            }
        });
    }

    /**
     * Shows itExpReport when UserStorage.getAppStatus() returns true and hides it otherwise;
     * initData calls it once.
     */
    public final void updateExpReportVisibility(){
        boolean isExpire = UserStorage.getAppStatus();
        if(isExpire){
            itExpReport.setVisibility(View.VISIBLE);
        }else{
            itExpReport.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when fewer than timeout ms have passed since the last accepted click, and only
     * an accepted click moves lastClickTime. With timeout 1000 and clicks at 0, 600 and 1200 ms: 0
     * is accepted, 600 is rejected (600 < 1000), and 1200 is accepted (1200 >= 1000). It is
     * synchronized so the read and the update happen together.
     */
    synchronized public boolean isRapidClick(long timeout) {
        long now = System.currentTimeMillis();
        long timedValue = now - lastClickTime;
        if (timedValue < timeout) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Login is judged only by whether a user type is stored.
     */
    public final boolean isLoggedIn() {
        return UserStorage.hasUserType();
    }

    /**
     * Reads the stored LoginBean: a VIP sees the expiry date and a renewal label, and anyone else
     * sees a prompt to join. onResume and loadUserInfo call it.
     */
    public final void updateVipStatus() {
        LoginBean loginBean = UserStorage.getLoginBean();
        if (loginBean.isViP()) {
            tvIsVip.setText("有效期至" + loginBean.getVipExpireDate());
            tvGoVip.setText("VIP服务续费");
        } else {
            tvIsVip.setText("您还不是会员！");
            tvGoVip.setText("开通VIP服务");
        }
    }

    /**
     * The selected icon goes on the channel that useWechat names, and the normal icon on the
     * other.
     */
    public final void updatePayMethodIcons() {
        if (useWechat) {
            ivCheckAili.setImageResource(R.mipmap.payment_icon_normal);
            ivCheckWechat.setImageResource(R.mipmap.payment_icon_selected);
        } else {
            ivCheckAili.setImageResource(R.mipmap.payment_icon_selected);
            ivCheckWechat.setImageResource(R.mipmap.payment_icon_normal);
        }
    }

    /**
     * Confirming opens LoginActivity. After a login, the LoginBean event handled in initListener
     * calls startPayment again, so the purchase continues without another tap.
     */
    public final void showLoginDialog() {
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("温馨提示");
        config.setMessage("为了确保您的会员权益，请登录账号后再体验");
        config.setShowContentObject(true);
        config.setPositiveText("立即登录");
        AlertDialog loginDialog = DialogFactory.getInstance().showSureDialog(mActivity, config, new DialogFactory.SureListener() {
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
        loginDialog.show();
        DialogHelper.setDialogWidth(loginDialog, 350);
    }

    public final void showToast(String s) {
        ToastUtils2.showToast(s);
    }

    /**
     * Both payment success paths call this after the profile reload; it has no body.
     */
    public final void onPaySuccessHook() {
        //do nothing;
    }

    /**
     * Reached from the VIP button and from the login event. Checks run in order: login first, then
     * a non-empty plan list, then the channel choice.
     */
    public final void startPayment() {
        if (!isLoggedIn()) {
            showLoginDialog();
            return;
        }
        if (products == null || products.isEmpty()) {
            Log.d(TAG, "product list is empty!");
            ToastUtils2.showToast("暂无可选套餐，请稍后再试！");
            return;
        }
        if (useWechat) {
            payByWechat(selectedIndex);
        } else {
            payByAli(selectedIndex);
        }
    }

    /**
     * Turns each VipListBean into a CheckableCourse, with both prices turned into text by
     * concatenation with an empty string. It then checks row 0 and sets selectedIndex to 0, so the
     * checked row and the field agree before any payment.
     */
    public final void setVipProducts(List<VipListBean> data) {
        products.clear();
        if (data != null && data.size() > 0) {
            for (VipListBean vipListBean : data) {
                products.add(new CheckableCourse(vipListBean.getId(),
                        vipListBean.getTitle(),
                        vipListBean.getSubTitle(),
                        vipListBean.getDisPrice() + "",
                        vipListBean.getOrgPrice() + "",
                        vipListBean.getExpDateStr(),
                        vipListBean.getRecommend()));
                LogUtils.printInfo(TAG, vipListBean.toString());
            }
        }
        // loadVipList calls this only with a non-empty list, so the list has a row 0 to check.
        adapter.setData(products);
        adapter.setItemChecked(0, true);
        selectedIndex = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Both channel rows share this handler, which picks the channel from the clicked view's id and
     * redraws the icons.
     */
    @OnClick({R.id.ll_pay_aili, R.id.ll_pay_weichat})
    public void onViewClicked(View view) {
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.ll_pay_aili:
                useWechat = false;
                updatePayMethodIcons();
                break;
            case R.id.ll_pay_weichat:
                useWechat = true;
                updatePayMethodIcons();
                break;
            default:
                break;
        }
    }

    /**
     * Only records the tapped position; the adapter's choice mode handles the check marks.
     */
    @Override
    public void onItemClick(int position, View itemView) {
        selectedIndex = position;
    }

    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {

        if (isFastClick()) return;

        finish();
    }

    @OnClick(R.id.tv_go_report)
    public void onTvGoReportClicked() {
        if (isFastClick()) return;
        openActivity(UserCaseActivity.class);
    }

    /**
     * This button uses isRapidClick with a 1000 ms window, so a second tap within one second does
     * not send a second order request.
     */
    @OnClick(R.id.tv_go_vip)
    public void onTvGoVipClicked() {
        if (isRapidClick(1000L)) return;
        startPayment();
    }

    /**
     * Order matters here: products and the adapter must exist before loadVipList, because its
     * success path calls setVipProducts, which uses both. The layout manager turns off vertical
     * scrolling and nested scrolling is disabled, so the list never scrolls by itself.
     */
    @Override
    public void initData() {
        updateExpReportVisibility();
        products = new ArrayList<>();
        adapter = new PaymentAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itRecyclerView.setLayoutManager(layoutManager);
        adapter.setChoiceMode(1);
        itRecyclerView.setAdapter(adapter);
        itRecyclerView.setNestedScrollingEnabled(false);
        adapter.setData(products);
        itRecyclerView.addItemDecoration(new VerticalSpacingDecoration(16, 8));
        adapter.setOnItemClickListener(this);
        loadVipList();
    }

    /**
     * An empty plan list and a failed request show different toasts; an unsuccessful response
     * shows nothing.
     */
    public final void loadVipList() {
        VipListParams params = new VipListParams();
        VipListParams.ContentBean contentBean = params.getContent();
        if (contentBean == null) {
            contentBean = new VipListParams.ContentBean();
        }
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        params.setContent(contentBean);
        params.setNoAes(1);
        params.setCipher(200);
        ApiRequests.getVipList(params, new BaseObserver<BaseModel<List<VipListBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<VipListBean>> model) {
                if (model.isSuccess()) {
                    List<VipListBean> data = model.getData();
                    if (data != null && data.size() > 0) {
                        setVipProducts(data);
                    } else {
                        ToastUtils2.showToast("会员列表为空");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("获取会员列表失败，请稍后重试");
            }
        });
    }

    /**
     * Every LoginBean posted to EventSubject triggers startPayment. The subscription is kept so
     * onDestroy can dispose it.
     */
    @Override
    public void initListener() {
        //订阅事件
        subscription = EventSubject.getInstance().asObservable()
                .filter(event -> event instanceof LoginBean)
                .map(event -> (LoginBean) event)
                .subscribe(loginBean -> {
                    Logger.info("登录成功~~~~~~~~~~~~~~~~~~~~~~~");
                    startPayment();
                });
    }

    /**
     * Registers this screen on EventBus so it receives PayResult and BaseRespWrapper events until
     * onDestroy unregisters it. It draws the default channel icons and loads the banner image with
     * Glide.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        activity = this;
        EventBus.getDefault().register(this);
        updatePayMethodIcons();
        Glide.with(activity)
                .load("https://resource.cdn.example/product/gaokao/gaokao4/vip_intro.png")
                .into(ivVipBanner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    /**
     * Unregisters from EventBus and disposes the login subscription, but only when
     * EventSubject.hasValue() is true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (EventSubject.getInstance().hasValue()) {
            EventSubject.getInstance().disposeIfActive(subscription);
        }
    }

    /**
     * Wraps the result map in AliPayResult. On the success status it runs the same steps as the
     * WeChat success path (reload profile, hook, toast); otherwise it shows the message that
     * AliPayResult carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAliPayEvent(PayResult payResult) {


        Map<String, String> result = payResult.getResultMap();

        AliPayResult rs = new AliPayResult(result);
        rs.getResult();

        // 判断resultStatus 为"9000"则代表支付成功
        if (TextUtils.equals(rs.getResultStatus(), "9000")) {
            LogUtils.printInfo(TAG, " payResult :" + rs + " thread:" + ThreadUtils.getThreadInfo());
            loadUserInfo();
            onPaySuccessHook();
            showToast(getResources().getString(R.string.pay_success));
        } else {
            Log.d(TAG, " payResult :" + rs);
            showToast(rs.getMessage());
        }
    }

    //接收支付回调消息
    public WxCallback wxPayCallback = new WxCallback() {
        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxpay,onFailed :" + e.getMessage());
            showToast(getResources().getString(R.string.pay_failed));
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            LogUtils.printInfo(TAG, "wxpay,onSuccess :" + response);
            loadUserInfo();
            onPaySuccessHook();
            showToast(getResources().getString(R.string.pay_success));
        }
    };

    /**
     * Only PayResp responses are passed to WxAuthHelper with wxPayCallback; other WeChat responses
     * are logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespWrapper wrapper) {
        LogUtils.printInfo(TAG, "onReceiveWxEvent data:" + wrapper.getResp());
        BaseResp resp = wrapper.getResp();
        if (resp instanceof PayResp) {
            WxAuthHelper.getInstance().handleResp(resp, wxPayCallback);
        }
    }

    /**
     * Redrawing the label on each resume shows the current status after returning from the login
     * screen or a payment.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateVipStatus();
    }
}

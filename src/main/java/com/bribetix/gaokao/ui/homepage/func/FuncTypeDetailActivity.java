/*
 * Shows one detail item from the home-page function section, and for the depth-report type it also
 * handles buying and downloading a report file. initView reads title, id and type from the
 * launching Intent. initData then builds the shared request parameters, and loadData picks one
 * detail request by FuncType; each request fills the title, date, keywords, image and HTML body.
 * The text of the bottom button holds the download state, and onBtnOkClicked reads it to decide
 * whether to fetch the report, open the pay dialog or open the saved file. Alipay and WeChat
 * results arrive as EventBus events, and on success they call downloadReport again. The fields id,
 * params, payParams, downloadDir and filePath carry state between these steps, so isDownloaded
 * must run before downloadFile to set downloadDir.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import apache.rio.kluas_base.bean.BaseModel;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import app.pay.AliPayResult;
import app.pay.PayHelper;
import app.pay.result.PayResult;
import app.qq.QQCallback;
import app.qq.QQHelper;
import apache.rio.kluas_third.qq.bean.ShareBean;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import apache.rio.kluas_third.wx.bean.WxPayBean;
import d.a.b.wechat.resp.BaseRespHolder;
import d.a.b.wechat.resp.BaseRespWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.FuncTypeDetailParams;
import com.bribetix.gaokao.bean.request.PayParams;
import com.bribetix.gaokao.bean.response.AliPayBean;
import com.bribetix.gaokao.bean.response.FuncTypeDetailBean;
import com.bribetix.gaokao.bean.response.ReportDownloadBean;
import app.util2.FuncType;
import app.school.download.DownloadManager2;
import com.bribetix.gaokao.module.file.report.download.FileOpener;
import app.network.ApiRequests;
import app.net.BaseObserver;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import app.dialog.DialogFactory;
import com.bribetix.gaokao.widget.circle.CircleView;
import com.google.gson.Gson;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen class; activity, openActivity and isFastClick are inherited, and getLayoutId, initView,
 * initData and initListener are hooks it overrides.
 */
public class FuncTypeDetailActivity extends RootActivity {

    public static final String TAG = FuncTypeDetailActivity.class.getSimpleName();

    /**
     * loadData first makes it visible through setHeaderVisible(false), then hides it again for
     * FUNC_POLICY_INFO_3 and FUNC_BEIKAO_CELUE.
     */
    @BindView(R.id.ll_header)
    public ViewGroup headerLayout;
    /**
     * Receives the item's HTML body through loadDataWithBaseURL, with no base URL and UTF-8
     * encoding.
     */
    @BindView(R.id.web_msg)
    public WebView webMsg;
    @BindView(R.id.iv_src)
    public CircleView ivSrc;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_keyword)
    public TextView tvKeyword;
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.it_date_keyword)
    public LinearLayout itDateKeyword;
    /**
     * Its text doubles as the download state: onBtnOkClicked compares it with fixed labels, so any
     * label set elsewhere must still match those checks.
     */
    @BindView(R.id.btn_ok)
    public TextView btnOk;

    public String title;
    /**
     * Must be above zero for loadData to send any request; it also prefixes saved file names as
     * id_name.
     */
    public int id;
    /**
     * Turned into a FuncType in loadData to choose which detail request runs.
     */
    public String type;

    /**
     * Starts as an empty bean from initData and is replaced by the depth-report response in
     * loadByLevel; the buy button reads its price and goods id.
     */
    public FuncTypeDetailBean.PayParamsBean payParams;
    /**
     * Content part of params, filled with user id, token and news id on every loadData call.
     */
    public FuncTypeDetailParams.ContentBean content;
    /**
     * One request object shared by every load method and by downloadReport, so they all send the
     * same user, token and news id.
     */
    public FuncTypeDetailParams params;
    /**
     * Relative folder under external storage, assigned only in isDownloaded; downloadFile and
     * isFileDownloaded build paths from it.
     */
    public String downloadDir;
    /**
     * Absolute path of the saved report, set by isDownloaded or isFileDownloaded and read by
     * openDownloaded; empty until one of them runs.
     */
    public String filePath = "";

    /**
     * Passed to QQHelper.shareToQq; it only logs the outcome.
     */
    public QQCallback qqCallback = new QQCallback() {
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
     * Shared by WeChat pay, WeChat share and BaseRespHolder events; it shows the outcome message
     * as a toast.
     */
    public WxCallback wxCallback = new WxCallback() {
        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String message) {
            super.onSuccess(message);
            Log.d(TAG, "wxshare,onSuccess :" + message);
            ToastUtils2.showToast(message);
        }
    };

    /**
     * Used only for BaseRespWrapper events; on success it calls downloadReport, so a success
     * reported through that event leads straight to another download attempt.
     */
    public WxCallback wxRefreshCallback = new WxCallback() {

        @Override
        public void onError(Exception e) {
            LogUtils.info("wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String message) {
            super.onSuccess(message);
            LogUtils.info("wxshare,onSuccess :" + message);
            downloadReport();
            ToastUtils2.showToast(message);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_func_detail;
    }

    // Looks for an already downloaded file whose name starts with this item's id
    public final boolean isDownloaded(Context context) {
        // Also stores the relative folder used later by downloadFile and isFileDownloaded; for
        // package name p it is "/p/Download" under the external storage root.
        downloadDir = File.separator + context.getPackageName() + "/Download";
        String mainPath = Environment.getExternalStorageDirectory().getAbsolutePath() + downloadDir;
        LogUtils.info("download main path :" + mainPath);
        File file = new File(mainPath);
        // A missing folder, or a plain file at that path, both count as nothing downloaded.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles gives null when the folder can't be read, which is treated like an empty
            // folder.
            if (files == null || files.length == 0) {
                return false;
            }

            // Matches the id_ prefix that downloadFile gives each file: for id 12, "12_a.pdf"
            // matches but "123_a.pdf" does not. The first match wins and its path goes to
            // filePath.
            for (File file1 : files) {
                if (file1.getName().startsWith(id + "_")) {
                    filePath = file1.getAbsolutePath();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void initData() {
        tvTitle.setText(title);

        params = new FuncTypeDetailParams();
        payParams = new FuncTypeDetailBean.PayParamsBean();
        content = params.getContent();

        loadData();
    }

    /**
     * Fetches the detail by name for FUNC_BEIKAO_CELUE and fills the header views and web body.
     */
    public final void loadByName() {
        ApiRequests.getFuncTypeDetailByName(params, new BaseObserver<BaseModel<FuncTypeDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<FuncTypeDetailBean> baseModel) {
                LogUtils.error("responce code :" + baseModel.getCode());

                // A success with null data gets the same "still being prepared" toast as a failed
                // response.
                if (baseModel.isSuccess()) {
                    final FuncTypeDetailBean bean = baseModel.getData();
                    LogUtils.error("responce code :" + bean);

                    if (bean != null) {
                        tvTitle.setText(bean.getTitle());
                        tvDate.setText(bean.getCreatedAt());
                        tvKeyword.setText(bean.getKeywords());
                        Glide.with(activity).load("http:" + bean.getPicUrl()).into(ivSrc);
                        webMsg.loadDataWithBaseURL(null, bean.getContent(), "text/html;charset=utf-8", "utf-8", null);
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else {
                    ToastUtils2.showToast("数据还在整理中，敬请期待...");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's own error handling before adding the toast.
                super.onError(e);
                LogUtils.error("responce ," + "error e :" + e.getMessage());
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    /**
     * Asks the server for the report file; the response picks one of five outcomes, checked in
     * this order: download the returned path, show the pay dialog with the server's price and
     * goods id, prompt for login, warn that the province is locked, or show a generic toast.
     */
    public final void downloadReport() {
        ApiRequests.getReportDownload(params, new BaseObserver<BaseModel<ReportDownloadBean>>(this) {
            @Override
            public void onNext(BaseModel<ReportDownloadBean> baseModel) {
                if (baseModel.isSuccess()) {
                    ReportDownloadBean downloadBean = baseModel.getData();
                    if (downloadBean != null) {
                        String path = downloadBean.getFilePath();
                        // The returned path has no scheme, so "http:" is added before downloadFile
                        // splits off the file name.
                        downloadFile(activity, "http:" + path);
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else if (baseModel.isNeedPay()) {
                    ReportDownloadBean data = baseModel.getData();
                    if (data != null) {
                        ReportDownloadBean.PayParamsBean paramsBean = data.getPayParams();
                        if (paramsBean != null) {
                            // Needs both the data and its pay params; if either is null, nothing
                            // is shown.
                            showPayDialog("" + paramsBean.getDisPrice(), paramsBean.getGoodId());
                        }
                    }
                } else if (baseModel.isNotLogin()) {
                    showLoginDialog();
                } else if (baseModel.isProvinceLocked()) {
                    ToastUtils2.showToast("省份已锁定，无法再修改");
                } else {
                    ToastUtils2.showToast("暂无数据，请稍后再试");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    /**
     * Fetches the detail by id for FUNC_SENIORS_EXPERIENCE and fills the same views as the other
     * loaders.
     */
    public final void loadById() {
        ApiRequests.getFuncTypeDetailById(params, new BaseObserver<BaseModel<FuncTypeDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<FuncTypeDetailBean> baseModel) {
                LogUtils.error("responce code :" + baseModel.getCode());

                if (baseModel.isSuccess()) {
                    final FuncTypeDetailBean bean = baseModel.getData();
                    LogUtils.error("responce code :" + bean);

                    if (bean != null) {
                        tvTitle.setText(bean.getTitle());
                        tvDate.setText(bean.getCreatedAt());
                        tvKeyword.setText(bean.getKeywords());
                        Glide.with(activity).load("http:" + bean.getPicUrl()).into(ivSrc);
                        webMsg.loadDataWithBaseURL(null, bean.getContent(), "text/html;charset=utf-8", "utf-8", null);
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else {
                    ToastUtils2.showToast("数据还在整理中，敬请期待...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.error("responce ," + "error e :" + e.getMessage());
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    /**
     * Fetches the detail for FUNC_POLICY_INFO_3; the header for this type is hidden by loadData.
     */
    public final void loadDetail() {
        ApiRequests.getFuncTypeDetail(params, new BaseObserver<BaseModel<FuncTypeDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<FuncTypeDetailBean> baseModel) {
                if (baseModel.isSuccess()) {
                    final FuncTypeDetailBean bean = baseModel.getData();
                    if (bean != null) {
                        tvTitle.setText(bean.getTitle());
                        tvDate.setText(bean.getCreatedAt());
                        tvKeyword.setText(bean.getKeywords());
                        Glide.with(activity).load("http:" + bean.getPicUrl()).into(ivSrc);
                        webMsg.loadDataWithBaseURL(null, bean.getContent(), "text/html;charset=utf-8", "utf-8", null);
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else {
                    ToastUtils2.showToast("数据还在整理中，敬请期待...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    /**
     * Fetches the detail by code for FUNC_POLICY_INFO.
     */
    public final void loadByCode() {
        ApiRequests.getFuncTypeDetailByCode(params, new BaseObserver<BaseModel<FuncTypeDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<FuncTypeDetailBean> baseModel) {
                if (baseModel.isSuccess()) {
                    final FuncTypeDetailBean bean = baseModel.getData();
                    if (bean != null) {
                        tvTitle.setText(bean.getTitle());
                        tvDate.setText(bean.getCreatedAt());
                        tvKeyword.setText(bean.getKeywords());
                        Glide.with(activity).load("http:" + bean.getPicUrl()).into(ivSrc);
                        webMsg.loadDataWithBaseURL(null, bean.getContent(), "text/html;charset=utf-8", "utf-8", null);
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else {
                    ToastUtils2.showToast("数据还在整理中，敬请期待...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    /**
     * Fetches the detail by type for FUNC_USEFUL_RANK.
     */
    public final void loadByType() {
        ApiRequests.getFuncTypeDetailByType(params, new BaseObserver<BaseModel<FuncTypeDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<FuncTypeDetailBean> baseModel) {
                if (baseModel.isSuccess()) {
                    final FuncTypeDetailBean bean = baseModel.getData();
                    if (bean != null) {
                        tvTitle.setText(bean.getTitle());
                        tvDate.setText(bean.getCreatedAt());
                        tvKeyword.setText(bean.getKeywords());
                        Glide.with(activity).load("http:" + bean.getPicUrl()).into(ivSrc);
                        webMsg.loadDataWithBaseURL(null, bean.getContent(), "text/html;charset=utf-8", "utf-8", null);
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else {
                    ToastUtils2.showToast("数据还在整理中，敬请期待...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    /**
     * Fetches the depth report; besides filling the views, it keeps the pay params and sets the
     * first button label, which starts the download flow.
     */
    public final void loadByLevel() {
        ApiRequests.getFuncTypeDetailByLevel(params, new BaseObserver<BaseModel<FuncTypeDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<FuncTypeDetailBean> baseModel) {
                if (baseModel.isSuccess()) {
                    final FuncTypeDetailBean bean = baseModel.getData();
                    if (bean != null) {
                        // Kept so that a later click on "立即购买" can open the pay dialog with this
                        // price and goods id.
                        payParams = bean.getPayParams();
                        tvTitle.setText(bean.getTitle());
                        tvDate.setText(bean.getCreatedAt());
                        tvKeyword.setText(bean.getKeywords());
                        Glide.with(activity).load("http:" + bean.getPicUrl()).into(ivSrc);
                        webMsg.loadDataWithBaseURL(null, bean.getContent(), "text/html;charset=utf-8", "utf-8", null);

                        // A needPay of 0 makes the next click call downloadReport; any other value
                        // makes it open the pay dialog.
                        if (bean.getNeedPay() == 0) {
                            btnOk.setText("立即下载");
                        } else {
                            btnOk.setText("立即购买");
                        }

                        // Checked last so an existing file overrides either label; this call also
                        // sets downloadDir and filePath for the later download and open steps.
                        if (isDownloaded(activity)) {
                            btnOk.setText("文件已下载，立即查看");
                        }
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else {
                    // Only this loader and downloadReport prompt for login on a not-logged-in
                    // response; cancelling that dialog closes the screen.
                    if (baseModel.isNotLogin()) {
                        showLoginDialog();
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    public final void loadByKey() {
        ApiRequests.getFuncTypeDetailByKey(params, new BaseObserver<BaseModel<FuncTypeDetailBean>>(this) {
            @Override
            public void onNext(BaseModel<FuncTypeDetailBean> baseModel) {
                if (baseModel.isSuccess()) {
                    final FuncTypeDetailBean bean = baseModel.getData();
                    if (bean != null) {
                        tvTitle.setText(bean.getTitle());
                        tvDate.setText(bean.getCreatedAt());
                        tvKeyword.setText(bean.getKeywords());
                        Glide.with(activity).load("http:" + bean.getPicUrl()).into(ivSrc);
                        webMsg.loadDataWithBaseURL(null, bean.getContent(), "text/html;charset=utf-8", "utf-8", null);
                    } else {
                        ToastUtils2.showToast("数据还在整理中，敬请期待...");
                    }
                } else {
                    ToastUtils2.showToast("数据还在整理中，敬请期待...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("数据还在整理中，敬请期待...");
            }
        });
    }

    /**
     * Returns without a request when id is zero or below, as happens when the Intent had no id and
     * getInt returned its default 0.
     */
    public final void loadData() {
        if (id <= 0) {
            return;
        }

        // A newly created content is marked withoutToken 1; a content that came from params keeps
        // its own flag.
        if (content == null) {
            content = new FuncTypeDetailParams.ContentBean();
            content.setWithoutToken(1);
        }
        // User, token and news id are written again on each call, so a reload after login sends
        // the current credentials.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setNewsId(id);
        params.setContent(content);
        // Same cipher and noAes values as the two pay requests use.
        params.setCipher(200);
        params.setNoAes(1);

        // Resets the header to visible; two branches below hide it again.
        setHeaderVisible(false);

        // A type with no case here sends no request and leaves only the title from the Intent.
        FuncType funcType = FuncType.fromType(type);
        switch (funcType) {
            case FUNC_POLICY_INFO:
                loadByCode();

                break;
            case FUNC_POLICY_INFO_3:
                loadDetail();
                setHeaderVisible(true);
                break;
            case FUNC_VOLUNTARY_HEADLINES:
                loadByKey();
                break;
            case FUNC_USEFUL_RANK:
                loadByType();
                break;
            case FUNC_SENIORS_EXPERIENCE:
                loadById();
                break;
            case FUNC_DEPTH_REPORT:
                // The button is shown only for the depth report, the only type with a download or
                // purchase.
                btnOk.setVisibility(View.VISIBLE);
                loadByLevel();
                break;
            case FUNC_BEIKAO_CELUE:
                loadByName();
                setHeaderVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Requests an order for goodsId with payType 2 and passes the returned data to PayHelper.pay;
     * onReceiveAliPayEvent handles PayResult events and goes on to downloadReport when the status
     * is 9000.
     */
    public final void payByAlipay(int goodsId) {
        // This local payParams hides the field of the same name, so the one from loadByLevel is
        // left unchanged.
        PayParams payParams = new PayParams();
        PayParams.ContentBean ban = payParams.getContent();
        // A new PayParams may carry no content; one is created here in that case.
        if (ban == null) {
            ban = new PayParams.ContentBean();
        }

        ban.setUserId(Integer.valueOf(UserStorage.getUserId()));
        ban.setToken(UserStorage.getToken2());
        ban.setGoodsId(goodsId);
        ban.setPayType(2);
        payParams.setContent(ban);
        payParams.setCipher(200);
        payParams.setNoAes(1);

        ApiRequests.payByAlipay(payParams, new BaseObserver<AliPayBean>(this) {
            @Override
            public void onNext(AliPayBean aliPayBean) {
                if (aliPayBean != null && aliPayBean.isSuccess()) {
                    Log.d(TAG, "ali pay bean:" + aliPayBean.toString());
                    PayHelper.pay(aliPayBean.getData(), activity);
                } else {
                    Log.d(TAG, aliPayBean.toString());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "AliPay,error :" + e.getMessage() + ",payParams =" + payParams.toString());
            }
        });
    }

    /**
     * Saves url under downloadDir as id_ plus the last path segment, after checking storage
     * permission and an existing copy; progress and the result are shown on btnOk.
     */
    public final void downloadFile(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils2.showToast("请先在设置-应用中打开本软件的存储权限，再下载文件");
            return;
        }

        int index = url.lastIndexOf("/");
        if (index != -1 && index != url.length() - 1) {
            String fileName = id + "_" + url.substring(index + 1);

            // When the file exists, isFileDownloaded has already set filePath, so the "立即查看" label
            // opens it.
            if (isFileDownloaded(context, fileName)) {
                btnOk.setText("文件已下载，立即查看");
                return;
            }

            Log.d("xxxxxxx", "download fileName :" + fileName);
            DownloadManager2.getInstance().download(url, downloadDir, fileName,
                    new DownloadManager2.DownloadListener2() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // Listener callbacks go through runOnUiThread before touching views,
                            // so they may run off the main thread.
                            runOnUiThread(() -> {
                                ToastUtils2.showToast("下载完成");
                                // This label contains "立即查看", so the next click opens filePath,
                                // which isFileDownloaded set just before the download started.
                                btnOk.setText("下载完成，立即查看");
                            });
                        }

                        @Override
                        public void onDownloading(int progress) {
                            runOnUiThread(() -> btnOk.setText("已下载：" + progress + "%"));
                        }

                        @Override
                        public void onDownloadFailed() {
                            runOnUiThread(() -> {
                                // Going back to "立即下载" lets the next click retry through
                                // downloadReport.
                                btnOk.setText("立即下载");
                                ToastUtils2.showToast("下载失败！");
                            });
                        }
                    });
        } else {
            ToastUtils2.showToast("下载链接异常，请联系我们处理！");
        }
    }

    /**
     * Builds the path from the external root, downloadDir and fileName, and stores it in filePath
     * whether or not the file exists.
     */
    public final boolean isFileDownloaded(Context context, String fileName) {
        String mainPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        LogUtils.error("download main path :" + mainPath);
        File file = new File(mainPath + "/" + downloadDir, fileName);
        filePath = file.getAbsolutePath();
        LogUtils.error("download  path :" + filePath);

        return file.exists();
    }

    /**
     * Opens whatever filePath holds; it is empty until isDownloaded or isFileDownloaded has run.
     */
    public final void openDownloaded() {
        FileOpener.open(activity, new File(filePath));
    }

    /**
     * Same order request as payByAlipay but with payType 1; the returned WxPayBean goes to
     * WxSdkHelper.pay, which reports through wxCallback.
     */
    public final void payByWechat(int goodsId) {
        PayParams payParams = new PayParams();
        PayParams.ContentBean ban = payParams.getContent();
        if (ban == null) {
            ban = new PayParams.ContentBean();
        }

        ban.setUserId(Integer.valueOf(UserStorage.getUserId()));
        ban.setToken(UserStorage.getToken2());
        ban.setGoodsId(goodsId);
        ban.setPayType(1);
        payParams.setContent(ban);
        payParams.setCipher(200);
        payParams.setNoAes(1);

        ApiRequests.payByWechat(payParams, new BaseObserver<BaseModel<WxPayBean>>(this) {
            @Override
            public void onNext(BaseModel<WxPayBean> baseModel) {
                if (baseModel.isSuccess()) {
                    final WxPayBean bean = baseModel.getData();
                    LogUtils.printInfo(TAG, "WxPay bean:" + bean.toString());
                    WxSdkHelper.getInstance().pay(activity, bean, wxCallback);
                } else {
                    // A failed response is logged only when it is not-logged-in; other failures
                    // give no feedback.
                    if (baseModel.isNotLogin()) {
                        Log.d(TAG, "WxPay :" + baseModel.toString());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "WxPay error :" + e.getMessage() + ",payParams =" + payParams.toString());
            }
        });
    }

    // true hides the header, false shows it
    public final void setHeaderVisible(boolean show) {
        headerLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Confirm opens VipActivity. The Alipay and WeChat buttons start the matching order request
     * with the goods id the dialog passes back, and every choice closes the dialog.
     */
    public final void showPayDialog(String price, int goodId) {
        AlertDialog dialog = DialogFactory.getInstance().showPayDialog(activity, price, goodId, new DialogFactory.PayListener() {
            @Override
            public void onConfirm(AlertDialog dialog) {
                openActivity(VipActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onAliPay(AlertDialog dialog, int mGoodId) {
                payByAlipay(mGoodId);
                dialog.dismiss();
            }

            @Override
            public void onWxPay(AlertDialog dialog, int mGoodId) {
                payByWechat(mGoodId);
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setWidth(dialog, 350);
    }

    /**
     * Registers with EventBus, matched by the unregister in onDestroy, then reads title, id and
     * type from the extras; with no extras, id stays 0 and loadData sends nothing.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            title = (String) intent.getExtras().get("title");
            id = intent.getExtras().getInt("id");
            type = (String) intent.getExtras().get("type");
            LogUtils.info("title :" + title + " , id :" + id);
        }
    }

    /**
     * Cancelling finishes this screen; confirming opens LoginActivity without finishing this one.
     */
    public final void showLoginDialog() {
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("温馨提示");
        config.setMessage("为了确保您的会员权益，请登录账号后再体验");
        config.setShowContentObject(true);
        config.setPositiveText("立即登录");
        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(activity, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                FuncTypeDetailActivity.this.finish();
                dialog.dismiss();
            }

            @Override
            public void onConfirm(AlertDialog dialog) {
                openActivity(LoginActivity.class);
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setWidth(dialog, 350);
    }

    /**
     * Reads the stored share_info JSON, falling back to the string form of an empty ShareBean, and
     * shows no dialog when the bean is empty.
     */
    public final void showShareDialog() {
        String share = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean bean = new Gson().fromJson(share, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        if (bean.isEmpty()) {
            return;
        }

        AlertDialog dialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {
            @Override
            public void onQqShare(AlertDialog dialog) {
                // The QQ share reads the preference again at click time and fills the bundle keys
                // from that fresh copy.
                final Bundle bundle = new Bundle();
                String sharestr = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                ShareBean shareBean = new Gson().fromJson(sharestr, ShareBean.class);
                LogUtils.info("sharestr: " + sharestr);
                LogUtils.info("bean: " + shareBean.toString());
                bundle.putInt("req_type", 1);
                bundle.putString("title", shareBean.getTitle());
                bundle.putString("summary", shareBean.getDescription());
                bundle.putString("targetUrl", shareBean.getUrl());
                bundle.putString("imageUrl", shareBean.getIcon());
                bundle.putString("appName", getString(R.string.app_name));
                bundle.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqCallback, bundle);

                dialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog dialog) {
                // The chat button passes 0 and the moments button passes 1 to shareWebpage; both
                // report through wxCallback.
                WxSdkHelper.getInstance().shareWebpage(activity, 0, wxCallback);
                dialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog dialog) {
                WxSdkHelper.getInstance().shareWebpage(activity, 1, wxCallback);
                dialog.dismiss();
            }
        });
        dialog.show();
        DialogHelper.setWidth(dialog, 350);
    }

    @Override
    public void initListener() {

    }

    /**
     * Each click handler returns early when isFastClick is true, so a quick repeat tap does
     * nothing.
     */
    @OnClick({R.id.iv_back})
    public void onIvBackClicked() {
        if (isFastClick()) {
            return;
        }

        finish();
    }

    @OnClick({R.id.iv_share})
    public void onIvShareClicked() {
        if (isFastClick()) {
            return;
        }

        showShareDialog();
    }

    /**
     * Acts on the current label: exactly "立即下载" fetches the report, and exactly "立即购买" opens the
     * pay dialog with the price from loadByLevel. Any label containing "立即查看" (both the
     * already-downloaded and the just-finished forms) opens the saved file, while progress labels
     * such as "已下载：40%" match none and do nothing.
     */
    @OnClick({R.id.btn_ok})
    public void onBtnOkClicked() {
        if (isFastClick()) {
            return;
        }

        String label = btnOk.getText().toString();
        if (label.equalsIgnoreCase("立即下载")) {
            downloadReport();
        } else if (label.equalsIgnoreCase("立即购买")) {
            showPayDialog("" + payParams.getDisPrice(), payParams.getGoodId());

        } else if (label.contains("立即查看")) {
            openDownloaded();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds an AliPayResult from the event's map; on success it shows a toast and calls
     * downloadReport so the paid report is fetched, otherwise it shows the result's memo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAliPayEvent(PayResult result) {
        Map<String, String> resultMap = result.getResultMap();
        AliPayResult aliPayResult = new AliPayResult(resultMap);
        aliPayResult.getResult();

        // "9000" marks a successful Alipay payment
        String resultStatus = aliPayResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            LogUtils.printInfo(TAG, " payResult :" + aliPayResult);
            ToastUtils2.showToast("支付成功");
            downloadReport();
        } else {
            Log.d(TAG, " payResult :" + aliPayResult);
            ToastUtils2.showToast(aliPayResult.getMemo());
        }
    }

    /**
     * BaseRespHolder events go to handleResp with wxCallback, which only shows toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder respHolder) {
        LogUtils.error("onReceiveWxEvent :" + respHolder.getResp());
        BaseResp resp = respHolder.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxCallback);
    }

    /**
     * The BaseRespWrapper overload uses wxRefreshCallback instead, whose success starts
     * downloadReport; EventBus tells the two overloads apart by event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespWrapper respWrapper) {
        LogUtils.printInfo(TAG, "onReceiveWxEvent data:" + respWrapper.getResp());
        BaseResp resp = respWrapper.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxRefreshCallback);
    }
}

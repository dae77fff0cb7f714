/*
 * Runs a multi-question test: it fetches every question once, builds one TestTaskFragment per
 * question in a pager, and keeps a progress bar, a counter and the previous and next buttons in
 * step with the selected page. Answers come back as IdTextPair events on EventBus. Each one moves
 * the pager and is stored in AppStore, and once the last question is answered with every answer
 * present, the report screen opens with the answer texts. A share icon opens a dialog that shares
 * to QQ or WeChat, and WeChat responses also arrive through EventBus. initView registers with
 * EventBus and onDestroy unregisters and clears the stored answers.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentPagerAdapter;

import cn.smssdk.gui.R;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.FuncTestParams;
import com.bribetix.gaokao.bean.response.TestMajorBean;
import com.bribetix.gaokao.ui.homepage.func.fragment.TestTaskFragment;
import com.bribetix.gaokao.ui.me.sub.TestReportOverActivity;
import com.bribetix.gaokao.widget.progressbar.KProgressBar;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.common.AppStore;
import app.event.IdTextPair;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;

import com.google.gson.Gson;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FuncTestMajorActivity extends RootActivity {

    private static final String TAG = FuncTestMajorActivity.class.getSimpleName();
    @BindView(com.sjhw.gaokao.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.sjhw.gaokao.R.id.k_progressbar)
    KProgressBar kProgressbar;
    @BindView(com.sjhw.gaokao.R.id.tv_total)
    TextView tvTotal;
    @BindView(com.sjhw.gaokao.R.id.vp_test)
    SViewPager vpTest;
    @BindView(com.sjhw.gaokao.R.id.btn_pre)
    TextView btnPre;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(com.sjhw.gaokao.R.id.status_bar)
    FrameLayout statusBar;
    @BindView(com.sjhw.gaokao.R.id.iv_share)
    ImageView ivShare;
    private String title;
    private List<Fragment> fragments;
    private List<TestMajorBean> testMajors;
    /**
     * Index of the page now shown; the pager's page-selected callback updates it.
     */
    private int currentPosition = 0;
    /**
     * Index of the final question, set to the count minus one when the questions load; it stays 0
     * until then, which makes the next button do nothing.
     */
    private int lastPosition = 0;
    /**
     * Answers keyed by Integer; it is replaced by AppStore's map each time an answer event
     * arrives.
     */
    private HashMap<Integer, String> answers;

    /**
     * Result handler for QQ shares; it only logs the outcome.
     */
    private QQCallback qqShareListener = new QQCallback() {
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
     * Used when a WeChat share starts and again when its response comes back through
     * onReceiveWxEvent; both outcomes are shown as a toast.
     */
    private WxCallback wxShareListener = new WxCallback() {

        @Override
        public void onSuccess(String msg) {
            super.onSuccess(msg);
            Log.d(TAG, "wxshare,onSuccess :" + msg);
            ToastUtils2.showToast(msg);
        }

        @Override
        public void onError(Exception e) {
            Log.d(TAG, "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }
    };

    @Override
    public int getLayoutId() {
        return com.sjhw.gaokao.R.layout.activity_func_testmajor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so answer and WeChat response events
        // reach this screen only while it exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            title = (String) intent.getExtras().get("title");
            LogUtils.info("title :" + title);
        }
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        testMajors = new ArrayList<>();
        answers = new HashMap<>();
        tvTitle.setText(title);
        loadTestMajors();
    }

    @Override
    public void initListener() {
        vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires for swipes and for setCurrentItem calls alike, keeping currentPosition, the
            // 1-based progress and the buttons in step.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                showProgress(position + 1);
                refreshButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        if (isFastClick()) {
            return;
        }
        // Example: with 5 questions lastPosition is 4, so a tap on page 4 does nothing; before
        // loading both values are 0 and taps are ignored.
        if (currentPosition != lastPosition) {
            vpTest.setCurrentItem(currentPosition + 1);
        }
    }

    @OnClick(com.sjhw.gaokao.R.id.btn_pre)
    public void onBtnPreClicked() {
        if (isFastClick()) {
            return;
        }
        // Page 0 has no previous page, so the tap is ignored there.
        if (currentPosition != 0) {
            vpTest.setCurrentItem(currentPosition - 1);
        }
    }

    @OnClick(com.sjhw.gaokao.R.id.iv_back)
    public void onIvBackClicked() {
        if (isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(com.sjhw.gaokao.R.id.iv_share)
    public void onIvShareClicked() {
        if (isFastClick()) {
            return;
        }
        showShareDialog();
    }

    /**
     * currentPos is 1-based. Example: with 10 questions on index 2, the bar moves to 3 and the
     * string resource is filled with "10", "3", "10".
     */
    private void showProgress(int currentPos) {
        kProgressbar.setProgressWithOutAnimator(currentPos);
        tvTotal.setText(getResources().getString(com.sjhw.gaokao.R.string.test_task_count, "" + (lastPosition + 1), "" + currentPos, "" + (lastPosition + 1)));
    }

    /**
     * With a single question, position 0 also equals lastPosition, but the first branch wins, so
     * previous is hidden and next stays visible.
     */
    private void refreshButtons(int position) {
        if (position == 0) {
            btnPre.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
        } else if (position == lastPosition) {
            btnPre.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        } else {
            btnPre.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one request for all questions, with no paging. A missing content block is created with
     * withoutToken set, then the user id and token from UserStorage are added.
     */
    private void loadTestMajors() {
        FuncTestParams params = new FuncTestParams();
        FuncTestParams.ContentBean contentBean = params.getContent();
        if (contentBean == null) {
            contentBean = new FuncTestParams.ContentBean();
            contentBean.setWithoutToken(1);
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());

        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);

        ApiRequests.getTestMajors(params, new BaseObserver<BaseModel<List<TestMajorBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<TestMajorBean>> response) {
                if (response.isSuccess()) {
                    // The fetched list replaces the empty one from initData; createFragments reads
                    // it by index.
                    testMajors = response.getData();
                    if (testMajors.isEmpty()) {
                        ToastUtils2.showToast("试题还在准备中，敬请期待，谢谢！");
                    } else {
                        int totalCount = testMajors.size();
                        // Must be set before createFragments, which hands it to every fragment,
                        // and before showProgress, which uses it for the total.
                        lastPosition = totalCount - 1;
                        createFragments(totalCount);
                        kProgressbar.setMaxCount(totalCount);
                        showProgress(1);
                    }
                } else if (!response.isNotLogin()) {
                    ToastUtils2.showToast("试题还在准备中，敬请期待，谢谢！");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils2.showToast("试题还在准备中，敬请期待，谢谢！");
            }
        });
    }

    /**
     * tabCount must not exceed testMajors.size(); each fragment gets its question bean, its own
     * index and the last index.
     */
    private void createFragments(int tabCount) {
        for (int i = 0; i < tabCount; i++) {
            fragments.add(TestTaskFragment.newInstance(testMajors.get(i), i, lastPosition));
        }

        // getItem returns the stored instance instead of creating one, so the fragments list holds
        // every page for the pager's lifetime.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vpTest.setAdapter(adapter);
    }

    /**
     * WeChat responses posted as BaseRespHolder are handed on the main thread, with
     * wxShareListener, to WxAuthHelper for handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder baseRespHolder) {
        LogUtils.error("onReceiveWxEvent :" + baseRespHolder.getResp());
        BaseResp baseResp = baseRespHolder.getResp();
        WxAuthHelper.getInstance().handleResp(baseResp, wxShareListener);
    }

    /**
     * Handles an IdTextPair on the main thread: it moves the pager to the pair's id, stores the
     * pair in AppStore and re-reads the whole answer map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAnswer(IdTextPair idTextPair) {
        vpTest.setCurrentItem(idTextPair.getId());
        AppStore.putEntry(idTextPair);

        answers = AppStore.getValueMap();
        // the report opens once the last question is answered and every question has an answer
        if (answers != null && idTextPair.id == lastPosition
                && idTextPair.lastId == lastPosition
                && answers.size() == lastPosition + 1) {
            // Example: with 5 questions the report opens when an event with id 4 and lastId 4
            // arrives while AppStore holds 5 entries; events for earlier questions never open it.
            openReport();
        }
    }

    private void openReport() {
        LogUtils.info("answer : " + answers.toString());
        ToastUtils2.showToast("正在生成测验报告，请稍后....");
        // Only the answer texts are passed, in the HashMap's iteration order; the keys are
        // dropped.
        ArrayList<String> optionContents = new ArrayList<>(answers.values());
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("answers", optionContents);
        openActivityWithBundle(TestReportOverActivity.class, bundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the stored answers here keeps them from counting toward the next test.
        AppStore.clearValueMap();
    }

    private void showShareDialog() {
        // When nothing is saved, the pref falls back to new ShareBean().toString(), and the result
        // is parsed with Gson.
        String str = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
        ShareBean shareBean = new Gson().fromJson(str, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + shareBean.toString());
        // Without share info, no dialog is shown.
        if (shareBean.isEmpty()) {
            return;
        }

        final AlertDialog alertDialog = DialogFactory.getInstance().showShareDialog(activity, new DialogFactory.ShareListener() {

            @Override
            public void onQqShare(AlertDialog shareDialog) {
                Bundle params = new Bundle();
                // The share info is read again when the option is tapped, instead of reusing the
                // copy checked in showShareDialog.
                String str = (String) UserStorage.getPref(activity, "share_info", new ShareBean().toString());
                ShareBean shareBean = new Gson().fromJson(str, ShareBean.class);
                LogUtils.info("sharestr: " + str);
                LogUtils.info("bean: " + shareBean.toString());
                // These keys and values are handed to QQHelper.shareToQq as they are.
                params.putInt("req_type", 1);
                params.putString("title", shareBean.getTitle());
                params.putString("summary", shareBean.getDescription());
                //target Url
                params.putString("targetUrl", shareBean.getUrl());
                //icon Url
                params.putString("imageUrl", shareBean.getIcon());
                //应用名称
                params.putString("appName", getString(cn.smssdk.R.string.app_name));
                params.putInt("cflag", 2);
                QQHelper.shareToQq(activity, qqShareListener, params);
                shareDialog.dismiss();
            }

            @Override
            public void onWeChatShare(AlertDialog shareDialog) {
                // Same call as the moments handler except for the second argument.
                WxSdkHelper.getInstance().shareWebpage(activity, 0, wxShareListener);
                shareDialog.dismiss();
            }

            @Override
            public void onMomentsShare(AlertDialog shareDialog) {
                WxSdkHelper.getInstance().shareWebpage(activity, 1, wxShareListener);
                shareDialog.dismiss();
            }
        });
        alertDialog.show();
        // The width is set after show() has been called.
        DialogHelper.setDialogWidth(alertDialog, 350);
    }

}

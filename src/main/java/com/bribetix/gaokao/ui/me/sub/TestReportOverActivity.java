/*
 * Submits the answers of the academic-direction test and shows the recommended majors the server
 * returns. The answers arrive as a string list in the launching intent. buildAnswerList turns each
 * entry into a numbered question with its parsed option ids, and submitAnswers posts them with the
 * user's id and token. When the server reports that the user is not logged in, a dialog offers the
 * login screen. Every item later emitted by EventSubject triggers another submission, and its
 * results are appended to the same adapter. The subscription made in initData is released in
 * onDestroy.
 */
package com.bribetix.gaokao.ui.me.sub;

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

import app.adapter.MajorTestAdapter;
import app.event.EventSubject;
import app.common.Logger;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.dialog.DialogFactory;
import app.ui.decoration.VerticalSpacingDecoration;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.MajorTestParams;
import com.bribetix.gaokao.bean.response.MajorTestBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.ui.major.MajorDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//测评成绩

public class TestReportOverActivity extends RootActivity {

    public static final String TAG = TestReportOverActivity.class.getSimpleName();
    /**
     * Set in initData; it keeps the event-subject listener alive until onDestroy releases it.
     */
    public Disposable subscription;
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
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;
    public MajorTestAdapter adapter;
    /**
     * Holds one string per question, in question order; each string is a comma-separated list of
     * option ids, such as "1,3".
     */
    public ArrayList<String> answers;

    @Override
    public int getLayoutId() {
        return R.layout.me_activity_report_over;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivShare.setVisibility(View.GONE);
        tvTitle.setText("学业方向测评报告");
        // Empty default, replaced by the intent's list whenever extras are present.
        answers = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            answers = intent.getExtras().getStringArrayList("answers");
            LogUtils.info("answers :" + answers);
        }

        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setDevider(new VerticalSpacingDecoration(12, 12));
        adapter = new MajorTestAdapter(new ArrayList<>(), context);
        rvData.setAdapter(adapter);
        rvData.showLoading();
    }

    @Override
    public void initListener() {
        // Same routing as the stored-report screen: the title is sent under both keys along with
        // the major id.
        adapter.setListener(testBean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("majorId", testBean.getMajorId());
            bundle.putString("title", testBean.getTitle());
            bundle.putString("realTitle", testBean.getTitle());
            openActivityWithBundle(MajorDetailActivity.class,bundle);
        });
    }

    @Override
    public void initData() {
        beforeLoadData();
        submitAnswers();
        // Each emitted value is cast to LoginBean and causes a fresh submission; a value of
        // another type makes the cast throw inside the stream.
        subscription = EventSubject.getInstance().asObservable()
                .map(o -> (LoginBean) o)
                .subscribe(loginBean -> {
                    Logger.info("登录成功~~~~~~~~~~~~~~~~~~~~~~~");
                    submitAnswers();
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventSubject.getInstance().hasValue()) {
            EventSubject.getInstance().disposeIfActive(subscription);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交测评结果
     */
    public final void submitAnswers() {
        // The answers are built before the request, so a malformed id fails here, before anything
        // is sent.
        List<MajorTestParams.ContentBean.AnswerBean> contents = buildAnswerList();
        MajorTestParams majorTestParams = new MajorTestParams();
        MajorTestParams.ContentBean contentBean = majorTestParams.getContent();
        if (contentBean == null) {
            contentBean = new MajorTestParams.ContentBean();
        }
        // The stored user id must parse as an integer; Integer.valueOf throws otherwise.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setAnswer(contents);
        majorTestParams.setContent(contentBean);
        majorTestParams.setCipher(200);
        majorTestParams.setNoAes(1);
        ApiRequests.getMajorTests(majorTestParams, new BaseObserver<BaseModel<List<MajorTestBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorTestBean>> listBaseModel) {
                if (listBaseModel.isSuccess()) {
                    List<MajorTestBean> majors = listBaseModel.getData();
                    LogUtils.info("total,MajorListBean :" + majors);
                    if (majors != null && !majors.isEmpty()) {
                        adapter.addItems(majors);
                        rvData.showEmptyOrContent(adapter.getItemCount());
                    } else if (adapter.getItemCount() == 0) {
                        rvData.showEmpty();
                    } else {
                        ToastUtils2.showToast("数据已全部加载完成");
                    }
                } else if (listBaseModel.isNotLogin()) {
                    promptLogin();
                    rvData.showEmpty();
                } else {
                    // Any other failure empties the list, logs the server's message under TAG and
                    // also shows that message to the user.
                    rvData.showEmpty();
                    Logger.errorWithTag(TAG, "error:" + listBaseModel.getInfo());
                    ToastUtils2.showToast(listBaseModel.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rvData.showEmpty();
            }
        });
    }

    /**
     * 构造answers
     */
    public final List<MajorTestParams.ContentBean.AnswerBean> buildAnswerList() {
        List<MajorTestParams.ContentBean.AnswerBean> contents = new ArrayList<>();
        // Question ids are 1-based positions in answers: ["1,3", "2"] becomes question 1 with [1,
        // 3] and question 2 with [2].
        int len2 = answers.size();
        for (int i = 0; i < len2; i++) {
            MajorTestParams.ContentBean.AnswerBean majorContent = new MajorTestParams.ContentBean.AnswerBean();
            majorContent.setQuestion_id(i + 1);
            majorContent.setAnswer(parseAnswerIds(answers.get(i)));
            contents.add(majorContent);
        }
        return contents;
    }


    /**
     * 提交答案时，解析id
     */
    public final List<Integer> parseAnswerIds(String ids) {
        List<Integer> integers = new ArrayList<>();
        // Every piece left after splitting on commas must be a decimal integer. An empty string
        // splits into one empty piece, and Integer.valueOf then throws NumberFormatException.
        // Order and duplicates are kept, so "2,2" gives [2, 2].
        String[] idsTemp = ids.split(",");
        for (int i = 0; i < idsTemp.length; i++) {
            integers.add(Integer.valueOf(idsTemp[i]));
        }
        return integers;
    }

    /**
     * 温馨提示
     */
    public final void promptLogin() {
        DialogFactory.DialogConfig config = new DialogFactory.DialogConfig();
        config.setTitle("温馨提示");
        config.setMessage("为了确保您的会员权益，请登录账号后再体验");
        config.setShowContentObject(Boolean.TRUE);
        config.setPositiveText("立即登录");
        AlertDialog dialog = DialogFactory.getInstance().showSureDialog(context, config, new DialogFactory.SureListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                // Declining closes the dialog and also finishes this activity.
                dialog.dismiss();
                finish();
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


}

/*
 * Shows the academic-direction test report for one stored result. The result id comes in through
 * the launching intent, and requestReport sends it with the user's id and token to the report
 * endpoint. The returned majors are appended to a list. initView must run before initData and
 * initListener, because it builds the adapter both of them use, and it leaves the list in its
 * loading state until a response arrives. Tapping a major opens the major detail screen, and the
 * back arrow closes this one.
 */
package com.bribetix.gaokao.ui.me.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import app.adapter.MajorTestAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.VerticalSpacingDecoration;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.ReportDetailParams;
import com.bribetix.gaokao.bean.response.MajorTestBean;
import com.bribetix.gaokao.ui.major.MajorDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

//测评专业

public class TestReportMajorActivity extends RootActivity {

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
    /**
     * Created in initView with an empty list; each successful response appends to it rather than
     * replacing its contents.
     */
    public MajorTestAdapter adapter;
    /**
     * Stays 0 when the activity is started without extras; otherwise it is overwritten in initView
     * and sent as the result to look up.
     */
    public int resultId=0;

    @Override
    public int getLayoutId() {
        return R.layout.me_activity_report_over;
    }

    @Override
    public void initData() {
        beforeLoadData();
        requestReport();
    }

    @Override
    public void initListener() {
        // The major's title is put under both "title" and "realTitle", so the detail screen
        // receives it under either key together with the major id.
        adapter.setListener(testBean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("majorId", testBean.getMajorId());
            bundle.putString("title", testBean.getTitle());
            bundle.putString("realTitle", testBean.getTitle());
            openActivityWithBundle(MajorDetailActivity.class,bundle);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivShare.setVisibility(View.GONE);
        tvTitle.setText("学业方向测评报告");
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The extras must carry an Integer under "resultId": get() returns Object and the cast
            // unboxes it, so a missing key or a value of another type fails here.
            resultId = (int) intent.getExtras().get("resultId");
            LogUtils.info("resultId :" + resultId);
        }

        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setDevider(new VerticalSpacingDecoration(12, 12));
        adapter = new MajorTestAdapter(new ArrayList<>(), context);
        rvData.setAdapter(adapter);
        // The loading state holds until one of the response handlers switches the list to content
        // or to the empty view.
        rvData.showLoading();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        // Only the back arrow is bound to this handler, so any other id falls through to the no-op
        // default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取测评结果
     */
    public final void requestReport() {
        // The content bean is reused if the new params already hold one and created otherwise, and
        // it is set back on params either way.
        ReportDetailParams params = new ReportDetailParams();
        ReportDetailParams.ContentBean contentBean = params.getContent();
        if (contentBean == null) {
            contentBean = new ReportDetailParams.ContentBean();
        }
        // The stored user id is a string and must parse as a decimal integer, or Integer.valueOf
        // throws before any request is sent.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setApiName("test_major_result");
        contentBean.setResultId(resultId);

        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.getReportDetail(params, new BaseObserver<BaseModel<List<MajorTestBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorTestBean>> listBaseModel) {
                // A successful reply has three outcomes. A non-empty list is appended: for
                // example, 3 majors into an empty adapter gives showEmptyOrContent(3). An empty
                // list with nothing shown yet gives the empty view. An empty list after items were
                // already shown only shows a toast saying everything is loaded. Any unsuccessful
                // reply also ends in the empty view.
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
                } else {
                    rvData.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first, then the list leaves its loading
                // state for the empty view.
                super.onError(e);
                rvData.showEmpty();
            }
        });
    }
}

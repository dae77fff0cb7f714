/*
 * Shows the current user's list of plan report records in a recycler layout and opens a detail
 * screen for the one tapped. initView reads an optional title from the launching intent, builds
 * the adapter and shows the loading state. initData then sends one list request built from the
 * stored user id and token, and its callback either fills the adapter or switches the layout to
 * its empty state. initListener needs the adapter that initView creates, and it passes the tapped
 * record's filterId to PlanReportDetailActivity in a Bundle under the key "filterId".
 */
package com.bribetix.gaokao.ui.plan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.PlanRecordLitParams;
import com.bribetix.gaokao.bean.response.PlanRecordLitBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.PlanRecordAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc  : 志愿专家报告
 */
public class PlanReportActivity extends RootActivity {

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
     * Created in initView and null until then, so initListener and the request callback both
     * depend on initView having run first.
     */
    public PlanRecordAdapter adapter;
    /**
     * Optional screen title from the launching intent's "title" extra; stays null when that extra
     * is absent.
     */
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_report;
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        loadReport();
    }

    @Override
    public void initListener() {
        // Each tap forwards only the record's filterId; the detail screen reads it back under the
        // same key and falls back to 0 when it is missing.
        adapter.setListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("filterId", bean.getFilterId());
            openActivityWithBundle(PlanReportDetailActivity.class, bundle);
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            title = (String) intent.getExtras().get("title");
            LogUtils.info("title :" + title);
        }
        // A missing or empty title falls back to the fixed report heading, the same text the
        // detail screen always shows.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("志愿专家报告");
        } else {
            tvTitle.setText(title);
        }
        ivShare.setVisibility(View.GONE);
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        // The anonymous subclass only swaps in the report item layout; the list starts empty and
        // grows through addItems in the request callback.
        adapter = new PlanRecordAdapter(new ArrayList(), activity) {
            @Override
            public int getLayoutId() {
                return R.layout.plan_report_adapter_item;
            }
        };
        rvData.setAdapter(adapter);
        // Loading stays visible until the callback calls showEmpty or showEmptyOrContent.
        rvData.showLoading();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the request body, reusing the params' content object when one exists, and appends any
     * returned records to the adapter.
     */
    public final void loadReport() {

        PlanRecordLitParams params = new PlanRecordLitParams();
        PlanRecordLitParams.ContentBean contentBean = params.getContent();
        if (contentBean == null) {
            contentBean = new PlanRecordLitParams.ContentBean();
        }
        // Integer.valueOf throws NumberFormatException if the stored user id string is not a
        // decimal integer.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());

        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.getPlanRecordList(params, new BaseObserver<BaseModel<List<PlanRecordLitBean>>>(PlanReportActivity.this) {

            @Override
            public void onNext(BaseModel<List<PlanRecordLitBean>> listBaseModel) {
                if (listBaseModel.isSuccess()) {
                    List<PlanRecordLitBean> schoolBeans = listBaseModel.getData();
                    LogUtils.info("total,SchoolBean :" + schoolBeans);
                    // A null or empty result shows the empty view only when nothing was loaded
                    // before; with existing items it only toasts that all data is loaded.
                    if (null == schoolBeans || schoolBeans.isEmpty()) {
                        if (adapter.getItemCount() == 0) {
                            rvData.showEmpty();
                        } else {
                            ToastUtils2.showToast("数据已全部加载完成");
                        }
                    } else {
                        adapter.addItems(schoolBeans);
                        // Passes the new total, e.g. 0 existing plus 3 returned gives 3, so the
                        // layout switches to content.
                        rvData.showEmptyOrContent(adapter.getItemCount());
                    }
                } else {
                    // A non-success response and a request error both end in the empty state, so
                    // the loading view does not stay up.
                    rvData.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rvData.showEmpty();
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        if (isFastClick()) return;
        finish();
    }

}

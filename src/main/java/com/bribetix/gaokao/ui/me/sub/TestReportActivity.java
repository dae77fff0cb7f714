/*
 * Lists the user's test reports. The view setup puts an empty ReportAdapter into an
 * OkRecyclerLayout and shows the loading state. The data step then requests the report list with
 * the stored user id and token, and switches the layout to content or to the empty view. Tapping a
 * report opens TestReportMajorActivity with that report's result id.
 */
package com.bribetix.gaokao.ui.me.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.ReportListParams;
import com.bribetix.gaokao.bean.response.ReportListBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.ReportAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.VerticalSpacingDecoration;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

public class TestReportActivity extends RootActivity {
    @BindView(R.id.status_bar)
    FrameLayout statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.it_toolbar)
    LinearLayout itToolbar;
    @BindView(R.id.rv_data)
    OkRecyclerLayout rvData;

    /**
     * Created in initView, and initListener registers the item click on it, so initView must run
     * before initListener.
     */
    private ReportAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.me_activity_report;
    }

    @Override
    public void initData() {
        initStatusBar();
        loadReports();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivShare.setVisibility(View.GONE);
        tvTitle.setText("测评报告");
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setDevider(new VerticalSpacingDecoration(12, 12));
        adapter = new ReportAdapter(new ArrayList<ReportListBean>(), mContext);
        rvData.setAdapter(adapter);
        // The loading state stays on screen until the loadReports callback shows content or the
        // empty view.
        rvData.showLoading();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(item -> {
            Bundle bundle = new Bundle();
            // "resultId" is the key under which TestReportMajorActivity receives the tapped
            // report's id.
            bundle.putInt("resultId",item.getResultId());
            openActivity(TestReportMajorActivity.class,bundle);
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        //防止快速点击
        if (isFastClick()) {
            return;
        }
        // The id check ties this handler to the back button, the only view bound to it.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    private void loadReports() {
        ReportListParams param = new ReportListParams();
        ReportListParams.ContentBean content = param.getContent();
        if (content == null) {
            content = new ReportListParams.ContentBean();
        }
        // The stored user id is converted with Integer.valueOf for the request's integer field.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setApiName("test_major_result");
        param.setContent(content);
        param.setCipher(200);
        param.setNoAes(1);
        ApiRequests.getReportList(param, new BaseObserver<BaseModel<List<ReportListBean>>>(this) {

            @Override
            public void onNext(BaseModel<List<ReportListBean>> response) {
                if (response.isSuccess()) {
                    List<ReportListBean> data = response.getData();
                    LogUtils.info("total,ReportListBean :" + data);
                    // An empty result shows the empty view only when the adapter has no rows yet;
                    // if rows are already listed, it is taken as the end of the data and only a
                    // toast appears.
                    if (data == null || data.isEmpty()) {
                        if (adapter.getItemCount() == 0) {
                            rvData.showEmpty();
                        } else {
                            ToastUtils2.showToast("数据已全部加载完成");
                        }
                    } else {
                        adapter.updateItems(data);
                        // The layout is switched on the adapter's count after updateItems, e.g.
                        // three rows show content and zero rows show the empty view.
                        rvData.showEmptyOrContent(adapter.getItemCount());
                    }

                } else {
                    // A failed reply and a network error both end on the empty view.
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


}

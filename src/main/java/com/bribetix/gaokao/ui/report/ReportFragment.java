/*
 * Shows a paged list of depth reports inside a pull-to-refresh layout, with a Gloading holder that
 * covers the list with loading, empty or failed states. Refresh resets pageNum to 1, load-more
 * keeps it, and requestData sends that page. A successful first page replaces the old items.
 * initData starts the first request, so initView must already have created helper before the reply
 * comes in, and initListener needs the adapter that initData creates.
 */
package com.bribetix.gaokao.ui.report;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import com.bribetix.gaokao.bean.request.FuncTypeParams;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.ui.homepage.func.FuncTypeDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sjhw.gaokao.R;

import app.adapter.ReportAdapter2;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.TopSpaceDecoration;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:深度报告列表
 */
public class ReportFragment extends BaseFragment {

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public FuncTypeParams params;
    public FuncTypeParams.ContentBean content;
    public ReportAdapter2 adapter;
    /**
     * The page the next request asks for. Unlike the policy list, it advances only on a successful
     * reply, so a failed page is requested again unchanged.
     */
    public int pageNum = 1;
    public Gloading.Holder helper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initData() {
        params = new FuncTypeParams();
        content = params.getContent();
        rvData.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReportAdapter2(new ArrayList<>(), context);
        rvData.setAdapter(adapter);
        requestData();
    }

    @Override
    public void initListener() {
        // onRefresh restarts from the first page, onLoadMore loads the next one
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Old items stay on screen until a successful first page clears them, so a failed
                // refresh keeps the current list.
                pageNum = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                requestData();
            }
        });

        adapter.setListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getTitle());
            bundle.putInt("id", bean.getId());
            bundle.putString("type", FuncType.FUNC_DEPTH_REPORT.getKey());
            openActivity(FuncTypeDetailActivity.class, bundle);
        });
    }

    @Override
    public void initView(View view) {
        // state holder wrapped around the list; the runnable requests the data again
        helper = Gloading.getDefault().wrap(rvData);
        helper.withRetry(new Runnable() {
            @Override
            public void run() {
                // pageNum is unchanged after a failure, so a retry asks for the same page.
                requestData();
            }
        });
        helper.showLoading();
        // Adds 6dp of space above the items, converted to pixels for the screen's density.
        rvData.getRecyclerView().addItemDecoration(new TopSpaceDecoration(SizeUtils.dp2px(6f)));
    }

    public final void requestData() {
        if (this.content == null) {
            this.content = new FuncTypeParams.ContentBean();
            this.content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setPage(this.pageNum);
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);

        ApiRequests.getFuncTypesByLevel(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<FuncTypeBean>> t) {
                if (t.isSuccess()) {
                    // A successful first page, from the initial load or from a refresh, drops the
                    // old items before the new ones are added. For example, a refresh sends page
                    // 1, clears the list, adds the new items and leaves pageNum at 2.
                    if (pageNum == 1) {
                        adapter.clearItems();
                        adapter.notifyDataSetChanged();
                    }
                    // Advances on any successful reply, even one with an empty page.
                    pageNum++;
                    helper.showLoadSuccess();
                    List<FuncTypeBean> data = t.getData();
                    LogUtils.info("total,SchoolBean :" + data);
                    if (data != null && !data.isEmpty()) {
                        adapter.addItems(data);
                        adapter.notifyDataSetChanged();
                    } else if (adapter.getItemCount() == 0) {
                        helper.showEmpty();
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (adapter.getItemCount() == 0) {
                    helper.showLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (adapter.getItemCount() == 0) {
                    helper.showLoadFailed();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}

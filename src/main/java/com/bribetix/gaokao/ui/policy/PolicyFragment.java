/*
 * Shows a paged list of policy items. initData builds the list with a load-more footer and asks
 * for the first page, scrolling to the end asks for the next page, and a tap opens the item's
 * detail screen. requestData sends the shared params with the current page number. From the reply
 * it appends items and sets either the list's empty view or the footer's load state. pageNum is
 * the only paging state, and initData must run before initListener, which uses the adapter and
 * helper that initData creates.
 */
package com.bribetix.gaokao.ui.policy;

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
import com.sjhw.gaokao.R;

import app.adapter.PolicyInfoAdapter;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;

import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:政策信息列表
 */
public class PolicyFragment extends BaseFragment {

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    /**
     * One request object is reused for every page; between calls only the page number, user id and
     * token in content change.
     */
    public FuncTypeParams params;
    public FuncTypeParams.ContentBean content;
    public PolicyInfoAdapter adapter;
    /**
     * The page the next request will ask for; requestData sends it and then adds one.
     */
    public int pageNum = 1;
    /**
     * Wraps adapter with the footer row; the list shows helper, while items are added through
     * adapter.
     */
    public LoadMoreAdapter helper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    public void initData() {
        params = new FuncTypeParams();
        content = params.getContent();
        rvData.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PolicyInfoAdapter(new ArrayList<>(), context);
        helper = new LoadMoreAdapter(adapter);
        rvData.setAdapter(helper);
        rvData.showLoading();
        requestData();
    }

    @Override
    public void initListener() {
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load state 1 is set before each further page request; 2 follows a non-empty page
                // and 3 an empty page after items were loaded; a failure also sets 2.
                helper.setLoadState(LoadMoreAdapter.LOADING);
                requestData();
            }
        });

        // The detail screen gets a title, an id and a type key; ReportFragment opens the same
        // screen with the depth-report key instead.
        adapter.setListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getTitle());
            bundle.putInt("id", bean.getId());
            bundle.putString("type", FuncType.FUNC_POLICY_INFO.getKey());
            openActivity(FuncTypeDetailActivity.class, bundle);
        });
    }

    @Override
    public void initView(View view) {
        getContext();
    }

    public final void requestData() {
        // content taken from params may be null at first. In that case a fresh one marked
        // withoutToken is made once and kept in the field for later pages.
        if (this.content == null) {
            this.content = new FuncTypeParams.ContentBean();
            this.content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        // The post-increment sends the current page and then moves on: the first call sends 1 and
        // leaves pageNum at 2.
        content.setPage(this.pageNum++);
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);

        ApiRequests.getFuncTypesByKind(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<FuncTypeBean>> t) {
                if (t.isSuccess()) {
                    List<FuncTypeBean> data = t.getData();
                    LogUtils.info("total,SchoolBean :" + data);
                    if (data != null && !data.isEmpty()) {
                        adapter.addItems(data);
                        // Items were just added, so the count is above zero and this shows the
                        // content rather than the empty view.
                        rvData.showEmptyOrContent(adapter.getItemCount());
                        helper.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    } else if (adapter.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        // An empty page after items were loaded keeps those items and ends the
                        // footer; pageNum has already moved past the empty page.
                        helper.setLoadState(LoadMoreAdapter.LOADING_END);
                    }
                } else {
                    // A non-success response steps pageNum back so the same page is requested
                    // again; the empty view shows only when nothing is loaded yet.
                    pageNum--;
                    if (adapter.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        helper.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request ends the loading view or footer the same way.
                pageNum--;
                if (adapter.isEmpty()) {
                    rvData.showEmpty();
                } else {
                    helper.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });
    }
}

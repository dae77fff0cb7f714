/*
 * Shows a paged list of function-type items loaded through ApiRequests.getFuncTypesList, with
 * pull-to-refresh and load-more. initView wraps the list in a Gloading holder and shows the
 * loading state. initData builds the request parameters and the adapter, then requests the first
 * page. initListener wires up refresh, load-more and item clicks. The shared page counter and the
 * statusHelper field tie these together: loadData reads page, its response callback advances it
 * and updates the holder, and a refresh resets it.
 */
package com.bribetix.gaokao.ui.beikao;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import cn.smssdk.gui.R;

import com.bribetix.gaokao.bean.request.FuncTypeParams;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.ui.homepage.func.FuncTypeDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.FuncTypeAdapter;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.DividerDecoration;

import com.billy.android.loading.Gloading;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报考指南
 */
public class BeiKaoFragment extends BaseFragment {
    @BindView(com.sjhw.gaokao.R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(com.sjhw.gaokao.R.id.rv_data)
    public OkRecyclerLayout rvData;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(com.sjhw.gaokao.R.id.banner)
    public XBanner xBanner;
    @BindView(com.sjhw.gaokao.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public FuncTypeAdapter adapter;
    public FuncTypeParams params;
    /**
     * Request body reused on every call; loadData overwrites its user id, token and page each time
     * before sending.
     */
    public FuncTypeParams.ContentBean content;
    /**
     * Next page to request: it starts at 1, goes up after each successful response and is reset to
     * 1 by pull-to-refresh.
     */
    public int page = 1;
    public Gloading.Holder statusHelper;

    @Override
    public int getLayoutId() {
        return com.sjhw.gaokao.R.layout.fragment_record;
    }

    @Override
    public void initData() {

        params = new FuncTypeParams();
        // The params object may hold no content here; loadData creates one when this is null.
        content = params.getContent();

        rvData.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FuncTypeAdapter(new ArrayList<>(), context);
        rvData.setAdapter(adapter);

        loadData();

        xBanner.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新从第一页重新加载
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the current page, which the last successful response has already
                // advanced, so no increment is needed here.
                loadData();
            }
        });

        // A tapped item opens the detail screen with its title and id and the fixed type key for
        // this section.
        adapter.setListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getTitle());
            bundle.putInt("id", bean.getId());
            bundle.putString("type", FuncType.FUNC_BEIKAO_CELUE.getKey());
            openActivity(FuncTypeDetailActivity.class, bundle);
        });
    }

    @Override
    public void initView(View view) {
        mTitle.setText("报考指南");

        Gloading.Holder statusHelper = Gloading.getDefault().wrap(rvData);
        // Retry re-requests with whatever page is current, so a failed first load retries page 1.
        statusHelper.withRetry(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        // Kept in a field because loadData's response callbacks switch the holder between success,
        // empty and failed.
        this.statusHelper = statusHelper;
        statusHelper.showLoading();

        DividerDecoration decoration = new DividerDecoration(1, 1, Color.parseColor("#EEEEEE"));
        rvData.getRecyclerView().addItemDecoration(decoration);
    }

    public final void loadData() {
        // Fallback when the params object supplied no content: a fresh body is built with
        // withoutToken set to 1.
        if (content == null) {
            content = new FuncTypeParams.ContentBean();
            content.setWithoutToken(1);
        }

        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setPage(page);

        params.setContent(content);

        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.getFuncTypesList(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<FuncTypeBean>> funcTypeBeanBaseModel) {
                if (funcTypeBeanBaseModel.isSuccess()) {
                    // Page 1 means a first load or a refresh, so the old items are cleared before
                    // the new ones are added.
                    if (page == 1) {
                        adapter.clearItems();
                        adapter.notifyDataSetChanged();
                    }

                    // The page advances on every successful response, even an empty one; a
                    // successful page 3 makes the next request page 4.
                    page++;
                    statusHelper.showLoadSuccess();
                    List<FuncTypeBean> findData = funcTypeBeanBaseModel.getData();
                    LogUtils.info("total," + "SchoolBean :" + findData);
                    // An empty result shows the empty view when nothing is listed; otherwise it
                    // marks the end of the list so load-more stops.
                    if (findData == null || findData.isEmpty()) {
                        if (adapter.isEmpty()) {
                            statusHelper.showEmpty();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        adapter.addItems(findData);
                        adapter.notifyDataSetChanged();
                    }
                } else if (adapter.getItemCount() == 0) {
                    statusHelper.showLoadFailed();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are stopped because this callback cannot tell whether a refresh
                // or a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 出错且列表为空，显示错误视图
                if (adapter.getItemCount() == 0) {
                    statusHelper.showLoadFailed();
                }
            }
        });
    }
}

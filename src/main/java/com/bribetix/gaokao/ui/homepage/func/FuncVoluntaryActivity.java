/*
 * Shows a paged list of items fetched from the rank endpoint and opens a detail screen when an
 * item is tapped. initData builds the request parameters and the wrapped adapter, shows the
 * loading view and fetches the first page; scrolling to the end calls fetchPage again. Each
 * response either hands items to the adapter and marks the footer complete, ends paging on an
 * empty page, or falls back to the empty view when nothing has been loaded. page and content
 * persist between calls, so every request reuses and updates the same content bean.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.FuncTypeParams;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.VoluntaryAdapter;
import app.net.BaseObserver;
import app.network.ApiRequests;
import app.util.LogUtils;
import app.util.UserStorage;
import app.util2.FuncType;

import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FuncVoluntaryActivity extends RootActivity {
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    /**
     * Read from the "title" extra in initView; stays null when the intent has no extras.
     */
    public String title;
    public VoluntaryAdapter listAdapter;
    /**
     * Next page to request. The first call asks for page 1 and the second for page 2. It advances
     * only after a successful response.
     */
    public int page = 1;
    public FuncTypeParams params;
    public FuncTypeParams.ContentBean content;
    /**
     * Wraps listAdapter to add the load-state footer; the list is given this wrapper, not
     * listAdapter itself.
     */
    public LoadMoreAdapter wrapperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_func_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化数据
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // A value under "title" that is not a String makes this cast throw.
            title = (String) (intent.getExtras().get("title"));
            LogUtils.info("title :" + title);
        }
    }

    @Override
    public void initData() {
        //初始化数据
        params = new FuncTypeParams();
        // May be null; fetchPage then builds a fresh content bean.
        content = params.getContent();

        tvTitle.setText(title);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new VoluntaryAdapter(new ArrayList<>(), context);
        wrapperAdapter = new LoadMoreAdapter(listAdapter);
        rvData.setAdapter(wrapperAdapter);
        // The loading view stays until the first response or error replaces it with content or the
        // empty view.
        rvData.showLoading();
        fetchPage();
    }

    @Override
    public void initListener() {
        //load more。
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer shows loading before the request; the response handlers then set it
                // to complete or end.
                wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
                fetchPage();
            }
        });

        // Passes the item's title, id and the voluntary-headlines type key to
        // FuncTypeDetailActivity in a Bundle.
        listAdapter.setOnItemClickListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getTitle());
            bundle.putInt("id", bean.getId());
            bundle.putString("type", FuncType.FUNC_VOLUNTARY_HEADLINES.getKey());

            openActivity(FuncTypeDetailActivity.class, bundle);
        });
    }


    public final void fetchPage() {
        // Happens only when params had no content; withoutToken is set just on this path, and
        // later calls reuse this bean.
        if (content == null) {
            content = new FuncTypeParams.ContentBean();
            content.setWithoutToken(1);
        }

        // User id and token are read again on every request, so a change in UserStorage applies to
        // the next page.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setPage(page);
        // Reassigned on each call so that a bean built above is attached to params.
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);

        ApiRequests.getFuncTypesByRank(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {

            @Override
            public void onNext(BaseModel<List<FuncTypeBean>> model) {
                if (model.isSuccess()) {
                    // Advances even when the page comes back empty: a first page of 10 items moves
                    // page to 2, and an empty page 2 moves it to 3 with the footer set to end.
                    page++;
                    List<FuncTypeBean> data = model.getData();
                    LogUtils.info("total,SchoolBean :" + data);
                    if (data != null && !data.isEmpty()) {
                        listAdapter.updateItems(data);
                        // The item count after the update decides between showing the list and the
                        // empty view.
                        rvData.showEmptyOrContent(listAdapter.getItemCount());
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    } else {
                        // An empty result with nothing shown means there is no data at all;
                        // otherwise it means the last page was reached.
                        if (listAdapter.isEmpty()) {
                            rvData.showEmpty();
                        } else {
                            wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                        }
                    }
                } else if (listAdapter.isEmpty()) {
                    // A non-success response leaves page unchanged, so the next load asks for the
                    // same page again.
                    rvData.showEmpty();
                } else {
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the list state is updated.
                super.onError(e);
                // A failed request ends the loading view or footer the same way.
                if (listAdapter.isEmpty()) {
                    rvData.showEmpty();
                } else {
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Taps for which isFastClick returns true are ignored; otherwise the screen is closed.
        if (!isFastClick()) {
            finish();
        }
    }
}

/*
 * Shows a paged list of ranking entries fetched from the server and opens a detail screen when one
 * is tapped. initView reads the title extra; initData builds the request params, the recycler and
 * its load-more wrapper, then requests the first page; initListener wires scrolling and item
 * clicks. Every request goes through loadData, which fills the shared contentBean with the current
 * user and page. Its callbacks append items, switch between the loading, empty and content views,
 * and set the footer state. The page counter advances only on a successful response, so a failed
 * page is requested again on the next scroll.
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

import app.adapter.RankAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.util2.FuncType;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;

import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

public class FuncRankActivity extends RootActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    OkRecyclerLayout rvData;
    @BindView(R.id.status_bar)
    FrameLayout statusBar;

    /**
     * Created in initData and kept for the activity's lifetime; its item count decides whether an
     * empty or failed response shows the empty view or only updates the footer.
     */
    private RankAdapter adapter;
    private String title;
    private FuncTypeParams params;
    private FuncTypeParams.ContentBean contentBean;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Next page to request, starting at 1; it is incremented after each successful response,
     * including one that returns an empty list.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_func_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            title = (String) intent.getExtras().get("title");
            LogUtils.info("title :" + title);
        }
    }

    @Override
    public void initListener() {
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // state 1 while the next page is requested
                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING);
                loadData();
            }
        });

        // adapter is created only in initData, so this registration needs initData to have run
        // before initListener.
        adapter.setListener(new RankAdapter.RankClickListener() {
            @Override
            public void onItemClick(FuncTypeBean bean) {
                Bundle bundle = new Bundle();
                // Extras passed to FuncTypeDetailActivity: the tapped item's title and id, plus
                // the rank type key under "type".
                bundle.putString("title", bean.getTitle());
                bundle.putInt("id", bean.getId());
                bundle.putString("type", FuncType.FUNC_USEFUL_RANK.getKey());
                openActivityWithBundle(FuncTypeDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        params = new FuncTypeParams();
        // May be null; loadData then creates one with withoutToken set and reuses it for every
        // later page.
        contentBean = params.getContent();
        tvTitle.setText(title);

        rvData.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RankAdapter(new ArrayList<>(), activity);
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        rvData.setAdapter(loadMoreAdapter);
        // The loading view stays until the first response or error replaces it with the list or
        // the empty view.
        rvData.showLoading();

        loadData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (isFastClick()) {
            return;
        }
        finish();
    }

    private void loadData() {
        if (contentBean == null) {
            contentBean = new FuncTypeParams.ContentBean();
            contentBean.setWithoutToken(1);
        }
        // Integer.valueOf throws NumberFormatException if the stored user id is not a decimal
        // integer. User, token and page are rewritten on every call, so each page request carries
        // the current stored login.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setPage(page);

        // The same params object is sent for every page; between requests only the fields set
        // above can change.
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);

        ApiRequests.getFuncTypesByGroup(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<FuncTypeBean>> response) {
                if (response.isSuccess()) {
                    List<FuncTypeBean> list = response.getData();
                    LogUtils.info("total,SchoolBean :" + list);
                    if (list != null && !list.isEmpty()) {
                        adapter.addItems(list);
                        // Passes the new item count so the layout can choose between the list and
                        // the empty view.
                        rvData.showEmptyOrContent(adapter.getItemCount());
                        // state 2 after a page was loaded
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    } else if (adapter.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        // state 3 when no further items are returned
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                    }
                    // Example: the first success moves page from 1 to 2, so the next scroll asks
                    // for page 2; an empty page still advances the counter.
                    page++;
                } else if (adapter.isEmpty()) {
                    // A non-success response shows the empty view only when nothing is listed yet.
                    rvData.showEmpty();
                } else {
                    loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request ends the loading view or footer the same way.
                if (adapter.isEmpty()) {
                    rvData.showEmpty();
                } else {
                    loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });
    }
}

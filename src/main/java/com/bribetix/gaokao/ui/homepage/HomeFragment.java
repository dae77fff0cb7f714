/*
 * Shows a paged, pull-to-refresh list of FuncTypeBean entries under a header, plus a search entry.
 * setupViews creates the adapter and header, initViews attaches item-click and refresh/load-more
 * listeners to that adapter, and lazyLoad triggers the first request. requestFuncTypes sends the
 * current page; its observer replaces the list when that page was 1, appends otherwise, then
 * advances page. Item and search clicks are dropped when checkLogin returns true; otherwise they
 * open the detail or search screen.
 */
package com.bribetix.gaokao.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribetix.gaokao.adapter.HomeBeikaoCelueAdapter;
import com.bribetix.gaokao.bean.request.FuncTypeParams;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.ui.homepage.func.FuncTypeDetailActivity;
import com.bribetix.gaokao.ui.school.SearchSchoolActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sjhw.gaokao.R;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.fragment.BaseFragment;
import app.common.Logger;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

//首页fragment
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_search_tip)
    public TextView tvSearchTip;
    @BindView(R.id.search_ll)
    public FrameLayout searchLl;
    @BindView(R.id.recycler_beiKao)
    public RecyclerView recyclerBeiKaoCelue;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refreshLayout;

    /**
     * One request object is reused for every page; only its content block changes between calls.
     */
    public FuncTypeParams params = new FuncTypeParams();
    public FuncTypeParams.ContentBean content;
    public HomeBeikaoCelueAdapter adapter;
    /**
     * Next page to request; a value of 1 means the response replaces the list rather than
     * extending it.
     */
    public int page = 1;
    public List<FuncTypeBean> funcTypes = new ArrayList<>();

    @Override
    public void initViews() {
        // adapter is created in setupViews, so this method relies on setupViews having run first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (checkLogin()) return;
                FuncTypeBean item = (FuncTypeBean) adapter.getItem(position);
                Bundle args = new Bundle();
                args.putString("title", item.getTitle());
                // The detail screen receives the item's title and id plus the FUNC_BEIKAO_CELUE
                // key as its type.
                args.putInt("id", item.getId());
                args.putString("type", FuncType.FUNC_BEIKAO_CELUE.getKey());
                navigate(FuncTypeDetailActivity.class, args);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful response replace the list instead of
                // appending to it.
                page = 1;
                reloadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends page as left by the last success, so a request that did not succeed asks
                // for the same page again.
                requestFuncTypes();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void setupViews(View v) {
        
        View headerView = LayoutInflater.from(activity).inflate(R.layout.home_header_container, null);
        recyclerBeiKaoCelue.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HomeBeikaoCelueAdapter(funcTypes);
        adapter.bindToRecyclerView(recyclerBeiKaoCelue);
        adapter.addHeaderView(headerView);
    }



    @Override
    public void lazyLoad() {
        Logger.debug(tag, "startLazyLoad~~~~~~~~~~~~");
        reloadData();
    }

    /**
     * 重新加载北靠策略内容
     */
    public final void reloadData() {
        requestFuncTypes();
    }
    /**
     * 获取北靠策略内容
     */
    public final void requestFuncTypes() {
        // content is created once, and withoutToken is set only then. User id, token and page are
        // refreshed on every call, so a changed login is picked up.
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
            public void onNext(BaseModel<List<FuncTypeBean>> listBaseModel) {
                if (listBaseModel.isSuccess()) {
                    // Captured before the increment: a request for page 1 replaces the data and
                    // leaves page at 2. The next load-more sends 2 and appends.
                    boolean firstPage = page == 1;
                    page++;
                    // The response list, not the funcTypes field given to the adapter's
                    // constructor.
                    List<FuncTypeBean> funcTypes = listBaseModel.getData();
                    if (firstPage) {
                        adapter.setNewData(funcTypes);
                    } else {
                        adapter.addData(funcTypes);
                    }

                    // An empty or null page marks the end, so load-more stops; page has already
                    // been incremented.
                    if (ObjectUtils.isEmpty(funcTypes)) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            @Override
            public void onComplete() {
                // Ends both the refresh and load-more indicators, whichever gesture started the
                // request.
                super.onComplete();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.search_ll)
    public void onViewClicked(View view) {
        // Checked before the id switch, so every handled id is gated the same way.
        if (checkLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_ll:
            // Shares the search branch; the OnClick annotation above lists search_ll only.
            case R.id.tv_more_school:
                navigateTo(SearchSchoolActivity.class);
                break;
        }
    }
}

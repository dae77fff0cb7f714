/*
 * Shows a paged, scroll-to-load list of majors for a fixed level 1 and category 0, and opens
 * MajorSubActivity for a tapped item. initView builds the recycler with a MajorTitleAdapter
 * wrapped in a LoadMoreAdapter that draws the footer, then shows the loading view. initListener
 * wires the scroll and click listeners to that adapter, so it must run after initView. lazyLoad
 * asks for the first page, and each scroll to the end calls loadPage again with the next page
 * number.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import com.bribetix.gaokao.bean.request.MajorListParams;
import com.bribetix.gaokao.bean.response.MajorListBean;
import com.bribetix.gaokao.ui.major.MajorSubActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.MajorTitleAdapter;
import app.base.BaseFragment;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.VerticalSpacingDecoration;

import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BenkeFragment extends BaseFragment {
    public static final String TAG = BenkeFragment.class.getSimpleName();

    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    /**
     * Number of the next page to request; each loadPage call sends it and a successful reply adds
     * one, so successive calls send 1, 2, 3 and so on.
     */
    public int page = 1;
    /**
     * Request envelope reused by every loadPage call; its content object is filled in place before
     * each send.
     */
    public MajorListParams params;
    public MajorListParams.ContentBean content;
    public MajorTitleAdapter adapter;
    /**
     * Wraps adapter so the list gets a footer whose state (LOADING, LOADING_COMPLETE, LOADING_END)
     * the loadPage callbacks set.
     */
    public LoadMoreAdapter loadMoreAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.major_fragment_type;
    }

    @Override
    public void initListener() {
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer switches to loading before the request goes out, so progress shows at
                // the end of the list.
                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING);
                //加载更多
                loadPage();
            }
        });
        //列表点击
        adapter.setOnItemClickListener(new MajorTitleAdapter.OnMajorTitleClickListener() {
            @Override
            public void onItemClick(MajorListBean majorListBean) {
                Bundle bundle1 = new Bundle();
                // Passes the id, and the real title under the key title, to the sub-list screen.
                bundle1.putInt("majorId", majorListBean.getMajorId());
                bundle1.putString("title", majorListBean.getRealTitle());
                openActivity(MajorSubActivity.class, bundle1);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        params = new MajorListParams();
        content = params.getContent();
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        rvData.setDevider(new VerticalSpacingDecoration(12, 12));
        adapter = new MajorTitleAdapter(new ArrayList<MajorListBean>(), activity);
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        rvData.setAdapter(loadMoreAdapter);
        rvData.showLoading();
    }

    @Override
    public void lazyLoad() {
        LogUtils.info("startLazyLoad() : " + TAG);
        loadPage();
    }

    public final void loadPage() {
        // Created here only when the params object gave no content, so the setters below never hit
        // null.
        if (content == null) {
            content = new MajorListParams.ContentBean();
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setLevel(1);
        content.setCategory(0);
        // The page counts as used only once a successful response arrives.
        content.setPage(page);
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.getMajorList(params, new BaseObserver<BaseModel<List<MajorListBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorListBean>> bean) {
                // A rejected reply leaves page unchanged, so the next scroll asks for the same
                // page again. With no rows yet, the empty view replaces the loading view.
                if (!bean.isSuccess()) {
                    if (adapter.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    }
                    return;
                }
                // Example: after the first accepted reply page goes from 1 to 2, even if that
                // reply held no rows.
                page++;
                List<MajorListBean> majors = bean.getData();
                LogUtils.info("total,SchoolBean :" + majors);
                // With no rows and an empty list the empty view shows. With no rows after earlier
                // pages the footer switches to its end state.
                if (majors == null || majors.isEmpty()) {
                    if (adapter.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                    }
                } else {
                    adapter.updateItems(majors);
                    // Given the count after the update, so the content view replaces the loading
                    // view once rows exist.
                    rvData.showEmptyOrContent(adapter.getItemCount());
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

/*
 * Lists majors page by page in a recycler wrapped by a load-more adapter, and opens a detail
 * screen for a tapped item. setupViews builds the request params, the item adapter and its
 * wrapper, lazyLoad asks for the first page, and each scroll to the end asks for the next. Every
 * request goes through requestMajorList, which shares the page counter and contentBean across
 * calls. Each reply either fills the list, switches to the empty view or sets the footer state.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import app.adapter.MajorTitleAdapter;
import app.fragment.BaseFragment;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.VerticalSpacingDecoration;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;

import butterknife.BindView;

import com.bribetix.gaokao.bean.request.MajorListParams;
import com.bribetix.gaokao.bean.response.MajorListBean;
import com.bribetix.gaokao.ui.major.MajorSubActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

public class ZhuankeFragment extends BaseFragment {
    private static final String TAG = ZhuankeFragment.class.getSimpleName();
    @BindView(R.id.rv_data)
    OkRecyclerLayout rvData;
    private MajorListParams params;
    private int page = 1;
    private MajorListParams.ContentBean contentBean;
    private MajorTitleAdapter adapter;
    private LoadMoreAdapter wrapperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.major_fragment_type;
    }

    /**
     * Uses adapter and wrapperAdapter, which are created in setupViews, so setupViews must already
     * have run or these calls meet null fields.
     */
    @Override
    public void initViews() {
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load state 1 is set before every next-page request. A non-empty reply sets 2,
                // and an empty reply to a later page sets 3; a failure also sets 2.
                wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
                requestMajorList();
            }
        });
        // The tapped item's majorId and real title go to MajorSubActivity under the keys "majorId"
        // and "title".
        adapter.setOnItemClickListener(majorListBean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("majorId", majorListBean.getMajorId());
            bundle.putString("title", majorListBean.getRealTitle());
            navigate(MajorSubActivity.class, bundle);
        });
    }

    @Override
    public void setupViews(View view) {

        // contentBean starts as the params' own content object; requestMajorList fills it and sets
        // it back on params before each send.
        params = new MajorListParams();
        contentBean = params.getContent();
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        VerticalSpacingDecoration decoration = new VerticalSpacingDecoration(12, 12);
        rvData.setDevider(decoration);
        adapter = new MajorTitleAdapter(new ArrayList<>(), activity);
        // The item adapter is wrapped so that the wrapper can draw the load-more footer below the
        // items; load states are set on the wrapper, and items are added to the inner adapter.
        wrapperAdapter = new LoadMoreAdapter(adapter);
        rvData.setAdapter(wrapperAdapter);
        rvData.showLoading();
    }

    @Override
    public void lazyLoad() {
        LogUtils.info("startLazyLoad() : " + TAG);
        requestMajorList();
    }

    /**
     * Every field of the request is rewritten on each call, so user id and token are re-read from
     * storage for every page, and level and category are always sent as 0.
     */
    private void requestMajorList() {
        if (contentBean == null) {
            contentBean = new MajorListParams.ContentBean();
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setLevel(0);
        contentBean.setCategory(0);
        // The first request sends page 1. The counter advances only on a successful reply, so a
        // failed page is asked for again.
        contentBean.setPage(page);
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);

        ApiRequests.getMajorList(params, new BaseObserver<BaseModel<List<MajorListBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorListBean>> response) {

                if (response.isSuccess()) {
                    // The counter advances on any success reply, including an empty one.
                    page++;
                    List<MajorListBean> total = response.getData();
                    LogUtils.info("total,SchoolBean :" + total);
                    // Example: page 1 returns 20 items, so they are shown with a complete footer
                    // and page becomes 2. A later empty page 2 with items already listed sets the
                    // end footer. An empty first page shows the empty view instead.
                    if (total != null && !total.isEmpty()) {
                        adapter.updateItems(total);
                        rvData.showEmptyOrContent(adapter.getItemCount());
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    } else if (adapter.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                    }
                } else if (adapter.isEmpty()) {
                    // A non-success reply shows the empty view only when nothing is listed yet.
                    rvData.showEmpty();
                } else {
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request ends the loading view or footer the same way.
                if (adapter.isEmpty()) {
                    rvData.showEmpty();
                } else {
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });


    }

}

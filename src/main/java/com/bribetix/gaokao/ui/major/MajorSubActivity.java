/*
 * Lists the majors under one category, passed in as majorId, in a paged list with a load-more
 * footer; tapping an item opens MajorDetailActivity. initView reads the intent, creates the
 * request params and sets up the list and adapters. initAdapter then starts the first load, and
 * scrolling near the end loads the next page. Every call to loadMajors shares page and the request
 * objects, and each successful reply advances page by one.
 */
package com.bribetix.gaokao.ui.major;

import android.content.Intent;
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
import com.bribetix.gaokao.bean.request.MajorListParams;
import com.bribetix.gaokao.bean.response.MajorListBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.MajorTitleAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.VerticalSpacingDecoration;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

public class MajorSubActivity extends RootActivity {
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;
    public MajorTitleAdapter adapter;
    public LoadMoreAdapter loadMoreAdapter;
    /**
     * Next page to send; it starts at 1 and advances on each successful reply, even one that
     * carries no items.
     */
    public int page = 1;
    public MajorListParams params;
    public MajorListParams.ContentBean content;
    /**
     * Sent as the request category; it stays 0 when the intent carries no extras.
     */
    public int majorId = 0 ;

    @Override
    public int getLayoutId() {
        return R.layout.major_activity_sub;
    }

    @Override
    public void initAdapter() {
        // Starts the first page. This relies on initView having run first, because params and
        // adapter are created there.
        loadMajors();
    }

    @Override
    public void initListener() {
        /**
         * 滚动监听，上拉加载更多
         */
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                /**
                 * 更新状态
                 */
                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING);
                loadMajors();
            }
        });

        // Opens the detail screen with the tapped major's id, title and real title, under the same
        // three keys the search screen uses.
        adapter.setOnItemClickListener(majorBean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("majorId", majorBean.getMajorId());
            bundle.putString("title", majorBean.getTitle());
            bundle.putString("realTitle", majorBean.getRealTitle());
            openActivity(MajorDetailActivity.class, bundle);
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The share button is hidden, and no click handler is bound to it.
        ivShare.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
             // The cast unboxes, so a non-null extras bundle without an Integer under majorId
             // throws instead of leaving majorId at 0.
             majorId = (Integer) intent.getExtras().get("majorId");
            String title = (String) intent.getExtras().get("title");
            tvTitle.setText(title);

            LogUtils.info("majorId :"+majorId);

        }

        params = new MajorListParams();
        // content may come back null; loadMajors creates one in that case.
        content =  params.getContent();

        //竖列表布局
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setDevider(new VerticalSpacingDecoration(12, 12));
        List<MajorListBean> datas = new ArrayList<>();
        adapter = new MajorTitleAdapter(datas, context);
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        rvData.setAdapter(loadMoreAdapter);
        // Shows the loading view until the first reply replaces it with the list or the empty
        // layout.
        rvData.showLoading();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Returns early on a repeated fast tap, so finish runs only once.
        if (isFastClick()) return;
        finish();
    }


    /**
     * 加载
     */
    public final void loadMajors() {

        // The same content object is reused across pages; only the page number differs between
        // calls.
        if (content == null) {
            content = new MajorListParams.ContentBean();
        }

        // Integer.valueOf throws NumberFormatException if the stored user id is not a plain
        // integer.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setLevel(1);
        content.setCategory(majorId);
        // Sends the current page; it advances after a successful reply: 1 on the first call, 2 on
        // the next load-more.
        content.setPage(page);

        // params is never created in this method, so it must already exist when this runs.
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);//不需要aes加密，1：代表 不加密


        ApiRequests.getMajorList(params
                , new BaseObserver<BaseModel<List<MajorListBean>>>(this) {

                    @Override
                    public void onNext(BaseModel<List<MajorListBean>> listBaseModel) {
                        if (listBaseModel.isSuccess()) {
                            // Advanced before the items are checked, so an empty successful page
                            // still moves the cursor. A failed reply leaves page unchanged for the
                            // next load-more.
                            page++;

                            List<MajorListBean> majorBeans = listBaseModel.getData();

                            LogUtils.info("total,SchoolBean :" + majorBeans);


                            if (majorBeans != null && !majorBeans.isEmpty()) {
                                adapter.updateItems(majorBeans);

                                rvData.showEmptyOrContent(adapter.getItemCount());
                                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                                return;

                            }
                            // No items in a successful reply: the empty layout is shown if nothing
                            // is listed yet; otherwise the footer switches to no more data.
                            if (adapter.isEmpty()) {
                                /**
                                 * 显示空布局
                                 */
                                rvData.showEmpty();
                            } else {
                                /**
                                 * 更新状态为没有更多数据
                                 */
                                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                            }

                        } else {
                            /**
                             * 请求数据失败
                             */
                            if (adapter.isEmpty()) {
                                rvData.showEmpty();
                            } else {
                                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                            }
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

                }

        );
    }

}

/*
 * Searches majors by keyword as the user types and shows the results in a paged list with a
 * load-more footer. Each text change either clears the list, when the keyword is empty, or
 * restarts from page 1. loadMajors sends the keyword and page; a reply appends its items and
 * advances page. searchSeq is bumped on each reset or restart and captured by every request, so
 * replies that belong to an older keyword are dropped. Tapping a result opens MajorDetailActivity
 * with the major's id, title and real title.
 */
package com.bribetix.gaokao.ui.major;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.MajorListParams;
import com.bribetix.gaokao.bean.response.MajorListBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.MajorTitleAdapter2;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.common.AppStore;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表
 */
public class MajorSearchActivity extends RootActivity {

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.as_iv_back)
    public ImageView asIvBask;
    @BindView(R.id.it_search)
    public LinearLayout itSearch;
    @BindView(R.id.rv_school)
    public OkRecyclerLayout rvMajor;
    @BindView(R.id.rt_search)
    public EditText rtSearch;
    public MajorTitleAdapter2 adapter;
    /**
     * Wraps adapter to add the footer whose state (loading, complete, end) the replies set.
     */
    public LoadMoreAdapter loadMoreAdapter;
    /**
     * Next page to request. loadMajors sends the current value; it advances once that page loads.
     */
    public int page = 1;
    public MajorListParams params;
    public MajorListParams.ContentBean content;
    public String keyword = "";   //搜索关键字
    /**
     * Search generation counter; a reply is applied only if this still equals the value captured
     * when its request was sent. Example: typing "ma" and then "mat" before the first reply
     * arrives raises it from 1 to 2, so the "ma" reply, captured with 1, is ignored.
     */
    private int searchSeq;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_school_any;
    }

    @Override
    public void initAdapter() {
        //竖列表布局
        rvMajor.setLayoutManager(new LinearLayoutManager(context));
        List<MajorListBean> datas = new ArrayList<>();
        adapter = new MajorTitleAdapter2(datas, context);
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        rvMajor.setAdapter(loadMoreAdapter);
        // The list starts on the empty layout because nothing is requested until text is entered.
        rvMajor.showEmpty();
    }

    @Override
    public void initListener() {
        /**
         * 滚动监听，上拉加载更多
         */
        rvMajor.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                /**
                 * 更新状态
                 */
                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING);
                // Requests the current page for the current keyword; its items are appended to
                // what is already shown.
                loadMajors();
            }
        });
        adapter.setListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("majorId", bean.getMajorId());
            bundle.putString("title", bean.getTitle());
            bundle.putString("realTitle", bean.getRealTitle());
            openActivity(MajorDetailActivity.class, bundle);
        });
        rtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Trimmed, so whitespace-only input counts as empty. This runs on every edit, so
                // each keystroke starts either a new search or a reset.
                keyword = s.toString().trim();
                LogUtils.info("key :" + keyword);
                if (keyword.isEmpty()) {
                    resetResults();
                } else {
                    restartSearch();
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        requestInputFocus(rtSearch);
    }

    /**
     * 请求EditText获取焦点 & 同时开启软键盘
     */
    public void requestInputFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // 设置软键盘为开启状态
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    /**
     * 返回上一页
     */
    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {
        // Ignores the tap when isFastClick reports a repeat.
        if (isFastClick()) return;
        AppStore.resetSchoolParams();
        finish();
    }


    /**
     * 加载第一页
     */
    public final void loadFirstPage() {
        loadMajors();
    }


    /**
     * 加载专业
     */
    public final void loadMajors() {

        // The request objects are created lazily and reused. Each call overwrites every content
        // field it sends, so no value from the previous search carries over.
        if (params == null) {
            params = new MajorListParams();
        }
        if (content == null) {
            content = new MajorListParams.ContentBean();
        }
        // parseInt throws NumberFormatException if the stored user id is not a plain integer.
        content.setUserId(Integer.parseInt(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setLevel(1);
        content.setCategory(0);
        content.setKey(keyword);
        // The current page is requested; page advances only when its items arrive.
        content.setPage(page);
        // Captured now so the reply can be compared against searchSeq when it arrives.
        final int seq = searchSeq;

        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);

        /**
         * 搜索层次专业列表
         */
        ApiRequests.getMajorList(params
                , new BaseObserver<BaseModel<List<MajorListBean>>>(this) {

                    @Override
                    public void onNext(BaseModel<List<MajorListBean>> listBaseModel) {
                        // A restart or reset since this request was sent makes the reply stale; it
                        // is dropped without touching the list, page or footer.
                        if (seq != searchSeq) return;
                        if (listBaseModel.isSuccess()) {

                            List<MajorListBean> majorBeans = listBaseModel.getData();

                            LogUtils.info("total,SchoolBean :" + majorBeans);


                            if (majorBeans != null && !majorBeans.isEmpty()) {
                                adapter.addItems(majorBeans);
                                // page moves only on a non-empty page, so an empty or failed reply
                                // leaves the same page to be asked for again. Example: page 1
                                // returns 20 items and page becomes 2; page 2 returns none, so
                                // page stays 2 and the footer shows the end.
                                page++;
                                rvMajor.showEmptyOrContent(adapter.getItemCount());
                                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                                return;

                            }
                            // No new items: with nothing shown this is an empty result; otherwise
                            // the list has reached its end.
                            if (adapter.isEmpty()) {
                                /**
                                 * 显示空布局
                                 */
                                rvMajor.showEmpty();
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
                                rvMajor.showEmpty();
                            } else {
                                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stale errors are ignored like stale replies, but only after the base
                        // observer has handled the error.
                        if (seq != searchSeq) return;
                        // A failed request ends the loading view or footer the same way.
                        if (adapter.isEmpty()) {
                            rvMajor.showEmpty();
                        } else {
                            loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                        }
                    }

                }

        );
    }

    /**
     * Bumps searchSeq so an in-flight reply for the old keyword is discarded. page is left as it
     * is because restartSearch resets it before the next request.
     */
    public final void resetResults() {
        searchSeq++;
        adapter.clearItems();
        rvMajor.showEmpty();
    }

    public final void restartSearch() {
        /**
         * 重新开始第一页数据请求
         */
        page = 1;
        // Bumped before clearing and loading, so any reply still pending for the previous keyword
        // is rejected.
        searchSeq++;

        /**
         * 清空原来数据
         */
        adapter.clearItems();
        /**
         * 请求第一页所有数据
         */
        loadFirstPage();
    }


}

/*
 * Lets the user type a school name, pages through matching schools from ApiRequests.getSchools,
 * and on a tap posts the chosen school's ID and name as an IndexedLabel on EventBus before
 * closing. Every text change resets the list: an empty keyword only clears it, and any other
 * keyword starts a new search at page 1. Scrolling to the bottom fetches the next page, and the
 * LoadMoreAdapter wrapper shows the loading, complete or end footer. page, keyword and
 * searchGeneration are shared by both request paths, and a reply is applied only if
 * searchGeneration still equals the value captured when the request was sent.
 */
package com.bribetix.gaokao.ui.school;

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

import app.adapter.SchoolAdapter;
import app.common.AppStore;
import app.event.IndexedLabel;
import app.net.BaseObserver;
import app.network.ApiRequests;
import app.util.LogUtils;
import app.util.UserStorage;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：搜索并选择院校
 */
public class SearchPickSchoolActivity extends RootActivity {

    @BindView(R.id.as_iv_back)
    ImageView asIvBask;
    @BindView(R.id.rt_search)
    EditText rtSearch;
    @BindView(R.id.rv_school)
    OkRecyclerLayout rvSchool;
    @BindView(R.id.it_search)
    LinearLayout itSearch;
    @BindView(R.id.status_bar)
    FrameLayout statusBar;

    /**
     * Holds the school rows. The RecyclerView is given wrapperAdapter, which wraps this adapter to
     * add the load-more footer.
     */
    private SchoolAdapter adapter;
    private LoadMoreAdapter wrapperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_pick_school;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        focusSearchInput(rtSearch);
    }

    @Override
    public void initData() {
        // initListener calls adapter.setListener, so initData must run before it or adapter is
        // still null.
        rvSchool.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SchoolAdapter(new ArrayList<SchoolBean>(),context);
        wrapperAdapter = new LoadMoreAdapter(adapter);
        rvSchool.setAdapter(wrapperAdapter);
        rvSchool.showEmpty();
    }

    /**
     * Used when the search box is emptied. Raising the generation makes any reply still in flight
     * get discarded, so old results cannot reappear in the cleared list.
     */
    private void finishRefresh() {
        searchGeneration++;
        adapter.clearItems();//把搜索到的院校清空
        rvSchool.showEmpty();
    }

    /**
     * Next page to request. It starts at 1, is reset to 1 by restartSearch, and advances only
     * after a successful reply.
     */
    private int page = 1;
    private String keyword = "";
    /** Raised whenever the list is cleared, so responses to older requests are dropped. */
    private int searchGeneration = 0;

    @Override
    public void initListener() {
        rvSchool.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer is set to LOADING before the request; loadMoreSchools sets it back to
                // COMPLETE or END on every reply and on error.
                wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
                loadMoreSchools();
            }
        });
        // The selection is handed back through EventBus, so the screen that opened this one needs
        // a subscriber for IndexedLabel to receive it.
        adapter.setListener(bean -> {
            IndexedLabel indexedLabel = new IndexedLabel(bean.getId(), bean.getName());
            org.greenrobot.eventbus.EventBus.getDefault().post(indexedLabel);
            finish();
        });
        rtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so a string of only spaces counts as empty.
                keyword = editable.toString().trim();
                LogUtils.info("key :"+keyword);
                if (keyword.isEmpty()) {
                    finishRefresh();
                }else {
                    // Every keystroke that leaves non-empty text sends a request; replies for
                    // earlier keystrokes are dropped by the generation check.
                    restartSearch();
                }
            }
        });
    }

    /**
     * Example: typing "a" and then "ab" raises the generation from 0 to 1 and then to 2. The reply
     * for "a" carries 1, does not match 2, and is ignored, while "ab" is requested from page 1.
     */
    private void restartSearch() {
        searchGeneration++;
        adapter.clearItems();
        page = 1;
        searchSchools();
    }

    public void focusSearchInput(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the soft keyboard when the
        // screen gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    private void searchSchools() {
        SchoolParams schoolParams = new SchoolParams();
        SchoolParams.ContentBean contentBean = schoolParams.getContent();
        // When the new params have no content object, one is created and marked with withoutToken
        // 1. Content that already exists keeps its own flag.
        if (contentBean == null) {
            contentBean = new SchoolParams.ContentBean();
            contentBean.setWithoutToken(1);
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());;
        contentBean.setKey(keyword);
        contentBean.setPage(page);
        schoolParams.setContent(contentBean);
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);

        LogUtils.info("search,SchoolParams :"+schoolParams);
        // Captured before the call and compared in onNext, so a reply that arrives after the list
        // was cleared or restarted is ignored.
        final int generation = searchGeneration;
        ApiRequests.getSchools(schoolParams, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> model) {
                if (generation != searchGeneration) {
                    return;
                }
                if (model.isSuccess()) {
                    List<SchoolBean> schools = model.getData();
                    LogUtils.info("search,SchoolBean :"+schools);
                    // An empty first page shows the empty view and leaves the footer state
                    // unchanged.
                    if (schools == null|| schools.isEmpty()) {
                        rvSchool.showEmpty();
                    } else {
                        adapter.addItems(schools);
                        rvSchool.showEmptyOrContent(adapter.getItemCount());
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    }
                    // page advances after any successful reply, including one with no rows.
                    page++;
                }
            }
        });
    }
    private void loadMoreSchools() {
        SchoolParams schoolParams = new SchoolParams();
        SchoolParams.ContentBean contentBean = schoolParams.getContent();
        if (contentBean == null) {
            contentBean = new SchoolParams.ContentBean();
            contentBean.setWithoutToken(1);
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setKey(keyword);
        contentBean.setPage(page);
        schoolParams.setContent(contentBean);
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);

        LogUtils.info("search,SchoolParams :"+schoolParams);
        final int generation = searchGeneration;
        ApiRequests.getSchools(schoolParams, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onError(Throwable e) {
                // On failure the footer goes back to COMPLETE without advancing page, so the next
                // scroll retries the same page.
                wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                super.onError(e);
            }

            @Override
            public void onNext(BaseModel<List<SchoolBean>> model) {
                if (generation != searchGeneration) {
                    return;
                }
                if (model.isSuccess()) {
                    List<SchoolBean> schools = model.getData();
                    LogUtils.info("search,SchoolBean :"+schools);
                    if (schools == null|| schools.isEmpty()) {
                        // If the list is still empty, the keyword matched nothing. Otherwise an
                        // empty page means there are no more results, and the footer shows END.
                        if (adapter.isEmpty()) {
                            rvSchool.showEmpty();
                        }else {
                            wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                        }
                    } else {
                        adapter.addItems(schools);
                        rvSchool.showEmptyOrContent(adapter.getItemCount());
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    }
                    page++;
                } else {
                    // An unsuccessful reply restores the footer without advancing page, so the
                    // next scroll asks for the same page again.
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });
    }

    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {
        if(isClickTooFast())return;
        // The AppStore school parameters are reset only on this back path; choosing a school
        // finishes the screen without this reset.
        AppStore.resetSchoolParams();
        finish();
    }
}

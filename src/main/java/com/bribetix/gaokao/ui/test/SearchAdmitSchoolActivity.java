/*
 * Searches a paged list of schools by keyword and, when one is picked, posts its id and name on
 * the EventBus and closes. Typing in the box, emptying it, and scrolling to the end all lead to
 * refresh(), requestSchools() or requestMoreSchools(). Those methods share three fields: page (the
 * page to send), keyword (the search text) and searchSeq (lets each reply check that it still
 * belongs to the list on screen). The back button leaves differently from a pick: it resets the
 * school params in AppStore and posts nothing.
 */
package com.bribetix.gaokao.ui.test;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import org.greenrobot.eventbus.EventBus;
import app.adapter.SchoolAdapter;
import app.event.CodeLabel;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.common.AppStore;
import app.util.LogUtils;
import app.util.UserStorage;

import app.tools.code.util.StringUtils;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.recycler.loadmore.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索录取的学校
 */
public class SearchAdmitSchoolActivity extends RootActivity {
    @BindView(R.id.as_iv_back)
    public ImageView asIvBask;
    @BindView(R.id.it_search)
    public LinearLayout itSearch;
    @BindView(R.id.rv_school)
    public OkRecyclerLayout rvSchool;
    @BindView(R.id.rt_search)
    public EditText rtSearch;

    /**
     * schoolAdapter holds the rows. loadMoreAdapter wraps it and carries the load state (loading,
     * complete or end), and it is the adapter the list actually shows.
     */
    public SchoolAdapter schoolAdapter;
    public LoadMoreAdapter loadMoreAdapter;
    /**
     * Next page to request. Each request sends the current value; it advances only after a
     * successful reply. After refresh() the first call sends 1 and the next load-more sends 2.
     */
    public int page = 1;
    public String keyword = null;
    /** Raised whenever the list is cleared, so replies to older requests are dropped. */
    private int searchSeq = 0;
    /**
     * Fallback keywords for pickDefaultKeyword. One entry is listed twice, so it is drawn twice as
     * often (2 in 11).
     */
    public String[] provinces = {"四川", "上海", "南京", "北京", "重庆","浙江","哈尔滨","理工","信息","浙江","天津"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_admit_school;
    }

    @Override
    public void initData() {
        rvSchool.setLayoutManager(new LinearLayoutManager(context));
        schoolAdapter = new SchoolAdapter(new ArrayList<>(), context);
        loadMoreAdapter = new LoadMoreAdapter(schoolAdapter);
        rvSchool.setAdapter(loadMoreAdapter);
        // The empty view is shown before the first request, so it stays up until a reply adds
        // rows.
        rvSchool.showEmpty();
        // The first search runs with the user's province, or a random fallback, before anything is
        // typed.
        keyword = pickDefaultKeyword();
        refresh();
    }

    @Override
    public void initListener() {
        rvSchool.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each time the scroll listener reports the end, the state is set to loading and
                // the next page is requested with the current keyword.
                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING); // 加载中
                requestMoreSchools();
            }
        });
        schoolAdapter.setListener(new SchoolAdapter.OnSchoolClickListener() {
            @Override
            public void onItemClick(SchoolBean bean) {
                // A picked row goes out as a CodeLabel to EventBus subscribers. Unlike the back
                // button, AppStore is left as it is.
                CodeLabel codeLabel = new CodeLabel(bean.getId(), bean.getName());
                EventBus.getDefault().post(codeLabel);
                finish();
            }
        });

        rtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing replaces the keyword and reloads from page 1. An emptied box restores
                // the default keyword and reloads with it.
                keyword = editable.toString().trim();
                // Every edit, down to each typed character, starts a new page-1 request. The
                // searchSeq check drops replies from earlier keystrokes.
                LogUtils.info("key :" + keyword);
                if (keyword.isEmpty()) {
                    keyword = pickDefaultKeyword();
                }
                refresh();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        requestEditTextFocus(rtSearch);
    }

    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {
        if (isFastClick()) {
            return;
        }
        // Back, unlike picking a school, resets the shared school params before closing.
        AppStore.resetSchoolParams();
        finish();
    }

    /**
     * 选取默认值
     */
    public final String pickDefaultKeyword() {
        // The logged-in user's province is used when it is non-empty. Only otherwise is a random
        // fallback drawn.
        String key = UserStorage.getLoginBean().getProvinceStr();
        if (StringUtils.isNotEmpty(key)) {
            return key;
        } else {
            // Math.random() is in [0,1), so index runs from 0 to length-1. For example, 0.95 * 11
            // = 10.45 truncates to 10, the last entry.
            int index = (int) (Math.random() * provinces.length);
            return provinces[index];
        }
    }

    public final void refresh() {
        // searchSeq is bumped before clearing. Any reply still in flight for the old keyword or
        // page then fails its seq check and cannot add rows to the new list.
        searchSeq++;
        schoolAdapter.clearItems();
        page = 1;
        requestSchools();
    }

    public final void requestSchools() {
        SchoolParams params = new SchoolParams();
        SchoolParams.ContentBean content = params.getContent();
        // If the new params come without content, a ContentBean is created and flagged
        // withoutToken=1. The user id, token, keyword and page are then set on it either way.
        if (content == null) {
            content = new SchoolParams.ContentBean();
            content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setKey(keyword);
        content.setPage(page);
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("search,SchoolParams :"  +params);
        // seq captures the generation at send time so that onNext can compare it with searchSeq.
        final int seq = searchSeq;
        ApiRequests.getSchools(params, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> t) {
                if (seq != searchSeq) {
                    return;
                }
                if (t.isSuccess()) {
                    // page advances on any success, even when the data is empty. So after an empty
                    // page 1 the next load-more asks for page 2.
                    page++;
                    List<SchoolBean> data = t.getData();
                    LogUtils.info("search,SchoolBean :"  +data);
                    // Non-empty data is appended and the footer goes back to complete. With empty
                    // data, an empty list shows the empty view; otherwise the footer is marked as
                    // the end.
                    if (data != null && !data.isEmpty()) {
                        schoolAdapter.addItems(data);
                        rvSchool.showEmptyOrContent(schoolAdapter.getItemCount());
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE); // 加载完成
                    } else {
                        if (schoolAdapter.isEmpty()) {
                            rvSchool.showEmpty();
                        } else {
                            loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_END); // 没有更多
                        }
                    }
                }
            }
        });
    }

    public final void requestMoreSchools() {
        // Builds the same request as requestSchools, for the page after the last one loaded.
        SchoolParams params = new SchoolParams();
        SchoolParams.ContentBean content = params.getContent();
        if (content == null) {
            content = new SchoolParams.ContentBean();
            content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setKey(keyword);
        content.setPage(page);
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("search,SchoolParams :"  +params);
        final int seq = searchSeq;
        ApiRequests.getSchools(params, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> t) {
                // Stale replies return before page++. A late load-more from an old search
                // therefore cannot move the page of the new one.
                if (seq != searchSeq) {
                    return;
                }
                if (t.isSuccess()) {
                    page++;
                    List<SchoolBean> data = t.getData();
                    LogUtils.info("search,SchoolBean :"  +data);
                    if (data != null && !data.isEmpty()) {
                        schoolAdapter.addItems(data);
                        rvSchool.showEmptyOrContent(schoolAdapter.getItemCount());
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE); // 加载完成
                    } else {
                        if (schoolAdapter.isEmpty()) {
                            rvSchool.showEmpty();
                        } else {
                            loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_END); // 没有更多
                        }
                    }
                } else {
                    // A non-success reply still sets the state from loading back to complete, so a
                    // later scroll can request again.
                    loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE); // 加载完成
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page ends the footer; the next scroll asks for it again.
                if (seq == searchSeq) {
                    loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE); // 加载完成
                }
            }
        });
    }

    /**
     * 请求焦点
     */
    public void requestEditTextFocus(EditText editText) {
        // The box is made focusable in touch mode first. Without that, requestFocus has no effect
        // while the device is in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}

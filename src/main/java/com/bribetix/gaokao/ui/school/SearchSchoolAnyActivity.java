/*
 * Shows a paged, searchable list of schools: initData sets up the list and starts a first search,
 * each edit of the text box starts a new search, and scrolling to the end asks for the next page.
 * Every new search goes through resetAndLoad, which raises searchSeq, sets pageNo to 1 and clears
 * the adapter before loadSchools asks for page one; requestSchools fetches later pages with the
 * same keyword. Each callback captures searchSeq when its request is sent and drops its result if
 * a newer search has started since, so answers for an old keyword are not mixed into the list.
 */
package com.bribetix.gaokao.ui.school;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import app.adapter.SchoolAnyAdapter;
import app.common.AppStore;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.util.LogUtils;
import app.util.UserStorage;

import app.tools.code.util.StringUtils;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.recycler.loadmore.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索院校的页面
 */
public class SearchSchoolAnyActivity extends RootActivity {
    @BindView(R.id.status_bar)
    FrameLayout statusBar;
    @BindView(R.id.as_iv_back)
    ImageView asIvBask;
    @BindView(R.id.it_search)
    LinearLayout itSearch;
    @BindView(R.id.rv_school)
    OkRecyclerLayout rvSchool;
    @BindView(R.id.rt_search)
    EditText rtSearch;


    /**
     * Next page to ask for; set to 1 by each new search and raised by one only after a successful
     * response, so a failed or unsuccessful page is asked for again next time.
     */
    private int pageNo = 1;
    /**
     * Key sent with each request; not empty once a search starts, because empty input is swapped
     * for randomProvince().
     */
    private String keyword = null;
    /**
     * Search generation counter; resetAndLoad raises it and callbacks holding an older value
     * return without effect. Example: after the first search it is 1, and typing "a" then "ab"
     * sends page-1 requests tagged 2 and 3; if the "a" answer arrives last, 2 != 3 and it is
     * ignored.
     */
    private int searchSeq = 0;

    /**
     * Fallback keywords, one picked at random when the logged-in user has no province text.
     */
    private String[] provinces = {"四川", "上海", "南京","北京", "重庆","浙江","哈尔滨","理工","信息","浙江","天津"
    };

    private SchoolAnyAdapter adapter;
    /**
     * Wraps adapter to add a footer whose state (LOADING, LOADING_COMPLETE, LOADING_END) the
     * request callbacks set.
     */
    private LoadMoreAdapter loadMoreAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_school_any;
    }

    @Override
    public void initData() {
        rvSchool.setLayoutManager(new LinearLayoutManager(context));

        adapter = new SchoolAnyAdapter(new ArrayList<SchoolBean>(),context);
        //加载更多
        loadMoreAdapter = new LoadMoreAdapter(adapter);

        rvSchool.setAdapter(loadMoreAdapter);

        // The empty view is replaced at once by the loading view, because resetAndLoad below calls
        // loadSchools with pageNo 1.
        rvSchool.showEmpty();

        // A default keyword makes a list appear before the user types anything.
        keyword = randomProvince();
        resetAndLoad();

    }

    @Override
    public void initListener() {
        //加载下一页
        rvSchool.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载中
                loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING);
                requestSchools();
            }
        });
        //item点击事件
        adapter.setListener((schoolBean)-> {
            // The tapped school is passed to the detail screen as a Serializable under
            // "schoolbean".
            Bundle bundle = new Bundle();
            bundle.putSerializable("schoolbean",schoolBean);
            openActivity(SchoolDetailActivity.class,bundle);
        });


        //输入框文本改变事件
        rtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //得到输入框的值
                keyword = s.toString().trim();
                LogUtils.info("key :"+keyword);
                if(keyword.isEmpty()){
                    keyword = randomProvince();
                }
                resetAndLoad();
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        focusEditText(rtSearch);
    }


    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {
        // Repeated fast taps are ignored; otherwise the school parameters held in AppStore are
        // reset before the screen closes.
        if(isFastClick())
            return;
        AppStore.resetSchoolParams();
        finish();
    }

    /**
     * Returns the user's province text when it is not empty, else a random entry: Math.random()
     * lies in [0,1), so with 11 entries the index is 0 to 10, e.g. 0.95 * 11 = 10.45 truncates to
     * 10.
     */
    private String randomProvince(){
        String province = UserStorage.getLoginBean().getProvinceStr();
        if(StringUtils.isNotEmpty(province))
            return province;
        int index = (int) (Math.random() * provinces.length);
        return provinces[index];
    }


    /**
     * Fetches the first page of a search; it is called only from resetAndLoad, so pageNo is 1 here
     * and the list shows its loading view while waiting.
     */
    private void loadSchools(){
        final int seq = searchSeq;
        if(pageNo == 1){
            rvSchool.showLoading();
        }
        //请求数据
        SchoolParams schoolParams = new SchoolParams();
        SchoolParams.ContentBean contentBean = schoolParams.getContent();
        // A fresh SchoolParams may have no content object, so one is made and marked withoutToken
        // = 1; user id and token are still filled in below.
        if (contentBean == null) {
            contentBean = new SchoolParams.ContentBean();
            contentBean.setWithoutToken(1);
        }
        // Integer.valueOf throws NumberFormatException if the stored user id is not a number.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setKey(keyword);
        contentBean.setPage(pageNo);
        schoolParams.setContent(contentBean);
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);
        LogUtils.info("search,SchoolParams :" + schoolParams);
        ApiRequests.getSchools(schoolParams, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> listBaseModel) {
                // Drop the answer if another search began after this request was sent.
                if(seq != searchSeq)
                    return;
                if(listBaseModel.isSuccess()){
                    List<SchoolBean> schools = listBaseModel.getData();
                    LogUtils.info("search,SchoolBean :"+schools);
                    // A non-empty page is appended and the footer reset; an empty page shows the
                    // empty view when nothing is listed, otherwise the footer shows that the end
                    // was reached. pageNo advances in both cases.
                    if(schools != null && !schools.isEmpty()){
                        adapter.addItems(schools);
                        rvSchool.showEmptyOrContent(adapter.getItemCount());
                        //加载完成
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    }else{
                        if(adapter.isEmpty()){
                            rvSchool.showEmpty();
                        }else{
                            //没有更多数据
                            loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                        }
                    }
                    pageNo++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure shows the error view only for the current search; stale failures
                // change nothing.
                if(seq != searchSeq)
                    return;
                rvSchool.showError();
            }
        });
    }





    /**
     * Fetches the next page while scrolling, with the same parameters as loadSchools but without
     * the loading view, so rows already shown stay in place. An unsuccessful response or an error
     * resets the footer to LOADING_COMPLETE and leaves pageNo unchanged, so the next scroll
     * repeats the same page.
     */
    private void requestSchools(){
        final int seq = searchSeq;
        //请求数据
        SchoolParams schoolParams = new SchoolParams();
        SchoolParams.ContentBean contentBean = schoolParams.getContent();
        if (contentBean == null) {
            contentBean = new SchoolParams.ContentBean();
            contentBean.setWithoutToken(1);
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setKey(keyword);
        contentBean.setPage(pageNo);
        schoolParams.setContent(contentBean);
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);
        LogUtils.info("search,SchoolParams :" + schoolParams);
        ApiRequests.getSchools(schoolParams, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> listBaseModel) {
                if(seq != searchSeq)
                    return;
                if(listBaseModel.isSuccess()){
                    List<SchoolBean> schools = listBaseModel.getData();
                    LogUtils.info("search,SchoolBean :"+schools);
                    if(schools == null || schools.isEmpty()){
                        if(adapter.isEmpty()){
                            rvSchool.showEmpty();
                        }else{
                            //没有更多数据
                            loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                        }
                    }else{
                        adapter.addItems(schools);
                        rvSchool.showEmptyOrContent(adapter.getItemCount());
                        //加载完成
                        loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    }
                    pageNo++;
                } else {
                    loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page ends the footer; the next scroll asks for it again.
                if(seq == searchSeq)
                    loadMoreAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
            }
        });
    }



    /**
     * Raising searchSeq before clearing makes every request still in flight stale, so none of them
     * can append old rows to the new search.
     */
    private void resetAndLoad(){
        searchSeq++;
        pageNo = 1;
        adapter.clearItems();
        loadSchools();
    }

    public void focusEditText(EditText text) {
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
    }
}

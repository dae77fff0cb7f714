/*
 * Shows a paged list of user cases that grows as the user scrolls. setupList builds the request
 * parameters, wraps UserCaseAdapter in a LoadMoreAdapter that adds the footer state, and sends the
 * first request; the scroll listener set in initListener sends each later one. requestUserCases
 * reads the login from UserStorage each time and sends currentPage, and its callbacks append
 * items, set the empty view or footer state, or open LoginActivity when the reply says the user is
 * not logged in. Tapping a case opens the detail screen with that case as a Serializable extra.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.UserCaseparams;
import com.bribetix.gaokao.bean.response.UserCaseBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.util.UserStorage;

import app.adapter.UserCaseAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.recycler.loadmore.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCaseActivity extends RootActivity {

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.as_iv_back)
    public ImageView asIvBack;
    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;
    /**
     * Created once in setupList and reused for every page; only token, page and user id change
     * between requests.
     */
    public UserCaseparams requestParams;
    /**
     * The page number for the next request. It advances only when a request succeeds, so a
     * failed page is requested again.
     */
    public int currentPage = 1;
    public UserCaseparams.ContentBean contentParams;
    public UserCaseAdapter userCaseAdapter;
    /**
     * This wrapper is the adapter set on the list: new items go to userCaseAdapter, footer state
     * goes here.
     */
    public LoadMoreAdapter wrapperAdapter;

    @Override
    public void initData() {
        setupList();
    }

    @Override
    public void initListener() {
        // userCaseAdapter and wrapperAdapter are created in setupList, so initData must have run
        // before this; each load-more event shows the loading footer and requests the current
        // page.
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 1：加载中
                wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
                requestUserCases();
            }
        });
        userCaseAdapter.setListener(data -> {
            Bundle bundle = new Bundle();
            // The case is passed under the key "UserCaseBean", so the receiving screen has to read
            // that key.
            bundle.putSerializable("UserCaseBean", data);
            openActivityWithBundle(UserCaseDetailActivity.class, bundle);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usercase;
    }

    /**
     * 配置案例列表
     */
    public final void setupList() {
        requestParams = new UserCaseparams();
        contentParams = requestParams.getContent();
        // A new UserCaseparams may carry no content bean; one is created so requestUserCases
        // always has a bean to fill.
        if (contentParams == null) {
            contentParams = new UserCaseparams.ContentBean();
        }
        requestParams.setContent(contentParams);
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        userCaseAdapter = new UserCaseAdapter(new ArrayList<>(), activity);
        wrapperAdapter = new LoadMoreAdapter(userCaseAdapter);
        rvData.setAdapter(wrapperAdapter);
        // The loading view stays up until the first response or failure replaces it.
        rvData.showLoading();
        requestUserCases();
    }


    public final void requestUserCases() {
        // Login data is read again on every request, so a login that changed between pages is used
        // for the next one.
        LoginBean loginBean = UserStorage.getLoginBean();
        contentParams.setToken(loginBean.getToken());
        // Sends the current page; it advances after a successful reply: the first call sends 1, the
        // next sends 2.
        contentParams.setPage(currentPage);
        contentParams.setUserId(loginBean.getId());

        requestParams.setContent(contentParams);
        requestParams.setCipher(200);
        requestParams.setNoAes(1);

        ApiRequests.getUserCases(requestParams, new BaseObserver<BaseModel<List<UserCaseBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UserCaseBean>> listBaseModel) {
                // For example, page 1 returning cases appends them, moves currentPage to 2 and
                // sets the footer to complete; page 2 then returning an empty list sets the footer
                // to no more, while an empty first page shows the empty view.
                if (listBaseModel.isSuccess()) {
                    currentPage++;
                    List<UserCaseBean> casesBeans = listBaseModel.getData();
                    if (casesBeans != null && !casesBeans.isEmpty()) {
                        userCaseAdapter.addItems(casesBeans);
                        rvData.showEmptyOrContent(userCaseAdapter.getItemCount());
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE); // 2：加载完成
                    } else {
                        if (userCaseAdapter.isEmpty()) {
                            rvData.showEmpty();
                        } else {
                            wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_END); // 3：没有更多
                        }
                    }
                } else {
                    // A not-logged-in reply opens LoginActivity and leaves the loading view or
                    // footer as it was.
                    if (listBaseModel.isNotLogin()) {
                        launchActivity(LoginActivity.class);
                    } else if (userCaseAdapter.isEmpty()) {
                        rvData.showEmpty();
                    } else {
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE); // 2：加载完成
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request ends the loading view or footer the same way.
                if (userCaseAdapter.isEmpty()) {
                    rvData.showEmpty();
                } else {
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE); // 2：加载完成
                }
            }
        });
    }

    /**
     * Quick repeat taps on the back icon are ignored before the activity finishes.
     */
    @OnClick(R.id.as_iv_back)
    public void onViewClicked() {
        if (isFastClick())
            return;
        finish();
    }
}

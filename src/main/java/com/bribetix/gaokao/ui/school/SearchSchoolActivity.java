/*
 * Shows a paged list of schools under three filter tabs (city, type, other) whose panels open in a
 * drop-down menu. initData builds the three filter fragments, puts the first in the frame, wires
 * the list to a load-more wrapper and fetches the first page. initListener then joins scrolling,
 * row taps and a shared event stream to loadSchools. loadSchools builds the request from AppStore
 * and UserStorage and moves the list between loading, content, empty, error and footer states. The
 * tab handlers share resetFilterViews and switchFragment, so one tab is active and one panel is
 * visible at a time.
 */
package com.bribetix.gaokao.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.ui.school.type.SelectCityFragment;
import com.bribetix.gaokao.ui.school.type.SelectOtherFragment;
import com.bribetix.gaokao.ui.school.type.SelectTypeFragment;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.bribetix.gaokao.widget.dropview.DropDownMenuView;
import com.sjhw.gaokao.R;

import app.adapter.SchoolAdapter;
import app.common.AppStore;
import app.event.ChoiceItem;
import app.event.EventSubject;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.DividerDecoration;
import app.util.LogUtils;
import app.util.UserStorage;

import common.recycler.scroll.listener.OnLoadMoreListener;
import app.recycler.loadmore.adapter.LoadMoreAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 择校
 */
public class SearchSchoolActivity extends RootActivity {
    @BindView(R.id.as_iv_back)
    public ImageView asIvBask;
    @BindView(R.id.it_search)
    public LinearLayout itSearch;
    @BindView(R.id.fd_cd_city)
    public CustomDiscovery fdCdCity;
    @BindView(R.id.fd_cd_type)
    public CustomDiscovery fdCdType;
    @BindView(R.id.fd_cd_other)
    public CustomDiscovery fdCdOther;
    @BindView(R.id.view_top)
    public LinearLayout viewTop;
    @BindView(R.id.fd_fl_frame)
    public FrameLayout fdFlFrame;
    @BindView(R.id.dropDownMenu)
    public DropDownMenuView dropDownMenu;
    @BindView(R.id.fd_rv_collect)
    public OkRecyclerLayout fdRvCollect;
    @BindView(R.id.iv_pk)
    public ImageView ivPk;
    /**
     * Index 0 is the city panel, 1 the type panel and 2 the other panel; the tab handlers pick
     * them by these indexes with matching tags "0", "1" and "2".
     */
    public List<Fragment> fragments;
    /**
     * The panel now visible in fd_fl_frame; switchFragment hides it before showing the next one.
     */
    public Fragment currentFragment;
    public FragmentManager fragmentManager;

    /**
     * This is the page number the next request will send. loadSchools() advances it only after a
     * successful response, so a failed page is asked for again.
     */
    public int page = 1;
    public SchoolAdapter adapter;
    /**
     * Wraps adapter to add a footer whose state shows the progress of paged loading; the list
     * itself holds the rows in adapter.
     */
    public LoadMoreAdapter wrapperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_school;
    }


    @Override
    public void initData() {

        fragments = new ArrayList<>();
        //城市
        fragments.add(new SelectCityFragment());
        //类型
        fragments.add(new SelectTypeFragment());
        //其他
        fragments.add(new SelectOtherFragment());
        currentFragment = fragments.get(0);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tag "0" is the same tag onFdCdCityClicked passes, and since this panel is added here,
        // switchFragment only shows or hides it later.
        transaction.add(R.id.fd_fl_frame, currentFragment, "0");
        transaction.commit();
        fdRvCollect.setLayoutManager(new LinearLayoutManager(context));
        fdRvCollect.setDevider(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new SchoolAdapter(new ArrayList<>(), context);
        wrapperAdapter = new LoadMoreAdapter(adapter);
        fdRvCollect.setAdapter(wrapperAdapter);
        // The loading view stays up until the first response swaps it for content, empty or error.
        fdRvCollect.showLoading();
        // Passing true makes this first request also set the province from the login data.
        loadSchools(true);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initListener() {
        fdRvCollect.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
                // The page counter was advanced by the previous successful request, so this asks
                // for the following page.
                loadSchools(false);
            }
        });

        // Tapping a row opens SchoolDetailActivity with that SchoolBean serialized into the bundle
        // under the key "schoolbean".
        adapter.setListener(schoolBean -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("schoolbean", schoolBean);
            openActivityWithBundle(SchoolDetailActivity.class, bundle);
        });

        // The disposable is kept in subscription so onDestroy can release it; every item on the
        // shared subject is cast to ChoiceItem.
        subscription = EventSubject.getInstance().asObservable().map(o -> (ChoiceItem) o).subscribe(choiceItem -> {
            if (choiceItem != null && choiceItem.getText().equals("close")) {

                if (dropDownMenu.isMenuShowing()) {
                    dropDownMenu.closeMenu();
                }
                // A checked item starts the list over: page goes back to 1 and the rows are
                // cleared, so the next response fills an empty adapter. Passing false leaves the
                // province in the stored content unchanged.
                if (choiceItem.isChecked()) {
                    page = 1;
                    adapter.clearItems();
                    loadSchools(false);
                }
            }
        });

        // While the menu is open the window alpha drops to 0.8, and closing the menu sets it back
        // to 1.0.
        dropDownMenu.setOnShowListener(new DropDownMenuView.OnShowListener() {
            @Override
            public void onShow() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 0.8f;
                getWindow().setAttributes(layoutParams);
            }

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Adds a second divider to the inner RecyclerView, on top of the DividerItemDecoration set
        // in initData.
        fdRvCollect.getRecyclerView().addItemDecoration(DividerDecoration.createDefault());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onDestroy() {
        super.onDestroy();
        LogUtils.info("------- onDestroy()");

        // Disposal goes through EventSubject and runs only when hasValue() is true.
        if (EventSubject.getInstance().hasValue()) {
            EventSubject.getInstance().disposeIfActive(subscription);
        }

    }

    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {
        if (isFastClick()) {
            return;
        }

        // Clears the school filter parameters held in AppStore, which loadSchools reads, so
        // filters picked here do not carry over after leaving.
        AppStore.resetSchoolParams();
        finish();

    }

    @OnClick(R.id.it_search)
    public void onItSearchClicked() {
        if (isFastClick()) {
            return;
        }

        openActivity(SearchSchoolAnyActivity.class);
    }

    @OnClick(R.id.fd_cd_city)
    public void onFdCdCityClicked() {
        if (isFastClick()) {
            return;
        }

        // Opens the menu only if it is closed, so pressing another tab while it is open just
        // changes the panel.
        if (!dropDownMenu.isMenuShowing()) {
            dropDownMenu.showMenu();
        }
        // Clears all three tabs before activating this one, so only one tab is highlighted at a
        // time.
        resetFilterViews();
        fdCdCity.activate();
        switchFragment(fragments.get(0), "0");
    }

    @OnClick(R.id.fd_cd_other)
    public void onFdCdOtherClicked() {
        if (isFastClick()) {
            return;
        }

        if (!dropDownMenu.isMenuShowing()) {
            dropDownMenu.showMenu();
        }
        resetFilterViews();
        fdCdOther.activate();
        switchFragment(fragments.get(2), "2");
    }

    @OnClick(R.id.fd_cd_type)
    public void onFdCdTypeClicked() {
        if (isFastClick()) {
            return;
        }

        if (!dropDownMenu.isMenuShowing()) {
            dropDownMenu.showMenu();
        }
        resetFilterViews();
        fdCdType.activate();
        switchFragment(fragments.get(1), "1");
    }

    @OnClick(R.id.iv_pk)
    public void onIvpkClicked() {
        if (isFastClick()) {
            return;
        }

        // Closes an open filter menu before leaving for the comparison screen.
        if (dropDownMenu != null && dropDownMenu.isMenuShowing()) {
            dropDownMenu.closeMenu();
        }

        openActivity(PickSchoolActivity.class);
    }


    public final void loadSchools(boolean refresh) {
        SchoolParams schoolParams = AppStore.getSchoolParams();
        SchoolParams.ContentBean content = schoolParams.getContent();
        // With no stored content a new one is built and marked withoutToken = 1; the user id and
        // token are still filled in below.
        if (content == null) {
            content = new SchoolParams.ContentBean();
            content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        if (refresh) {
            // A province of 0 is sent as 1, so login province 0 sends 1 and 15 sends 15.
            int province = UserStorage.getLoginBean().getProvince();
            content.setProvince(province == 0 ? 1 : province);
        }
        // With page = 3, this request asks for page 3; a successful response leaves page = 4.
        content.setPage(page);
        schoolParams.setContent(content);
        // cipher and noAes are set on every request, whatever the stored params held.
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);
        LogUtils.info("total,SchoolParams :" + schoolParams);
        ApiRequests.getSchools(schoolParams, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> model) {
                // A failed response keeps page and the rows, and ends the loading view or footer.
                if (model.isSuccess()) {
                    // The page counter advances on any successful response, even an empty one: a
                    // request for page 4 that returns no rows still leaves page = 5.
                    page++;
                    List<SchoolBean> data = model.getData();
                    LogUtils.info("total,SchoolBean :" + data);
                    if (data != null && !data.isEmpty()) {
                        adapter.addItems(data);
                        // Shows the list or the empty view based on the total row count after the
                        // append, then clears the footer spinner.
                        fdRvCollect.showEmptyOrContent(adapter.getItemCount());
                        wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    } else {
                        // An empty page on an empty list shows the empty view; on a list that
                        // already has rows it sets the footer to its end state.
                        if (adapter.isEmpty()) {
                            fdRvCollect.showEmpty();
                        } else {
                            wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
                        }
                    }
                } else if (adapter.isEmpty()) {
                    fdRvCollect.showError();
                } else {
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first; then, as with a failed response, an
                // empty list shows the error view and a filled list only resets the footer.
                super.onError(e);
                if (adapter.isEmpty()) {
                    fdRvCollect.showError();
                } else {
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });
    }

    public Disposable subscription;

    /**
     * 切换fragment显示
     *
     * @param to
     */
    public final void switchFragment(Fragment to, String tag) {

        // Pressing the active tab again does nothing, so no transaction is committed.
        if (currentFragment != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Each panel is added to the frame only once; later switches just hide and show, so
            // the panels keep their state between tabs.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(currentFragment).add(R.id.fd_fl_frame, to, tag).show(to);
            } else {
                transaction.hide(currentFragment).show(to); // 隐藏当前的fragment，显示下一个
            }
            // Updated before commit so the next switch hides this panel, even though commit
            // applies the change later.
            currentFragment = to;
            transaction.commit();
        }

    }

    /**
     * Returns all three filter tabs to their inactive state; callers then activate the one that
     * was pressed.
     */
    public final void resetFilterViews() {
        //重置筛选控件
        fdCdType.resetState();
        fdCdCity.resetState();
        fdCdOther.resetState();
    }
}

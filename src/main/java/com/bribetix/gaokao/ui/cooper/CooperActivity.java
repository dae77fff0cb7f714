/*
 * Lists cooperation programs page by page, with two drop-down filters (city and type) whose
 * choices come back over an app-wide event stream. initData builds both filter fragments, wraps
 * the list adapter in a LoadMoreAdapter and requests page 1. Scrolling to the end requests the
 * next page through the same requestData. A selection event closes the menu, resets page to 1,
 * clears the list and requests again, with the filter read from the shared CooperListParams in
 * AppStore. The full-screen loading, empty and error views and the footer state are all set from
 * requestData's reply.
 */
package com.bribetix.gaokao.ui.cooper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentTransaction;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.CooperListParams;
import com.bribetix.gaokao.bean.response.CooperListBean;
import com.bribetix.gaokao.ui.cooper.fragment.TypeFragment;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.bribetix.gaokao.widget.dropview.DropDownMenuView;
import com.sjhw.gaokao.R;

import app.adapter.CooperAdapter;
import app.event.EventSubject;
import app.event.OptionItem;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.school.city.CitySelectFragment;
import app.common.AppStore;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.util.LogUtils;
import app.util.UserStorage;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 中外合作列表页
 */
public class CooperActivity extends RootActivity {

    /**
     * Static accessors let the anonymous listeners and observers reach both adapters.
     */
    public static CooperAdapter getAdapter(CooperActivity root) {
        return root.adapter;
    }
    public static LoadMoreAdapter getWrapperAdapter(CooperActivity root){
        return root.wrapperAdapter;
    }

    //----  标题栏及成员变量
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.fd_cd_city)
    public CustomDiscovery fdCdCity;
    @BindView(R.id.fd_cd_type)
    public CustomDiscovery fdCdType;
    @BindView(R.id.view_top)
    public LinearLayout viewTop;
    @BindView(R.id.fd_fl_frame)
    public FrameLayout fdFlFrame;
    @BindView(R.id.dropDownMenu)
    public DropDownMenuView dropDownMenu;
    @BindView(R.id.it_picker)
    public FrameLayout itPicker;
    @BindView(R.id.fd_rv_collect)
    public OkRecyclerLayout fdRvCollect;

    /**
     * currentFragment is the fragment visible in the drop-down frame; fragments holds the city
     * picker at index 0 and the type picker at index 1.
     */
    public Fragment currentFragment;
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public Disposable subscription;
    /**
     * adapter holds the items; wrapperAdapter adds the load-more footer around it and is the
     * adapter given to the RecyclerView.
     */
    public CooperAdapter adapter;
    public LoadMoreAdapter wrapperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.cooper_activity_main;
    }

    public final void switchFragment(Fragment fragment, String tag) {
        // Choosing the already visible fragment does nothing. Otherwise the current one is hidden,
        // and the new one is added under its tag the first time and only shown on later switches,
        // so each picker keeps its state. It assumes currentFragment is non-null and already
        // added, which initData ensures.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment);
                transaction.add(R.id.fd_fl_frame, fragment, tag);
                transaction.show(fragment);
            } else {
                transaction.hide(currentFragment);
                transaction.show(fragment);
            }
            currentFragment = fragment;
            transaction.commit();
        }
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new CitySelectFragment());
        fragments.add(new TypeFragment());
        // The city picker is added first under tag "0", the same tag showCityMenu uses; the type
        // picker is added later by switchFragment.
        currentFragment = fragments.get(0);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fd_fl_frame, currentFragment, "0");
        transaction.commit();

        fdRvCollect.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CooperAdapter(new ArrayList<>(), context);
        wrapperAdapter = new LoadMoreAdapter(adapter);
        fdRvCollect.setAdapter(wrapperAdapter);
        
        // The loading view covers the list until the first reply; later pages only change the
        // footer.
        fdRvCollect.showLoading();
        requestData();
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
                // Load state 1 is set before the next page is requested. requestData later sets 2
                // after appending data or a failure, or 3 when a later page comes back empty.
                getWrapperAdapter(CooperActivity.this).setLoadState(LoadMoreAdapter.LOADING);
                reloadData(CooperActivity.this);
            }
        });
        // A tapped item's id is passed as "cooperationId" to the detail screen.
        adapter.setListener(id -> {
            Bundle bundle = new Bundle();
            bundle.putInt("cooperationId", id);
            navigate(CooperDetailActivity.class, bundle);
        });

        subscription = EventSubject.getInstance()
                .asObservable()
                .map(o -> (OptionItem) o)
            .subscribe(item -> {
                    // Only "close" events are handled, and an unselected close just shuts the
                    // menu. For a selected item, the list restarts from page 1 and the matching
                    // button label changes: type 1 is a city, shown trimmed, and type 2 is a
                    // category.
                    if (item != null && item.getValue().equals("close")) {
                        if (dropDownMenu.isShowing())
                            dropDownMenu.close();
                        //选中
                        if (item.isSelected()) {
                            page = 1;
                            adapter.clearItems();
                            // The chosen option is not passed on here; requestData takes its
                            // filter from AppStore.getCooperListParams().
                            requestData();
                            if (1 == item.getType()) {//选中city
                                fdCdCity.setText(trimRegionName(item.getTitle()));
                            } else if (2 == item.getType()) {//选中类别
                                fdCdType.setText(item.getTitle());
                            }
                        }
                    }
            });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("中外合作");
        ivShare.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info("------- onDestroy()");
        // The subscription is disposed through EventSubject only when hasValue() reports true.
        if (EventSubject.getInstance().hasValue())
            EventSubject.getInstance().disposeIfActive(subscription);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //--------------- 根据地区或专业类别搜索------------------------
    @OnClick({R.id.iv_back, R.id.fd_cd_city, R.id.fd_cd_type})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat taps before any branch runs.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                // Back clears the shared search parameters in AppStore before leaving.
                AppStore.resetSchoolParams();
                finish();
                break;
            case R.id.fd_cd_city:
                showCityMenu();
                break;
            case R.id.fd_cd_type:
                showTypeMenu();
                break;
        }
    }

    public final String trimRegionName(String title){
        // Only the first matching rule applies, checked in the order 省, 市, 自治区, 特别行政区. "广东省"
        // becomes "广东", "北京市" becomes "北京", "广西壮族自治区" keeps its first two characters "广西", and
        // "香港特别行政区" becomes "香港". Null or empty titles are returned unchanged.
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("省")) {
                title = title.replaceAll("省", "");
            }else if (title.contains("市")) {
                title = title.replaceAll("市", "");
            }else if (title.contains("自治区")) {
                title = title.substring(0,2);
            }else if (title.contains("特别行政区")) {
                title = title.replaceAll("特别行政区", "");
            }
        }
        return title;
    }
    /**
     * The next page to request. requestData sends the current value, which advances only after a
     * successful reply: 1 on the first call, 2 on the next.
     */
    public int page = 1;

    /**
     * Static bridge so the scroll listener can call requestData.
     */
    public static void reloadData(CooperActivity root){
        root.requestData();
    }
    public final void requestData(){
        // The params object is shared through AppStore, so whatever it holds is sent, and the page
        // and credentials written here stay in that shared object.
        CooperListParams params = AppStore.getCooperListParams();
        CooperListParams.ContentBean content = params.getContent();
        // Credentials are filled in only when the shared params have no content yet; an existing
        // content keeps its own user id and token.
        if (null == content){
            content = new CooperListParams.ContentBean();
            content.setUserId(Integer.valueOf(UserStorage.getUserId()));
            content.setToken(UserStorage.getToken2());
        }
        // The request carries the current value; page advances only when the request succeeds.
        content.setPage(page);
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("total,SchoolParams :" + params);
        ApiRequests.getCooperList(params, new BaseObserver<BaseModel<List<CooperListBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CooperListBean>> listBaseModel) {
                if (listBaseModel.isSuccess()){
                    // page advances on every successful reply, empty or not. Example: page 3
                    // returns items, so page becomes 4 and the footer is marked complete. Page 4
                    // then returns an empty list while items are on screen, so page becomes 5 and
                    // the footer shows the end.
                    page++;
                    List<CooperListBean> data = listBaseModel.getData();
                    LogUtils.info("total,CooperListBean :" + data);
                    if (data != null && !data.isEmpty()){
                        adapter.addItems(data);
                        //判断数量
                        fdRvCollect.showEmptyOrContent(getAdapter(CooperActivity.this).getItemCount());
                        getWrapperAdapter(CooperActivity.this).setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                    } else {
                        //判断数量
                        if (getAdapter(CooperActivity.this).isEmpty()){
                            fdRvCollect.showEmpty();
                        }else {
                            getWrapperAdapter(CooperActivity.this).setLoadState(LoadMoreAdapter.LOADING_END);
                        }
                    }
                } else if (getAdapter(CooperActivity.this).isEmpty()) {
                    fdRvCollect.showError();
                } else {
                    getWrapperAdapter(CooperActivity.this).setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request ends the loading view or footer the same way.
                if (getAdapter(CooperActivity.this).isEmpty()) {
                    fdRvCollect.showError();
                } else {
                    getWrapperAdapter(CooperActivity.this).setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });
    }

    public void showCityMenu(){
        // Opening is skipped if the menu is already open, so tapping the other button only swaps
        // the fragment inside it.
        if (!dropDownMenu.isShowing())
            dropDownMenu.open();
        // Both buttons are deactivated first so that only the tapped one stays highlighted.
        resetDiscoveries();
        fdCdCity.activate();
        // Tags "0" and "1" match each fragment's index in fragments.
        switchFragment(fragments.get(0), "0");
    }

    public void showTypeMenu(){
        if (!dropDownMenu.isShowing())
            dropDownMenu.open();
        resetDiscoveries();
        fdCdType.activate();
        switchFragment(fragments.get(1), "1");
    }
    /**
     * Clears the active look of both filter buttons.
     */
    public final void resetDiscoveries(){
        fdCdType.deactivate();
        fdCdCity.deactivate();
    }
}

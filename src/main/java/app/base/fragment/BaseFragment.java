/*
 * Base for screen fragments. onCreateView inflates the subclass layout, styles the host activity's
 * status and navigation bars, binds ButterKnife and then tries lazyLoad, and onViewCreated
 * afterwards runs initView and initData. Loading needs two conditions, a created view and a
 * fragment visible to the user, and loadData runs once per created view unless isLazyLoadEnabled
 * returns true. onDestroyView unbinds and resets the flags so the next view loads again, while the
 * other lifecycle overrides only log and defer to the framework.
 */
package app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.zackratos.ultimatebar.UltimateBar;

import app.util.LogUtils;

public abstract class BaseFragment extends Fragment {
    // Views
    public Unbinder unbinder;
    public View rootView;
    /**
     * Set only after inflation and binding. While it is false, lazyLoad returns at once, so a
     * visibility hint that arrives before the view only records its flag.
     */
    public boolean mIsViewCreated = false;

    public boolean mIsVisibleToUser = false;
    /**
     * Set right after loadData so a repeated visible hint does not load a second time for the same
     * view.
     */
    public boolean mIsDataLoaded = false;

    // 重载方法
    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initData();

    /**
     * Returning true makes lazyLoad call loadData on every visible hint while the view exists, not
     * only the first one.
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    public abstract void loadData();

    /**
     * Called by lazyLoad when the fragment is hidden after its data was loaded; it does nothing by
     * default.
     */
    public void onLazyInvisible() {
    }

    // Views
    public void bindButterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    // Views
    public void unbindButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void initStatusBar() {
        // 状态栏 + 底部导航栏
        UltimateBar.Companion.with(getActivity())
                .statusDark(true)
                .statusDrawable2(null) // 設置Status Bar背景
                .applyNavigation(false)//设置沉浸式底部导航模式
                .navigationDark(false)
                .navigationDrawable2(null) // 設置navigtion背景
                .create()
                .immersionBar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtils.info("onActivityCreated:" + this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        LogUtils.info("onAttach :" + this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.info("onCreate :" + this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.info("onCreateView:" + this);
        rootView = inflater.inflate(getLayoutId(), container, false);

        initStatusBar();

        bindButterKnife(rootView);
        mIsViewCreated = true;
        // onViewCreated has not run yet, so if the fragment is already visible here, loadData is
        // called before initView and initData.
        lazyLoad(); // 懒加载
        return rootView;

    }

    @Override
    public void onDestroy() {
        LogUtils.info("onDestroy:" + this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        LogUtils.info("onDestroyView:" + this);

        super.onDestroyView();

        unbindButterKnife();

        // View and data flags reset and visibility keeps the last hint, so a recreated view loads its data again.
        mIsViewCreated = false;
        mIsVisibleToUser = getUserVisibleHint();
        mIsDataLoaded = false;
    }

    @Override
    public void onDetach() {
        LogUtils.info("onDetach:" + this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        LogUtils.info("onPause:" + this);
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtils.info("onResume:" + this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LogUtils.info("onStart:" + this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LogUtils.info("onStop:" + this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtils.info("onViewCreated:" + this);
        getActivity();
        initView(view);
        initData();
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        LogUtils.info("setUserVisibleHint");

        super.setUserVisibleHint(isVisibleToUser);
        // Stored even when no view exists, so the lazyLoad call in onCreateView can use it later.
        mIsVisibleToUser = isVisibleToUser;

        lazyLoad(); // 懒加载
    }

    /**
     * 懒加载
     * ViewCreated & UserVisibleHint为true时
     */
    public final void lazyLoad() {
        // Trace: a true hint before the view exists returns here; onCreateView then loads and sets
        // mIsDataLoaded; a false hint calls onLazyInvisible; a second true hint loads nothing
        // unless lazy loading is enabled.
        if (!mIsViewCreated) return;

        if (mIsViewCreated && mIsVisibleToUser) {
            if (isLazyLoadEnabled() || !mIsDataLoaded) {
                loadData();
                mIsDataLoaded = true;
            }

        } else if (!mIsVisibleToUser && mIsDataLoaded) {
            onLazyInvisible();
        }
    }
}

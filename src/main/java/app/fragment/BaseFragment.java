/*
 * Base for fragments that inflate a layout, bind views with ButterKnife, style the status bar and
 * load data lazily once the fragment is visible. onCreateView inflates getLayoutId, styles the
 * bar, binds the views, stores the activity and calls setupViews. It then marks the view as
 * created and attempts a lazy load; afterwards onViewCreated runs initViews and initData. Three
 * flags, shared by onCreateView, setUserVisibleHint and onDestroyView, ensure lazyLoad runs at
 * most once per view unless isLazyLoad returns true. Permission results for request code 1002 are
 * split into a granted callback and a denied callback.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.zackratos.ultimatebar.UltimateBar;

import app.util.ClickThrottle;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    public final String tag = getClass().getSimpleName();
    public Activity activity;
    public View rootView;

    /**
     * Gates dispatchLazyLoad, because setUserVisibleHint can arrive before any view exists.
     */
    public boolean isViewCreated = false;
    public boolean isVisibleToUser = false;
    public boolean isDataLoaded = false;
    /**
     * Returning true makes lazyLoad run on every visible dispatch, not only the first one for a
     * view.
     */
    public boolean isLazyLoad() {
        return false;
    }

    public Unbinder unbinder;

    /**
     * Returns whatever ClickThrottle.isRapidClick reports; no other check is made here.
     */
    public boolean checkLogin() {
        return ClickThrottle.isRapidClick();
    }

    public void bindViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void navigateTo(Class<?> cls) {
        navigate(cls, null);
    }

    /**
     * activity is assigned in onCreateView, so this needs the view to exist first. With null
     * extras the target starts with no extras.
     */
    public void navigate(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1002 with a non-empty result is handled; an empty result triggers
        // neither callback.
        if (requestCode == 1002 && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // Pairs each entry of permissions with the grantResults entry at the same index.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }

            // Example: results {GRANTED, DENIED} for {CAMERA, STORAGE} give the denied list
            // [STORAGE], so only onPermissionsDenied is called.
            if (deniedPermissions.isEmpty()) {
                onPermissionsGranted();
                return;
            }

            onPermissionsDenied(deniedPermissions);
        }
    }



    public void onPermissionsGranted() {}
    public void onPermissionsDenied(List<String> deniedPermissions) {}

    public void initStatusBar() {
        UltimateBar.Companion.with(getActivity()).statusDark(true)
                .statusDrawable2(null)
                .applyNavigation(false)
                .navigationDark(false)
                .navigationDrawable2(null)
                .create().immersionBar();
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
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initStatusBar();
        bindViews(rootView);
        activity = getActivity();
        getContext();
        setupViews(rootView);
        // Set only after setupViews, so the dispatch that follows sees a ready view. If a true
        // hint came earlier, lazyLoad runs right here.
        isViewCreated = true;
        dispatchLazyLoad();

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

        // 解绑视图
        unbindViews();

        // 重置状态
        isViewCreated = false;
        // Keep the current hint so a recreated view loads its data again.
        isVisibleToUser = getUserVisibleHint();
        // Because isViewCreated is also false at this point, hints that arrive while there is no
        // view only update the flag and do not call lazyLoad.
        isDataLoaded = false;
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        handlePermissionResult(requestCode, permissions, grantResults);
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
        // This runs after onCreateView has returned, so initViews and initData come after
        // setupViews and after any first lazyLoad triggered there.
        initViews();
        initData();
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract void initViews();

    /**
     * Runs right after initViews(); empty by default.
     */
    public void initData() {
    }

    public abstract void setupViews(View rootView);

    public abstract int getLayoutId();

    public void lazyLoad() {
    }

    public void onInvisible() {
        // 默认空实现，子类可重写
    }

    /**
     * Declared final, so subclasses change behaviour only through isLazyLoad, lazyLoad and
     * onInvisible. Example: after a load, a false hint calls onInvisible; a later true hint does
     * nothing unless isLazyLoad returns true.
     */
    public final void dispatchLazyLoad() {
        if (!isViewCreated) return;

        if (isViewCreated && isVisibleToUser && (isLazyLoad() || !isDataLoaded)) {
            lazyLoad();
            isDataLoaded = true;
        } else if (!isVisibleToUser && isDataLoaded) {
            onInvisible();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.info("setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before dispatching so that dispatchLazyLoad sees the new value.
        this.isVisibleToUser = isVisibleToUser;
        dispatchLazyLoad();
    }
}

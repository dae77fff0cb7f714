package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment: inflates getLayoutId(), binds views with ButterKnife, then runs the page's hooks
 * in this order: initView, afterInitView, initData, the listener hooks, registerBus, lazyLoad.
 * Every hook but getLayoutId() is empty by default, so a page overrides only the ones it uses.
 */
public abstract class BaseFragment extends Fragment {

    public Activity activity;
    public Activity mActivity;
    public Context context;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        activity = mActivity = getActivity();
        context = getContext();
        unbinder = ButterKnife.bind(this, rootView);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initView();
        initViews();
        afterInitView(view);
        initData();
        initListener();
        initListeners();
        setListener();
        setListeners();
        registerBus(view);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindViews();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onFragmentDestroy();
    }

    public void bindViews(View view) {
    }

    public void unbindViews() {
    }

    public void initView(View view) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void afterInitView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListener() {
    }

    public void setListeners() {
    }

    /**
     * Where a page registers with the event bus; it unregisters in its own onDestroyView.
     */
    public void registerBus(View view) {
    }

    /**
     * Loads the page's data, once each time its view is created.
     */
    public void lazyLoad() {
    }

    /**
     * Click hook for pages that route their clicks here.
     */
    public void onViewClick(View view) {
    }

    public void onFragmentDestroy() {
    }

    /**
     * True for a click within 800 ms of the last accepted one.
     */
    public boolean isFastClick() {
        return ClickThrottle.isRapidClick();
    }

    /**
     * The names below are the same click throttle; pages guard their taps with them.
     */
    public boolean isClickBlocked() {
        return isFastClick();
    }

    public boolean hasPermission() {
        return isFastClick();
    }

    public boolean checkLogin() {
        return isFastClick();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void launchActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void launchActivityWithBundle(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    /**
     * Asks for the permissions not held yet; onPermissionGranted() runs when all are held, else
     * onPermissionDenied() with the refused ones.
     */
    public void checkPermissions(String[] permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            onPermissionGranted();
        } else {
            requestPermissions(needRequest.toArray(new String[0]), 1003);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1003 || grantResults.length == 0) return;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            onPermissionGranted();
        } else {
            onPermissionDenied(denied);
        }
    }

    public void onPermissionGranted() {
    }

    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}

/*
 * Runs the same startup order as BaseActivity, but without its activity field or navigation
 * helpers. The order is layout, ButterKnife binding, ActivityStack registration, status bar,
 * initView, then a permission check. That check calls startInit (initData, then initListener)
 * right away, or after every requested permission is granted. onDestroy removes the registered
 * reference and unbinds.
 */
package apache.rio.kluas_base.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.zackratos.ultimatebar.UltimateBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common.util.activity.ActivityStack;

/**
 * Activiy基类
 */
public abstract class BaseBootActivity extends AppCompatActivity {

    /**
     * Created in onCreate and passed unchanged to ActivityStack.remove in onDestroy.
     */
    public WeakReference<Activity> activityRef;
    public Unbinder unbinder;


    public abstract int getLayoutId();

    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initListener();

    public abstract void initData();

    /**
     * Called from checkAndRequestPermissions when nothing is missing, or from
     * handlePermissionResult when every result is granted.
     */
    public void startInit() {
        initData();
        initListener();
    }



    // 权限请求结果处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored here, and so is an empty result array; in those cases
        // init stays pending. Example: three permissions requested with one denied gives a
        // one-item denied list and a call to onPermissionsDenied instead of startInit.
        if (requestCode == 1001 && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.isEmpty()) {
                startInit();
            } else {
                onPermissionsDenied(deniedPermissions);
            }
        }
    }


    public void checkAndRequestPermissions() {
        String[] permissions = getRequiredPermissions();
        // A null array is treated the same as an empty one.
        if (permissions == null || permissions.length == 0) {
            startInit();
            return;
        }

        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }

        if (!needRequest.isEmpty()) {
            // The code 1001 must match the one checked in handlePermissionResult.
            ActivityCompat.requestPermissions(this,
                    needRequest.toArray(new String[needRequest.size()]),
                    1001);
        } else {
            startInit();
        }
    }


    /**
     * Override this to return permission names; the empty default skips the request entirely.
     */
    public String[] getRequiredPermissions() {
        return new String[0];
    }

    /**
     * With this empty default, init never starts when any permission is denied.
     */
    public void onPermissionsDenied(List<String> deniedPermissions) {

    }

    public void setupStatusBar() {
        UltimateBar.Companion.with(this)
                .statusDark(true)
                .statusDrawable2(null)
                .applyNavigation(false)
                .navigationDark(false)
                .navigationDrawable2(null)
                .create()
                .immersionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before bindViews, which needs the inflated views.
        setContentView(getLayoutId());
        bindViews();
        ActivityStack.add(activityRef = new WeakReference<>(this));
        setupStatusBar();
        // 初始化视图
        initView(savedInstanceState);
        getRequiredPermissions();
        // 检查权限
        checkAndRequestPermissions();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityStack.remove(activityRef);
        // unbinder is still null if bindViews was overridden and never assigned it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

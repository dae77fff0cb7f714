/*
 * Gives subclass activities one fixed startup path. onCreate sets the layout from getLayoutId,
 * binds views with ButterKnife, registers a weak reference in ActivityStack, styles the status
 * bar, calls initView and then checks runtime permissions. initData and initListener run through
 * startInit in two cases: at once, when getRequiredPermissions lists nothing or every listed
 * permission is already held, or later from the permission result, when every requested permission
 * is granted. onDestroy undoes the registration and the binding. The open* helpers start another
 * activity by class, with optional extras, and can also finish this one.
 */
package apache.rio.kluas_base.base;

import android.app.Activity;
import android.content.Intent;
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

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so it is null before onCreate runs.
     */
    public BaseActivity activity;

    /**
     * onCreate passes this WeakReference to ActivityStack.add, and onDestroy passes the same
     * instance to remove.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Stays null until bindViews runs; onDestroy checks for that.
     */
    public Unbinder unbinder;


    public abstract int getLayoutId();

    /**
     * Must run after setContentView so that the views to bind are already inflated.
     */
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initListener();

    public abstract void initData();

    /**
     * Data is loaded before listeners are attached. This is reached from
     * checkAndRequestPermissions or from handlePermissionResult.
     */
    public void startInit() {
        initData();
        initListener();
    }

    /**
     * 跳转指定页
     *
     * @param targetActivity
     */
    public void openActivity(Class<?> targetActivity) {
        openActivityWithBundle(targetActivity, null);
    }

    /**
     * 跳转指定页
     *
     * @param targetActivity
     */
    public void openActivityWithBundle(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转指定页
     *
     * @param targetActivity
     */
    public void openActivityAndFinish(Class<?> targetActivity) {
        openActivityWithBundleAndFinish(targetActivity, null);
    }

    /**
     * 跳转指定页
     *
     * @param targetActivity
     */
    public void openActivityWithBundleAndFinish(Class<?> targetActivity, Bundle bundle) {
        openActivityWithBundle(targetActivity, bundle);
        finish();
    }

    // 权限请求结果处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1001, the one checkAndRequestPermissions uses, is handled here. An empty
        // grantResults array does nothing, so neither startInit nor onPermissionsDenied runs.
        // Example: a request for CAMERA and RECORD_AUDIO that returns GRANTED and DENIED puts
        // RECORD_AUDIO in the denied list and skips startInit.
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

        // Only the missing permissions are requested, so the result covers just those. When all
        // are already held, init starts without a dialog.
        if (!needRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    needRequest.toArray(new String[needRequest.size()]),
                    1001);
        } else {
            startInit();
        }
    }


    /**
     * The default asks for nothing, so the base class starts init directly from onCreate;
     * subclasses override this to list permission names.
     */
    public String[] getRequiredPermissions() {
        return new String[0];
    }

    /**
     * The default does nothing, so after a denial initData and initListener never run unless a
     * subclass reacts here.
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
        // 设置当前Activity为活动Activity
        activity = this;
        // 设置布局、绑定视图、添加Activity到活动列表等操作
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
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

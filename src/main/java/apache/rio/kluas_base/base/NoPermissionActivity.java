/*
 * A base activity with no permission step. onCreate registers a weak reference in ActivityStack,
 * sets the layout and binds views, then calls initView, initData, setupStatusBar and initListener
 * in that order, all synchronously. onDestroy removes the reference and unbinds. openActivity and
 * openActivityWithBundle start another activity by class.
 */
package apache.rio.kluas_base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.zackratos.ultimatebar.UltimateBar;

import java.lang.ref.WeakReference;

import app.common.util.activity.ActivityStack;

/**
 * Activiy基类
 */
public abstract class NoPermissionActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate after binding, so it is null before that.
     */
    public NoPermissionActivity activity;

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
        // Extras are added only when bundle is non-null.
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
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

        // Registration happens before the layout is set, unlike in the permission-checking base
        // classes.
        ActivityStack.add(activityRef = new WeakReference<>(this));
        // 设置布局、绑定视图、添加Activity到活动列表等操作
        setContentView(getLayoutId());
        bindViews();
        activity = this;
        initView(savedInstanceState);
        // initData runs before setupStatusBar and initListener, so listeners are attached only
        // after data loading has started.
        initData();

        setupStatusBar();
        initListener();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityStack.remove(activityRef);
        // The null check covers a bindViews override that never assigned unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

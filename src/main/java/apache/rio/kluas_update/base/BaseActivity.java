/*
 * Template activity that sets the layout, applies the status bar, calls initView and then gates
 * the rest of page setup on permissions. initPage runs initData and then initListener, and is
 * reached only when every permission from getPermissions is granted. That happens either at once
 * in checkAndRequestPermissions or later in handlePermissionResult after the system dialog. If any
 * permission is refused, onPermissionsDenied runs instead and initPage is never called.
 */
package apache.rio.kluas_update.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Tags this class's permission request so handlePermissionResult can ignore results for other
     * request codes.
     */
    private static final int REQUEST_CODE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Runs after setContentView and before initView, so the bar is set up before subclass
        // views are initialised.
        initStatusBar();
        initView(savedInstanceState);
        getPermissions();
        checkAndRequestPermissions();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Runs after initData inside initPage, so listeners can rely on data already loaded.
     */
    public abstract void initListener();

    public abstract void initData();

    public void initPage() {
        initData();
        initListener();
    }

    /**
     * The default of an empty array makes checkAndRequestPermissions call initPage straight away.
     */
    public String[] getPermissions() {
        return new String[]{};
    }

    public void checkAndRequestPermissions() {
        String[] permissions = getPermissions();
        // Null is treated like empty, so a subclass may return either to skip the permission step.
        if (permissions == null || permissions.length == 0) {
            initPage();
            return;
        }
        // Only missing permissions are requested; for example, if two of three are already
        // granted, the dialog asks for the remaining one.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            // 检测到没权限，去申请
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_CODE);
        } else {
            // 权限已经全部授予
            initPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        UltimateBar.Companion.with(this).statusDark(true).statusDrawable2(null).applyNavigation(false).navigationDark(false).navigationDrawable2(null).create().immersionBar();
    }


    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, for example from an interrupted request, returns without
        // calling initPage or onPermissionsDenied.
        if (requestCode != REQUEST_CODE || grantResults.length <= 0) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        // Indexes permissions by the grantResults position, matching the two arrays entry for
        // entry.
        for (int i = 0; i < grantResults.length; i++) {
            final int grantResult = grantResults[i];
            String permission = permissions[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            initPage();
        } else {
            // Receives only the refused permissions; the default does nothing, so the page stays
            // uninitialised unless a subclass acts.
            onPermissionsDenied(deniedPermissions);
        }
    }

    // 权限申请失败后的处理（比如关掉页面）
    public void onPermissionsDenied(List<String> deniedPermissions) {

    }
}

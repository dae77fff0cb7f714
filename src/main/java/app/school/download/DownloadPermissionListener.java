/*
 * Carries one download's URL, directory, file name and listener from DownloadManager2 through the
 * storage-permission prompt, and starts the HTTP request only after the permission is granted.
 */
package app.school.download;

import app.common.DialogHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

import okhttp3.Request;

public class DownloadPermissionListener implements PermissionUtils.SimpleCallback {
    public final String url;
    public final DownloadManager2.DownloadListener2 listener;
    public final String fileName;
    public final String dirPath;
    public final DownloadManager2 manager;

    public DownloadPermissionListener( DownloadManager2 manager,String url, DownloadManager2.DownloadListener2 listener, String dirPath, String fileName) {
        this.url = url;
        this.listener = listener;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.manager = manager;
    }

    @Override
    public void onGranted() {
        Request.Builder request = new Request.Builder();
        request.url(url);

        // Enqueues a GET request asynchronously, and DownloadCallback reads this object's fields
        // to place the file and report back.
        manager.client.newCall(request.build()).enqueue(new DownloadCallback(this));
    }

    @Override
    public void onDenied() {
        // On denial only a dialog is shown, and the download listener receives no callback.
        DialogHelper.showConfirmDialog(ActivityUtils.getTopActivity(), "注意", "存储权限被拒绝，无法正常使用！");
    }
}

/*
 * Downloads a URL into a directory under external storage after the storage permission is granted,
 * using one shared OkHttpClient. download only requests the permission. DownloadPermissionListener
 * then starts the request, and DownloadCallback writes the file using this class's helpers.
 */
package app.school.download;

import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;

public class DownloadManager2 {
    public interface DownloadListener2 {
        void  onDownloadSuccess(File file);

        void onDownloading(int progress);
        void onDownloadFailed();
    }
    public static DownloadManager2 instance;

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }



    public final OkHttpClient client;

    public DownloadManager2() {
        client = new OkHttpClient();
    }


    /**
     * @param url url
     * @param dirPath 路径
     * @param fileName 文件名
     * @param listener listener
     */
    public void download(String url, String dirPath, String fileName, DownloadListener2 listener) {
        // The callback must be set before request() so that the grant or denial reaches
        // DownloadPermissionListener; the outcome arrives later, so this method returns at once.
        PermissionUtils permission = PermissionUtils.permission("STORAGE");
        permission.callback(new DownloadPermissionListener(this,url,listener,dirPath,fileName));
        permission.request();
    }

    /**
     * Takes the text after the last "/", so "docs/guide.pdf" gives "guide.pdf", and a URL ending
     * in "/" gives an empty name.
     */
    public final String fileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public final String createDirPath(String dirPath) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), dirPath);
        boolean isSuccess = file.mkdirs();
        if (!isSuccess) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }
}

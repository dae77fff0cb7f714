package app.school.download;

import android.os.Environment;

import f.e.a.b.q;

import i.c0;

import java.io.File;
import java.io.IOException;

/**
 * Lazily created shared instance. All downloads share the one client created in the constructor.
 */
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



    public final c0 client;

    public DownloadManager2() {
        client = new c0();
    }


    /**
     * @param url url
     * @param dirPath 路径
     * @param fileName 文件名
     * @param listener listener
     */
    public void download(String url, String dirPath, String fileName, DownloadListener2 listener) {
        q permission = q.x("STORAGE");
        permission.n(new DownloadPermissionListener(this,url,listener,dirPath,fileName));
        permission.z();
    }

    /**
     * "x/y/b.apk" gives "b.apk". With no "/" the whole string comes back. A trailing "/" gives "".
     */
    public final String fileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * dirPath is relative to the external storage root. mkdirs also returns false when the
     * directory already exists.
     */
    public final String createDirPath(String dirPath) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), dirPath);
        boolean isSuccess = file.mkdirs();
        if (!isSuccess) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }
}

/*
 * Streams a successful download response to a file and reports progress, success or failure to the
 * listener held by its DownloadPermissionListener, which also supplies the directory, the URL and
 * an optional file name. OkHttp calls these methods on its worker threads, so the listener is not
 * called on the main thread.
 */
package app.school.download;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadCallback implements Callback {
    public final DownloadPermissionListener permissionListener;

    public DownloadCallback(DownloadPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network-level failures report the same onDownloadFailed as failures while writing, with
        // no detail.
        permissionListener.listener.onDownloadFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        InputStream is =null;
            try {
                is = response.body().byteStream();
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected response code " + response.code());
                }
                // This call sits inside the try, so an IOException here is reported through
                // onDownloadFailed.
                String dirPath = permissionListener.manager.createDirPath(permissionListener.dirPath);
                // contentLength is -1 when the size is unknown; in that case no progress is
                // reported, only success or failure.
                long total = response.body().contentLength();
                File file;
            // An empty or null file name falls back to the URL's last segment, so a URL ending in
            // "files/report.pdf" saves "report.pdf".
            if (TextUtils.isEmpty(permissionListener.fileName)) {
                file = new File(dirPath, permissionListener.manager.fileNameFromUrl(permissionListener.url));
            } else{
                file = new File(dirPath, permissionListener.fileName);
            }
                fos = new FileOutputStream(file);
                long sum = 0;
            while((len = is.read(buf)) != -1){
                    fos.write(buf, 0, len);
                    sum += len;
                    if (total > 0) {
                        // Percent of bytes written, truncated to an int; for example, 512 of 2048
                        // bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        permissionListener.listener.onDownloading(progress);
                    }
                }
                fos.flush();
                permissionListener.listener.onDownloadSuccess(file);
            } catch (Exception e) {
                permissionListener.listener.onDownloadFailed();
            } finally {
            // close errors are ignored
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            }
    }
}

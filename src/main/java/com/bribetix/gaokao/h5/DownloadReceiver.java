/*
 * Reacts to system download-manager broadcasts. When a download completes, it looks up the local
 * file for the broadcast's id and checks that the row's status is successful. It then opens the
 * package installer if the file extension maps to the APK MIME type, and otherwise asks the media
 * scanner to index the file; either way it shows a toast. When a download notification is clicked,
 * the clicked downloads are removed from the manager. Each helper runs its own DownloadManager
 * query by id, so one completion broadcast queries the same id twice.
 */
package com.bribetix.gaokao.h5;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bribetix.gaokao.ui.homepage.func.download.DownloadProvider;

import java.io.File;

/*
 * 下载完成之后的Intent 接收器
 */
public class DownloadReceiver extends BroadcastReceiver {
    public DownloadReceiver() {
    }

    /**
     * 发送媒体扫描广播 保存到相册
     */
    public static void sendMediaScanBroadcast(Context context, File savedFile) {
        // A MEDIA_SCANNER_SCAN_FILE broadcast with a file URI asks the media scanner to index just
        // this one file, which makes saved images show up in the gallery.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(savedFile));
        context.sendBroadcast(scanIntent);
    }

    /**
     * Returns null when no row matches the id; the cursor is closed before returning in both
     * cases.
     */
    public final File getDownloadedFile(DownloadManager downloadManager, long downloadApkId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadApkId);
        Cursor c = downloadManager.query(query);
        File file = null;
        if (c.moveToFirst()) {
            String url;
            // On N and above, the path comes from the COLUMN_LOCAL_URI string parsed as a URI, and
            // a null column gives an empty path rather than null; up to M, the
            // COLUMN_LOCAL_FILENAME path is used as is.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                url = localUri != null ? Uri.parse(localUri).getPath() : "";
            } else {
                url = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            }
            file = new File(url);
        }
        c.close();
        return file;
    }

    /**
     * True only when a row exists for the id and its status equals STATUS_SUCCESSFUL; the finally
     * block closes the cursor even if the column lookup throws.
     */
    private static boolean isDownloadSuccessful(DownloadManager downloadManager, long downloadId) {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            return c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            c.close();
        }
    }

    /**
     * Opens the APK installer; returns false if the file is not an APK.
     */
    public final boolean installApk(Context context, File apkFile) {
        // The type is judged only from the file extension: for example "update.apk" gives the
        // package-archive type and continues, while "code.jpg" gives image/jpeg and returns false.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(apkFile.getAbsolutePath()));
        if (!TextUtils.equals("application/vnd.android.package-archive", mimeType)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a non-activity context such as the one a receiver
        // is given.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri contentUri;

        // From N on, a file URI handed to another app is rejected, so a FileProvider content URI
        // is used instead, with its authority from DownloadProvider.getAuthor, plus a one-off read
        // grant for the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            contentUri = FileProvider.getUriForFile(context, DownloadProvider.getAuthor(context), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(apkFile);
        }

        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // The id defaults to 0 when the extra is absent; the file lookup runs before the action
        // check, so it also runs for notification clicks.
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        File apkFile = getDownloadedFile(downloadManager, downloadApkId);

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // Failed or unknown downloads stop here, with no installer, scan or toast.
            if (!isDownloadSuccessful(downloadManager, downloadApkId)) {
                return;
            }
            if (apkFile != null && apkFile.exists()) {
                // Any existing file that is not an APK is passed to the media scanner instead of
                // being installed.
                if (!installApk(context, apkFile)) {
                    sendMediaScanBroadcast(context, apkFile);
                }
            }

            if (apkFile == null) {
                return;
            }
            String msg = "文件已下载完成";
            String name = apkFile.getName();
            // Matching uses contains, not endsWith: "qr.png" and "qr.png.part" both get the album
            // message, while "doc.pdf" keeps the default one.
            if (name.contains(".jpg") || name.contains(".jpeg") || name.contains(".png")) {
                msg = "二维码已保存至相册";
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            // Removing the clicked ids from the manager cancels those downloads, which is why the
            // toast reports a cancellation.
            long clickDownloadIds[] = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            downloadManager.remove(clickDownloadIds);
            Toast.makeText(context, "已经取消下载", Toast.LENGTH_SHORT).show();
        }

    }
}

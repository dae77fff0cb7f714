package com.bribetix.gaokao.module.file.report.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.bribetix.gaokao.ui.homepage.func.download.DownloadProvider;

import java.io.File;

import app.util.ToastUtils2;

/**
 * Opens a downloaded file in an app that can view it.
 */
public class FileOpener {

    /**
     * The file goes out as a DownloadProvider content uri with read permission; its type comes
     * from the file extension (any type when unknown).
     */
    public static void open(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Uri uri = FileProvider.getUriForFile(context, DownloadProvider.getAuthor(context), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast("没有可以打开此文件的应用");
        }
    }
}

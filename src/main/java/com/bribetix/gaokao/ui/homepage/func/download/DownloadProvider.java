/*
 * Extends FileProvider and builds its authority from the package name with ".fileprovider"
 * appended.
 */
package com.bribetix.gaokao.ui.homepage.func.download;

import android.content.Context;

import androidx.core.content.FileProvider;

public class DownloadProvider extends FileProvider {
    static public String getAuthor(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}

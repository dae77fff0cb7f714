/*
 * Drives the update screen. initView copies the intent extras into the views and into the appUrl
 * and md5 fields. initData reads those fields, so it depends on initView having run first. It then
 * starts the download, whose callbacks update the progress and end in either installing or an
 * error toast. Every path in initData ends with finish(): a missing URL, a checksum mismatch, a
 * successful install launch and a failed download.
 */
package apache.rio.kluas_update.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import apache.rio.kluas_update.base.BaseActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.bribetix.gaokao.ui.homepage.func.download.DownloadProvider;
import com.sjhw.gaokao.R;

import java.io.File;

import app.school.download.DownloadManager2;
import app.util.ToastUtils2;

/**
 * Update screen: shows the new version, downloads the APK from the "AppUrl" extra and hands it to
 * the package installer. Extras: Version, Description ("|" = line break), AppUrl, VersionTime,
 * md5 (checked when given).
 */
public class DownloadActivity extends BaseActivity {

    public TextView tvVersion;
    public TextView tvDescription;
    public TextView tvProgress;
    public ProgressBar pbDownload;
    public String appUrl;
    public String md5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvVersion = findViewById(R.id.tv_version);
        tvDescription = findViewById(R.id.tv_description);
        tvProgress = findViewById(R.id.tv_progress);
        pbDownload = findViewById(R.id.pb_download);

        Intent intent = getIntent();
        // appUrl and md5 are kept in fields because initData and the download callbacks need them
        // after initView returns.
        appUrl = intent.getStringExtra("AppUrl");
        // A null or empty md5 extra turns off the checksum test, and the downloaded file is
        // installed without checking.
        md5 = intent.getStringExtra("md5");
        String description = intent.getStringExtra("Description");
        tvVersion.setText("版本号: " + intent.getStringExtra("Version") + "  " + intent.getStringExtra("VersionTime"));
        tvDescription.setText(description == null ? "" : description.replace("|", "\n"));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // A missing or empty URL closes the screen at once, without starting a download or showing
        // a message.
        if (TextUtils.isEmpty(appUrl)) {
            finish();
            return;
        }
        tvProgress.setText("正在下载...");
        // The directory string is the separator, the package name and "/Download"; the file is
        // named after the package with ".apk" appended.
        String dirPath = File.separator + getPackageName() + "/Download";
        DownloadManager2.getInstance().download(appUrl, dirPath, getPackageName() + ".apk", new DownloadManager2.DownloadListener2() {
            // The download reports from its own thread, so each callback moves to the UI thread.
            @Override
            public void onDownloading(int progress) {
                runOnUiThread(() -> {
                    // The same value drives the bar and the label; for example, 42 sets the bar to
                    // 42 and shows "42%".
                    pbDownload.setProgress(progress);
                    tvProgress.setText(progress + "%");
                });
            }

            @Override
            public void onDownloadSuccess(File file) {
                runOnUiThread(() -> {
                    // The file's MD5 hex is compared ignoring case, so an upper-case or lower-case
                    // md5 extra matches either way.
                    if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(EncryptUtils.encryptMD5File2String(file))) {
                        // The mismatching file is deleted so that a bad package is never handed to
                        // the installer.
                        file.delete();
                        ToastUtils2.showToast("安装包校验失败，请稍后重试");
                    } else {
                        installApk(file);
                    }
                    // finish runs after both branches; the installer was started in its own task,
                    // so it stays in front.
                    finish();
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(() -> {
                    ToastUtils2.showToast("下载失败，请稍后重试");
                    finish();
                });
            }
        });
    }

    /**
     * Opens the installer on the APK through DownloadProvider.
     */
    public void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileProvider returns a content URI under DownloadProvider's authority. getUriForFile
        // throws IllegalArgumentException if no provider path covers the downloaded file.
        intent.setDataAndType(FileProvider.getUriForFile(this, DownloadProvider.getAuthor(this), apkFile), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK runs the installer in
        // its own task, which survives this activity finishing.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

/*
 * Shows a confirmation alert whose positive button opens this app's system settings details page.
 */
package app.common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;

public class DialogHelper {

    public static void showConfirmDialog(Context context, String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        // Back presses and taps outside the dialog do not close it, so the user must choose a
        // button.
        builder.setCancelable(false);
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.setPositiveButton("去设置", (dialog, which) -> {
            AppUtils.launchAppDetailsSettings();
        });
        builder.show();
    }


}

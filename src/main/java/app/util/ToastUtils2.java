/*
 * Shows a short toast with the application context from BaseApplication, so callers need no
 * Context of their own.
 */
package app.util;

import android.widget.Toast;

import app.core.base.common.BaseApplication;

public class ToastUtils2 {

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.getContext(),text,Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast.
     */
    public static void show(String text) {
        showToast(text);
    }

}

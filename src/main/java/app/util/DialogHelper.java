package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.util3.DensityUtil;

/**
 * Sizes and places dialog windows, and converts dp to px. The size helpers run after show(),
 * once the dialog has its window; sizes are in dp.
 */
public class DialogHelper {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    /**
     * Uses the system display density, for callers without a Context.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the window width to widthDp; the height stays as the content needs.
     */
    public static void setDialogWidth(Dialog dialog, int widthDp) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dp2px(dialog.getContext(), widthDp);
        window.setAttributes(params);
    }

    public static void setWidth(Dialog dialog, int widthDp) {
        setDialogWidth(dialog, widthDp);
    }

    public static void adjustWidth(Dialog dialog, int widthDp) {
        setDialogWidth(dialog, widthDp);
    }

    public static void resize(Dialog dialog, int widthDp) {
        setDialogWidth(dialog, widthDp);
    }

    public static void adjustDialog(Dialog dialog, int widthDp) {
        setDialogWidth(dialog, widthDp);
    }

    public static void adjustShareDialog(Dialog dialog, int widthDp) {
        setDialogWidth(dialog, widthDp);
    }

    /**
     * Width 350dp, the width the app's other dialogs get.
     */
    public static void adjustDialog(Dialog dialog) {
        setDialogWidth(dialog, 350);
    }

    public static void setDialogHeight(Dialog dialog, int heightDp) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = dp2px(dialog.getContext(), heightDp);
        window.setAttributes(params);
    }

    /**
     * Places the window at the top of the screen, y pixels down.
     */
    public static void setDialogY(Dialog dialog, int y) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.y = y;
        window.setAttributes(params);
    }

    public static void adjustFilterDialog(Dialog dialog, int y) {
        setDialogY(dialog, y);
    }
}

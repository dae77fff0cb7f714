/*
 * Supplies the Gloading library with its status view. A GlobalLoadingStatusView passed back in as
 * contentView is reused; otherwise a new one is built from the holder's context and retry task.
 * Either way it is then given the current status.
 */
package app.adapter;

import android.view.View;

import com.bribetix.gaokao.widget.GlobalLoadingStatusView;

import com.billy.android.loading.Gloading;

public class GlobalLoadingStatusAdapterFactory implements Gloading.Adapter {
    @Override
    public View getView(Gloading.Holder loadingHelper, View contentView, int status) {
        GlobalLoadingStatusView statusView = contentView != null && contentView instanceof GlobalLoadingStatusView
                ? ((GlobalLoadingStatusView)contentView) : null;
        if(statusView == null){
            statusView = new GlobalLoadingStatusView(
                    loadingHelper.getContext(), loadingHelper.getRetryTask());

        }
        statusView.setStatus(status);
        // The message line is hidden only when the holder's data equals "hide_loading_status_msg".
        // Any other data, null included, leaves it visible.
        statusView.setMsgViewVisibility(!"hide_loading_status_msg".equals(loadingHelper.getData()));

        return statusView;
    }
}

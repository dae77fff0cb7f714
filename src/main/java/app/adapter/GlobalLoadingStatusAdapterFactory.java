package app.adapter;

import android.view.View;

import com.bribetix.gaokao.widget.GlobalLoadingStatusView;

import f.d.a.a.a;

public class GlobalLoadingStatusAdapterFactory implements a.b {
    @Override
    public View a(a.c_2 loadingHelper, View contentView, int status) {
        // Reuses contentView when it is already a GlobalLoadingStatusView; otherwise builds a new
        // one.
        GlobalLoadingStatusView statusView = contentView != null && contentView instanceof GlobalLoadingStatusView
                ? ((GlobalLoadingStatusView)contentView) : null;
        if(statusView == null){
            statusView = new GlobalLoadingStatusView(
                    loadingHelper.getContext(), loadingHelper.b());

        }
        statusView.setStatus(status);
        // The message view is hidden only for that exact marker; a null value shows it.
        statusView.setMsgViewVisibility(!"hide_loading_status_msg".equals(loadingHelper.a()));

        return statusView;
    }
}

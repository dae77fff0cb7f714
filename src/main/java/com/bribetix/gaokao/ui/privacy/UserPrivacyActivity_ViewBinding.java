/*
 * Does the same binding as the privacy page plus the status bar frame. It fills the activity's
 * status bar, back icon and web view fields, sends back-icon clicks to onViewClicked and undoes
 * all of this on unbind, which may run only once.
 */
package com.bribetix.gaokao.ui.privacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class UserPrivacyActivity_ViewBinding implements Unbinder {

    public UserPrivacyActivity target;

    /**
     * Holds the back icon apart from the activity's field so its listener can still be removed in
     * unbind.
     */
    public View viewAsIvBack;

    public UserPrivacyActivity_ViewBinding(final UserPrivacyActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        // A missing id, or a view of another type, makes Butterknife throw IllegalStateException
        // naming the field.
        view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onViewClicked'");
        target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
        viewAsIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.itWebview = Utils.findRequiredViewAsType(source, R.id.it_webview, "field 'itWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        UserPrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.asIvBask = null;
        target.itWebview = null;

        viewAsIvBack.setOnClickListener(null);
        viewAsIvBack = null;
    }
}

/*
 * Binds the privacy page's back icon and web view into the activity and routes back-icon clicks to
 * its no-argument onViewClicked. unbind nulls the fields and removes the listener, and a second
 * unbind throws.
 */
package com.bribetix.gaokao.ui.privacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class PrivacyActivity_ViewBinding implements Unbinder {

    public PrivacyActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's field is nulled.
     */
    public View viewAsIvBack;

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onViewClicked'");
        target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
        viewAsIvBack = view;
        // Clicks pass through a debouncing listener, which ignores a repeat tap that arrives
        // before it re-enables.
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
        PrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.asIvBask = null;
        target.itWebview = null;

        viewAsIvBack.setOnClickListener(null);
        viewAsIvBack = null;
    }
}

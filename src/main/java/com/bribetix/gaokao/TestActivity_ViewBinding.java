/*
 * Binds a TestActivity to the views under a source view. The constructor finds each required view
 * by id, casts it and stores it in the target's fields. For the six buttons it also attaches a
 * debouncing click listener that calls the matching target method, and keeps the raw view here.
 * unbind undoes this in one pass: it nulls the target's fields, then detaches each stored listener
 * and drops the view. A second unbind throws, because the first one leaves target null.
 */
package com.bribetix.gaokao;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.progress.ProgressView;
import com.sjhw.gaokao.R;

public class TestActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind reads null here as "already cleared".
     */
    public TestActivity target;

    /**
     * These keep each clickable view apart from the target's typed fields, so unbind can still
     * reach the views to remove listeners after those fields are nulled.
     */
    public View btnLoginView;
    public View btnIconView;
    public View btnBannerView;
    public View btnShareView;
    public View btnAppstatusView;
    public View btnAppUpdateView;

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        // ButterKnife reports the quoted description in the exception it raises when the id is not
        // found, so each binding names its field and method.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // One scratch variable is reused for every button: find, cast into the target field, keep
        // the view, attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap runs onBtnLoginClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnLoginClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_icon, "field 'btnIcon' and method 'onBtnIconClicked'");
        target.btnIcon = Utils.castView(view, R.id.btn_icon, "field 'btnIcon'", Button.class);
        btnIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnIconClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_banner, "field 'btnBanner' and method 'onBtnBannerClicked'");
        target.btnBanner = Utils.castView(view, R.id.btn_banner, "field 'btnBanner'", Button.class);
        btnBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBannerClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onBtnShareClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_appstatus, "field 'btnAppstatus' and method 'onBtnAppstatusClicked'");
        target.btnAppstatus = Utils.castView(view, R.id.btn_appstatus, "field 'btnAppstatus'", Button.class);
        btnAppstatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAppstatusClicked();
            }
        });

        view = Utils.findRequiredView(source,
                R.id.btn_app_update, "field 'btnAppUpdate' and method 'onBtnAppUpdateClicked'");
        target.btnAppUpdate = Utils.castView(view, R.id.btn_app_update,
                "field 'btnAppUpdate'", Button.class);
        btnAppUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAppUpdateClicked();
            }
        });

        // progressView gets no click handler, so no raw view is kept for it and unbind only nulls
        // the field.
        target.progressView = Utils.findRequiredViewAsType(source,
                R.id.progress_view, "field 'progressView'", ProgressView.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // Stops a second unbind from dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, the binding counts as released.
        this.target = null;

        target.tv = null;
        target.btnLogin = null;
        target.btnIcon = null;
        target.btnBanner = null;
        target.btnShare = null;
        target.btnAppstatus = null;
        target.btnAppUpdate = null;
        target.progressView = null;

        // Listeners are detached through the stored views because target.btnLogin and the other
        // fields were nulled just above.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        btnIconView.setOnClickListener(null);
        btnIconView = null;

        btnBannerView.setOnClickListener(null);
        btnBannerView = null;

        btnShareView.setOnClickListener(null);
        btnShareView = null;

        btnAppstatusView.setOnClickListener(null);
        btnAppstatusView = null;

        btnAppUpdateView.setOnClickListener(null);
        btnAppUpdateView = null;
    }
}

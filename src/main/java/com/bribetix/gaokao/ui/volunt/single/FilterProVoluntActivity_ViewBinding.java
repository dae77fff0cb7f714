/*
 * Binds FilterProVoluntActivity's views from a layout root and wires six click targets to the
 * activity's handler methods; unbind undoes both. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the activity. For each clickable view it also keeps the
 * raw View in a field of this class, so unbind can later detach that view's listener. A required
 * view that is absent from the layout fails the lookup at bind time. unbind may run only once,
 * because it clears the activity reference and throws on a second call.
 */
package com.bribetix.gaokao.ui.volunt.single;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.tab.view.indicator.TabIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

public class FilterProVoluntActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null then marks the
     * binding as already cleared.
     */
    public FilterProVoluntActivity activity;

    /**
     * Raw views kept only so unbind can clear their click listeners; there is one for each view
     * that gets a listener in the constructor.
     */
    public View ivBackView;
    public View ivShareView;
    public View tvFilterView;
    public View btnOkView;
    public View ivVipFlagView;
    public View ivVoluntorView;

    /**
     * Each lookup carries a description naming the field and handler, so a missing or wrongly
     * typed view is reported by that name.
     */
    public FilterProVoluntActivity_ViewBinding(final FilterProVoluntActivity activity, View source) {
        this.activity = activity;
        View view;
        activity.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing wrapper filters out repeat clicks that arrive in quick
        // succession before it forwards the click to the activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onIvBackClicked();
            }
        });
        // The title id comes from the cn.smssdk.gui R class rather than the app's own R, so the
        // layout must contain a view with that id.
        activity.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
        activity.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onIvShareClicked();
            }
        });
        activity.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onTvFilterClicked'");
        activity.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onTvFilterClicked();
            }
        });
        activity.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabIndicatorView.class);
        activity.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", SViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
        activity.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBtnOkClicked();
            }
        });
        // The VIP flag image is routed to onBtnOkClicked, the same handler as the OK button, so
        // tapping either one runs the same logic.
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVipFlag' and method 'onBtnOkClicked'");
        activity.ivVipFlag = Utils.castView(view, R.id.iv_vip, "field 'ivVipFlag'", ImageView.class);
        ivVipFlagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBtnOkClicked();
            }
        });
        activity.itTabtoolbar = Utils.findRequiredViewAsType(source, R.id.it_tabtoolbar, "field 'itTabtoolbar'", RelativeLayout.class);
        // Bound as a plain View with no cast, since this field needs no specific widget type.
        activity.itDevider = Utils.findRequiredView(source, R.id.it_devider, "field 'itDevider'");
        view = Utils.findRequiredView(source, R.id.iv_voluntor, "field 'ivVoluntor' and method 'onIvVoluntorClicked'");
        // Cast to TextView; binding fails at this point if the layout holds a different widget
        // type under this id.
        activity.ivVoluntor = Utils.castView(view, R.id.iv_voluntor, "field 'ivVoluntor'", TextView.class);
        ivVoluntorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onIvVoluntorClicked();
            }
        });
        activity.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing the activity reference first means a second unbind finds null and
        // throws, instead of touching views that were already released.
        FilterProVoluntActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.statusBar = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.itToolbar = null;
        target.tvFilter = null;
        target.tabIndicator = null;
        target.tabViewPager = null;
        target.btnOk = null;
        target.ivVipFlag = null;
        target.itTabtoolbar = null;
        target.itDevider = null;
        target.ivVoluntor = null;
        target.tvNum = null;

        // Each listener is detached before its reference is dropped, so the view no longer holds
        // an anonymous listener that captures the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        ivVipFlagView.setOnClickListener(null);
        ivVipFlagView = null;
        ivVoluntorView.setOnClickListener(null);
        ivVoluntorView = null;
    }
}

/*
 * Looks up the report detail screen's views in the inflated layout, stores them in the activity's
 * fields and sends clicks on the back and share icons to its click handler. The constructor needs
 * a root that holds every listed id, and unbind undoes all of it exactly once.
 */
package com.bribetix.gaokao.ui.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.tab.view.indicator.TabSingleIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

public class PlanReportDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null here means the binding is already
     * released.
     */
    public PlanReportDetailActivity target;

    /**
     * The two clickable views are kept apart from the activity's fields so unbind can still reach
     * them to remove their listeners after those fields are nulled.
     */
    public View viewIvBack;
    public View viewIvShare;

    public PlanReportDetailActivity_ViewBinding(final PlanReportDetailActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        // Butterknife's required lookups throw IllegalStateException, quoting the description
        // string, when the id is absent or, for the cast, when the view has another type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Both icons call the same onViewClicked with the tapped view, so the activity tells back
        // from share by the view's id. The debouncing listener ignores a repeat click that arrives
        // before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabSingleIndicatorView.class);
        target.itTabtoolbar = Utils.findRequiredViewAsType(source, R.id.it_tabtoolbar, "field 'itTabtoolbar'", RelativeLayout.class);
        // The divider is bound as a plain View, so no type check is made.
        target.itDevider = Utils.findRequiredView(source, R.id.it_devider, "field 'itDevider'");
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", SViewPager.class);
    }

    @Override
    public void unbind() {
        PlanReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.itToolbar = null;
        target.tabIndicator = null;
        target.itTabtoolbar = null;
        target.itDevider = null;
        target.tabViewPager = null;

        // The listeners are removed here as well, because they hold the target and would otherwise
        // keep the activity reachable from the views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}

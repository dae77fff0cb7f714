/*
 * Connects PlanReportActivity's bound fields to views found under a source view and routes taps on
 * the back button to onViewClicked. The constructor looks up each required id and casts it to the
 * field's type, keeping the back button in ivBackView so that unbind can detach its click listener
 * later. unbind clears the target reference and every bound field, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.bribetix.gaokao.ui.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class PlanReportActivity_ViewBinding implements Unbinder {
    public PlanReportActivity target;

    public View ivBackView;

    public PlanReportActivity_ViewBinding(final PlanReportActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        // Looked up once and used for both the field and the click listener, which is why the
        // untyped view variable is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    }

    @Override
    public void unbind() {
        PlanReportActivity target = this.target;
        // A null target marks the bindings as already cleared, so unbind works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.itToolbar = null;
        target.rvData = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

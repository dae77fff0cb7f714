/*
 * Binds the activity's view fields to views found in the source view and routes clicks on the
 * back, share and add-school views to its onViewClicked through debouncing listeners. unbind nulls
 * every field the constructor set and detaches those listeners, and can succeed only once per
 * binding.
 */
package com.bribetix.gaokao.ui.volunt.voluntor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class VoluntorDetailActivity_ViewBinding implements Unbinder {
    public VoluntorDetailActivity target;

    /**
     * The three clickable views are kept so unbind can detach their click listeners without
     * looking them up again.
     */
    public View backView;

    public View shareView;

    public View addSchoolView;

    public VoluntorDetailActivity_ViewBinding(final VoluntorDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if source lacks the id, and the description string is used
        // only in that exception's message.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        // Each clickable view is found once, cast for its field, stored, and given a listener that
        // forwards to onViewClicked, so all three share one handler that switches on the view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
        target.tvVoluntorName = Utils.findRequiredViewAsType(source, R.id.tv_voluntor_name, "field 'tvVoluntorName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_school, "field 'tvAddSchool' and method 'onViewClicked'");
        target.tvAddSchool = Utils.castView(view, R.id.tv_add_school, "field 'tvAddSchool'", TextView.class);
        addSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.itHeader = Utils.findRequiredViewAsType(source, R.id.it_header, "field 'itHeader'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so a
        // repeated call fails the null check and throws.
        VoluntorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.itToolbar = null;
        target.tvVoluntorName = null;
        target.tvAddSchool = null;
        target.tvSchool = null;
        target.tvMajor = null;
        target.tvDate = null;
        target.tvScore = null;
        target.itHeader = null;
        target.tv1 = null;
        target.rvData = null;

        // Each anonymous listener captures target, so removing them stops these views from holding
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        addSchoolView.setOnClickListener(null);
        addSchoolView = null;
    }
}

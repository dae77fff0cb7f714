/*
 * Binds TestReportOverActivity's views from its inflated layout and wires the back arrow's clicks
 * to onViewClicked; unbind reverses every binding.
 */
package com.bribetix.gaokao.ui.me.sub;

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

public class TestReportOverActivity_ViewBinding implements Unbinder {
    public TestReportOverActivity target;

    /**
     * Held so that unbind can remove the click listener even after the activity's ivBack field has
     * been cleared.
     */
    public View ivBackView;

    public TestReportOverActivity_ViewBinding(final TestReportOverActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the layout or the view has a
        // different type, so mismatches surface as soon as binding runs.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener hands the click to the activity's handler, which
        // applies its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed: target is nulled first, so calling it again raises the
        // IllegalStateException.
        TestReportOverActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.itToolbar = null;
        target.rvData = null;

        // Detaching the listener releases the anonymous listener's captured reference to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

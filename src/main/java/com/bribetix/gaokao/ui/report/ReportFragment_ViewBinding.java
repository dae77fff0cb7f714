/*
 * Binds the report fragment's status bar, list and refresh layout from its inflated view, throwing
 * if any id is missing or holds another view type, and nulls those fields on unbind.
 */
package com.bribetix.gaokao.ui.report;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sjhw.gaokao.R;

public class ReportFragment_ViewBinding implements Unbinder {

    public ReportFragment target;

    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the check above instead of running
        // again.
        this.target = null;

        target.statusBar = null;
        target.rvData = null;
        target.refreshLayout = null;
    }
}

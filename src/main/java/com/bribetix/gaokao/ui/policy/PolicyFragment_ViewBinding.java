/*
 * Fills the policy list fragment's status bar and list fields from its inflated view, and clears
 * them on unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.bribetix.gaokao.ui.policy;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class PolicyFragment_ViewBinding implements Unbinder {

    public PolicyFragment target;

    public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    }

    @Override
    public void unbind() {
        PolicyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so that a second unbind fails the check above.
        this.target = null;

        target.statusBar = null;
        target.rvData = null;
    }
}

/*
 * Binds BenkeFragment's rvData to the R.id.rv_data view found in source and clears it on unbind.
 * Unbind may run only once.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class BenkeFragment_ViewBinding implements Unbinder {
    public BenkeFragment target;

    public BenkeFragment_ViewBinding(BenkeFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    }

    @Override
    public void unbind() {
        BenkeFragment target = this.target;
        // target is nulled before the field, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
    }
}

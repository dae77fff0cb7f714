/*
 * Binds ZhuankeFragment's rvData field to the rv_data view of the given layout and clears it on
 * unbind; findRequiredViewAsType fails if that view is missing or has another type.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class ZhuankeFragment_ViewBinding implements Unbinder {
    private ZhuankeFragment target;

    public ZhuankeFragment_ViewBinding(ZhuankeFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    }

    @Override
    public void unbind() {
        ZhuankeFragment target = this.target;
        // target is cleared on the first unbind, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
    }
}

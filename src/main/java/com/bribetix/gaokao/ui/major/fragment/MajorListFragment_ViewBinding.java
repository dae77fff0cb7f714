/*
 * Binds MajorListFragment's rvData to the R.id.rv_data OkRecyclerLayout in source. Unbind clears
 * it and throws IllegalStateException on any call after the first.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class MajorListFragment_ViewBinding implements Unbinder {
    public MajorListFragment target;

    public MajorListFragment_ViewBinding(MajorListFragment target, View source) {
        this.target = target;

        // The lookup fails at bind time, naming the field, if the layout has no rv_data view.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    }

    @Override
    public void unbind() {
        MajorListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
    }
}

/*
 * Wires SelectCityFragment's views: it looks up the grid and both buttons, and sends Confirm and
 * Cancel clicks to the same onViewClicked, which tells them apart by view id.
 */
package com.bribetix.gaokao.ui.school.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class SelectCityFragment_ViewBinding implements Unbinder {
    public SelectCityFragment target;

    public View confirmView;
    public View cancelView;

    public SelectCityFragment_ViewBinding(final SelectCityFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the layout lacks the id, so a renamed view fails at
        // bind time rather than later.
        target.fssLvView = Utils.findRequiredViewAsType(source, R.id.fss_lv_view, "field 'fssLvView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before the fragment's own
        // isFastClick check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override

    public void unbind() {
        SelectCityFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fssLvView = null;
        target.tvConfirm = null;
        target.tvCancel = null;

        // Detaches the listeners so the buttons no longer reference the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

/*
 * Binds SelectOtherFragment's three header-and-grid pairs and its two buttons, sending Cancel to
 * onBtnCancelClicked and OK to onBtnOkClicked; unbind undoes all of it.
 */
package com.bribetix.gaokao.ui.school.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class SelectOtherFragment_ViewBinding implements Unbinder {
    public SelectOtherFragment target;

    public View cancelView;
    public View okView;

    public SelectOtherFragment_ViewBinding(final SelectOtherFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id, so the fragment never holds a null grid
        // or header after binding.
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
        target.tvFrist = Utils.findRequiredViewAsType(source, R.id.tv_frist, "field 'tvFrist'", TextView.class);
        target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onBtnCancelClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        cancelView = view;
        // Unlike the city binding, these handlers pass no view, because each button has its own
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnOkClicked();
            }
        });
    }

    @Override

    public void unbind() {
        SelectOtherFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment holds no views after unbinding.
        target.tvLevel = null;
        target.rvLevel = null;
        target.tvFrist = null;
        target.rvFirst = null;
        target.tvSecond = null;
        target.rvSecond = null;
        target.btnCancel = null;
        target.btnOk = null;

        // Removes both click listeners so the buttons stop referencing the fragment.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}

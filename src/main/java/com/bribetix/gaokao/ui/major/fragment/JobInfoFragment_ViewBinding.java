/*
 * Binds JobInfoFragment's two text views to R.id.tv_prespect and R.id.tv_director in source, and
 * clears both on unbind.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class JobInfoFragment_ViewBinding implements Unbinder {
    public JobInfoFragment target;

    public JobInfoFragment_ViewBinding(JobInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
        // quoted field name appears in that error.
        target.tvPrespect = Utils.findRequiredViewAsType(source, R.id.tv_prespect, "field 'tvPrespect'", TextView.class);
        target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirector'", TextView.class);
    }

    @Override
    public void unbind() {
        JobInfoFragment target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrespect = null;
        target.tvDirector = null;
    }
}

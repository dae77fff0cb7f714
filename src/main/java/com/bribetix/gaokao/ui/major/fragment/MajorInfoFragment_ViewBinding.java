/*
 * Binds MajorInfoFragment's five text views by id from the given source view, and sets all of them
 * back to null on unbind.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class MajorInfoFragment_ViewBinding implements Unbinder {
    public MajorInfoFragment target;

    public MajorInfoFragment_ViewBinding(MajorInfoFragment target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view that is not a TextView, fails at
        // binding time with the quoted field name in the message, instead of failing later through
        // a null view.
        target.tvAim = Utils.findRequiredViewAsType(source, R.id.tv_aim, "field 'tvAim'", TextView.class);
        target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
        target.tvAbility = Utils.findRequiredViewAsType(source, R.id.tv_ability, "field 'tvAbility'", TextView.class);
        target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
        target.tvCourselist = Utils.findRequiredViewAsType(source, R.id.tv_courselist, "field 'tvCourselist'", TextView.class);
    }

    @Override
    public void unbind() {
        MajorInfoFragment target = this.target;
        // target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAim = null;
        target.tvRequire = null;
        target.tvAbility = null;
        target.tvPractice = null;
        target.tvCourselist = null;
    }
}

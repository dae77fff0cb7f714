/*
 * Binds and releases the view field of Fragment_school_1. The constructor looks up rv_data in
 * source as an OkRecyclerLayout and fails if it is missing. unbind clears that field and the
 * target.
 */
package com.bribetix.gaokao.ui.volunt.old.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class Fragment_school_1_ViewBinding implements Unbinder {
  public Fragment_school_1 target;

  public Fragment_school_1_ViewBinding(Fragment_school_1 target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_school_1 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}

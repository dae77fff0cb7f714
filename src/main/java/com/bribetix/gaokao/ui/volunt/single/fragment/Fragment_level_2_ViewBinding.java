/*
 * Binds rv_data to Fragment_level_2.rvData and nulls it on unbind. Binding throws if rv_data is
 * missing or not an OkRecyclerLayout, and a second unbind throws IllegalStateException.
 */
package com.bribetix.gaokao.ui.volunt.single.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class Fragment_level_2_ViewBinding implements Unbinder {
  public Fragment_level_2 target;

  public Fragment_level_2_ViewBinding(Fragment_level_2 target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_level_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}

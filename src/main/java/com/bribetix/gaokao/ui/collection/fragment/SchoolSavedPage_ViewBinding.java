/*
 * Binds SchoolSavedPage.rvData to R.id.rv_data, throwing if the view is missing or of another
 * type, and nulls it on unbind; unbind works once, since a second call finds target cleared.
 */
package com.bribetix.gaokao.ui.collection.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class SchoolSavedPage_ViewBinding implements Unbinder {
  public SchoolSavedPage target;

  public SchoolSavedPage_ViewBinding(SchoolSavedPage target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    SchoolSavedPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}

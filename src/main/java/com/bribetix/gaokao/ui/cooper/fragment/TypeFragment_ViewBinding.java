/*
 * Binds fss_lv_view of the given root view into TypeFragment.fssLvView and nulls it on unbind. The
 * lookup fails when the view is missing or of another type. unbind drops its target first, so a
 * second call throws.
 */
package com.bribetix.gaokao.ui.cooper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class TypeFragment_ViewBinding implements Unbinder {
  public TypeFragment target;

  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    target.fssLvView = Utils.findRequiredViewAsType(source, R.id.fss_lv_view, "field 'fssLvView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fssLvView = null;
  }
}

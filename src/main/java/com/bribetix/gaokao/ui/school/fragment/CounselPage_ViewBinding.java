/*
 * Binds CounselPage's list view and empty-label view from the inflated layout into its public
 * fields, failing if either id is missing or has the wrong type. unbind clears them and may run
 * only once: it nulls target first, so a second call throws.
 */
package com.bribetix.gaokao.ui.school.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class CounselPage_ViewBinding implements Unbinder {
  public CounselPage target;

  public CounselPage_ViewBinding(CounselPage target, View source) {
    this.target = target;

    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;
    target.tvEmpty = null;
  }
}

/*
 * Binds SchoolPkActivity's back button and recycler layout to views in source, and routes back
 * taps through a debouncing listener to onViewClicked. unbind may be called once; it nulls both
 * fields and removes the listener.
 */
package com.bribetix.gaokao.ui.school;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class SchoolPkActivity_ViewBinding implements Unbinder {
  private SchoolPkActivity target;

  /**
   * Holds the back view itself, not a listener. It is kept so unbind can clear the view's click
   * listener after target.asIvBask is nulled.
   */
  private View backClickListener;

  public SchoolPkActivity_ViewBinding(final SchoolPkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onViewClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    backClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvPk = Utils.findRequiredViewAsType(source, R.id.rv_pk, "field 'rvPk'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    SchoolPkActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asIvBask = null;
    target.rvPk = null;

    backClickListener.setOnClickListener(null);
    backClickListener = null;
  }
}

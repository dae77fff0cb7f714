/*
 * Binds MajorSearchActivity's status bar, back button, search container, result list and search
 * field from the inflated layout. The back button is connected to onAsIvBaskClicked through a
 * debounced listener. Its view is also kept here so unbind can detach that listener; unbind nulls
 * the activity's fields and throws if it is called twice.
 */
package com.bribetix.gaokao.ui.major;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class MajorSearchActivity_ViewBinding implements Unbinder {
  public MajorSearchActivity activity;

  public View asIvBackView;

  public MajorSearchActivity_ViewBinding(final MajorSearchActivity activity, View source) {
    this.activity = activity;

    activity.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    View view;
    // The as_iv_back view backs the field named asIvBask; a missing id fails here with an
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    activity.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    asIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onAsIvBaskClicked();
      }
    });
    activity.itSearch = Utils.findRequiredViewAsType(source, R.id.it_search, "field 'itSearch'", LinearLayout.class);
    // The rv_school id is bound to the field rvMajor as an OkRecyclerLayout.
    activity.rvMajor = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvMajor'", OkRecyclerLayout.class);
    activity.rtSearch = Utils.findRequiredViewAsType(source, R.id.rt_search, "field 'rtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MajorSearchActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.statusBar = null;
    activity.asIvBask = null;
    activity.itSearch = null;
    activity.rvMajor = null;
    activity.rtSearch = null;

    // Detached through the saved view because activity.asIvBask was nulled above.
    asIvBackView.setOnClickListener(null);
    asIvBackView = null;
  }
}

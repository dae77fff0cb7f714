/*
 * Connects a UserCaseActivity to its inflated layout. The constructor finds the status bar, back
 * button and data list inside the given root view and stores them in the activity's fields. It
 * also sends back-button taps to onViewClicked through a debouncing listener. unbind later
 * reverses all of this, and it may run only once.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class UserCaseActivity_ViewBinding implements Unbinder {
  public UserCaseActivity target;

  /**
   * Holds the back button view so that unbind can remove its click listener after the activity's
   * fields have been cleared.
   */
  public View asIvBackView;

  public UserCaseActivity_ViewBinding(final UserCaseActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBack' and method 'onViewClicked'");
    target.asIvBack = Utils.castView(view, R.id.as_iv_back, "field 'asIvBack'", ImageView.class);
    asIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    UserCaseActivity target = this.target;
    // On a second call target is already null, so this throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.asIvBack = null;
    target.rvData = null;

    asIvBackView.setOnClickListener(null);
    asIvBackView = null;
  }
}

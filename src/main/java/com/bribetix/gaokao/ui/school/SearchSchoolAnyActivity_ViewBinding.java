/*
 * Connects SearchSchoolAnyActivity's view fields to the views found by id under source, and routes
 * clicks on the back arrow to onAsIvBaskClicked through ButterKnife's debouncing listener. Each
 * lookup throws with the quoted field description if the view is missing or of the wrong type.
 * unbind undoes this once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.bribetix.gaokao.ui.school;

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

public class SearchSchoolAnyActivity_ViewBinding implements Unbinder {
  private SearchSchoolAnyActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back arrow.
   */
  private View viewAsIvBack;

  public SearchSchoolAnyActivity_ViewBinding(final SearchSchoolAnyActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    viewAsIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAsIvBaskClicked();
      }
    });
    target.itSearch = Utils.findRequiredViewAsType(source, R.id.it_search, "field 'itSearch'", LinearLayout.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", OkRecyclerLayout.class);
    target.rtSearch = Utils.findRequiredViewAsType(source, R.id.rt_search, "field 'rtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchSchoolAnyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check above.
    this.target = null;

    target.statusBar = null;
    target.asIvBask = null;
    target.itSearch = null;
    target.rvSchool = null;
    target.rtSearch = null;

    // Removing the listener stops the view from calling back into a finished activity.
    viewAsIvBack.setOnClickListener(null);
    viewAsIvBack = null;
  }
}

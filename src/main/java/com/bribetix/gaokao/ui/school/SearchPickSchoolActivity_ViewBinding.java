/*
 * Binds SearchPickSchoolActivity's views from a layout root: five required views are looked up by
 * id and cast into the activity's fields, and the back image gets a debounced click listener that
 * calls onAsIvBaskClicked. unbind clears those fields and removes the listener, and it can run
 * only once, since a second call finds target already null and throws IllegalStateException.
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

public class SearchPickSchoolActivity_ViewBinding implements Unbinder {
  public SearchPickSchoolActivity target;

  /**
   * Held apart from target.asIvBask so that unbind can still reach the view to remove its listener
   * after the activity field is cleared.
   */
  public View backView;

  public SearchPickSchoolActivity_ViewBinding(SearchPickSchoolActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // Found first and cast afterwards, because the same view serves both as the field and as the
    // click source; the description names both so a lookup error shows which binding failed.
    View view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAsIvBaskClicked();
      }
    });
    target.itSearch = Utils.findRequiredViewAsType(source, R.id.it_search, "field 'itSearch'", LinearLayout.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", OkRecyclerLayout.class);
    target.rtSearch = Utils.findRequiredViewAsType(source, R.id.rt_search, "field 'rtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchPickSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.asIvBask = null;
    target.itSearch = null;
    target.rvSchool = null;
    target.rtSearch = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds SearchAdmitSchoolActivity's views from a layout root with Butter Knife. The constructor
 * looks up four views by id, casts them into the activity's fields, and wires the back image to
 * onAsIvBaskClicked through a debouncing listener. unbind() works once: it clears the fields and
 * the listener, and a second call throws IllegalStateException.
 */
package com.bribetix.gaokao.ui.test;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class SearchAdmitSchoolActivity_ViewBinding implements Unbinder {
  public SearchAdmitSchoolActivity target;

  public View backView;

  public SearchAdmitSchoolActivity_ViewBinding(final SearchAdmitSchoolActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    // The back view is kept only so that unbind can detach its listener.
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
    SearchAdmitSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asIvBask = null;
    target.itSearch = null;
    target.rvSchool = null;
    target.rtSearch = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

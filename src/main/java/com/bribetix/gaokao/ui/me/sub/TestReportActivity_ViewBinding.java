/*
 * Connects TestReportActivity to its layout: the constructor finds each required view by id, fills
 * the activity's six toolbar and list fields, and sends back-button clicks through a debouncing
 * listener to onViewClicked with the clicked view. unbind() clears those fields and that listener,
 * and throws if it is called a second time.
 */
package com.bribetix.gaokao.ui.me.sub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  private View viewIvBack;

  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Only the back button gets a listener, so it is the only view kept here for unbind().
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    // The typed lookup fails at bind time if the view under rv_data is not an OkRecyclerLayout,
    // not when it is first used.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    TestReportActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.itToolbar = null;
    target.rvData = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

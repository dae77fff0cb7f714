/*
 * Binds MajorSubActivity's status bar, toolbar, title, back and share buttons and data list from
 * the inflated layout. Only the back button gets a click listener, a debounced one that calls
 * onViewClicked. Its view is kept here so unbind can remove that listener after nulling the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.bribetix.gaokao.ui.major;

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

public class MajorSubActivity_ViewBinding implements Unbinder {
  public MajorSubActivity activity;

  public View ivBackView;

  public MajorSubActivity_ViewBinding(final MajorSubActivity activity, View source) {
    this.activity = activity;

    activity.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
    // ivShare is bound without a listener, so unbind has no listener of its own to clear for it.
    activity.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    // Throws an IllegalStateException here if rv_data is absent from the layout.
    activity.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    MajorSubActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields so that the guard above rejects a repeat call.
    this.activity = null;

    activity.statusBar = null;
    activity.ivBack = null;
    activity.ivShare = null;
    activity.tvTitle = null;
    activity.itToolbar = null;
    activity.rvData = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

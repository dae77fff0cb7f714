/*
 * Binds FuncVoluntaryActivity's status bar, back icon, title and list container, and sends
 * back-icon taps to onViewClicked. unbind nulls those four fields, detaches the back listener, and
 * throws if called twice.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class FuncVoluntaryActivity_ViewBinding implements Unbinder {
  public FuncVoluntaryActivity target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  public View ivBackView;

  public FuncVoluntaryActivity_ViewBinding(final FuncVoluntaryActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // This debouncing is a separate guard from the isFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    FuncVoluntaryActivity target = this.target;
    // A null target means bindings were already cleared; a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rvData = null;

    // Removing the listener drops the icon's captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Connects FuncRankActivity's annotated view fields and its back-button click to the inflated
 * layout, and undoes this on unbind. The constructor looks up each id under source and fails if a
 * required view is missing; unbind clears the fields and the click listener and may run only once.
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

public class FuncRankActivity_ViewBinding implements Unbinder {
  private FuncRankActivity target;

  private View ivBackView;

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is not found under
   * source, so the layout and these bindings must stay in step.
   */
  public FuncRankActivity_ViewBinding(final FuncRankActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled; the
    // activity also applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    FuncRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rvData = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

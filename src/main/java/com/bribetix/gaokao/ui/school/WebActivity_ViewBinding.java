/*
 * Connects WebActivity's view fields to the views found by id under source and routes back-button
 * clicks to onViewClicked through ButterKnife's debouncing listener. A missing or wrongly typed
 * view makes the lookup throw. unbind clears the fields and the listener once; a second call
 * throws IllegalStateException.
 */
package com.bribetix.gaokao.ui.school;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View viewIvBack;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBask' and method 'onViewClicked'");
    target.ivBask = Utils.castView(view, R.id.iv_back, "field 'ivBask'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The title view's id comes from the cn.smssdk.gui resource class, not the app's own R, so the
    // layout must contain a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itWebview = Utils.findRequiredViewAsType(source, R.id.it_webview, "field 'itWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the null check above.
    this.target = null;

    target.statusBar = null;
    target.ivBask = null;
    target.tvTitle = null;
    target.itWebview = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Binds SchoolMsgActivity's status bar, back button, title and WebView fields to views in source.
 * Taps on the back button reach onViewClicked through a debouncing listener. unbind may be called
 * once; it nulls those fields and detaches the listener from the stored back view.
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

public class SchoolMsgActivity_ViewBinding implements Unbinder {
  private SchoolMsgActivity target;

  /**
   * Kept so unbind can remove the listener after target.ivBack has been nulled.
   */
  private View ivBackView;

  public SchoolMsgActivity_ViewBinding(final SchoolMsgActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The title ID comes from the cn.smssdk.gui R class, not the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itWebview = Utils.findRequiredViewAsType(source, R.id.it_webview, "field 'itWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    SchoolMsgActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.itWebview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

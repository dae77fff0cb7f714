/*
 * Connects H5WebActivity's annotated view fields and back-button click to views found under the
 * given root view, and clears them again on unbind. Each id is looked up as a required view, so a
 * layout missing one of them fails inside the constructor. The back click goes through
 * DebouncingOnClickListener, so rapid repeat taps call onViewClicked once.
 */
package com.bribetix.gaokao.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class H5WebActivity_ViewBinding implements Unbinder {
  public H5WebActivity target;

  public View viewIvBack;

  public H5WebActivity_ViewBinding(final H5WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBask' and method 'onViewClicked'");
    target.ivBask = Utils.castView(view, R.id.iv_back, "field 'ivBask'", ImageView.class);
    // The back view is kept so unbind can remove its click listener.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itWebview = Utils.findRequiredViewAsType(source, R.id.it_webview, "field 'itWebview'", WebView.class);
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    H5WebActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBask = null;
    target.tvTitle = null;
    target.itWebview = null;
    target.itToolbar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Fills FuncTypeDetailActivity's view fields from its layout and sends taps on its back, share and
 * ok controls to the activity's handlers. The constructor resolves each id in source and casts it
 * to the field's declared type. Only the three clickable views are also stored here, so that
 * unbind can detach their listeners after clearing the activity's fields. Unbinding a second time
 * throws.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.circle.CircleView;
import com.sjhw.gaokao.R;

public class FuncTypeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it before anything else, so a later call sees null and
   * throws.
   */
  public FuncTypeDetailActivity target;

  public View ivBackView;

  public View ivShareView;

  /**
   * Held only so unbind can clear the ok button's listener.
   */
  public View btnOkView;

  public FuncTypeDetailActivity_ViewBinding(final FuncTypeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // Fetched once as a View so the same instance becomes the field value and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures target, tying the view to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShareClicked();
      }
    });
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    // The title id comes from another package's R class, unlike the other ids here.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.itDateKeyword = Utils.findRequiredViewAsType(source, R.id.it_date_keyword, "field 'itDateKeyword'", LinearLayout.class);
    // The cast throws with 'ivSrc' in its message if the view at this id is not a CircleView.
    target.ivSrc = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'ivSrc'", CircleView.class);
    target.webMsg = Utils.findRequiredViewAsType(source, R.id.web_msg, "field 'webMsg'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClicked();
      }
    });
    // Declared as ViewGroup, so any layout type placed at this id can be bound.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'headerLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FuncTypeDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity this
    // binding no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.itToolbar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvKeyword = null;
    target.itDateKeyword = null;
    target.ivSrc = null;
    target.webMsg = null;
    target.btnOk = null;
    target.headerLayout = null;

    // Uses this binding's own references, not the activity's nulled fields; removing each listener
    // releases the view's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}

/*
 * Fills FuncTestMajorActivity's view fields from its layout and forwards taps on its back, share,
 * previous and next controls to the matching handlers on the activity. The constructor looks up
 * each id in source and casts the result to the field's type. The four clickable views are also
 * kept in this binding's own fields. unbind later nulls the activity's fields, then uses those
 * kept references to detach the listeners. A binding is unbound once: a second unbind call throws.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.progressbar.KProgressBar;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

public class FuncTestMajorActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it first, which is how a repeated unbind is detected.
   */
  public FuncTestMajorActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  public View ivBackView;

  public View ivShareView;

  public View btnPreView;

  public View btnNextView;

  public FuncTestMajorActivity_ViewBinding(final FuncTestMajorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing from source, so
    // any layout lacking one of these views cannot be bound.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // Clickable views are fetched once as a plain View, then cast for the field and given a
    // listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    // This id, like btn_next below, comes from another package's R class rather than the app's
    // own.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShareClicked();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.kProgressbar = Utils.findRequiredViewAsType(source, R.id.k_progressbar, "field 'kProgressbar'", KProgressBar.class);
    target.vpTest = Utils.findRequiredViewAsType(source, R.id.vp_test, "field 'vpTest'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onBtnPreClicked'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", TextView.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPreClicked();
      }
    });
    view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = Utils.castView(view, cn.smssdk.gui.R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FuncTestMajorActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass over views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvTotal = null;
    target.kProgressbar = null;
    target.vpTest = null;
    target.btnPre = null;
    target.btnNext = null;

    // Listeners are removed through this binding's references, which stay valid after the
    // activity's fields were nulled above; this drops each view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

/*
 * Connects a TestRangActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's public fields. For back, share, province, major and OK it
 * also attaches a debounced click listener that calls the matching handler on the activity. Those
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity fields are cleared. The layout must already be inflated when this is built,
 * and unbind may run only once.
 */
package com.bribetix.gaokao.ui.test;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class TestRangActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public TestRangActivity target;

  /**
   * The clickable views are held here as well as in the activity, so their listeners can still be
   * removed after unbind has nulled the activity's fields.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewTvProvince;

  public View viewTvMajor;

  public View viewBtnOk;

  public TestRangActivity_ViewBinding(final TestRangActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler: it is found once, cast for
    // the field, then given a listener.
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBask' and method 'onIvBaskClicked'");
    target.ivBask = Utils.castView(view, R.id.iv_back, "field 'ivBask'", ImageView.class);
    viewIvBack = view;
    // The listener drops further clicks until the current one has been handled, so a burst of taps
    // calls onIvBaskClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBaskClicked();
      }
    });
    // The id comes from cn.smssdk.gui.R, not the app's R, so the layout must hold a view with that
    // resource id.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvShareClicked();
      }
    });
    target.aboutToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'aboutToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onTvProvinceClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvProvinceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tvMajor' and method 'onTvMajorClicked'");
    target.tvMajor = Utils.castView(view, R.id.tv_major, "field 'tvMajor'", TextView.class);
    viewTvMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMajorClicked();
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", EditText.class);
    target.tvOverScore = Utils.findRequiredViewAsType(source, R.id.tv_over_score, "field 'tvOverScore'", EditText.class);
    target.itOverScore = Utils.findRequiredViewAsType(source, R.id.it_over_score, "field 'itOverScore'", RelativeLayout.class);
    target.itTop = Utils.findRequiredViewAsType(source, R.id.it_top, "field 'itTop'", LinearLayout.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.ivUrl = Utils.findRequiredView(source, R.id.iv_url, "field 'ivUrl'");
    target.itMsg1 = Utils.findRequiredViewAsType(source, R.id.it_msg_1, "field 'itMsg1'", RelativeLayout.class);
    target.ivUrl2 = Utils.findRequiredView(source, R.id.iv_url_2, "field 'ivUrl2'");
    target.itMsg2 = Utils.findRequiredViewAsType(source, R.id.it_msg_2, "field 'itMsg2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClicked();
      }
    });
    target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the rest of the method can still
    // reach the activity.
    TestRangActivity target = this.target;
    // A second unbind fails here rather than with a NullPointerException on the already-cleared
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBask = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.aboutToolbar = null;
    target.tvProvince = null;
    target.tvMajor = null;
    target.tvScore = null;
    target.tvOverScore = null;
    target.itOverScore = null;
    target.itTop = null;
    target.ivUrl = null;
    target.itMsg1 = null;
    target.ivUrl2 = null;
    target.itMsg2 = null;
    target.btnOk = null;
    target.itRoot = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep the
    // activity reachable through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvMajor.setOnClickListener(null);
    viewTvMajor = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}

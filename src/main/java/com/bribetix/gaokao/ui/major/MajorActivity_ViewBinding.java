/*
 * Connects MajorActivity's annotated fields and click handler to the views of an inflated layout.
 * The constructor finds each view by id in source, casts it to the field's type and assigns it on
 * the target. It also gives the back and search views a debouncing listener that forwards taps to
 * onViewClicked. unbind reverses all of this once, nulling the fields and detaching both
 * listeners.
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

import com.bribetix.gaokao.widget.tab.view.indicator.FixedIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

public class MajorActivity_ViewBinding implements Unbinder {
  public MajorActivity target;

  /**
   * Held only so that unbind can remove the click listener from this same view later.
   */
  public View ivBackView;

  public View itSearchView;

  public MajorActivity_ViewBinding(final MajorActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // A required lookup: the description string is used in the error raised when source has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a burst of taps
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    target.tabMajor = Utils.findRequiredViewAsType(source, R.id.tab_major, "field 'tabMajor'", FixedIndicatorView.class);
    target.vpMajor = Utils.findRequiredViewAsType(source, R.id.vp_major, "field 'vpMajor'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.it_search, "field 'itSearch' and method 'onViewClicked'");
    target.itSearch = Utils.castView(view, R.id.it_search, "field 'itSearch'", LinearLayout.class);
    itSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    MajorActivity target = this.target;
    // Clearing target first makes a second call fail with IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.itToolbar = null;
    target.tabMajor = null;
    target.vpMajor = null;
    target.itSearch = null;
    target.ivShare = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itSearchView.setOnClickListener(null);
    itSearchView = null;
  }
}

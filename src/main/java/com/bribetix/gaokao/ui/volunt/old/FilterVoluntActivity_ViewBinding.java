/*
 * Binds FilterVoluntActivity's fields to views found under source by id. Clicks on back, share,
 * filter and OK are routed to the activity's handlers through debouncing listeners. unbind may be
 * called once: it nulls those fields and removes the four listeners, using the views kept in the
 * viewXxx fields.
 */
package com.bribetix.gaokao.ui.volunt.old;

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

public class FilterVoluntActivity_ViewBinding implements Unbinder {
  public FilterVoluntActivity target;

  public View viewIvBack;

  public View viewIvShare;

  /**
   * Kept so unbind can detach the filter listener, which holds the activity through its captured
   * target.
   */
  public View viewTvFilter;

  public View viewBtnOk;

  public FilterVoluntActivity_ViewBinding(final FilterVoluntActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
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
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    // The description string appears in the exception thrown when tv_filter is missing or is not a
    // TextView, so binding stops at the first mismatched view.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onTvFilterClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvFilterClicked();
      }
    });
    // These two must be exactly these widget types, because initView calls setScrollBar and
    // setCanScroll, which belong to those classes.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", FixedIndicatorView.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterVoluntActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.itToolbar = null;
    target.tvFilter = null;
    target.tabIndicator = null;
    target.tabViewPager = null;
    target.btnOk = null;

    // Listeners are cleared after the fields. Each call assumes the constructor finished and set
    // all four view references, so none of them is null here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}

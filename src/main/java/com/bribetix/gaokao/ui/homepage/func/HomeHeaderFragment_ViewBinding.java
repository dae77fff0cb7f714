/*
 * Connects HomeHeaderFragment's fields and click handler to the views of its layout, and undoes
 * that wiring. The constructor looks up each required view by id in source, casts it to the
 * field's type and stores it on the target; the five clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked and are kept in fields of their own.
 * unbind nulls every view field on the fragment, removes those five listeners and clears target,
 * so a second call throws IllegalStateException.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.LoopTextSwitcher;
import com.sjhw.gaokao.R;
import com.stx.xhb.xbanner.XBanner;

public class HomeHeaderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind is detected.
   */
  public HomeHeaderFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  public View viewFillScore;

  public View viewCompleteInfo;

  public View viewMoreSchool;

  /**
   * The two test image views have no field on the fragment, so these references are the only ones
   * the binding keeps to them.
   */
  public View viewFunTestLql;

  public View viewFunTestPm;

  public HomeHeaderFragment_ViewBinding(final HomeHeaderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from source, so a layout without the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_fill_score, "field 'tvFillScore' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and names the field in its error if not.
    target.tvFillScore = Utils.castView(view, R.id.tv_fill_score, "field 'tvFillScore'", TextView.class);
    viewFillScore = view;
    // The debouncing listener lets one click through, ignores further clicks until the main thread
    // has run again, then hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvSchoolNum = Utils.findRequiredViewAsType(source, R.id.tv_school_num, "field 'tvSchoolNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_info, "field 'tvCompleteInfo' and method 'onViewClicked'");
    target.tvCompleteInfo = Utils.castView(view, R.id.tv_complete_info, "field 'tvCompleteInfo'", TextView.class);
    viewCompleteInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRankTip = Utils.findRequiredViewAsType(source, R.id.tv_rank_tip, "field 'tvRankTip'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.recyclerFun = Utils.findRequiredViewAsType(source, R.id.recycler_fun, "field 'recyclerFun'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_school, "field 'tvMoreSchool' and method 'onViewClicked'");
    target.tvMoreSchool = Utils.castView(view, R.id.tv_more_school, "field 'tvMoreSchool'", TextView.class);
    viewMoreSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_hot_school, "field 'bannerViewPager'", ViewPager.class);
    target.hotSchoolContainer = Utils.findRequiredViewAsType(source, R.id.hot_school_container, "field 'hotSchoolContainer'", ViewGroup.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    target.llNotifyMsg = Utils.findRequiredViewAsType(source, R.id.ll_notify_msg, "field 'llNotifyMsg'", ViewGroup.class);
    target.tvNotifyMsg = Utils.findRequiredViewAsType(source, R.id.tv_notify_msg, "field 'tvNotifyMsg'", LoopTextSwitcher.class);
    // Bound only for its click listener; the description names no field because the fragment has
    // none for this view.
    view = Utils.findRequiredView(source, R.id.iv_fun_test_lql, "method 'onViewClicked'");
    viewFunTestLql = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fun_test_pm, "method 'onViewClicked'");
    viewFunTestPm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeHeaderFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFillScore = null;
    target.tvSchoolNum = null;
    target.tvCompleteInfo = null;
    target.tvRankTip = null;
    target.tvRank = null;
    target.recyclerFun = null;
    target.tvMoreSchool = null;
    target.bannerViewPager = null;
    target.hotSchoolContainer = null;
    target.llHeader = null;
    target.xBanner = null;
    target.llNotifyMsg = null;
    target.tvNotifyMsg = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    viewFillScore.setOnClickListener(null);
    viewFillScore = null;
    viewCompleteInfo.setOnClickListener(null);
    viewCompleteInfo = null;
    viewMoreSchool.setOnClickListener(null);
    viewMoreSchool = null;
    viewFunTestLql.setOnClickListener(null);
    viewFunTestLql = null;
    viewFunTestPm.setOnClickListener(null);
    viewFunTestPm = null;
  }
}

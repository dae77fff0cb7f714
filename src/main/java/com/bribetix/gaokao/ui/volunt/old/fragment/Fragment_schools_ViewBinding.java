/*
 * Binds and releases the two view fields of Fragment_schools. The constructor looks up
 * tab_indicator and tab_viewPager in source and fails if either is missing. unbind nulls both
 * fields, which is why setNumCount checks tabIndicator for null.
 */
package com.bribetix.gaokao.ui.volunt.old.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.tab.view.indicator.TabIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

public class Fragment_schools_ViewBinding implements Unbinder {
  public Fragment_schools target;

  public Fragment_schools_ViewBinding(Fragment_schools target, View source) {
    this.target = target;

    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabIndicatorView.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", SViewPager.class);
  }

  @Override
  public void unbind() {
    Fragment_schools target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.tabViewPager = null;
  }
}

/*
 * Connects MajorPage to its inflated layout: it looks up the two selector views, the top bar, the
 * score list and the root container, assigns them to the fragment's fields, and sends clicks on
 * the two selectors to onCdCityClicked and onCdTypeClicked. unbind reverses all of this.
 */
package com.bribetix.gaokao.ui.school.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.sjhw.gaokao.R;

public class MajorPage_ViewBinding implements Unbinder {
  public MajorPage target;

  public View viewCdCity;

  public View viewCdType;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The
   * debouncing listeners drop rapid repeat clicks before they reach the fragment's handlers.
   */
  public MajorPage_ViewBinding(final MajorPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cd_city, "field 'cdCity' and method 'onCdCityClicked'");
    target.cdCity = Utils.castView(view, R.id.cd_city, "field 'cdCity'", CustomDiscovery.class);
    viewCdCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCdCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_type, "field 'cdType' and method 'onCdTypeClicked'");
    target.cdType = Utils.castView(view, R.id.cd_type, "field 'cdType'", CustomDiscovery.class);
    viewCdType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCdTypeClicked();
      }
    });
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", OkRecyclerLayout.class);
    target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", LinearLayout.class);
  }

  /**
   * Works only once: a second call throws. It clears the fragment's view fields and detaches both
   * click listeners so the views no longer reference the fragment.
   */
  @Override
  public void unbind() {
    MajorPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdCity = null;
    target.cdType = null;
    target.viewTop = null;
    target.rvScore = null;
    target.itRoot = null;

    viewCdCity.setOnClickListener(null);
    viewCdCity = null;
    viewCdType.setOnClickListener(null);
    viewCdType = null;
  }
}

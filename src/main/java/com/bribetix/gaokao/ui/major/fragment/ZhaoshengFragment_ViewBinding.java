/*
 * Connects the fragment's annotated fields to views in the layout and sends clicks on the three
 * header views to onViewClicked; unbind undoes both. The clicked views are kept so their listeners
 * can be removed after the fragment's fields are cleared.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.sjhw.gaokao.R;

public class ZhaoshengFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private ZhaoshengFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewCdCity;

  private View viewCdType;

  private View viewCdYear;

  public ZhaoshengFragment_ViewBinding(final ZhaoshengFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source and castView checks the type, so a
    // layout without cd_city fails here.
    view = Utils.findRequiredView(source, R.id.cd_city, "field 'cdCity' and method 'onViewClicked'");
    target.cdCity = Utils.castView(view, R.id.cd_city, "field 'cdCity'", CustomDiscovery.class);
    viewCdCity = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_type, "field 'cdType' and method 'onViewClicked'");
    target.cdType = Utils.castView(view, R.id.cd_type, "field 'cdType'", CustomDiscovery.class);
    viewCdType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_year, "field 'cdYear' and method 'onViewClicked'");
    target.cdYear = Utils.castView(view, R.id.cd_year, "field 'cdYear'", CustomDiscovery.class);
    viewCdYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click handler, so they are only looked up and cast.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", OkRecyclerLayout.class);
    target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhaoshengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.cdCity = null;
    target.cdType = null;
    target.cdYear = null;
    target.viewTop = null;
    target.rvScore = null;
    target.itRoot = null;

    // Listeners are removed after the fields are cleared, and the saved views are released too.
    viewCdCity.setOnClickListener(null);
    viewCdCity = null;
    viewCdType.setOnClickListener(null);
    viewCdType = null;
    viewCdYear.setOnClickListener(null);
    viewCdYear = null;
  }
}

/*
 * Wires HomeFragment's four annotated views from the root view. Clicks on search_ll reach
 * onViewClicked through a DebouncingOnClickListener. That view is kept in searchView so unbind can
 * remove its listener after nulling the fragment's fields. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package com.bribetix.gaokao.ui.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sjhw.gaokao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View searchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
    // Looked up untyped so the same View can be cast into searchLl and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", FrameLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerBeiKaoCelue = Utils.findRequiredViewAsType(source, R.id.recycler_beiKao, "field 'recyclerBeiKaoCelue'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchTip = null;
    target.searchLl = null;
    target.recyclerBeiKaoCelue = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held as
    // target.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

/*
 * Fills BeiKaoFragment's five view fields from the root view when it is constructed, and clears
 * them on unbind.
 */
package com.bribetix.gaokao.ui.beikao;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sjhw.gaokao.R;
import com.stx.xhb.xbanner.XBanner;

public class BeiKaoFragment_ViewBinding implements Unbinder {
  public BeiKaoFragment target;

  public BeiKaoFragment_ViewBinding(BeiKaoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all five views; the title id comes from a different R class than the others.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'mTitle'", TextView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BeiKaoFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching a
    // stale fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rvData = null;
    target.mTitle = null;
    target.xBanner = null;
    target.refreshLayout = null;
  }
}

/*
 * Connects CooperActivity's annotated fields to views in its layout and routes clicks on the back,
 * city and type views to onViewClicked; unbind reverses all of it. Each lookup throws if the view
 * is missing or has the wrong type. The three clickable views are also kept in fields here, so
 * unbind can remove their listeners after clearing the activity's own fields.
 */
package com.bribetix.gaokao.ui.cooper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.bribetix.gaokao.widget.dropview.DropDownMenuView;
import com.sjhw.gaokao.R;

public class CooperActivity_ViewBinding implements Unbinder {
  public CooperActivity target;

  public View ivBackView;

  public View fdCdCityView;

  public View fdCdTypeView;

  public CooperActivity_ViewBinding(final CooperActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it, castView types it for
    // the field, and the untyped reference is stored for unbind.
    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each debouncing listener forwards the clicked view, so onViewClicked picks its branch from
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // The title id comes from a different R class than the other views.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fd_cd_city, "field 'fdCdCity' and method 'onViewClicked'");
    target.fdCdCity = Utils.castView(view, R.id.fd_cd_city, "field 'fdCdCity'", CustomDiscovery.class);
    fdCdCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fd_cd_type, "field 'fdCdType' and method 'onViewClicked'");
    target.fdCdType = Utils.castView(view, R.id.fd_cd_type, "field 'fdCdType'", CustomDiscovery.class);
    fdCdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
    target.fdFlFrame = Utils.findRequiredViewAsType(source, R.id.fd_fl_frame, "field 'fdFlFrame'", FrameLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenuView.class);
    target.itPicker = Utils.findRequiredViewAsType(source, R.id.it_picker, "field 'itPicker'", FrameLayout.class);
    target.fdRvCollect = Utils.findRequiredViewAsType(source, R.id.fd_rv_collect, "field 'fdRvCollect'", OkRecyclerLayout.class);
  }

  @Override
  public void unbind() {
    CooperActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.itToolbar = null;
    target.fdCdCity = null;
    target.fdCdType = null;
    target.viewTop = null;
    target.fdFlFrame = null;
    target.dropDownMenu = null;
    target.itPicker = null;
    target.fdRvCollect = null;

    // Listeners are detached from the stored views because each one captured target and would
    // otherwise keep calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    fdCdCityView.setOnClickListener(null);
    fdCdCityView = null;
    fdCdTypeView.setOnClickListener(null);
    fdCdTypeView = null;
  }
}

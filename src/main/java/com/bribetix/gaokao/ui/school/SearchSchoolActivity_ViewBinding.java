/*
 * Binds SearchSchoolActivity's fields to views in a layout root and routes six clicks to its
 * handlers through debounced listeners. Ten views are looked up by id; the six clickable ones are
 * also kept in this object's own fields. unbind nulls the ten activity fields and then uses those
 * kept views to remove the listeners. It can run only once, since a second call finds target null
 * and throws IllegalStateException.
 */
package com.bribetix.gaokao.ui.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.bribetix.gaokao.widget.dropview.DropDownMenuView;
import com.sjhw.gaokao.R;

public class SearchSchoolActivity_ViewBinding implements Unbinder {
  public SearchSchoolActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener after the
   * activity's field is cleared.
   */
  public View backView;

  public View itSearchView;

  public View cityView;

  public View typeView;

  public View otherView;

  public View pkView;

  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable lookup: found, cast into the activity field,
    // kept here, then given a listener that calls the matching handler.
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAsIvBaskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.it_search, "field 'itSearch' and method 'onItSearchClicked'");
    target.itSearch = Utils.castView(view, R.id.it_search, "field 'itSearch'", LinearLayout.class);
    itSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fd_cd_city, "field 'fdCdCity' and method 'onFdCdCityClicked'");
    target.fdCdCity = Utils.castView(view, R.id.fd_cd_city, "field 'fdCdCity'", CustomDiscovery.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFdCdCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fd_cd_type, "field 'fdCdType' and method 'onFdCdTypeClicked'");
    target.fdCdType = Utils.castView(view, R.id.fd_cd_type, "field 'fdCdType'", CustomDiscovery.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFdCdTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fd_cd_other, "field 'fdCdOther' and method 'onFdCdOtherClicked'");
    target.fdCdOther = Utils.castView(view, R.id.fd_cd_other, "field 'fdCdOther'", CustomDiscovery.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFdCdOtherClicked();
      }
    });
    // These four views get no listener, so they are found and cast in one step and are not kept
    // here.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
    target.fdFlFrame = Utils.findRequiredViewAsType(source, R.id.fd_fl_frame, "field 'fdFlFrame'", FrameLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenuView.class);
    target.fdRvCollect = Utils.findRequiredViewAsType(source, R.id.fd_rv_collect, "field 'fdRvCollect'", OkRecyclerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pk, "field 'ivPk' and method 'onIvpkClicked'");
    target.ivPk = Utils.castView(view, R.id.iv_pk, "field 'ivPk'", ImageView.class);
    pkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvpkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSchoolActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asIvBask = null;
    target.itSearch = null;
    target.fdCdCity = null;
    target.fdCdType = null;
    target.fdCdOther = null;
    target.viewTop = null;
    target.fdFlFrame = null;
    target.dropDownMenu = null;
    target.fdRvCollect = null;
    target.ivPk = null;

    // Listeners are removed through the views kept here, since the activity's fields were already
    // set to null above.
    backView.setOnClickListener(null);
    backView = null;
    itSearchView.setOnClickListener(null);
    itSearchView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    pkView.setOnClickListener(null);
    pkView = null;
  }
}

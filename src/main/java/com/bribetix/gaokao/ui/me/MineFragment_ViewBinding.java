/*
 * Binds the views of MineFragment's layout to the fragment's fields and sends their clicks to the
 * fragment, using ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * given root, stores it on the fragment, and for clickable views also keeps a private reference
 * and attaches a debounced listener that calls fragment.onViewClicked. unbind reverses this: it
 * clears the fragment's fields, then detaches each listener and drops the kept references. The
 * constructor must run before unbind, and unbind works only once.
 */
package com.bribetix.gaokao.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smssdk.gui.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which also marks the bindings as released so that a second unbind
   * call fails.
   */
  public MineFragment fragment;

  /**
   * Each View field here holds the same view that got a click listener in the constructor,
   * thirteen in all, so that unbind can detach those listeners after the fragment's own fields are
   * cleared.
   */
  public View avatarView;

  public View goVipView;

  public View nameView;

  public View settingView;

  public View testReportView;

  public View voluntaryView;

  public View voluntaryReportView;

  public View collectionsView;

  public View shareView;

  public View aboutusView;

  public View kefuView;

  public View updateView;

  public View settingsView;

  /**
   * source must be a root that contains every id below; findRequiredView throws
   * IllegalStateException if an id is absent and castView throws if the type is wrong, so a layout
   * missing any of these views fails here rather than later with a null field.
   */
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // The description string is used only in the exception message, naming the field and method
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    fragment.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener passes one click on and ignores further clicks until it re-enables
    // itself on a later main-thread pass; all thirteen views share the single handler
    // onViewClicked, which must tell them apart through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.iv_go_vip, "field 'ivGoVip' and method 'onViewClicked'");
    fragment.ivGoVip = Utils.castView(view, com.sjhw.gaokao.R.id.iv_go_vip, "field 'ivGoVip'", ImageView.class);
    goVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in this class,
    // so unbind only needs to null the fragment field for them.
    fragment.tvVipDate = Utils.findRequiredViewAsType(source, com.sjhw.gaokao.R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    fragment.ivVipFlag = Utils.findRequiredViewAsType(source, com.sjhw.gaokao.R.id.iv_vip_flag, "field 'ivVipFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    fragment.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvIsVip = Utils.findRequiredViewAsType(source, com.sjhw.gaokao.R.id.tv_is_vip, "field 'tvIsVip'", TextView.class);
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    fragment.ivSetting = Utils.castView(view, com.sjhw.gaokao.R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Menu entries are stored as plain View with no cast, so any view type in the layout is
    // accepted for these ids.
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_test_report, "field 'menuTestReport' and method 'onViewClicked'");
    fragment.menuTestReport = view;
    testReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_voluntary, "field 'menuVoluntary' and method 'onViewClicked'");
    fragment.menuVoluntary = view;
    voluntaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_voluntary_report, "field 'menuVoluntaryReport' and method 'onViewClicked'");
    fragment.menuVoluntaryReport = view;
    voluntaryReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_collections, "field 'menuCollections' and method 'onViewClicked'");
    fragment.menuCollections = view;
    collectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_share, "field 'menuShare' and method 'onViewClicked'");
    fragment.menuShare = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_aboutus, "field 'menuAboutus' and method 'onViewClicked'");
    fragment.menuAboutus = view;
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_kefu, "field 'menuKefu' and method 'onViewClicked'");
    fragment.menuKefu = view;
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_update, "field 'menuUpdate' and method 'onViewClicked'");
    fragment.menuUpdate = view;
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.sjhw.gaokao.R.id.menu_settings, "field 'menuSettings' and method 'onViewClicked'");
    fragment.menuSettings = view;
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the references between fragment, views and listeners, so that the view hierarchy and
   * the fragment do not keep each other reachable after the views are discarded.
   */
  @Override
  public void unbind() {
    MineFragment target = this.fragment;
    // fragment is nulled on the next line, so calling unbind twice reaches this throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Only fields set in the constructor are cleared; any other state the fragment holds is left
    // as it is.
    target.ivAvatar = null;
    target.ivGoVip = null;
    target.tvVipDate = null;
    target.ivVipFlag = null;
    target.tvName = null;
    target.tvIsVip = null;
    target.ivSetting = null;
    target.menuTestReport = null;
    target.menuVoluntary = null;
    target.menuVoluntaryReport = null;
    target.menuCollections = null;
    target.menuShare = null;
    target.menuAboutus = null;
    target.menuKefu = null;
    target.menuUpdate = null;
    target.menuSettings = null;

    // Each anonymous listener captures the fragment, so removing it breaks the path from the view
    // back to the fragment; these calls assume the constructor finished, since every kept field
    // must be non-null here.
    this.avatarView.setOnClickListener(null);
    this.avatarView = null;
    this.goVipView.setOnClickListener(null);
    this.goVipView = null;
    this.nameView.setOnClickListener(null);
    this.nameView = null;
    this.settingView.setOnClickListener(null);
    this.settingView = null;
    this.testReportView.setOnClickListener(null);
    this.testReportView = null;
    this.voluntaryView.setOnClickListener(null);
    this.voluntaryView = null;
    this.voluntaryReportView.setOnClickListener(null);
    this.voluntaryReportView = null;
    this.collectionsView.setOnClickListener(null);
    this.collectionsView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
    this.aboutusView.setOnClickListener(null);
    this.aboutusView = null;
    this.kefuView.setOnClickListener(null);
    this.kefuView = null;
    this.updateView.setOnClickListener(null);
    this.updateView = null;
    this.settingsView.setOnClickListener(null);
    this.settingsView = null;
  }
}

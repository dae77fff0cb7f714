/*
 * Binds MajorDetailActivity's views from an inflated layout and routes clicks on the back, share
 * and save views to one handler; unbind clears it all again. The constructor looks up each
 * required id in source and assigns it to the activity's field. For the three clickable views it
 * also keeps the View in this object, so unbind can detach each listener later. unbind must run at
 * most once, after the constructor; a second call throws because activity is already null.
 */
package com.bribetix.gaokao.ui.major;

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

public class MajorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind knows the bindings were already
   * cleared.
   */
  public MajorDetailActivity activity;

  /**
   * Kept apart from activity.ivBack so unbind can still remove the click listener after the
   * activity field has been nulled.
   */
  public View ivBackView;

  public View ivShareView;

  public View saveView;

  public MajorDetailActivity_ViewBinding(final MajorDetailActivity activity, View source) {
    this.activity = activity;

    activity.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the layout
    // lacks the id, so a layout change fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so rapid repeat taps are dropped; all three clickable views call the same
    // onViewClicked, which has to tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    activity.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvNameReal = Utils.findRequiredViewAsType(source, R.id.tv_name_real, "field 'tvNameReal'", TextView.class);
    activity.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    activity.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    // The iv_save view backs the field named tvSave and is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'tvSave' and method 'onViewClicked'");
    activity.tvSave = Utils.castView(view, R.id.iv_save, "field 'tvSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tabMajor = Utils.findRequiredViewAsType(source, R.id.tab_major, "field 'tabMajor'", FixedIndicatorView.class);
    activity.vpMajor = Utils.findRequiredViewAsType(source, R.id.vp_major, "field 'vpMajor'", SViewPager.class);
  }

  @Override
  public void unbind() {
    MajorDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled so that any later call is rejected by the guard above.
    this.activity = null;

    activity.statusBar = null;
    activity.ivBack = null;
    activity.ivShare = null;
    activity.tvTitle = null;
    activity.itToolbar = null;
    activity.tvName = null;
    activity.tvNameReal = null;
    activity.tvYear = null;
    activity.tvDegree = null;
    activity.tvSave = null;
    activity.tabMajor = null;
    activity.vpMajor = null;

    // Listeners are detached through the saved views because the activity's own fields were just
    // set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

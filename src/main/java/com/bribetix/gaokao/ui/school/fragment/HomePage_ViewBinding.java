/*
 * Wires HomePage's views and click handlers from the inflated layout. Each required view is looked
 * up and cast into the fragment's public fields, and the lookup throws if an id is missing or the
 * type does not match. The four clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind may run only once: it nulls target first, so a second
 * call throws.
 */
package com.bribetix.gaokao.ui.school.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class HomePage_ViewBinding implements Unbinder {
  public HomePage target;

  public View viewContorl;

  public View viewPhone;

  public View viewWeb;

  public View viewSchoolWeb;

  /**
   * target is final so that the anonymous listeners below can call its handlers.
   */
  public HomePage_ViewBinding(final HomePage target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Views that also carry an @OnClick method get a plain lookup followed by castView, so the
    // same View is stored as a typed field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_contorl, "field 'tvContorl' and method 'onTvContorlClicked'");
    target.tvContorl = Utils.castView(view, R.id.tv_contorl, "field 'tvContorl'", TextView.class);
    viewContorl = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until a
    // re-enable posted to the main thread runs, so doClick fires once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvContorlClicked();
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    // The phone id is resolved from cn.smssdk.gui.R, matching the @BindView and @OnClick ids
    // declared in HomePage.
    view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.tv_phone, "field 'tvPhone' and method 'onTvPhoneClicked'");
    target.tvPhone = Utils.castView(view, cn.smssdk.gui.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web, "field 'tvWeb' and method 'onTvWebClicked'");
    target.tvWeb = Utils.castView(view, R.id.tv_web, "field 'tvWeb'", TextView.class);
    viewWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWebClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_web, "field 'tvSchoolWeb' and method 'onTvSchoolWebClicked'");
    target.tvSchoolWeb = Utils.castView(view, R.id.tv_school_web, "field 'tvSchoolWeb'", TextView.class);
    viewSchoolWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSchoolWebClicked();
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvContent = null;
    target.tvContorl = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvPhone = null;
    target.tvWeb = null;
    target.tvSchoolWeb = null;
    target.rvMsg = null;
    target.tvEmpty = null;

    // Listeners are removed through the kept views, not the fragment fields, because those fields
    // were already set to null above.
    viewContorl.setOnClickListener(null);
    viewContorl = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewWeb.setOnClickListener(null);
    viewWeb = null;
    viewSchoolWeb.setOnClickListener(null);
    viewSchoolWeb = null;
  }
}

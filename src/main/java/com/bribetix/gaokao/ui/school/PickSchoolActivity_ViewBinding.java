/*
 * Wires PickSchoolActivity's fields to views found in the source view and attaches click handlers.
 * A required view that is missing, or is of the wrong type, fails with the quoted description
 * naming the field. The three clickable views get a DebouncingOnClickListener that forwards to the
 * activity's handler method. unbind reverses all of this and throws if it is called a second time.
 */
package com.bribetix.gaokao.ui.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class PickSchoolActivity_ViewBinding implements Unbinder {
  public PickSchoolActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  public View asIvBaskView;

  public View ivDeleteView;

  public View btnPkView;

  public PickSchoolActivity_ViewBinding(final PickSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // The description string appears only in the error message raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    asIvBaskView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks; the handlers also run
    // their own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAsIvBaskClicked();
      }
    });
    target.itSearch = Utils.findRequiredViewAsType(source, R.id.it_search, "field 'itSearch'", LinearLayout.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    target.rtSearch = Utils.findRequiredViewAsType(source, R.id.rt_search, "field 'rtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvDeleteClicked();
      }
    });
    target.tvSelecte = Utils.findRequiredViewAsType(source, R.id.tv_selecte, "field 'tvSelecte'", TextView.class);
    target.btnNum = Utils.findRequiredViewAsType(source, R.id.btn_num, "field 'btnNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pk, "field 'btnPk' and method 'onBtnPkClicked'");
    target.btnPk = Utils.castView(view, R.id.btn_pk, "field 'btnPk'", TextView.class);
    btnPkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickSchoolActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so unbind takes effect only once.
    this.target = null;

    target.statusBar = null;
    target.asIvBask = null;
    target.itSearch = null;
    target.rvSchool = null;
    target.rtSearch = null;
    target.ivDelete = null;
    target.tvSelecte = null;
    target.btnNum = null;
    target.btnPk = null;

    asIvBaskView.setOnClickListener(null);
    asIvBaskView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnPkView.setOnClickListener(null);
    btnPkView = null;
  }
}

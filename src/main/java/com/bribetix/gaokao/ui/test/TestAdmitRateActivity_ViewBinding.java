/*
 * Binds TestAdmitRateActivity's layout with Butter Knife. The constructor fills thirteen of the
 * activity's fields by id and hooks six clickable views (back, share, province, major, school, ok)
 * to the matching activity methods through debouncing listeners. Each clickable view is also held
 * in its own field so that unbind() can remove its listener later. unbind() works once: it nulls
 * target first, so a repeat call throws IllegalStateException, and then clears every bound field
 * and listener.
 */
package com.bribetix.gaokao.ui.test;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class TestAdmitRateActivity_ViewBinding implements Unbinder {
  public TestAdmitRateActivity target;

  /**
   * The six clickable views are kept here only so that unbind can detach their listeners and drop
   * them.
   */
  public View backView;
  public View shareView;
  public View provinceView;
  public View majorView;
  public View schoolView;
  public View okView;

  public TestAdmitRateActivity_ViewBinding(final TestAdmitRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. A layout
    // change therefore breaks binding here, at construction, rather than on first use.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBask' and method 'onIvBaskClicked'");
    target.ivBask = Utils.castView(view, R.id.iv_back, "field 'ivBask'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBaskClicked();
      }
    });
    // The title id comes from cn.smssdk.gui.R rather than the app's R, so the layout must use that
    // id.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvShareClicked();
      }
    });
    target.aboutToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'aboutToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onTvProvinceClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvProvinceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tvMajor' and method 'onTvMajorClicked'");
    target.tvMajor = Utils.castView(view, R.id.tv_major, "field 'tvMajor'", TextView.class);
    majorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMajorClicked();
      }
    });
    // tvScore is bound as an EditText here, so the score on this screen is typed in.
    // TestAdmitResultActivity binds the same id as a plain TextView.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onTvSchoolClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSchoolClicked();
      }
    });
    target.itSchool = Utils.findRequiredViewAsType(source, R.id.it_school, "field 'itSchool'", RelativeLayout.class);
    target.itTop = Utils.findRequiredViewAsType(source, R.id.it_top, "field 'itTop'", LinearLayout.class);
    // btnOk is a TextView acting as a button; its click goes to onBtnOkClicked.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClicked();
      }
    });
    target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TestAdmitRateActivity target = this.target;
    // target is checked and nulled first, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBask = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.aboutToolbar = null;
    target.tvProvince = null;
    target.tvMajor = null;
    target.tvScore = null;
    target.tvSchool = null;
    target.itSchool = null;
    target.itTop = null;
    target.btnOk = null;
    target.itRoot = null;

    // Listeners are detached before the view references are dropped. The views then stop reaching
    // the activity through their click callbacks.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    majorView.setOnClickListener(null);
    majorView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

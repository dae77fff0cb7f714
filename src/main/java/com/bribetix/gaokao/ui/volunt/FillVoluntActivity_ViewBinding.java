/*
 * Connects a FillVoluntActivity to the views of its inflated layout and later removes that
 * connection. The constructor finds each view under source by resource id and stores it in the
 * matching activity field. For clickable views it also installs a DebouncingOnClickListener that
 * forwards to an activity handler. unbind reverses all of this and may run only once, after which
 * every activity view field it touched is null.
 */
package com.bribetix.gaokao.ui.volunt;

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

/**
 * Implements ButterKnife's Unbinder, so the owner releases every view reference with a single
 * unbind call.
 */
public class FillVoluntActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and then uses that null to detect a second call.
   */
  public FillVoluntActivity target;

  /**
   * Each viewXxx field keeps the clicked view itself, so unbind can still remove its listener
   * after the activity's own typed field has been nulled.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewTvMajor;

  public View viewTvProvince;

  public View viewBtnOk;

  public View viewTvCourse;

  public View viewTvKemu1;

  public View viewTvKemu2;

  public FillVoluntActivity_ViewBinding(final FillVoluntActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // findRequiredView throws an exception that names the quoted description when iv_back is
    // absent from source. A broken layout therefore stops binding here instead of leaving a null
    // field, and castView checks the widget type on the next line.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBask' and method 'onIvBaskClicked'");
    target.ivBask = Utils.castView(view, R.id.iv_back, "field 'ivBask'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures the final target parameter, so it keeps a reference to the
    // activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBaskClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvShareClicked();
      }
    });
    target.aboutToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'aboutToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onTvProvinceClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvProvinceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tvMajor' and method 'onTvMajorClicked'");
    target.tvMajor = Utils.castView(view, R.id.tv_major, "field 'tvMajor'", TextView.class);
    viewTvMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMajorClicked();
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", EditText.class);
    target.itTop = Utils.findRequiredViewAsType(source, R.id.it_top, "field 'itTop'", LinearLayout.class);
    // Bound as a plain View with no type check, so any widget with the iv_url id is accepted.
    target.ivUrl = Utils.findRequiredView(source, R.id.iv_url, "field 'ivUrl'");
    target.itMsg = Utils.findRequiredViewAsType(source, R.id.it_msg, "field 'itMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClicked();
      }
    });
    target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onTvCourseClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    viewTvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCourseClicked();
      }
    });
    target.itCourseType = Utils.findRequiredViewAsType(source, R.id.it_course_type, "field 'itCourseType'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvKemu1 and tvKemu2 share one handler that receives the clicked view, so onViewClicked must
    // tell them apart by its argument. Every other handler here takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_kemu_1, "field 'tvKemu1' and method 'onViewClicked'");
    target.tvKemu1 = Utils.castView(view, R.id.tv_kemu_1, "field 'tvKemu1'", TextView.class);
    viewTvKemu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itKemu1 = Utils.findRequiredViewAsType(source, R.id.it_kemu_1, "field 'itKemu1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kemu_2, "field 'tvKemu2' and method 'onViewClicked'");
    target.tvKemu2 = Utils.castView(view, R.id.tv_kemu_2, "field 'tvKemu2'", TextView.class);
    viewTvKemu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itKemu2 = Utils.findRequiredViewAsType(source, R.id.it_kemu_2, "field 'itKemu2'", RelativeLayout.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
  }

  @Override
  public void unbind() {
    FillVoluntActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references first. The listeners below still hold the activity through
    // their captured target until they are removed.
    target.statusBar = null;
    target.ivBask = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.aboutToolbar = null;
    target.tvProvince = null;
    target.tvMajor = null;
    target.tvScore = null;
    target.itTop = null;
    target.ivUrl = null;
    target.itMsg = null;
    target.btnOk = null;
    target.itRoot = null;
    target.tvCourse = null;
    target.itCourseType = null;
    target.tvDesc = null;
    target.tvKemu1 = null;
    target.itKemu1 = null;
    target.tvKemu2 = null;
    target.itKemu2 = null;
    target.tvErrorTip = null;

    // Removing each listener drops the captured activity reference from the view. These fields are
    // non-null only because the constructor assigned all eight, so this relies on a completed
    // constructor run.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvMajor.setOnClickListener(null);
    viewTvMajor = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
    viewTvKemu1.setOnClickListener(null);
    viewTvKemu1 = null;
    viewTvKemu2.setOnClickListener(null);
    viewTvKemu2 = null;
  }
}

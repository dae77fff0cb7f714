/*
 * Connects VoluntorMajorDetailActivity to its layout. The constructor looks up each required view
 * in source, stores it in the activity's fields, and routes the back, share and add buttons to
 * onViewClicked through debouncing listeners. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind works once: it nulls the activity's view fields and
 * the kept views, and a second call throws IllegalStateException.
 */
package com.bribetix.gaokao.ui.volunt.voluntor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class VoluntorMajorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public VoluntorMajorDetailActivity target;

  /**
   * backView, shareView and addView are held only so unbind can remove their click listeners.
   */
  public View backView;

  public View shareView;

  public View addView;

  public VoluntorMajorDetailActivity_ViewBinding(final VoluntorMajorDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup passes a description that names the target field and, for clickable
    // views, the click method as well.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // Clickable views are found as plain Views first, so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // All three listeners forward to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.itHeader = Utils.findRequiredViewAsType(source, R.id.it_header, "field 'itHeader'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rvMajor = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'rvMajor'", OkRecyclerLayout.class);
    target.itMajor = Utils.findRequiredViewAsType(source, R.id.it_major, "field 'itMajor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its views can still be
    // nulled after this.target is reset.
    VoluntorMajorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.itToolbar = null;
    target.ivUrl = null;
    target.tvSchoolName = null;
    target.tvType = null;
    target.tvTag = null;
    target.itHeader = null;
    target.tv2 = null;
    target.rvMajor = null;
    target.itMajor = null;
    target.ivAdd = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity through them.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}

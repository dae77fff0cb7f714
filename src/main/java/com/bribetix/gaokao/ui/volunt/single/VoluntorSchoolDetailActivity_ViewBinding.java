/*
 * Binds the detail screen's views to fields of a VoluntorSchoolDetailActivity, wires five
 * clickable views to it, and undoes both on unbind. The constructor looks each view up by id under
 * source and casts it to the field's type. For iv_back, iv_enter, iv_save, iv_share and
 * tv_tv_add_school it also keeps the view and sets a debounced listener that calls
 * target.onViewClicked. unbind must follow the constructor and may run only once.
 */
package com.bribetix.gaokao.ui.volunt.single;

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

public class VoluntorSchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public VoluntorSchoolDetailActivity target;

  /**
   * Kept only so unbind can detach the iv_back listener; viewSource2 to viewSource5 do the same
   * for iv_enter, iv_save, iv_share and tv_tv_add_school, in that order.
   */
  public View viewSource;

  public View viewSource2;

  public View viewSource3;

  public View viewSource4;

  public View viewSource5;

  public VoluntorSchoolDetailActivity_ViewBinding(final VoluntorSchoolDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if source has no such
    // view, so a layout missing it fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewSource = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a fast double tap
    // normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call this one method, passing the tapped view as v.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    // Views bound with findRequiredViewAsType get no listener and are not kept here, so unbind
    // only nulls their activity fields.
    target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_enter, "field 'ivEnter' and method 'onViewClicked'");
    target.ivEnter = Utils.castView(view, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.idTvXqName = Utils.findRequiredViewAsType(source, R.id.id_tv_xq_name, "field 'idTvXqName'", TextView.class);
    target.idDandanTv = Utils.findRequiredViewAsType(source, R.id.id_dandan_tv, "field 'idDandanTv'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // rvScore and rvMajor must be OkRecyclerLayout instances, or the cast fails while binding.
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", OkRecyclerLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rvMajor = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'rvMajor'", OkRecyclerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv_add_school, "field 'tvTvAddSchool' and method 'onViewClicked'");
    target.tvTvAddSchool = Utils.castView(view, R.id.tv_tv_add_school, "field 'tvTvAddSchool'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itBottom = Utils.findRequiredViewAsType(source, R.id.it_bottom, "field 'itBottom'", RelativeLayout.class);
    target.itHeader = Utils.findRequiredViewAsType(source, R.id.it_header, "field 'itHeader'", RelativeLayout.class);
    target.itScoreLine = Utils.findRequiredViewAsType(source, R.id.it_score_line, "field 'itScoreLine'", LinearLayout.class);
    target.itMajor = Utils.findRequiredViewAsType(source, R.id.it_major, "field 'itMajor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoluntorSchoolDetailActivity target = this.target;
    // A second unbind fails here, before touching the already cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code reading any bound field sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.statusBar = null;
    target.itToolbar = null;
    target.ivUrl = null;
    target.ivEnter = null;
    target.tvLocal = null;
    target.tvType = null;
    target.tvMajor = null;
    target.idTvXqName = null;
    target.idDandanTv = null;
    target.tvLevel = null;
    target.tv1 = null;
    target.rvScore = null;
    target.tv2 = null;
    target.rvMajor = null;
    target.ivSave = null;
    target.ivShare = null;
    target.tvTvAddSchool = null;
    target.itBottom = null;
    target.itHeader = null;
    target.itScoreLine = null;
    target.itMajor = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives the
    // binding from keeping the activity reachable or still calling onViewClicked.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
  }
}

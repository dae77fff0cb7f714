/*
 * Connects a UserCaseDetailActivity to its inflated layout. The constructor looks up each required
 * view in the root view and assigns it to the matching field of the activity. The back button gets
 * a debouncing click listener that calls onViewClicked. unbind clears the fields, detaches the
 * listener and may run only once.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class UserCaseDetailActivity_ViewBinding implements Unbinder {
  public UserCaseDetailActivity target;

  /**
   * Holds the back button view so that unbind can remove its click listener.
   */
  public View asIvBackView;

  public UserCaseDetailActivity_ViewBinding(final UserCaseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // The back button is found once as a plain View. It is then cast for the field and given the
    // listener, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBack' and method 'onViewClicked'");
    target.asIvBack = Utils.castView(view, R.id.as_iv_back, "field 'asIvBack'", ImageView.class);
    asIvBackView = view;
    // Butter Knife's debouncing listener drops back-to-back taps, so onViewClicked does not fire
    // twice for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // If an id is missing from the layout or the view has a different type, findRequiredViewAsType
    // throws an exception naming the field.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // These two ids come from the cn.smssdk.gui R class, matching the activity's annotations, so
    // the layout must contain views with those ids.
    target.tvName = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvScoreAll = Utils.findRequiredViewAsType(source, R.id.tv_score_all, "field 'tvScoreAll'", TextView.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMajorTag = Utils.findRequiredViewAsType(source, R.id.tv_major_tag, "field 'tvMajorTag'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvPlanExplain = Utils.findRequiredViewAsType(source, R.id.tv_plan_explain, "field 'tvPlanExplain'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvResultSchool = Utils.findRequiredViewAsType(source, R.id.tv_result_school, "field 'tvResultSchool'", TextView.class);
    target.tvResultMajor = Utils.findRequiredViewAsType(source, R.id.tv_result_major, "field 'tvResultMajor'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCaseDetailActivity target = this.target;
    // On a second call target is already null, so this throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view field is set to null so the activity no longer holds references to the
    // released views.
    target.statusBar = null;
    target.asIvBack = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvType = null;
    target.tvScore = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvSubject = null;
    target.tvProvince = null;
    target.tvScoreAll = null;
    target.tvScoreType = null;
    target.tvAddr = null;
    target.tvMajorTag = null;
    target.tv2 = null;
    target.tvPlanExplain = null;
    target.rvData = null;
    target.tv3 = null;
    target.tvResultSchool = null;
    target.tvResultMajor = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    asIvBackView.setOnClickListener(null);
    asIvBackView = null;
  }
}

/*
 * Binds TestAdmitResultActivity's thirteen view fields with Butter Knife. Clicks on the back and
 * share images are forwarded to onIvBaskClicked and onIvShareClicked through debouncing listeners.
 * unbind() is single-use: it clears target, every field and both listeners, and throws
 * IllegalStateException if called again.
 */
package com.bribetix.gaokao.ui.test;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class TestAdmitResultActivity_ViewBinding implements Unbinder {
  public TestAdmitResultActivity target;

  /**
   * These two views are kept only so that unbind can detach their click listeners.
   */
  public View backView;
  public View shareView;

  public TestAdmitResultActivity_ViewBinding(final TestAdmitResultActivity target, View source) {
    this.target = target;

    View view;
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
    // As in the activity's @BindView, the title id is taken from cn.smssdk.gui.R.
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
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    // The score is bound as a TextView here because this screen only displays it.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.itTop = Utils.findRequiredViewAsType(source, R.id.it_top, "field 'itTop'", LinearLayout.class);
    // ivUrl2 is declared as a plain View, so it is looked up without a type check or cast.
    target.ivUrl2 = Utils.findRequiredView(source, R.id.iv_url_2, "field 'ivUrl2'");
    target.itMsg2 = Utils.findRequiredViewAsType(source, R.id.it_msg_2, "field 'itMsg2'", LinearLayout.class);
    target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TestAdmitResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBask = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.aboutToolbar = null;
    target.tvLevel = null;
    target.tvPercent = null;
    target.tvScore = null;
    target.tvSchool = null;
    target.itTop = null;
    target.ivUrl2 = null;
    target.itMsg2 = null;
    target.itRoot = null;

    // Listeners are detached before the references are nulled, so the views stop calling into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}

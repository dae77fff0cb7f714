/*
 * Connects SchoolDetailActivity's fields to views in its inflated layout and routes taps on four
 * image buttons to the activity's handler methods. The constructor looks up each view by resource
 * ID in source and casts it to the field's type. For the back, share, save and PK buttons it also
 * keeps the raw view and installs a click listener. unbind may be called only once: it nulls the
 * target's view fields and removes the four listeners, so the views and the activity stop
 * referencing each other through this object. Each description string names the field and method
 * reported when a required view is missing or has the wrong type.
 */
package com.bribetix.gaokao.ui.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.tab.view.indicator.FixedIndicatorView;
import com.sjhw.gaokao.R;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private SchoolDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can still detach their listeners after
   * the matching target fields have been nulled.
   */
  private View ivBackView;

  private View ivShareView;

  private View ivSaveView;

  private View ivPkView;

  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the uncast view is also needed, both to store in ivBackView and to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBask' and method 'onIvBaskClicked'");
    target.ivBask = Utils.castView(view, R.id.iv_back, "field 'ivBask'", ImageView.class);
    ivBackView = view;
    // The debouncing listener calls the handler from doClick, so rapid repeated taps do not each
    // reach onIvBaskClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBaskClicked();
      }
    });
    // This title ID comes from the cn.smssdk.gui R class rather than the app's own R, so the
    // layout must contain a view with that library ID.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvShareClicked();
      }
    });
    target.aboutToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'aboutToolbar'", LinearLayout.class);
    target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
    target.idTvXqName = Utils.findRequiredViewAsType(source, R.id.id_tv_xq_name, "field 'idTvXqName'", TextView.class);
    target.idDandanTv = Utils.findRequiredViewAsType(source, R.id.id_dandan_tv, "field 'idDandanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'tvSave' and method 'onIvSaveClicked'");
    target.tvSave = Utils.castView(view, R.id.iv_save, "field 'tvSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvSaveClicked();
      }
    });
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'homeViewPager'", ViewPager.class);
    target.homeIndicator = Utils.findRequiredViewAsType(source, R.id.home_indicator, "field 'homeIndicator'", FixedIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_pk, "field 'ivPk' and method 'onIvpkClicked'");
    target.ivPk = Utils.castView(view, R.id.iv_pk, "field 'ivPk'", ImageView.class);
    ivPkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvpkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // A second call fails here with a clear message instead of failing later on the nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBask = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.aboutToolbar = null;
    target.ivUrl = null;
    target.idTvXqName = null;
    target.idDandanTv = null;
    target.tvSave = null;
    target.tvLocal = null;
    target.tvType = null;
    target.tvMajor = null;
    target.homeViewPager = null;
    target.homeIndicator = null;
    target.ivPk = null;

    // Listeners are removed only after the fields are cleared; each anonymous listener captures
    // target, so dropping them releases this object's last hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivPkView.setOnClickListener(null);
    ivPkView = null;
  }
}

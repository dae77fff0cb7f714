/*
 * Binds CollectionActivity's view fields from the root view and sends back-button clicks to
 * onViewClicked. unbind clears the fields and detaches that click listener. backView keeps its own
 * reference to the back button, so the listener can still be removed after ivBack has been nulled.
 */
package com.bribetix.gaokao.ui.collection;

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

public class CollectionActivity_ViewBinding implements Unbinder {
  public CollectionActivity target;

  public View backView;

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // Looked up as a plain View first, because the same view is needed both for the field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, and
    // onViewClicked adds its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // The title id comes from a different R class than the other views, so the layout must contain
    // a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
    target.tabMajor = Utils.findRequiredViewAsType(source, R.id.tab_major, "field 'tabMajor'", FixedIndicatorView.class);
    target.vpMajor = Utils.findRequiredViewAsType(source, R.id.vp_major, "field 'vpMajor'", SViewPager.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // The target is cleared before anything else, so calling unbind a second time throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.itToolbar = null;
    target.tabMajor = null;
    target.vpMajor = null;

    // The listener is removed through backView because target.ivBack has already been set to null
    // above.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects a TestRangResultActivity to its layout. The constructor looks up each view by id into
 * the activity's fields and hooks the back and share icons to onIvBaskClicked and onIvShareClicked
 * through debounced listeners. unbind reverses this once: it nulls the fields and removes those
 * two listeners, and a second call throws.
 */
package com.bribetix.gaokao.ui.test;

import android.view.View;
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

public class TestRangResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  public TestRangResultActivity target;

  /**
   * Kept so unbind can remove this listener after the activity's ivBask field has been nulled.
   */
  public View viewIvBack;

  public View viewIvShare;

  public TestRangResultActivity_ViewBinding(final TestRangResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws during construction if the id is absent or the view has the
    // wrong type, so a layout mismatch shows up when the screen opens.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBask' and method 'onIvBaskClicked'");
    target.ivBask = Utils.castView(view, R.id.iv_back, "field 'ivBask'", ImageView.class);
    viewIvBack = view;
    // Debounced: clicks arriving before the current one is handled are dropped, so a quick double
    // tap calls onIvBaskClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBaskClicked();
      }
    });
    // This id comes from cn.smssdk.gui.R rather than the app's R class.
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
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.itTop = Utils.findRequiredViewAsType(source, R.id.it_top, "field 'itTop'", LinearLayout.class);
    // Bound as a plain View, so no type check is done on it.
    target.ivUrl = Utils.findRequiredView(source, R.id.iv_url, "field 'ivUrl'");
    target.itMsg1 = Utils.findRequiredViewAsType(source, R.id.it_msg_1, "field 'itMsg1'", RelativeLayout.class);
    target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TestRangResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the views already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBask = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.aboutToolbar = null;
    target.tvRank = null;
    target.itTop = null;
    target.ivUrl = null;
    target.itMsg1 = null;
    target.itRoot = null;

    // Clearing the listeners drops the activity reference that each anonymous listener captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}

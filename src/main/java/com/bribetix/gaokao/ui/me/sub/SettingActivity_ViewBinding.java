/*
 * Connects SettingActivity to its layout: the constructor looks up each view by id, stores four of
 * them in the activity's fields, and attaches click listeners that call the activity's handler
 * methods. The five clickable views are also kept here, so that unbind() can later detach their
 * listeners and clear the activity's fields.
 */
package com.bribetix.gaokao.ui.me.sub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null target marks the binding as already released.
   */
  private SettingActivity target;

  private View viewItemRevoke;

  private View viewItemDestory;

  private View viewItemLogout;

  private View viewAsIvBack;

  private View viewItemUpdate;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing from the bound layout, so every id used
    // here must exist there.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    viewAsIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAsIvBaskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_destory, "field 'itemDestory' and method 'onItemDestoryClicked'");
    target.itemDestory = Utils.castView(view, R.id.item_destory, "field 'itemDestory'", LinearLayout.class);
    viewItemDestory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemDestoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_logout, "field 'itemLogout' and method 'onItemLogoutClicked'");
    target.itemLogout = Utils.castView(view, R.id.item_logout, "field 'itemLogout'", LinearLayout.class);
    viewItemLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemLogoutClicked();
      }
    });
    // The update and revoke rows have no field in the activity, only a handler, so their views are
    // kept solely so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.item_update, "method 'onItemUpdateAppClicked'");
    viewItemUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemUpdateAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_revoke, "method 'onItemRevokePrivacyClick'");
    viewItemRevoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemRevokePrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.asIvBask = null;
    target.itemDestory = null;
    target.itemLogout = null;

    // Removing the listeners leaves the views with no reference back to the activity once it is
    // unbound.
    viewAsIvBack.setOnClickListener(null);
    viewAsIvBack = null;
    viewItemDestory.setOnClickListener(null);
    viewItemDestory = null;
    viewItemLogout.setOnClickListener(null);
    viewItemLogout = null;
    viewItemUpdate.setOnClickListener(null);
    viewItemUpdate = null;
    viewItemRevoke.setOnClickListener(null);
    viewItemRevoke = null;
  }
}

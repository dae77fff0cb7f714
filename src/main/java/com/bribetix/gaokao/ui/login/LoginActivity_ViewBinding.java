/*
 * Binds LoginActivity's views and click handlers from a source view tree, and clears them again in
 * unbind. The constructor looks up each view by id and casts it to the field's type. For clickable
 * views it also keeps the view in its own field and attaches a debouncing listener that calls the
 * matching @OnClick method. Keeping these view fields lets unbind detach every listener. unbind
 * may succeed only once.
 */
package com.bribetix.gaokao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared for any later call.
   */
  public LoginActivity target;

  public View alBtnCodeView;

  public View alBtnLoginView;

  public View tvUserPrivacyView;

  public View tvSecretPrivacyView;

  public View ivWechatView;

  public View ivQqView;

  public View itTvJumpView;

  /**
   * Each lookup fails with an error naming the described field or method when the id is missing,
   * so the layout must contain every bound id.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.alEtPhone = Utils.findRequiredViewAsType(source, R.id.al_et_phone, "field 'alEtPhone'", EditText.class);
    target.alEtPsw = Utils.findRequiredViewAsType(source, R.id.al_et_psw, "field 'alEtPsw'", EditText.class);
    // A single lookup serves both the field assignment and the click listener, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.al_btn_code, "field 'alBtnCode' and method 'onAlBtnCodeClicked'");
    target.alBtnCode = Utils.castView(view, R.id.al_btn_code, "field 'alBtnCode'", TextView.class);
    alBtnCodeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlBtnCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.al_btn_login, "field 'alBtnLogin' and method 'onAlBtnLoginClicked'");
    target.alBtnLogin = Utils.castView(view, R.id.al_btn_login, "field 'alBtnLogin'", TextView.class);
    alBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlBtnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onTvUserPrivacyClicked'");
    target.tvUserPrivacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'", TextView.class);
    tvUserPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvUserPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret_privacy, "field 'tvSecretPrivacy' and method 'onTvSecretPrivacyClicked'");
    target.tvSecretPrivacy = Utils.castView(view, R.id.tv_secret_privacy, "field 'tvSecretPrivacy'", TextView.class);
    tvSecretPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSecretPrivacyClicked();
      }
    });
    // itPrivacy has no click method, so it is only cast and assigned and gets no view field of its
    // own.
    target.itPrivacy = Utils.findRequiredViewAsType(source, R.id.it_privacy, "field 'itPrivacy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onIvWechatClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvWechatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onIvQqClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvQqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.it_tv_jump, "field 'itTvJump' and method 'onItTvJumpClicked'");
    target.itTvJump = Utils.castView(view, R.id.it_tv_jump, "field 'itTvJump'", TextView.class);
    itTvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItTvJumpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any unbind call that runs after this point hits the exception
    // above.
    this.target = null;

    target.alEtPhone = null;
    target.alEtPsw = null;
    target.alBtnCode = null;
    target.alBtnLogin = null;
    target.tvUserPrivacy = null;
    target.tvSecretPrivacy = null;
    target.itPrivacy = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.itTvJump = null;

    // Removing the listeners drops the view-to-activity references held through target, and
    // nulling the fields drops this object's own references to the views.
    alBtnCodeView.setOnClickListener(null);
    alBtnCodeView = null;
    alBtnLoginView.setOnClickListener(null);
    alBtnLoginView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
    tvSecretPrivacyView.setOnClickListener(null);
    tvSecretPrivacyView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    itTvJumpView.setOnClickListener(null);
    itTvJumpView = null;
  }
}

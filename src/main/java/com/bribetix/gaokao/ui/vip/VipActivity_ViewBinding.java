/*
 * Connects VipActivity's annotated fields to views in its layout and routes their clicks. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. For the five clickable views it also keeps the view and attaches a
 * DebouncingOnClickListener that calls the matching handler. unbind clears every field, removes
 * those listeners and can run only once.
 */
package com.bribetix.gaokao.ui.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  public VipActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View asIvBackView;

  public View tvGoReportView;

  public View tvGoVipView;

  public View llPayAliView;

  public View llPayWeichatView;

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, ButterKnife throws an exception whose message names this description.
    view = Utils.findRequiredView(source, R.id.as_iv_back, "field 'asIvBask' and method 'onAsIvBaskClicked'");
    target.asIvBask = Utils.castView(view, R.id.as_iv_back, "field 'asIvBask'", ImageView.class);
    asIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAsIvBaskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_report, "field 'tvGoReport' and method 'onTvGoReportClicked'");
    target.tvGoReport = Utils.castView(view, R.id.tv_go_report, "field 'tvGoReport'", TextView.class);
    tvGoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGoReportClicked();
      }
    });
    target.itReport = Utils.findRequiredViewAsType(source, R.id.it_report, "field 'itReport'", RelativeLayout.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.itRecyclerView = Utils.findRequiredViewAsType(source, R.id.it_recyclerView, "field 'itRecyclerView'", RecyclerView.class);
    target.ivVipBanner = Utils.findRequiredViewAsType(source, R.id.iv_vip_banner, "field 'ivVipBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_vip, "field 'tvGoVip' and method 'onTvGoVipClicked'");
    target.tvGoVip = Utils.castView(view, R.id.tv_go_vip, "field 'tvGoVip'", TextView.class);
    tvGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGoVipClicked();
      }
    });
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
    // This id comes from a different R class than the other views.
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itExpReport = Utils.findRequiredViewAsType(source, R.id.it_exp_report, "field 'itExpReport'", RelativeLayout.class);
    target.tvHuiyuanFuwu = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_fuwu, "field 'tvHuiyuanFuwu'", TextView.class);
    target.tvSaiXuan = Utils.findRequiredViewAsType(source, R.id.tv_sai_xuan, "field 'tvSaiXuan'", TextView.class);
    target.tvBaogao = Utils.findRequiredViewAsType(source, R.id.tv_baogao, "field 'tvBaogao'", TextView.class);
    target.tvZhiyuanBaogaoFangan = Utils.findRequiredViewAsType(source, R.id.tv_zhiyuan_baogao_fangan, "field 'tvZhiyuanBaogaoFangan'", TextView.class);
    target.tvLuqugailv = Utils.findRequiredViewAsType(source, R.id.tv_luqugailv, "field 'tvLuqugailv'", TextView.class);
    target.tvYugupaiming = Utils.findRequiredViewAsType(source, R.id.tv_yugupaiming, "field 'tvYugupaiming'", TextView.class);
    target.tvHuiyuaiFuwuRiqi = Utils.findRequiredViewAsType(source, R.id.tv_huiyuai_fuwu_riqi, "field 'tvHuiyuaiFuwuRiqi'", TextView.class);
    target.tvIsVip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tvIsVip'", TextView.class);
    target.ivCheckAili = Utils.findRequiredViewAsType(source, R.id.iv_check_aili, "field 'ivCheckAili'", ImageView.class);
    // Both channel rows forward the clicked view to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_pay_aili, "field 'llPayAili' and method 'onViewClicked'");
    target.llPayAili = Utils.castView(view, R.id.ll_pay_aili, "field 'llPayAili'", LinearLayout.class);
    llPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckWechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'ivCheckWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_weichat, "field 'llPayWeichat' and method 'onViewClicked'");
    target.llPayWeichat = Utils.castView(view, R.id.ll_pay_weichat, "field 'llPayWeichat'", LinearLayout.class);
    llPayWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asIvBask = null;
    target.tvGoReport = null;
    target.itReport = null;
    target.tvPrePrice = null;
    target.itRecyclerView = null;
    target.ivVipBanner = null;
    target.tvGoVip = null;
    target.statusBar = null;
    target.tvTitle = null;
    target.itExpReport = null;
    target.tvHuiyuanFuwu = null;
    target.tvSaiXuan = null;
    target.tvBaogao = null;
    target.tvZhiyuanBaogaoFangan = null;
    target.tvLuqugailv = null;
    target.tvYugupaiming = null;
    target.tvHuiyuaiFuwuRiqi = null;
    target.tvIsVip = null;
    target.ivCheckAili = null;
    target.llPayAili = null;
    target.ivCheckWechat = null;
    target.llPayWeichat = null;

    // Removing the listeners means the views no longer hold callbacks into the activity after
    // unbind.
    asIvBackView.setOnClickListener(null);
    asIvBackView = null;
    tvGoReportView.setOnClickListener(null);
    tvGoReportView = null;
    tvGoVipView.setOnClickListener(null);
    tvGoVipView = null;
    llPayAliView.setOnClickListener(null);
    llPayAliView = null;
    llPayWeichatView.setOnClickListener(null);
    llPayWeichatView = null;
  }
}

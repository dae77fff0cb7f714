/*
 * Wires ShengXueFragment's eleven feature entries to its single onViewClicked handler and removes
 * those listeners again in unbind. The fragment has no bound fields, so the constructor only finds
 * each view, keeps it in a field and attaches a listener that passes the tapped view on.
 * onViewClicked then tells the entries apart by view id. The fields exist so unbind can reach the
 * same views to detach them.
 */
package com.bribetix.gaokao.ui.shengxue;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class ShengXueFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which uses it as the already-unbound
   * marker.
   */
  public ShengXueFragment target;

  /**
   * One field per entry view, named after its id; each is set once in the constructor and nulled
   * in unbind.
   */
  public View viewClql;

  public View viewCpm;

  public View viewCdx;

  public View viewZwhz;

  public View viewCzy;

  public View viewSdbg;

  public View viewBkcl;

  public View viewXycp;

  public View viewZczx;

  public View viewXzjy;

  public View viewBdpm;

  /**
   * Each lookup throws if its id is missing from the layout, so a layout lacking any one entry
   * fails at bind time rather than on a tap.
   */
  public ShengXueFragment_ViewBinding(final ShengXueFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clql, "method 'onViewClicked'");
    viewClql = view;
    // Passing the clicked view rather than a constant is what lets one handler serve all entries;
    // the debouncing listener drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cpm, "method 'onViewClicked'");
    viewCpm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cdx, "method 'onViewClicked'");
    viewCdx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zwhz, "method 'onViewClicked'");
    viewZwhz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_czy, "method 'onViewClicked'");
    viewCzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sdbg, "method 'onViewClicked'");
    viewSdbg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bkcl, "method 'onViewClicked'");
    viewBkcl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xycp, "method 'onViewClicked'");
    viewXycp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zczx, "method 'onViewClicked'");
    viewZczx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xzjy, "method 'onViewClicked'");
    viewXzjy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last entry bound; unbind detaches the views in the same order the constructor binds
    // them.
    view = Utils.findRequiredView(source, R.id.tv_bdpm, "method 'onViewClicked'");
    viewBdpm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the anonymous class's captured reference to the fragment, so
    // the views no longer keep it reachable.
    viewClql.setOnClickListener(null);
    viewClql = null;
    viewCpm.setOnClickListener(null);
    viewCpm = null;
    viewCdx.setOnClickListener(null);
    viewCdx = null;
    viewZwhz.setOnClickListener(null);
    viewZwhz = null;
    viewCzy.setOnClickListener(null);
    viewCzy = null;
    viewSdbg.setOnClickListener(null);
    viewSdbg = null;
    viewBkcl.setOnClickListener(null);
    viewBkcl = null;
    viewXycp.setOnClickListener(null);
    viewXycp = null;
    viewZczx.setOnClickListener(null);
    viewZczx = null;
    viewXzjy.setOnClickListener(null);
    viewXzjy = null;
    viewBdpm.setOnClickListener(null);
    viewBdpm = null;
  }
}

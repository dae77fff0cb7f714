/*
 * Binds the fragment's views by id and wires the previous, next and confirm buttons to its click
 * handlers through debouncing listeners. The constructor fills the target's fields and keeps each
 * clickable view so unbind can detach its listener. unbind nulls every bound field and may run
 * only once per binding.
 */
package com.bribetix.gaokao.ui.homepage.func.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class TestTaskFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public TestTaskFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View btnPreView;

  public View btnNextView;

  public View btnOkView;

  public TestTaskFragment_ViewBinding(final TestTaskFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail here, with the quoted description, if the id is missing or the view
    // has another type.
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onBtnPreClicked'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", TextView.class);
    btnPreView = view;
    // The debouncing listener drops rapid repeat taps, on top of the fragment's own isFastClick
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPreClicked();
      }
    });
    view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = Utils.castView(view, cn.smssdk.gui.R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    target.itContorl = Utils.findRequiredViewAsType(source, R.id.it_contorl, "field 'itContorl'", ViewGroup.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestTaskFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPos = null;
    target.tvTitle = null;
    target.rvQuestion = null;
    target.btnPre = null;
    target.btnNext = null;
    target.itContorl = null;
    target.tvType = null;
    target.btnOk = null;

    // Removing the listeners means these views no longer reference the fragment.
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}

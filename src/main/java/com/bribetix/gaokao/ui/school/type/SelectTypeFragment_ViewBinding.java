/*
 * Connects SelectTypeFragment's fields to the views in its layout and routes taps on the cancel
 * and OK buttons to its handlers; unbind undoes all of it. The constructor runs once per inflated
 * layout, and unbind may run only once after it.
 */
package com.bribetix.gaokao.ui.school.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class SelectTypeFragment_ViewBinding implements Unbinder {
  public SelectTypeFragment target;

  public View viewBtnCancel;

  public View viewBtnOk;

  /**
   * Each required lookup throws if the layout lacks the id, and the description string names the
   * field and method in that message. The listeners are ButterKnife debouncing ones, so a second
   * tap right after the first is dropped before reaching the fragment.
   */
  public SelectTypeFragment_ViewBinding(final SelectTypeFragment target, View source) {
    this.target = target;

    View view;
    target.fssLvView = Utils.findRequiredViewAsType(source, R.id.fss_lv_view, "field 'fssLvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onBtnCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectTypeFragment target = this.target;
    // A second call fails here rather than acting on fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fssLvView = null;
    target.btnCancel = null;
    target.btnOk = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}

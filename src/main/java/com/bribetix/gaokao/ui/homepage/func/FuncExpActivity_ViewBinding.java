/*
 * Fills FuncExpActivity's four view fields from a source view. It also routes back-icon clicks to
 * onViewClicked through Butter Knife's debouncing click listener. unbind undoes both, once.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

public class FuncExpActivity_ViewBinding implements Unbinder {
	public FuncExpActivity target;

	public View ivBackView;

	public FuncExpActivity_ViewBinding(final FuncExpActivity target, View source) {
		this.target = target;

		View view;
		target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
		// findRequiredView fails with the quoted description when the id is absent. The icon is
		// also kept in ivBackView so unbind can detach its listener after target is gone.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
	}

	@Override
	public void unbind() {
		FuncExpActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws instead of clearing the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.statusBar = null;
		target.ivBack = null;
		target.tvTitle = null;
		target.rvData = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}

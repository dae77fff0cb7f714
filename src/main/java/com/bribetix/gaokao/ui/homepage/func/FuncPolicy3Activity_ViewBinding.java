/*
 * Fills FuncPolicy3Activity's four view fields from a source view and routes back-icon clicks to
 * onViewClicked through a debouncing listener. unbind reverses this, and only one unbind is
 * allowed.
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

public class FuncPolicy3Activity_ViewBinding implements Unbinder {
	public FuncPolicy3Activity target;

	public View ivBackView;

	public FuncPolicy3Activity_ViewBinding(final FuncPolicy3Activity target, View source) {
		this.target = target;

		View view;
		target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
		// The back icon is held in ivBackView so its listener can still be removed in unbind.
		// findRequiredView reports the quoted description if the view is missing.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", OkRecyclerLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		FuncPolicy3Activity target = this.target;
		// The first unbind clears target, so any later call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.statusBar = null;
		target.ivBack = null;
		target.rvData = null;
		target.tvTitle = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}

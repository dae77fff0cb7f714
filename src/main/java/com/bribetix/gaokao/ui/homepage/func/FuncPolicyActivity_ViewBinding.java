/*
 * Binds FuncPolicyActivity's four view fields from a source view and sends back-icon clicks,
 * debounced, to onViewClicked. unbind clears the fields and the listener, and it may be called
 * once only.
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

public class FuncPolicyActivity_ViewBinding implements Unbinder {
	public FuncPolicyActivity target;

	public View ivBackView;

	public FuncPolicyActivity_ViewBinding(final FuncPolicyActivity target, View source) {
		this.target = target;

		View view;
		target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
		// The view is found once and both cast into ivBack and saved in ivBackView, so unbind can
		// later remove the click listener.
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
		FuncPolicyActivity target = this.target;
		// A repeated unbind throws here, because target was set to null by the first one.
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

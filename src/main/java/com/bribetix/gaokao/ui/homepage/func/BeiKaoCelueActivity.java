/*
 * Shows a fixed layout whose only behaviour is a back icon that closes the screen.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.os.Bundle;
import android.view.View;

import com.bribetix.gaokao.base.RootActivity;
import com.sjhw.gaokao.R;

public class BeiKaoCelueActivity extends RootActivity {

	public View backView;

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// backView is set in initView, so initView must run before this method. Otherwise this
		// call throws a NullPointerException.
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		backView = findViewById(R.id.iv_back);
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_beikao_celue;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}

/*
 * Shows a paged list of entries fetched with ApiRequests.getFuncTypesByType and opens
 * FuncTypeDetailActivity for a tapped entry. initView reads the title, initData builds the
 * adapters and requests page 1, and initListener ties scrolling and taps to loadPage and the
 * detail screen. Each step uses fields set by the one before. The page counter, request params and
 * adapters are shared between loadPage and its callbacks.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.FuncTypeParams;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.PolicyInfoAdapter;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

public class FuncPolicy3Activity extends RootActivity {

	@BindView(R.id.status_bar)
	public FrameLayout statusBar;
	@BindView(R.id.iv_back)
	public ImageView ivBack;
	@BindView(R.id.rv_data)
	public OkRecyclerLayout rvData;
	@BindView(cn.smssdk.gui.R.id.tv_title)
	public TextView tvTitle;

	@Override
	public void initData() {
		params = new FuncTypeParams();
		// getContent() may return null here. In that case loadPage builds the content itself and
		// marks it with setWithoutToken(1).
		content = params.getContent();
		tvTitle.setText(title);


		rvData.setLayoutManager(new LinearLayoutManager(context));
		adapter = new PolicyInfoAdapter(new ArrayList<>(), context);
		// The item adapter is wrapped so a load-more footer can follow the rows. rvData keeps its
		// loading view until the first response replaces it.
		wrapperAdapter = new LoadMoreAdapter(adapter);
		rvData.setAdapter(wrapperAdapter);
		rvData.showLoading();

		loadPage();
	}

	@Override
	public void initListener() {
		// adapter comes from initData, so that must run first. Each scroll to the end sets the
		// footer to LOADING before the request, and the response later sets LOADING_COMPLETE or
		// LOADING_END.
		rvData.addOnScrollListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
				loadMore(FuncPolicy3Activity.this);
			}
		});
		adapter.setListener(bean -> {
			Bundle bundle = new Bundle();
			bundle.putString("title", bean.getTitle());
			bundle.putInt("id", bean.getId());
			// The detail screen receives the entry's title and id plus the FUNC_POLICY_INFO_3 key.
			bundle.putString("type", FuncType.FUNC_POLICY_INFO_3.getKey());
			openActivity(FuncTypeDetailActivity.class, bundle);
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (null != intent && null != intent.getExtras()) {
			// A title extra that is not a String throws ClassCastException here. With no extras,
			// title stays null.
			String title = (String) intent.getExtras().get("title");
			LogUtils.info("title :" + title);
			this.title = title;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_policy;
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		if (isFastClick()) {
			return;
		}
		finish();
	}

	/**
	 * Starts at 1 and rises once per successful response, including an empty one.
	 */
	public int page = 1;

	public PolicyInfoAdapter adapter;
	public LoadMoreAdapter wrapperAdapter;
	public String title;
	public FuncTypeParams params;
	public FuncTypeParams.ContentBean content;


	// Requests the next page and appends it to the list
	public final void loadPage() {
		if (content == null) {
			content = new FuncTypeParams.ContentBean();
			content.setWithoutToken(1);
		}
		// content is built once and then reused, so the user id and token are refreshed here on
		// every call.
		content.setUserId(Integer.valueOf(UserStorage.getUserId()));
		content.setToken(UserStorage.getToken2());
		// The current page number is sent, so requests go 1, 2, 3… The count advances only after
		// a successful response.
		content.setPage(page);
		params.setContent(content);
		params.setCipher(200);
		params.setNoAes(1);
		ApiRequests.getFuncTypesByType(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
			@Override
			public void onNext(BaseModel<List<FuncTypeBean>> model) {
				if (model.isSuccess()) {
					page++;
					List<FuncTypeBean> data = model.getData();
					LogUtils.info("total,SchoolBean :" + data);
					// For example, page 1 returns 10 rows, which are appended, and page becomes 2.
					// If page 2 then comes back empty while rows are shown, the footer becomes
					// LOADING_END and page becomes 3.
					if (data != null && !data.isEmpty()) {
						adapter.addItems(data);
						rvData.showEmptyOrContent(adapter.getItemCount());
						wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
					} else if (adapter.isEmpty()) {
						rvData.showEmpty();
					} else {
						wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_END);
					}
				} else if (adapter.isEmpty()) {
					// A failed response shows the empty view only when nothing is loaded yet.
					rvData.showEmpty();
				} else {
					wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// A failed request ends the loading view or footer the same way.
				if (adapter.isEmpty()) {
					rvData.showEmpty();
				} else {
					wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
				}
			}
		});
	}

	private void loadMore(FuncPolicy3Activity activity) {
		activity.loadPage();
	}
}

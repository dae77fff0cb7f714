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

import app.adapter.SeniorExpAdapter;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.recycler.loadmore.adapter.LoadMoreAdapter;
import common.recycler.scroll.listener.OnLoadMoreListener;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of senior-experience entries. Each page is appended to the adapter, and tapping an
 * item opens FuncTypeDetailActivity.
 */
public class FuncExpActivity extends RootActivity {

	@BindView(R.id.status_bar)
	public FrameLayout statusBar;
	@BindView(R.id.iv_back)
	public ImageView ivBack;
	@BindView(cn.smssdk.gui.R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.rv_data)
	public OkRecyclerLayout rvData;

	@Override
	public void initData() {
		params = new FuncTypeParams();
		content = params.getContent();
		tvTitle.setText(title);


		rvData.setLayoutManager(new LinearLayoutManager(context));
		adapter = new SeniorExpAdapter(new ArrayList<>(), context);
		wrapperAdapter = new LoadMoreAdapter(adapter);
		rvData.setAdapter(wrapperAdapter);
		rvData.showLoading();

		loadPage();
	}

	@Override
	public void initListener() {
		// Each load-more callback sets the footer state to 1 and then fires the next request.
		// loadPage later moves it to 2 on new rows or a failure, 3 when a later page comes back empty.
		rvData.addOnScrollListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
				loadMore(FuncExpActivity.this);
			}
		});
		// adapter is created in initData, so this relies on initData having run before
		// initListener.
		adapter.setListener(bean -> {
			Bundle bundle = new Bundle();
			bundle.putString("title", bean.getTitle());
			bundle.putInt("id", bean.getId());
			// The type key decides which detail content FuncTypeDetailActivity shows for this id.
			bundle.putString("type",  FuncType.FUNC_SENIORS_EXPERIENCE.getKey());
			openActivity(FuncTypeDetailActivity.class,bundle);
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// title stays null when the intent has no extras, and that null is what initData passes to
		// tvTitle.
		Intent intent = getIntent();
		if (null != intent && null != intent.getExtras()) {
			String title = (String) intent.getExtras().get("title");
			LogUtils.info("title :" + title);
			this.title = title;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_func_rank;
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		// isFastClick adds a second guard on top of the debouncing listener from the binding.
		if (isFastClick()) {
			return;
		}
		finish();
	}

	public int page = 1;

	public SeniorExpAdapter adapter;
	public LoadMoreAdapter wrapperAdapter;
	public String title;
	public FuncTypeParams params;
	public FuncTypeParams.ContentBean content;


	// Requests the next page and appends it to the list
	public final void loadPage() {
		// params.getContent() may return null. In that case one ContentBean is built here and kept
		// in the field, so later pages reuse it.
		if (content == null) {
			content = new FuncTypeParams.ContentBean();
			content.setWithoutToken(1);
		}
		content.setUserId(Integer.valueOf(UserStorage.getUserId()));
		content.setToken(UserStorage.getToken2());
		// The current page is sent, e.g. 1 on the first call and 2 on the next. The counter moves
		// only after a successful response, so a failed page is requested again.
		content.setPage(page);
		params.setContent(content);
		params.setCipher(200);
		params.setNoAes(1);
		ApiRequests.getFuncTypesByParent(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
			@Override
			public void onNext(BaseModel<List<FuncTypeBean>> model) {
				if (model.isSuccess()) {
					page++;
					List<FuncTypeBean> data = model.getData();
					LogUtils.info("total,SchoolBean :" + data);
					// An empty page shows the empty view only while nothing is loaded. After
					// earlier pages it just sets the footer to 3 and keeps the rows.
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
					// An unsuccessful response shows the empty view only while nothing is loaded.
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

	private void loadMore(FuncExpActivity activity) {
		activity.loadPage();
	}
}

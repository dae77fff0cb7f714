/*
 * Shows a paged list of entries fetched with ApiRequests.getFuncTypesByKind and opens
 * FuncTypeDetailActivity when one is tapped. initView stores the intent's title, initData creates
 * the adapters and requests the first page, and initListener links scrolling and taps to loadPage.
 * It needs the adapter that initData made. loadPage and its response callbacks share the page
 * counter, params and both adapters, so each response updates the same list and footer.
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

public class FuncPolicyActivity extends RootActivity {

	@BindView(R.id.status_bar)
	public FrameLayout statusBar;

	@BindView(R.id.rv_data)
	public OkRecyclerLayout rvData;
	@BindView(cn.smssdk.gui.R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.iv_back)
	public ImageView ivBack;

	@Override
	public void initData() {
		params = new FuncTypeParams();
		// This may be null. If so, loadPage creates a fresh content object with setWithoutToken(1)
		// on its first call.
		content = params.getContent();
		tvTitle.setText(title);


		rvData.setLayoutManager(new LinearLayoutManager(context));
		adapter = new PolicyInfoAdapter(new ArrayList<>(), context);
		// Wrapping lets a load-more footer sit after the entries. The loading view stays on rvData
		// until a response settles it.
		wrapperAdapter = new LoadMoreAdapter(adapter);
		rvData.setAdapter(wrapperAdapter);
		rvData.showLoading();

		loadPage();
	}

	@Override
	public void initListener() {
		// Each load-more call sets the footer to 1 first. loadPage then sets 2 on new rows or 3 on
		// an empty later page; a failure also sets 2.
		rvData.addOnScrollListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING);
				loadMore(FuncPolicyActivity.this);
			}
		});
		// Opening a detail passes the tapped entry's title and id, tagged with the
		// FUNC_POLICY_INFO key.
		adapter.setListener(bean -> {
			Bundle bundle = new Bundle();
			bundle.putString("title", bean.getTitle());
			bundle.putInt("id", bean.getId());
			bundle.putString("type", FuncType.FUNC_POLICY_INFO.getKey());
			openActivity(FuncTypeDetailActivity.class, bundle);
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (null != intent && null != intent.getExtras()) {
			// The cast throws ClassCastException if the title extra is not a String. Without
			// extras, title remains null when initData shows it.
			String title = (String) intent.getExtras().get("title");
			LogUtils.info("title :" + title);
			this.title = title;
		}
	}

	@Override
	public int getLayoutId() {
		// The same layout is used by FuncPolicy3Activity. It must contain status_bar, iv_back,
		// rv_data and tv_title, or binding fails.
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
	 * Grows by one on every successful response, empty or not, starting from 1.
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
		// The same content object is reused across pages, so the current user id and token are
		// copied in before each request.
		content.setUserId(Integer.valueOf(UserStorage.getUserId()));
		content.setToken(UserStorage.getToken2());
		// Sends the current page (1, then 2, …). It advances only after a successful response.
		content.setPage(page);
		params.setContent(content);
		params.setCipher(200);
		params.setNoAes(1);
		ApiRequests.getFuncTypesByKind(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
			@Override
			public void onNext(BaseModel<List<FuncTypeBean>> model) {
				if (model.isSuccess()) {
					page++;
					List<FuncTypeBean> data = model.getData();
					LogUtils.info("total,SchoolBean :" + data);
					// For example, a first page of 8 rows shows the list, sets the footer to
					// LOADING_COMPLETE and moves page to 2. A later empty page with rows already
					// present sets LOADING_END instead.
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
					// An unsuccessful response shows the empty view only if no rows are loaded.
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

	private void loadMore(FuncPolicyActivity activity) {
		activity.loadPage();
	}
}

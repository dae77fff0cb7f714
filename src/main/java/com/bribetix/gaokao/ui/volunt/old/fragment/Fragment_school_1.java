/*
 * Sets up a vertical school list inside rvData and announces itself with a SchoolEvent on the
 * default EventBus. The list is backed by a SchoolAdapter that starts with an empty list. The
 * RecyclerView receives that adapter wrapped in a LoadMoreAdapter, and the loading state is shown
 * before loadData runs.
 */
package com.bribetix.gaokao.ui.volunt.old.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;

import app.adapter.SchoolAdapter;
import app.event.SchoolEvent;
import app.recycler.loadmore.adapter.LoadMoreAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class Fragment_school_1 extends BaseFragment {

    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;
    public SchoolAdapter adapter;
    public LoadMoreAdapter wrapperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragmetn_school_item;
    }

    @Override
    public void initView() {
        rvData.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SchoolAdapter(new ArrayList<>(),context);
        // rvData is given the wrapper rather than SchoolAdapter itself, so the inner adapter is
        // reached only through wrapperAdapter.
        wrapperAdapter = new LoadMoreAdapter(adapter);
        rvData.setAdapter(wrapperAdapter);
        rvData.showLoading();
        loadData();
        // Fragment_schools registers with the bus in its initView before it creates the pager
        // adapter that hosts this page, so a subscriber is normally in place when this post is
        // made.
        EventBus.getDefault().post(new SchoolEvent(12,0));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewClick(View view) {


    }

    public final void loadData() {

    }

}

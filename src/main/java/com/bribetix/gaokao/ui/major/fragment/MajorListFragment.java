/*
 * Shows the majors of one level as expandable sections. It pages through the top-level list and
 * fetches a section's children the first time that section opens. The level comes from the
 * newInstance argument. initView builds a MajorSectionAdapter, and initListener wires the scroll
 * listener to loadPage and the header and child clicks to that adapter, so it needs initView to
 * have run first. loadPage and loadSection fill the same params and content objects, so each
 * overwrites the category and page the other set.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import com.bribetix.gaokao.bean.other.MajorSection;
import com.bribetix.gaokao.bean.request.MajorListParams;
import com.bribetix.gaokao.bean.response.MajorListBean;
import com.bribetix.gaokao.ui.major.MajorDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import app.adapter.MajorSectionAdapter;
import app.common.EmptyStateHelper;
import app.base.BaseFragment;
import app.network.ApiRequests;
import app.net.BaseObserver;

import common.recycler.scroll.listener.OnLoadMoreListener;

import java.util.List;

public class MajorListFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    /**
     * Next top-level page to send. loadPage bumps it at send time and steps it back on a rejected
     * reply or an error.
     */
    public int page = 1;//分页
    /**
     * Read from the arguments in initView, defaulting to 1, and sent with every request from this
     * fragment.
     */
    public int level;//级别
    public MajorListParams params;
    public MajorListParams.ContentBean content;
    public MajorSectionAdapter adapter;

    public static MajorListFragment newInstance(int level) {
        Bundle args = new Bundle();
        args.putInt("level", level);
        MajorListFragment fragment = new MajorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.major_list_fragment;
    }

    @Override
    public void initListener() {
        rvData.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });

        //列表点击
        adapter.setOnItemClickListener(new MajorSection.OnItemClickListener() {
            @Override
            public void onChildItemClick(MajorSection section, int position) {
                // position indexes the section's own child list, not the whole recycler.
                MajorListBean majorListBean = section.getChildList().get(position);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("majorId", majorListBean.getMajorId());
                bundle1.putString("title", majorListBean.getTitle());
                bundle1.putString("realTitle", majorListBean.getRealTitle());
                openActivity(MajorDetailActivity.class, bundle1);
            }

            @Override
            public void onHeaderClick(int sectionPosition) {
                // An open section closes. A closed section expands from its cached children if it
                // has any; otherwise its children are requested with the section's own category.
                MajorSection majorSection = (MajorSection) adapter.getSectionForPosition(sectionPosition);
                if (majorSection.isOpen()) {
                    adapter.closeSection(sectionPosition);
                } else if (majorSection.hasData()) {
                    //已有数据，直接展开
                    adapter.expandSection(sectionPosition);
                } else {
                    //请求数据
                    loadSection(sectionPosition, majorSection.getCatage());
                }
            }
        });
    }

    @Override
    public void initView(View rootView) {
        level = getArguments().getInt("level", 1);

        params = new MajorListParams();
        content = params.getContent();
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MajorSectionAdapter(activity);
        rvData.setAdapter(adapter);
        rvData.showLoading();
    }

    @Override
    public void lazyLoad() {
        loadPage();
    }

    public final void loadPage() {
        if (content == null) {
            content = new MajorListParams.ContentBean();
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        // Category is reset to 0 here because loadSection may have left a section's category in
        // the shared content.
        content.setLevel(level);
        content.setCategory(0);
        // Post-increment sends the current value. Example: page 1 is sent and page becomes 2; a
        // rejected reply or an error returns it to 1.
        content.setPage(page++);
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.getMajorList(params, new BaseObserver<BaseModel<List<MajorListBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorListBean>> bean) {
                if (!bean.isSuccess()) {
                    // Undoes the increment so the next scroll retries the same page.
                    page--;
                    rvData.showEmptyOrContent(adapter.getItemCount());
                    return;
                }
                List<MajorListBean> majors = bean.getData();
                LogUtils.info("total,SchoolBean :" + majors);
                if (majors == null || majors.isEmpty()) {
                    // No rows and nothing shown gives the empty view. No rows after earlier pages
                    // only shows a toast, and page stays advanced.
                    if (adapter.getItemCount() == 0) {
                        rvData.showEmpty();
                    } else {
                        ToastUtils2.showToast("数据已全部加载完成");
                    }
                } else {
                    // New rows are added as sections, and notifyDataSetChanged then redraws the
                    // whole list.
                    adapter.addMajorSections(majors);
                    rvData.showEmptyOrContent(adapter.getItemCount());
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Rolls back the page sent, then lets EmptyStateHelper choose between the empty
                // view and the content from rvData and the adapter.
                page--;
                EmptyStateHelper.updateEmptyState(rvData, adapter);
            }
        });
    }

    /**
     * Requests the first page of children for one section's category and places them under the
     * section at position. It leaves page alone, so top-level paging continues where it was.
     */
    public final void loadSection(int position, int category) {
        if (content == null) {
            content = new MajorListParams.ContentBean();
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setLevel(level);
        // Overwrites the shared category; the next loadPage call sets it back to 0.
        content.setCategory(category);
        content.setPage(1);//只加载第一页
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.getMajorList(params, new BaseObserver<BaseModel<List<MajorListBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorListBean>> bean) {
                if (!bean.isSuccess()) {
                    // A rejected reply changes no section, so no children are cached for it.
                    rvData.showEmptyOrContent(adapter.getItemCount());
                    return;
                }
                List<MajorListBean> majors = bean.getData();
                LogUtils.info("total,SchoolBean :" + majors);
                if (majors == null || majors.isEmpty()) {
                    if (adapter.getItemCount() == 0) {
                        rvData.showEmpty();
                    } else {
                        ToastUtils2.showToast("数据已全部加载完成");
                    }
                } else {
                    // Replaces the children of the section at position with the returned rows.
                    adapter.resetSectionChildren(position, majors);
                    rvData.showEmptyOrContent(adapter.getItemCount());
                    adapter.notifyDataSetChanged();
                }

            }

        });
    }


}

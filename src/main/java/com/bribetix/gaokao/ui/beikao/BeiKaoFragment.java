package com.bribetix.gaokao.ui.beikao;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import cn.smssdk.gui.R;

import com.bribetix.gaokao.bean.request.FuncTypeParams;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.ui.homepage.func.FuncTypeDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import lib.core.android.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.FuncTypeAdapter;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.DividerDecoration;

import f.d.a.a.a;
import f.o.a.b.a.j_2;
import f.o.a.b.e.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 报考指南
 */
public class BeiKaoFragment extends BaseFragment {
    @BindView(com.sjhw.gaokao.R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(com.sjhw.gaokao.R.id.rv_data)
    public OkRecyclerLayout rvData;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(com.sjhw.gaokao.R.id.banner)
    public XBanner xBanner;
    @BindView(com.sjhw.gaokao.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public FuncTypeAdapter adapter;
    public FuncTypeParams params;
    public FuncTypeParams.ContentBean content;
    /**
     * Next page to request. Pull-to-refresh resets it to 1, and onNext increments it after every
     * successful response, even an empty one.
     */
    public int page = 1;
    public a.c_2 statusHelper;

    @Override
    public int getLayoutId() {
        return com.sjhw.gaokao.R.layout.fragment_record;
    }

    @Override
    public void initData() {

        params = new FuncTypeParams();
        content = params.getContent();

        rvData.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FuncTypeAdapter(new ArrayList<>(), context);
        rvData.setAdapter(adapter);

        loadData();

        xBanner.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // The refresh override restarts at page 1. The other override requests whatever page the
        // counter currently holds.
        refreshLayout.O(new e_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // 下拉刷新从第一页重新加载
                page = 1;
                loadData();
            }

            @Override
            public void f(j_2 refreshLayout) {
                loadData();
            }
        });

        adapter.setListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getTitle());
            // Extras for FuncTypeDetailActivity under the keys title, id and type; the type is
            // always the FUNC_BEIKAO_CELUE key.
            bundle.putInt("id", bean.getId());
            bundle.putString("type", FuncType.FUNC_BEIKAO_CELUE.getKey());
            openActivity(FuncTypeDetailActivity.class, bundle);
        });
    }

    @Override
    public void initView(View view) {
        mTitle.setText("报考指南");

        a.c_2 statusHelper = a.d().g(rvData);
        statusHelper.i(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        // The field is set only after the retry Runnable is registered. onNext and onError both
        // use this field, not the local.
        this.statusHelper = statusHelper;
        statusHelper.f();

        DividerDecoration decoration = new DividerDecoration(1, 1, Color.parseColor("#EEEEEE"));
        rvData.getRecyclerView().i(decoration);
    }

    /**
     * Sends a request for the current page and appends the result. A failed request leaves page
     * unchanged, so the next call asks for the same page again.
     */
    public final void loadData() {
        // The fallback bean is used only when params.getContent() gave null, and only that bean is
        // marked with setWithoutToken(1).
        if (content == null) {
            content = new FuncTypeParams.ContentBean();
            content.setWithoutToken(1);
        }

        // User id, token and page are rewritten on every call, so each request carries the current
        // login state.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setPage(page);

        params.setContent(content);

        params.setCipher(200);
        params.setNoAes(1);
        ApiRequests.getFuncTypesList(params, new BaseObserver<BaseModel<List<FuncTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<FuncTypeBean>> funcTypeBeanBaseModel) {
                if (funcTypeBeanBaseModel.isSuccess()) {
                    // Old rows are cleared only here, on a successful first page. A failed refresh
                    // keeps the previous list on screen.
                    if (page == 1) {
                        adapter.clearData();
                        adapter.notifyDataSetChanged();
                    }

                    page++;
                    statusHelper.e();
                    List<FuncTypeBean> findData = funcTypeBeanBaseModel.getData();
                    LogUtils.info("total," + "SchoolBean :" + findData);
                    // Null and empty data are handled alike. Whether the adapter already holds
                    // rows decides which branch runs.
                    if (findData == null || findData.isEmpty()) {
                        if (adapter.isDataEmpty()) {
                            statusHelper.c();
                        } else {
                            refreshLayout.B();
                        }
                    } else {
                        adapter.addData(findData);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshLayout.C();
                refreshLayout.x();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 出错且列表为空，显示错误视图
                if (adapter.getItemCount() == 0) {
                    statusHelper.d();
                }
            }
        });
    }
}

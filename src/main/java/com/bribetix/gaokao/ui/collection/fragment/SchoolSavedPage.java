/*
 * Shows the user's saved schools in a list fragment and opens the school detail screen on tap.
 * setupViews creates the request object, the adapter and the loading view, and initViews wires the
 * click handler onto that adapter, so setupViews must run first. lazyLoad calls loadData, which
 * posts the request. From the reply, it appends schools, shows the empty state or toasts that
 * everything is loaded.
 */
package com.bribetix.gaokao.ui.collection.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import com.bribetix.gaokao.bean.request.SaveParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.ui.school.SchoolDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.SchoolAdapter;
import app.fragment.BaseFragment;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.ui.decoration.VerticalSpacingDecoration;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校列表（收藏页面）
 */
public class SchoolSavedPage extends BaseFragment {
    public static final String TAG = SchoolSavedPage.class.getSimpleName();

    /**
     * Static accessor used by the anonymous observer in loadData to reach the adapter.
     */
    public static SchoolAdapter getAdapter(SchoolSavedPage root) {
        return root.adapter;
    }

    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    public SaveParams saveParams;
    public SaveParams.ContentBean content;

    public SchoolAdapter adapter;

    @Override
    public void initViews() {
        adapter.setListener(school -> {
            Bundle bundle = new Bundle();
            // The whole SchoolBean is passed as a Serializable under "schoolbean", so the detail
            // screen receives the item exactly as it was listed.
            bundle.putSerializable("schoolbean", school);
            navigate(SchoolDetailActivity.class, bundle);
        });
    }

    @Override
    public void setupViews(View view) {
        saveParams = new SaveParams();
        content = saveParams.getContent();
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        rvData.setDevider(new VerticalSpacingDecoration(12, 12));
        adapter = new SchoolAdapter(new ArrayList<>(), activity);
        rvData.setAdapter(adapter);
        rvData.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.major_fragment_type;
    }

    @Override
    public void lazyLoad() {
        LogUtils.info("startLazyLoad() : " + TAG);
        loadData();
    }

    public final void loadData() {
        // User id and token are set only when a new ContentBean is created here. A content object
        // already returned by SaveParams keeps its own user fields, and later calls reuse the same
        // object.
        if (content == null){
            content = new SaveParams.ContentBean();
            content.setUserId(Integer.valueOf(UserStorage.getUserId()));
            content.setToken(UserStorage.getToken2());
        }
        saveParams.setContent(content);
        saveParams.setCipher(200);
        saveParams.setNoAes(1);
        ApiRequests.getSchoolsForSave(saveParams, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> listBaseModel) {
                if (listBaseModel.isSuccess()){
                    List<SchoolBean> data = listBaseModel.getData();
                    LogUtils.info("total,SchoolBean :" + data);
                    // New schools are appended to the current items, and the view is then chosen
                    // from the adapter's total count.
                    if (data != null && !data.isEmpty()){
                        //适配器填入数据
                        getAdapter(SchoolSavedPage.this).addItems(data);
                        //判断数量
                        rvData.showEmptyOrContent(getAdapter(SchoolSavedPage.this).getItemCount());
                    } else {
                        // With no data returned, an empty adapter shows the empty view, while a
                        // filled one keeps its rows and shows the "all loaded" toast.
                        if (getAdapter(SchoolSavedPage.this).getItemCount() == 0){
                            rvData.showEmpty();
                        }else {
                            ToastUtils2.showToast("数据已全部加载完成");
                        }
                    }
                }else {
                    // Non-success replies show the empty view regardless of the current items.
                    rvData.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base observer handles the error, the empty view replaces the loading
                // one.
                super.onError(e);
                rvData.showEmpty();
            }
        });
    }
}

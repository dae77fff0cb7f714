/*
 * Shows the user's saved majors in a list fragment and opens a major's detail screen on tap.
 * setupViews builds the request object, the adapter and the loading view, and initViews then
 * attaches the click handler to that adapter, so setupViews has to run first. lazyLoad triggers
 * loadData, which fills in the user id and token and posts the request. Depending on the reply, it
 * shows the items, the empty state or an "all loaded" toast.
 */
package com.bribetix.gaokao.ui.collection.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import com.bribetix.gaokao.bean.request.SaveParams;
import com.bribetix.gaokao.bean.response.MajorSavedBean;
import com.bribetix.gaokao.ui.major.MajorDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.SavedMajorAdapter;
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
 * 专业列表（收藏页面）
 */
public class MajorSavedPage extends BaseFragment {
    public static final String TAG = MajorSavedPage.class.getSimpleName();
    /**
     * Static accessor so the anonymous observer in loadData can reach the adapter through the page
     * instance.
     */
    public static SavedMajorAdapter getAdapter(MajorSavedPage root) {
        return root.adapter;
    }

    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    public SaveParams saveParams;
    public SaveParams.ContentBean content;

    public SavedMajorAdapter adapter;

    @Override
    public void initViews() {
        // Passes the tapped item's id under "majorId", and its name twice, as "title" and
        // "realTitle", to MajorDetailActivity.
        adapter.setListener(majorSavedBean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("majorId", majorSavedBean.getMajorId());
            bundle.putString("title", majorSavedBean.getMajorName());
            bundle.putString("realTitle", majorSavedBean.getMajorName());
            navigate(MajorDetailActivity.class, bundle);
        });
    }

    @Override
    public void setupViews(View view) {
        saveParams = new SaveParams();
        // getContent() may return null on a fresh SaveParams; loadData replaces a null content
        // with a new ContentBean.
        content = saveParams.getContent();
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        rvData.setDevider(new VerticalSpacingDecoration(12, 12));
        adapter = new SavedMajorAdapter(new ArrayList<>(), activity);
        rvData.setAdapter(adapter);
        // The loading view stays until loadData's reply or error calls showEmptyOrContent or
        // showEmpty.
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
        // saveParams must already have been created by setupViews; only content may be null here.
        if (content == null)
            content = new SaveParams.ContentBean();
        // The user id and token are written on every call, so each request carries the currently
        // stored values; Integer.valueOf throws NumberFormatException if the stored id is not
        // numeric.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        saveParams.setContent(content);
        saveParams.setCipher(200);
        saveParams.setNoAes(1);
        ApiRequests.getSavedMajors(saveParams, new BaseObserver<BaseModel<List<MajorSavedBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorSavedBean>> listBaseModel) {
                if (listBaseModel.isSuccess()){
                    List<MajorSavedBean> data = listBaseModel.getData();
                    LogUtils.info("total,MajorListBean :" + data);
                    // Non-empty data is appended to what the adapter already holds, and the view
                    // is then chosen from the new total count.
                    if (data != null && !data.isEmpty()){
                        //适配器填入数据
                        getAdapter(MajorSavedPage.this).addItems(data);
                        //判断数量
                        rvData.showEmptyOrContent(getAdapter(MajorSavedPage.this).getItemCount());
                    } else {
                        // An empty reply shows the empty view only when nothing is listed yet;
                        // otherwise the rows stay and the toast says nothing more is coming.
                        if (getAdapter(MajorSavedPage.this).isEmpty()){
                            rvData.showEmpty();
                        }else {
                            ToastUtils2.showToast("数据已全部加载完成");
                        }
                    }
                }else {
                    // A reply that is not a success shows the empty view even if items are already
                    // listed.
                    rvData.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's handling runs first, then the list falls back to the empty
                // view.
                super.onError(e);
                rvData.showEmpty();
            }
        });
    }
}

/*
 * Shows a side-by-side comparison of universities whose IDs arrive as a comma-separated string in
 * the Intent extra "schoolIdList". initView builds an empty UniversityPkAdapter; setupRecyclerView
 * then reads that string and sets up a grid with one column per ID. initData sends the same
 * string, with the stored user ID and token, to ApiRequests.getUniversityPks. A successful reply
 * replaces the adapter's rows, while empty data or an error shows the empty view.
 */
package com.bribetix.gaokao.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.UniversityPkAdapter;
import app.net.BaseObserver;
import app.network.ApiRequests;
import app.util.LogUtils;
import app.util.UserStorage;

import com.bribetix.gaokao.base.RootNoPermissionActivity;
import com.bribetix.gaokao.bean.request.UniversityPkParams;
import com.bribetix.gaokao.bean.response.UniversityPkBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：院校PK榜
 */
public class SchoolPkActivity extends RootNoPermissionActivity {


    @BindView(R.id.as_iv_back)
    ImageView asIvBask;
    @BindView(R.id.rv_pk)
    OkRecyclerLayout rvPk;

    private UniversityPkAdapter adapter;

    /**
     * Number of grid columns; stays 2 when the ID string is missing or empty.
     */
    private int spanCount = 2;
    /**
     * Assigned only in setupRecyclerView, so requestSchools sends it only if initView has already
     * run; it is null when the extra is absent.
     */
    private String schoolIdList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_school_pk;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setAndroidNativeLightStatusBar();
        initAdapter();
    }

    @Override
    public void initData() {
        requestSchools();
    }

    @Override
    public void initListener() {

    }

    private void requestSchools() {
        UniversityPkParams universtiyPKParams = new UniversityPkParams();
        UniversityPkParams.ContentBean contentBean = new UniversityPkParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setWithoutToken(1);
        contentBean.setSchoolIdList(schoolIdList);
        LogUtils.info("total,schoolIdList :"+schoolIdList);
        universtiyPKParams.setContent(contentBean);
        universtiyPKParams.setCipher(200);
        universtiyPKParams.setNoAes(1);

        LogUtils.info("total,UniversityPkParams :"+universtiyPKParams);
        ApiRequests.getUniversityPks(universtiyPKParams, new BaseObserver<BaseModel<List<UniversityPkBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityPkBean>> model) {
                // A reply that is not successful leaves the list as it was. Only null or empty
                // data, or an error, switch to the empty view.
                if (model.isSuccess()) {
                    List<UniversityPkBean> pkRows = model.getData();
                    LogUtils.info("total,SchoolBean :"+pkRows);
                    if (pkRows == null || pkRows.isEmpty()) {
                        rvPk.showEmpty();
                        return;
                    }
                    adapter.replaceItems(pkRows);
                    // showEmptyOrContent chooses between the empty view and the list from the item
                    // count after the replacement.
                    rvPk.showEmptyOrContent(adapter.getItemCount());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.info("error ,msg :"+throwable.getMessage());
                // super.onError runs first so the base observer handles the error before the list
                // switches to the empty view.
                super.onError(throwable);
                rvPk.showEmpty();
            }
        });
    }

    private void setupRecyclerView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
               schoolIdList = bundle.getString("schoolIdList");
                LogUtils.info("schoolIdList :"+schoolIdList);
                countSchoolIds(schoolIdList);
            }
        }
        LogUtils.info("size :"+spanCount);
        // Example: a schoolIdList of "101,205,317" gives spanCount 3, so all three schools sit in
        // a single row of the grid.
        rvPk.setLayoutManager(new GridLayoutManager(context, spanCount));
        rvPk.setAdapter(adapter);
    }

    /**
     * The adapter must exist before setupRecyclerView attaches it to the layout.
     */
    private void initAdapter() {
        adapter = new UniversityPkAdapter(new ArrayList<UniversityPkBean>());
        setupRecyclerView();
    }

    private void countSchoolIds(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        // Java's split drops trailing empty pieces but keeps leading ones: "a,b," gives 2 columns,
        // and ",a" also gives 2.
        spanCount = ids.split(",").length;
    }

    @OnClick(R.id.as_iv_back)
    public void onViewClicked() {
        // Returns without finishing when isFastClick reports true.
        if (isFastClick()) {
            return;
        }
        finish();
    }
}

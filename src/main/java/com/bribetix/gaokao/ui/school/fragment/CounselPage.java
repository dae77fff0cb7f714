/*
 * Shows one school's message list. newInstance stores the SchoolBean in the fragment arguments,
 * and initView reads it back. initData then calls loadMessages, which creates the adapter, builds
 * a UniversityContentParams request with the school id and the stored user id and token, and fills
 * the RecyclerView from the response. The list and the tvEmpty label swap visibility so that one
 * of them shows after a successful or failed load. Tapping a message opens SchoolMsgActivity with
 * that UniversityMsgBean in its bundle.
 */
package com.bribetix.gaokao.ui.school.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;

import com.bribetix.gaokao.bean.request.UniversityContentParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.bean.response.UniversityMsgBean;
import com.bribetix.gaokao.ui.school.SchoolMsgActivity;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.UniversityMsgAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CounselPage extends BaseFragment {

    @BindView(R.id.rv_msg)
    public RecyclerView rvMsg;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    public SchoolBean schoolBean;
    public UniversityMsgAdapter adapter;

    /**
     * The bean travels under the "schoolBean" key, which initView reads back, so SchoolBean has to
     * be Serializable for putSerializable to accept it.
     */
    public static Fragment newInstance(SchoolBean schoolBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("schoolBean",schoolBean);
        Fragment page = new CounselPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_page;
    }

    @Override
    public void initData() {
        loadMessages();
    }

    @Override
    public void initListeners() {
        // adapter is only created in loadMessages, so this relies on initData having run before
        // initListeners; otherwise adapter is still null here.
        adapter.setListener((position, msg) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("UniversityMsgBean",msg);
            openActivity(SchoolMsgActivity.class,bundle);
        });
    }

    @Override
    public void initView(View view) {
        // requireNonNull throws if the fragment has no arguments, and newInstance always sets
        // them. A null bean inside them is still allowed, and the request later sends school id 0.
        schoolBean = (SchoolBean) Objects.requireNonNull(getArguments()).get("schoolBean");
    }

    public final void loadMessages() {
        // Each call installs a fresh, empty adapter, so items from an earlier load are dropped
        // before the request is sent.
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        adapter = new UniversityMsgAdapter(new ArrayList<>());
        rvMsg.setAdapter(adapter);
        UniversityContentParams params = new UniversityContentParams();
        UniversityContentParams.ContentBean contentBean = params.getContent();
        // Only a freshly created content bean gets withoutToken and schoolId; the user id and
        // token below are set in either case.
        if (contentBean == null) {
            contentBean = new UniversityContentParams.ContentBean();
            contentBean.setWithoutToken(1);
            contentBean.setSchoolId(schoolBean==null?0:schoolBean.getId());
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("search,UniversityContentParams :" + params);
        ApiRequests.getUniversityMessages(params, new BaseObserver<BaseModel<List<UniversityMsgBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityMsgBean>> msgModel) {
                // An unsuccessful model leaves both views exactly as they were.
                if (msgModel.isSuccess()) {
                    List<UniversityMsgBean> content = msgModel.getData();
                    LogUtils.info("search,UniversityContent :" + content);
                    if (content == null || content.isEmpty()) {
                        rvMsg.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.replaceItems(content);
                        tvEmpty.setVisibility(View.GONE);
                        rvMsg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the empty label replaces the list, as for an
                // empty result.
                super.onError(e);
                rvMsg.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}

/*
 * Shows a grid of cities fetched from the server and keeps the school filter's province in step
 * with the user's taps. initData first loads the shared SchoolParams through loadParams and then
 * snapshots its province as the confirmed value, so Cancel has something to roll back to. The city
 * list comes through loadCities' observer and replaces the adapter's empty starting list. Each tap
 * writes to params at once, and onViewClicked then either keeps that value or restores the
 * snapshot before posting the close event.
 */
package com.bribetix.gaokao.ui.school.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.response.CityBean;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.CityAdapter;
import app.event.ChoiceItem;
import app.event.EventSubject;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.common.AppStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one city for the school filter in a 4-column grid. Each tap is written to the
 * shared SchoolParams in AppStore straight away. Cancel puts back the city in force at the last
 * Confirm; both post the close event.
 */
public class SelectCityFragment extends BaseFragment {
    public static final String TAG = SelectCityFragment.class.getSimpleName();

    @BindView(R.id.fss_lv_view)
    public RecyclerView fssLvView;
    @BindView(R.id.tv_Confirm)
    public TextView tvConfirm;
    @BindView(R.id.tv_Cancel)
    public TextView tvCancel;
    public CityAdapter cityAdapter;
    public SchoolParams params;
    public SchoolParams.ContentBean content;
    /**
     * Grid position of the latest tap; it is copied to confirmedIndex on Confirm.
     */
    public int selectedIndex = 0;
    // The city and grid position in force at the last Confirm.
    public int confirmedProvince;
    public int confirmedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_city;
    }

    @Override
    public void initData() {
        List<CityBean> items = new ArrayList<>();
        loadCities();
        loadParams();
        // Must follow loadParams, which makes sure content is non-null.
        confirmedProvince = content.getProvince();
        cityAdapter = new CityAdapter(items);
        fssLvView.setLayoutManager(new GridLayoutManager(context, 4));

        fssLvView.setAdapter(cityAdapter);
        cityAdapter.setListener((index, bean) -> {
            cityAdapter.setSelectedIndex(index);
            selectedIndex = index;
            // The "不限" (no limit) entry clears the filter by writing province 0; any other city
            // writes its id, so a city with id 11 sets province 11.
            switch (bean.getName()) {
                case "不限":
                    params.getContent().setProvince(0);
                    break;
                default:
                    LogUtils.printInfo(TAG, "result city :" + bean.getName());
                    params.getContent().setProvince(bean.getId());
            }
            LogUtils.info("QuerySportParams :" + params.toString());
            // Stores the selection on every tap; Cancel restores the confirmed one.
            AppStore.setSchoolParams(params);
        });

    }

    @Override
    public void initView(View view) {
        fssLvView = view.findViewById(R.id.fss_lv_view);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_Cancel, R.id.tv_Confirm})
    public void onViewClicked(View view) {
        // Drops the tap when isFastClick() is true, so a double tap cannot confirm or cancel
        // twice.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_Cancel:
                // Rolls the province and the highlighted cell back to the snapshot from the last
                // Confirm, or from initData if there has been none.
                params.getContent().setProvince(confirmedProvince);
                cityAdapter.setSelectedIndex(confirmedIndex);
                postCloseEvent(false);
                break;
            case R.id.tv_Confirm:
                // The current province becomes the new rollback point.
                confirmedProvince = params.getContent().getProvince();
                confirmedIndex = selectedIndex;
                postCloseEvent(true);
                break;
        }
    }

    /**
     * Posts a ChoiceItem with text "close" whose checked flag tells subscribers whether the user
     * confirmed (true) or cancelled (false).
     */
    public final void postCloseEvent(boolean success) {
        ChoiceItem event = new ChoiceItem();
        event.setText("close");
        event.setChecked(success);
        EventSubject.getInstance().post(event);
    }

    /**
     * Requests the city list with the same cipher and noAes settings and the stored user id and
     * token; Integer.valueOf throws NumberFormatException if the stored user id is not numeric.
     */
    public final void loadCities() {
        CityParams params = new CityParams();
        params.setCipher(200);
        params.setNoAes(1);
        CityParams.ContentBean bean = new CityParams.ContentBean();
        bean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        bean.setToken(UserStorage.getToken2());
        bean.setWithoutToken(1);
        params.setContent(bean);
        ApiRequests.getCityList(params, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> model) {
                // Only a successful response with at least one city replaces the grid's items;
                // otherwise the grid keeps what it had.
                if (model.isSuccess()) {
                    List<CityBean> cities = model.getData();
                    if (cities != null && cities.size() > 0) {
                        cityAdapter.setItems(cities);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Reads the shared SchoolParams and creates its content when absent, marking withoutToken 1
     * only in that case; it then refreshes the user id, token and request settings on every call,
     * so later writes go to current content.
     */
    public final void loadParams() {
        params = AppStore.getSchoolParams();
        LogUtils.printInfo(TAG, "QuerySportParams :" + params);
        content = params.getContent();
        if (content == null) {
            content = new SchoolParams.ContentBean();
            content.setWithoutToken(1);
            params.setContent(content);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        params.setCipher(200);
        params.setNoAes(1);
    }
}

/*
 * Shows one school's admission score lines in a list and lets the user filter them by province and
 * by category through two wheel pickers. newInstance stores the school in the arguments, initView
 * reads it back and builds the adapter and pickers, and initData seeds provinceId and scienceId
 * from the stored login and loads scores. Tapping a filter fetches its options and shows a picker.
 * Picking a province refetches the categories for it, takes the first one and refreshes the
 * scores, while picking a category refreshes the scores directly. provinceId and scienceId are the
 * shared state that every request reads.
 */
package com.bribetix.gaokao.ui.school.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;

import app.base.BaseFragment;
import app.common.AppStore;
import app.net.BaseObserver;
import app.network.ApiRequests;
import app.util.LogUtils;
import app.util.UserStorage;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.UniversityScoreParams;
import com.bribetix.gaokao.bean.request.UniversityTypeParams;
import com.bribetix.gaokao.bean.response.CityBean;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.bean.response.UniversityScoreBean;
import com.bribetix.gaokao.bean.response.UniversityTypeBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.sjhw.gaokao.R;

import app.picker.OptionPicker;
import app.adapter.UniversityScoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Description： 院校分数线
 */
public class ScorePage extends BaseFragment {

    /**
     * These five views are assigned by ScorePage_ViewBinding from the layout ids, so they are null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.cd_city)
    public CustomDiscovery cdCity;
    @BindView(R.id.cd_type)
    public CustomDiscovery cdType;
    @BindView(R.id.view_top)
    public LinearLayout viewTop;
    @BindView(R.id.rv_score)
    public OkRecyclerLayout rvScore;
    @BindView(R.id.it_root)
    public LinearLayout itRoot;
    //城市列表
    public List<CityBean> cities;
    //类别列表
    public List<UniversityTypeBean> types;
    /**
     * Set once in initView from the arguments; every score request sends its id as the school id.
     */
    public SchoolBean schoolBean;
    /**
     * Only refreshScores writes these two, and it stores the filled params back into AppStore so
     * later reads of AppStore see the current filter.
     */
    public UniversityScoreParams scoreParams;
    public UniversityScoreParams.ContentBean scoreContent;

    public UniversityScoreAdapter scoreAdapter;
    /**
     * Each picker is built in initView and then refilled with new item names after every
     * successful options request.
     */
    public OptionPicker cityPicker, typePicker;
    /**
     * The pick listeners subtract these offsets from the picked position to get a list index, so
     * they must match what each picker is given through setOffset.
     */
    public int cityOffset = 1, typeOffset = 1;
    public int cityIndex = 0, typeIndex = 0;

    /**
     * 默认北京 文科
     */
    public int provinceId = 1;
    /**
     * Sent as the science value in every score request; 0 pairs with the default province 1, which
     * is used when the login has no province.
     */
    public int scienceId = 0;

    /**
     * The school is stored under the key that initView reads back; a fragment created without this
     * factory fails there with a null error.
     */
    public static Fragment newInstance(SchoolBean schoolBean) {
        Fragment fragment = new ScorePage();
        Bundle bundle = new Bundle();
        bundle.putSerializable("schoolBean", schoolBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 城市处理
     *
     * @param cityName city name from response
     * @return cleaned city name
     */
    public final String cleanRegionName(String cityName) {
        //去掉省、市字符
        if (!TextUtils.isEmpty(cityName)) {
            // Only the first matching branch runs, so a name holding both 省 and 市 loses only 省;
            // for example, 广东省 becomes 广东 and 北京市 becomes 北京. Null or empty names come back
            // unchanged.
            if (cityName.contains("省")) {//去掉省
                cityName = cityName.replaceAll("省", "");
            } else if (cityName.contains("市")) {//去掉市
                cityName = cityName.replaceAll("市", "");
            } else if (cityName.contains("自治区")) {//自治区只保留前两个字
                // A name containing 自治区 is at least three characters long, so the cut is always in
                // range; 广西壮族自治区 keeps 广西.
                cityName = cityName.substring(0, 2);
            } else if (cityName.contains("特别行政区")) {//去掉特别行政区
                cityName = cityName.replaceAll("特别行政区", "");
            }
        }
        return cityName;
    }

    /**
     * 组装城市列表
     *
     * @param data 后台返回
     * @return String list
     */
    public final List<String> buildCityNames(List<CityBean> data) {
        List<String> list = new ArrayList<>();
        // Output positions match input positions, which the city pick listener and the label loop
        // in loadCities rely on when they index back into cities.
        for (int i = 0, size = data.size(); i < size; i++) {
            CityBean e = data.get(i);
            String name = cleanRegionName(e.getName());
            list.add(name);
        }
        return list;
    }

    /**
     * Each call builds a fresh request from the stored user id and token, and the picker appears
     * only after a response arrives with at least one city.
     */
    public final void loadCities() {
        CityParams params = new CityParams();
        params.setCipher(200);
        params.setNoAes(1);
        CityParams.ContentBean content = new CityParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setWithoutToken(1);
        params.setContent(content);

        ApiRequests.getCities(params, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> model) {
                if (model.isSuccess()) {
                    // Replacing the field here is what lets the pick listener turn a picked
                    // position into a province id; the list handed to the picker at construction
                    // is no longer the one that is read.
                    cities = model.getData();
                    if (cities != null && cities.size() > 0) {
                        //显示城市列表
                        List<String> list = buildCityNames(cities);
                        cityPicker.setDividerColor(-1710619);
                        cityPicker.setHeight(270);
                        cityPicker.setCycle(false);
                        cityPicker.setOffset(cityOffset);
                        // The wheel always opens on the first entry, not on the current province.
                        cityPicker.setSelectedIndex(0);
                        cityPicker.setItems(list);
                        cityPicker.build();
                        cityPicker.show(itRoot);
                        // The label keeps showing the current province until an item is picked,
                        // which is also when provinceId changes.
                        for (int i = 0; i < cities.size(); i++) {
                            // Matching by id rather than by position finds the current province's
                            // cleaned name; if no id matches, the label keeps its old text.
                            if (cities.get(i).getId() == provinceId) {
                                cdCity.setText(list.get(i));
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cityPicker.dismiss();
            }
        });
    }

    /**
     * 获取学校录取分数线
     */
    public final void loadScores() {
        // Reuses whatever params AppStore holds and creates content only when none exists, then
        // overwrites user, token, province, category and school so the request matches this page.
        // Unlike refreshScores, it does not store the params back.
        UniversityScoreParams params = AppStore.getUniversityScoreParams();
        UniversityScoreParams.ContentBean content = params.getContent();
        if (content == null) {
            content = new UniversityScoreParams.ContentBean();
            content.setWithoutToken(1);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setScience(scienceId);
        content.setProvince(provinceId);
        // schoolBean is assigned in initView, so this call needs initView to have run first.
        content.setSchoolId(schoolBean.getId());
        params.setContent(content);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("total,UniversityScoreParams :" + params);
        ApiRequests.getUniversityScores(params, new BaseObserver<BaseModel<List<UniversityScoreBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityScoreBean>> model) {
                if (model.isSuccess()) {
                    List<UniversityScoreBean> data = model.getData();
                    LogUtils.info("total,SchoolBean :" + data);
                    // A missing or empty list shows the empty state and leaves the adapter's
                    // current rows in place.
                    if (data == null || data.isEmpty()) {
                        if (rvScore != null) {
                            rvScore.showEmpty();
                        }
                        return;
                    }
                    // Rows are replaced, not appended, so the list shows a single response at a
                    // time.
                    scoreAdapter.replaceItems(data);
                    if (rvScore != null) {
                        rvScore.showEmptyOrContent(scoreAdapter.getItemCount());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (rvScore != null) {
                    rvScore.showError();
                }
            }
        });
    }

    /**
     * 组装录取类别 选项
     *
     * @param data 类别列表
     * @return string list
     */
    public final List<String> buildTypeNames(List<UniversityTypeBean> data) {
        // Names come from each type's content field in order, so a picked position minus
        // typeOffset indexes the same entry in types.
        List<String> list = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            UniversityTypeBean e = data.get(i);
            String name = e.getContent();
            list.add(name);
        }
        return list;
    }

    /**
     * 获取类别(文理科等)
     */
    public final void loadTypes() {
        // The options depend on provinceId, so this reads the province chosen last; the year and
        // the from value are fixed.
        UniversityTypeParams params = new UniversityTypeParams();
        params.setCipher(200);
        params.setNoAes(1);
        UniversityTypeParams.ContentBean contentBean = new UniversityTypeParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setYear(2021);
        contentBean.setFrom("scorelist");
        contentBean.setProvince(provinceId);
        contentBean.setWithoutToken(1);
        params.setContent(contentBean);

        ApiRequests.getUniversityTypes(params, new BaseObserver<BaseModel<List<UniversityTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityTypeBean>> model) {
                if (model.isSuccess()) {
                    types = model.getData();
                    LogUtils.info(String.valueOf(types));
                    if (types != null && types.size() > 0) {
                        //显示列表项
                        List<String> list = buildTypeNames(types);
                        typePicker.setDividerColor(-1710619);
                        typePicker.setHeight(270);
                        typePicker.setCycle(false);
                        typePicker.setOffset(typeOffset);
                        typePicker.setSelectedIndex(0);
                        typePicker.setItems(list);
                        typePicker.build();
                        typePicker.show(itRoot);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                typePicker.dismiss();
            }
        });
    }

    /**
     * Only sets the two filter labels; it does not change provinceId or scienceId.
     */
    public final void setFilterTexts(String areaText, String scoreTypeText) {
        cdCity.setText(areaText);
        cdType.setText(scoreTypeText);
    }

    /**
     * 选择分类后刷新
     */
    public final void refreshScores() {
        // Sends the same request as loadScores, but the filled params are also saved through
        // AppStore, so later reads of AppStore start from the last chosen filter.
        scoreParams = AppStore.getUniversityScoreParams();
        scoreContent = scoreParams.getContent();
        if (scoreContent == null) {
            scoreContent = new UniversityScoreParams.ContentBean();
            scoreContent.setWithoutToken(1);
        }
        scoreContent.setUserId(Integer.valueOf(UserStorage.getUserId()));
        scoreContent.setToken(UserStorage.getToken2());
        scoreContent.setScience(scienceId);
        scoreContent.setProvince(provinceId);
        scoreContent.setSchoolId(schoolBean.getId());
        scoreParams.setContent(scoreContent);
        scoreParams.setCipher(200);
        scoreParams.setNoAes(1);
        AppStore.setUniversityScoreParams(scoreParams);
        LogUtils.info("refresh,UniversityScoreParams :" + scoreParams);
        ApiRequests.getUniversityScores(scoreParams, new BaseObserver<BaseModel<List<UniversityScoreBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityScoreBean>> model) {
                if (model.isSuccess()) {
                    List<UniversityScoreBean> data = model.getData();
                    LogUtils.info("total,UniversityScoreBean :" + data);
                    if (data == null || data.isEmpty()) {
                        if (rvScore != null) {
                            rvScore.showEmpty();
                        }
                        return;
                    }
                    scoreAdapter.replaceItems(data);
                    if (rvScore != null) {
                        rvScore.showEmptyOrContent(scoreAdapter.getItemCount());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.info("getScorelist error:" + e.getMessage());
                if (rvScore != null) {
                    rvScore.showError();
                }
            }
        });
    }

    /**
     * 获取类别(文理科等)
     */
    public final void loadTypesAndSelectFirst() {
        // Used after a province is picked: the categories for the new province are fetched and
        // loaded into the picker without showing it.
        UniversityTypeParams params = new UniversityTypeParams();
        params.setCipher(200);
        params.setNoAes(1);
        UniversityTypeParams.ContentBean contentBean = new UniversityTypeParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setYear(2021);
        contentBean.setFrom("scorelist");
        contentBean.setProvince(provinceId);
        contentBean.setWithoutToken(1);
        params.setContent(contentBean);

        ApiRequests.getUniversityTypes(params, new BaseObserver<BaseModel<List<UniversityTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityTypeBean>> model) {
                if (model.isSuccess()) {
                    types = model.getData();
                    LogUtils.info(String.valueOf(types));
                    if (types != null && types.size() > 0) {
                        //显示列表项
                        List<String> list = buildTypeNames(types);
                        typePicker.setDividerColor(-1710619);
                        typePicker.setHeight(270);
                        typePicker.setCycle(false);
                        typePicker.setOffset(typeOffset);
                        typePicker.setSelectedIndex(0);
                        typePicker.setItems(list);
                        typePicker.build();

                        // The first category becomes the current one, both on the label and in
                        // scienceId, before refreshScores sends it; with an empty list nothing
                        // changes and no score request is made.
                        cdType.setText(types.get(0).getContent());
                        scienceId = types.get(0).getType();
                        refreshScores();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                typePicker.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_score;
    }

    @Override
    public void initData() {
        //获取用户资料
        LoginBean loginBean = UserStorage.getLoginBean();
        String provinceStr = loginBean.getProvinceStr();
        String scienceStr = loginBean.getScienceStr();
        provinceId = loginBean.getProvince();
        scienceId = loginBean.getScience();
        //默认(因为没有)
        if (provinceId == 0) {
            provinceId = 1;
            scienceId = 0;
            provinceStr = "北京";
            scienceStr = "文科";
        }

        LogUtils.info("用户基本信息：" + loginBean.toString());
        // Scores load with the resolved ids before the labels are set; both only read the values
        // resolved above.
        loadScores();
        setFilterTexts(provinceStr, scienceStr);
    }

    @Override
    public void initListener() {

        cityPicker.setOnWheelListener((position, item) -> {
        });

        cityPicker.setOnItemPickListener((position, item) -> {
            // Picker positions are shifted by cityOffset, so with an offset of 1 a picked position
            // of 3 reads cities[2]. This requires cities to still hold the list the picker was
            // filled from.
            cityIndex = position - cityOffset;
            provinceId = cities.get(cityIndex).getId();
            cdCity.setText(item);
            // Categories depend on the province, so picking a province reloads them, and the first
            // category then drives the score refresh.
            loadTypesAndSelectFirst();
            cityPicker.dismiss();
        });

        typePicker.setOnWheelListener((position, item) -> {
        });

        typePicker.setOnItemPickListener((position, item) -> {
            // The same shift applies as for cities: with typeOffset 1, position 1 selects
            // types[0], whose type value becomes scienceId.
            typeIndex = position - typeOffset;

            scienceId = types.get(typeIndex).getType();

            cdType.setText(item);
            refreshScores();
            typePicker.dismiss();
        });
    }

    @Override
    public void initView(View view) {
        // requireNonNull makes a missing arguments bundle or a missing school fail right away with
        // a NullPointerException instead of at the first request.
        schoolBean = (SchoolBean) Objects.requireNonNull(getArguments()).get("schoolBean");
        Objects.requireNonNull(schoolBean, "schoolBean 不能为空，请检查");
        getActivity();

        rvScore.setLayoutManager(new LinearLayoutManager(context));
        scoreAdapter = new UniversityScoreAdapter(new ArrayList<>());
        rvScore.setAdapter(scoreAdapter);

        // The pickers are created here with empty lists, and the load methods later replace both
        // fields and the picker items; initListener calls methods on both pickers, so they must
        // exist before it runs.
        cities = new ArrayList<>();
        types = new ArrayList<>();
        cityPicker = new OptionPicker(getActivity(), cities);
        typePicker = new OptionPicker(getActivity(), types);
    }

    @OnClick(R.id.cd_city)
    public void onCdCityClicked() {
        // isFastClick drops rapid repeat taps; otherwise each tap refetches the options before the
        // picker opens.
        if (isFastClick()) return;
        loadCities();
    }

    @OnClick(R.id.cd_type)
    public void onCdTypeClicked() {
        if (isFastClick()) return;
        loadTypes();
    }
}

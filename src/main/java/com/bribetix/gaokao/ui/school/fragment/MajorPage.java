/*
 * Shows per-major score rows for one school, filtered by a province and a subject category that
 * the user picks from two drop-down selectors. initData takes the starting province and category
 * from the stored login info, falls back to a default when no province is stored, and calls
 * loadScores. Choosing a province sets provinceId and runs loadTypeAndRefresh, which reloads the
 * categories for that province, takes the first one and calls refreshScores. Choosing a category
 * sets scienceType and calls refreshScores directly. provinceId and scienceType are the shared
 * filter that every request builder reads, and score requests start from the parameter object held
 * in AppStore.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.UniversityScoreParams;
import com.bribetix.gaokao.bean.request.UniversityTypeParams;
import com.bribetix.gaokao.bean.response.CityBean;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.bean.response.UniversityMajorBean;
import com.bribetix.gaokao.bean.response.UniversityTypeBean;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.util.UserStorage;
import app.util.LogUtils;

import app.picker.OptionPicker;
import app.adapter.MajorScoreAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.common.AppStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description: 影响数据的元素
 * 1、 选择的省份 (默认为用户登录信息)
 * 2、 科目是根据省份获取的数据
 */
public class MajorPage extends BaseFragment {

    @BindView(R.id.cd_city)
    public CustomDiscovery cdCity;

    @BindView(R.id.cd_type)
    public CustomDiscovery cdType;

    @BindView(R.id.view_top)
    public LinearLayout viewTop;

    @BindView(R.id.rv_score)
    public OkRecyclerLayout rvScore;

    /**
     * Receives the major list from every successful, non-empty score response, whether it comes
     * from loadScores or refreshScores.
     */
    public MajorScoreAdapter adapter;

    /**
     * Starts empty in initView and is replaced by each successful province response; the picker
     * click handler indexes into it, so it has to match the names last given to cityPicker.
     */
    public List<CityBean> cityList;

    /**
     * Same role as cityList, for categories: replaced by each category response and indexed by the
     * typePicker click handler.
     */
    public List<UniversityTypeBean> typeList;

    public OptionPicker cityPicker, typePicker;

    /**
     * Passed to each picker through setOffset and subtracted from the clicked index, so with
     * offset 1 a click at index 3 maps to cityList.get(2).
     */
    public int cityOffset = 1, typeOffset = 1;

    @BindView(R.id.it_root)
    public LinearLayout itRoot;

    public SchoolBean school;
    /**
     * provinceId and scienceType are the filter sent with every request and are overwritten by
     * initData, the pickers and loadTypeAndRefresh; cityIndex and typeIndex record the list
     * position that was last picked.
     */
    public int cityIndex = 0, typeIndex = 0, provinceId=1,scienceType=0;
    /**
     * Hold the parameters last built by refreshScores, the same object it also writes back to
     * AppStore.
     */
    public UniversityScoreParams universityScoreParams;
    public UniversityScoreParams.ContentBean scoreContent;


    /**
     * Puts the school under the "schoolBean" key that initView reads back; a MajorPage created
     * without these arguments fails in initView's requireNonNull.
     */
    public static Fragment newInstance(SchoolBean school) {
        Fragment subPage = new MajorPage();
        Bundle args = new Bundle();
        args.putSerializable("schoolBean", school);
        subPage.setArguments(args);
        return subPage;
    }

    @Override
    public void initData() {
        LoginBean loginBean = UserStorage.getLoginBean();
        String pvstr = loginBean.getProvinceStr();
        String stystr = loginBean.getScienceStr();
        provinceId = loginBean.getProvince();
        scienceType = loginBean.getScience();
        // A stored province of 0 counts as no selection, so the id, category and both label texts
        // are reset together and the first request matches what the selectors show.
        if (provinceId == 0) {
            provinceId = 1;
            scienceType = 0;
            pvstr = "北京";
            stystr = "文科";
        }
        // The request is built from the provinceId and scienceType set just above; it completes
        // asynchronously, so the labels are set before any result arrives.
        loadScores();
        showSelection(pvstr, stystr);
    }

    @Override
    public void initListener() {
        // Registers listeners on the pickers that initView created, so it depends on initView
        // having run first.
        cityPicker.setOnItemChangedListener((index, item) -> {
        });
        cityPicker.setOnItemClickListener((index, item) -> {
            int cityId = index - cityOffset;
            cityIndex = cityId;
            // The id comes from the cityList delivered by the most recent loadCities, whose names
            // are the ones the picker shows.
            provinceId = cityList.get(cityId).getId();
            cdCity.setText(item);
            // Categories differ per province, so they are reloaded, and the first one is used to
            // refresh the scores.
            loadTypeAndRefresh();
            cityPicker.dismiss();
        });

        typePicker.setOnItemChangedListener((index, item) -> {
        });
        typePicker.setOnItemClickListener((index, item) -> {
            int typeId = index - typeOffset;
            typeIndex = typeId;
            scienceType = typeList.get(typeId).getType();
            cdType.setText(item);
            // Only the category changed, so the current province is kept and just the scores are
            // reloaded.
            refreshScores();
            typePicker.dismiss();
        });
    }

    @Override
    public void initView(View rootView) {
        // Throws if the fragment has no arguments, which is why newInstance is the way to create
        // it.
        school = (SchoolBean) Objects.requireNonNull(getArguments()).get("schoolBean");
        rvScore.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MajorScoreAdapter(new ArrayList<>());
        rvScore.setAdapter(adapter);
        cityList = new ArrayList<>();
        typeList = new ArrayList<>();
        // The pickers start with the empty lists; their items are replaced later by setItems in
        // the load callbacks.
        cityPicker = new OptionPicker(getActivity(), cityList);
        typePicker = new OptionPicker(getActivity(), typeList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_major;
    }


    @OnClick(R.id.cd_city)
    public void onCdCityClicked() {
        // Returns without loading when isClickBlocked reports true.
        if (isClickBlocked()) return;
        loadCities();
    }

    /**
     * 去除字符
     */
    public final String cleanProvinceName(String province) {
        // Only the first matching branch runs, in this order: "河北省" becomes "河北", and for the
        // autonomous-region case only the first two characters are kept, so "广西壮族自治区" becomes
        // "广西". Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(province)) {
            if (province.contains("省")) {
                province = province.replaceAll("省", "");
            } else if (province.contains("市")) {
                province = province.replaceAll("市", "");
            } else if (province.contains("自治区")) {
                province = province.substring(0, 2);
            } else if (province.contains("特别行政区")) {
                province = province.replaceAll("特别行政区", "");
            }
        }
        return province;
    }

    /**
     * description: 列表构建
     **/
    public final List<String> buildCityNames(List<CityBean> cityList) {
        // Names keep cityList's order, so a picker position, once the offset is removed, maps back
        // to the same CityBean.
        List<String> cityName = new ArrayList<>();
        int size = cityList.size();
        for (int i = 0; i < size; i++) {
            String provinceName = cityList.get(i).getName();
            cityName.add(cleanProvinceName(provinceName));
        }
        return cityName;
    }

    /**
     * description: 加载省份列表
     **/
    public final void loadCities() {
        // Builds a fresh request on every click instead of reusing anything cached.
        CityParams params = new CityParams();
        params.setCipher(200);
        params.setNoAes(1);

        CityParams.ContentBean cd = new CityParams.ContentBean();
        cd.setUserId(Integer.valueOf(UserStorage.getUserId()));
        cd.setToken(UserStorage.getToken2());
        cd.setWithoutToken(1);

        params.setContent(cd);
        // A successful, non-empty response rebuilds the picker from scratch and shows it anchored
        // on itRoot; a null or empty list opens nothing.
        ApiRequests.getCities(params, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> response) {
                if (response.isSuccess()) {
                    cityList = response.getData();
                    if (cityList != null && cityList.size() > 0) {
                        List<String> list = buildCityNames(cityList);
                        cityPicker.setBackgroundColor(-1710619);
                        cityPicker.setPopupHeight(270);
                        cityPicker.setDividerVisible(false);
                        cityPicker.setOffset(cityOffset);
                        // Each time it reopens, the selection returns to the first entry instead
                        // of the current province.
                        cityPicker.setSelectedIndex(0);
                        cityPicker.setItems(list);
                        cityPicker.build();
                        cityPicker.show(itRoot);
                        // The label keeps showing the current province until an item is picked,
                        // which is also when provinceId changes.
                        for (int i = 0; i < cityList.size(); i++) {
                            if (cityList.get(i).getId() == provinceId) {
                                cdCity.setText(list.get(i));
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure, any picker that is still open is closed after the base handling.
                super.onError(t);
                cityPicker.dismiss();
            }
        });
    }

    /**
     * description: 加载分数
     *   参数：科目，省去，学校
     **/
    public final void loadScores() {
        // Starts from the parameters cached in AppStore, so any other content fields they carry
        // are kept; only user, token, category, province and school are overwritten, and unlike
        // refreshScores the result is not stored back.
        UniversityScoreParams params = AppStore.getUniversityScoreParams();
        UniversityScoreParams.ContentBean cb = params.getContent();
        if (cb == null) {
            cb = new UniversityScoreParams.ContentBean();
            cb.setWithoutToken(1);
        }
        cb.setUserId(Integer.valueOf(UserStorage.getUserId()));
        cb.setToken(UserStorage.getToken2());
        cb.setScience(scienceType);
        cb.setProvince(provinceId);
        cb.setSchoolId(school.getId());
        params.setContent(cb);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("total,UniversityScoreParams :" + params);
        ApiRequests.getUniversityMajors(params, new BaseObserver<BaseModel<List<UniversityMajorBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityMajorBean>> response) {
                if (response.isSuccess()) {
                    List<UniversityMajorBean> majors = response.getData();
                    LogUtils.info("total,SchoolBean :" + majors);
                    // A null or empty list switches to the empty state; a response that isn't
                    // successful changes nothing here.
                    if (majors == null || majors.isEmpty()) {
                        rvScore.showEmpty();
                    } else {
                        adapter.updateItems(majors);
                        rvScore.showEmptyOrContent(adapter.getItemCount());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rvScore.showEmpty();
            }
        });
    }

    /**
     * description: 科目配置
     **/
    public final List<String> buildTypeNames(List<UniversityTypeBean> typeList) {
        // Labels come from getContent in typeList's order, so the picker position maps back to the
        // matching UniversityTypeBean.
        List<String> typeNames = new ArrayList<>();
        int size = typeList.size();
        for (int i = 0; i < size; i++) {
            typeNames.add(typeList.get(i).getContent());
        }
        return typeNames;
    }

    /**
     * description: 科目请求
     *   参数：省去，年份
     **/
    public final void loadTypes() {
        // The category request is scoped to the current provinceId, a fixed year and the
        // "scorelist" source.
        UniversityTypeParams params = new UniversityTypeParams();
        params.setCipher(200);
        params.setNoAes(1);
        UniversityTypeParams.ContentBean ub = new UniversityTypeParams.ContentBean();
        ub.setUserId(Integer.valueOf(UserStorage.getUserId()));
        ub.setToken(UserStorage.getToken2());
        ub.setYear(2021);
        ub.setFrom("scorelist");
        ub.setWithoutToken(1);
        ub.setProvince(provinceId);
        params.setContent(ub);
        ApiRequests.getUniversityTypes(params, new BaseObserver<BaseModel<List<UniversityTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityTypeBean>> response) {
                // On success it only opens the picker; scienceType changes later, when an item is
                // clicked.
                if (response.isSuccess()) {
                    typeList = response.getData();
                    LogUtils.info(String.valueOf(typeList));
                    if (typeList != null && typeList.size() > 0) {
                        List<String> list = buildTypeNames(typeList);
                        typePicker.setBackgroundColor(-1710619);
                        typePicker.setPopupHeight(270);
                        typePicker.setDividerVisible(false);
                        typePicker.setOffset(typeOffset);
                        typePicker.setSelectedIndex(0);
                        typePicker.setItems(list);
                        typePicker.build();
                        typePicker.show(itRoot);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.info(t.getMessage());
                typePicker.dismiss();
                super.onError(t);
            }
        });
    }

    /**
     * description: 使用缓存界面刷新
     **/
    public final void showSelection(String stystr, String pv) {
        cdCity.setText(stystr);
        cdType.setText(pv);
    }


    /**
     * description: 更新页面
     **/
    public final void refreshScores() {
        // Builds the request the same way loadScores does, but also keeps it in fields and saves
        // it to AppStore, so later loadScores calls start from this content.
        universityScoreParams = AppStore.getUniversityScoreParams();
        scoreContent = universityScoreParams.getContent();
        if (scoreContent == null) {
            scoreContent = new UniversityScoreParams.ContentBean();
            scoreContent.setWithoutToken(1);
        }
        scoreContent.setUserId(Integer.valueOf(UserStorage.getUserId()));
        scoreContent.setToken(UserStorage.getToken2());
        scoreContent.setScience(scienceType);
        scoreContent.setProvince(provinceId);
        scoreContent.setSchoolId(school.getId());
        universityScoreParams.setContent(scoreContent);
        universityScoreParams.setCipher(200);
        universityScoreParams.setNoAes(1);

        AppStore.setUniversityScoreParams(universityScoreParams);
        LogUtils.info("refresh,UniversityScoreParams :" + universityScoreParams);
        ApiRequests.getUniversityMajors(universityScoreParams, new BaseObserver<BaseModel<List<UniversityMajorBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityMajorBean>> response) {
                if (response.isSuccess()) {
                    List<UniversityMajorBean> majors = response.getData();
                    LogUtils.info("total,UniversityMajorBean :" + majors);
                    if (majors == null || majors.isEmpty()) {
                        rvScore.showEmpty();
                    } else {
                        adapter.updateItems(majors);
                        rvScore.showEmptyOrContent(adapter.getItemCount());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.info("getMajorlist error:" + e.getMessage());
                rvScore.showEmpty();
            }
        });
    }

    /**
     * description: 省份变化后重新加载科目，并以第一个科目刷新分数
     **/
    public final void loadTypeAndRefresh() {
        // Sends the same request as loadTypes, but the picker is rebuilt without being shown and
        // the first category is applied automatically.
        UniversityTypeParams params = new UniversityTypeParams();
        params.setCipher(200);
        params.setNoAes(1);
        UniversityTypeParams.ContentBean ub = new UniversityTypeParams.ContentBean();
        ub.setUserId(Integer.valueOf(UserStorage.getUserId()));
        ub.setToken(UserStorage.getToken2());
        ub.setYear(2021);
        ub.setFrom("scorelist");
        ub.setWithoutToken(1);
        ub.setProvince(provinceId);
        params.setContent(ub);
        ApiRequests.getUniversityTypes(params, new BaseObserver<BaseModel<List<UniversityTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityTypeBean>> response) {
                if (response.isSuccess()) {
                    typeList = response.getData();
                    LogUtils.info(String.valueOf(typeList));
                    if (typeList != null && typeList.size() > 0) {
                        List<String> list = buildTypeNames(typeList);
                        typePicker.setBackgroundColor(-1710619);
                        typePicker.setPopupHeight(270);
                        typePicker.setDividerVisible(false);
                        typePicker.setOffset(typeOffset);
                        typePicker.setSelectedIndex(0);
                        typePicker.setItems(list);
                        typePicker.build();
                        // Takes the first category, so the score request uses one from the new
                        // province's list; if the response fails or is empty, scienceType keeps
                        // its previous value and the scores are not refreshed.
                        cdType.setText(typeList.get(0).getContent());
                        scienceType = typeList.get(0).getType();
                        refreshScores();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.info(t.getMessage());
                typePicker.dismiss();
                super.onError(t);
            }
        });
    }


    @OnClick(R.id.cd_type)
    public void onCdTypeClicked() {
        // Returns without loading when isClickBlocked reports true.
        if (isClickBlocked()) return;
        loadTypes();
    }
}

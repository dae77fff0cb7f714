/*
 * Loads and lists MajorSchoolBean rows for the major id passed in the arguments, requesting them
 * by province, type and year, with three header views that each fetch their options from the
 * server. lazyLoad sets province and type from the stored login data, and the year starts from the
 * year field. A new province fetches the types again and takes the first, while a new type or year
 * reloads the list. Every reload rebuilds the request from provinceId, scienceType, year and
 * majorId and stores it in AppStore. lazyLoad depends on setupViews having created the adapter,
 * and both list loaders depend on lazyLoad having created the loading holder.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.MajorSchoolParams;
import com.bribetix.gaokao.bean.request.MajorYearParams;
import com.bribetix.gaokao.bean.request.UniversityTypeParams;
import com.bribetix.gaokao.bean.response.CityBean;
import com.bribetix.gaokao.bean.response.MajorSchoolBean;
import com.bribetix.gaokao.bean.response.MajorYearBean;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.bean.response.UniversityTypeBean;
import com.bribetix.gaokao.ui.school.SchoolDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.sjhw.gaokao.R;

import app.adapter.MajorSchoolAdapter;
import app.fragment.BaseFragment;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.common.AppStore;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

public class ZhaoshengFragment extends BaseFragment {
    public static final String TAG = ZhaoshengFragment.class.getSimpleName();
    /**
     * Bound by ZhaoshengFragment_ViewBinding; the three CustomDiscovery views also send clicks to
     * onViewClicked and hold the current province, type and year labels.
     */
    @BindView(R.id.cd_city)
    CustomDiscovery cdCity;
    @BindView(R.id.cd_type)
    CustomDiscovery cdType;
    @BindView(R.id.cd_year)
    CustomDiscovery cdYear;
    @BindView(R.id.view_top)
    LinearLayout viewTop;
    @BindView(R.id.rv_score)
    OkRecyclerLayout rvScore;
    @BindView(R.id.it_root)
    LinearLayout itRoot;

    /**
     * Created in setupViews, each over one of the cities, universityTypes and majorYears lists;
     * initViews passes each one lambdas through m and n that turn an (index, text) pair into
     * filter state.
     */
    private f.f.a.a cityPicker, typePicker, yearPicker;
    /**
     * Subtracted from the index given to the n lambdas in initViews to get a position in the data
     * list, so with an offset of 1 an index of 3 maps to element 2.
     */
    private int cityOffset = 1, typeOffset = 1, yearOffset = 1;
    /**
     * Positions computed in the n lambdas and used there to look up the province id and the type.
     */
    private int selectedCityIndex = 0, selectedTypeIndex = 0;

    /**
     * Province id sent with every list and type request; lazyLoad sets it from the login data,
     * falling back to 1, and the city lambda replaces it.
     */
    private int provinceId = 1;
    /**
     * Sent as the science field of the list request; set from the login data, then from the chosen
     * element of universityTypes or from its first element.
     */
    private int scienceType = 0;
    /**
     * Holds the rows shown in rvScore; both loaders clear it before requesting and replace its
     * items on a non-empty success.
     */
    protected MajorSchoolAdapter adapter;
    /**
     * Gloading holder around rvScore for the loading, success, empty and failed states; it is
     * created in lazyLoad, so neither loader can run before that.
     */
    private com.billy.android.loading.Gloading.Holder mLoadingHelper;

   /**
    * Province list from the last successful city request; the city lambda reads ids by position,
    * so it must keep the order of the labels from getCityList.
    */
   private List<CityBean> cities;
    /**
     * Last successful type list; the type lambda and loadScoreTypes read it by position.
     */
    private  List<UniversityTypeBean> universityTypes;
    /**
     * Given to yearPicker at construction and appended to by each successful year response.
     */
    private List<MajorYearBean> majorYears;
    /**
     * Start year for requests and the year label. It changes when a year is picked in the year
     * picker.
     */
    private int year = 2021;
    /**
     * Read from the arguments in setupViews and sent as majorId in every list request; 0 when the
     * argument is absent.
     */
    private int majorId;

    /**
     * Stores majorId as a boxed Integer under the key majorId, which setupViews reads back with
     * getInt.
     */
    public static ZhaoshengFragment newInstance(int majorId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("majorId", majorId);
        ZhaoshengFragment fragment = new ZhaoshengFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Click target for the three headers; when checkLogin() returns true the click ends here and
     * no request is made.
     */
    @OnClick({R.id.cd_city, R.id.cd_type, R.id.cd_year})
    public void onViewClicked(View view) {
        if (checkLogin()) {
            return;
        }
        switch (view.getId()) {
            //地区选择
            case R.id.cd_city:
                showCityPicker();
                break;
            //类别选择
            case R.id.cd_type:
                showTypePicker();
                break;
            case R.id.cd_year:
                showYearPicker();
                break;
        }
    }

    /**
     * 去掉省、市、自治区、特别行政区等后缀
     */
    private String modifyCityName(String name) {
        // Only the first matching branch applies, tested in the order 省, 市, 自治区, 特别行政区, so a name
        // with 省 keeps any 市, and a name containing 自治区 is cut to its first two characters. Null
        // or empty names fall through and come back unchanged.
        if (!TextUtils.isEmpty(name) && name.contains("省")) {
            return name.replaceAll("省", "");
        } else if (!TextUtils.isEmpty(name) && name.contains("市")) {
            return name.replaceAll("市", "");
        } else if (!TextUtils.isEmpty(name) && name.contains("自治区")) {
            return name.substring(0, 2);
        } else if (!TextUtils.isEmpty(name) && name.contains("特别行政区")) {
            return name.replaceAll("特别行政区", "");
        }
        return name;
    }

    /**
     * Builds the labels in the order of data, so label position i matches cities.get(i); an empty
     * list gives an empty result.
     */
    private List<String> getCityList(List<CityBean> data) {
        List<String> list = new ArrayList<>();
        int length = data.size();
        for (int i = 0; i < length; i++) {
            String cityName = modifyCityName(data.get(i).getName());
            list.add(cityName);
        }
        return list;
    }

    /**
     * Fetches the province list on every click and passes the cleaned names to cityPicker; nothing
     * reaches the picker when the response fails or holds no cities.
     */
    private void showCityPicker() {
        CityParams cityParams = new CityParams();
        cityParams.setCipher(200);
        cityParams.setNoAes(1);
        CityParams.ContentBean contentBean = new CityParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setWithoutToken(1);
        cityParams.setContent(contentBean);
        ApiRequests.getCities(cityParams, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> cityBeanModel) {
                if (cityBeanModel.isSuccess()) {
                    // cities is replaced before the labels are built, so the positions used by the
                    // city lambda refer to this response.
                    cities = cityBeanModel.getData();
                    if (cities != null && cities.size() > 0) {
                        List<String> citiesList = getCityList(cities);
                        // The same call sequence runs for the type and year pickers, with the
                        // offset passed to l and itRoot passed to h.
                        cityPicker.j(0xFF11A6FD);
                        cityPicker.p(270);
                        cityPicker.i(false);
                        cityPicker.l(cityOffset);
                        cityPicker.o(0);
                        cityPicker.k(citiesList);
                        cityPicker.d();
                        cityPicker.h(itRoot);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cityPicker.e();
            }
        });
    }

    /**
     * 取出类别列表
     */
    private List<String> getTypeList(List<UniversityTypeBean> data) {
        // Labels keep the order of data, which lets the type lambda map a position back into
        // universityTypes.
        List<String> list = new ArrayList<>();
        int length = data.size();
        for (int i = 0; i < length; i++) {
            list.add(data.get(i).getContent());
        }
        return list;
    }

    /**
     * 显示类别选择
     */
    private void showTypePicker() {
        // Requests the types for the current year and provinceId with from set to majorschool, so
        // the options follow the province chosen before.
        UniversityTypeParams universityTypeParams = new UniversityTypeParams();
        universityTypeParams.setCipher(200);
        universityTypeParams.setNoAes(1);
        UniversityTypeParams.ContentBean contentBean = new UniversityTypeParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setYear(year);
        contentBean.setFrom("majorschool");
        contentBean.setProvince(provinceId);
        contentBean.setWithoutToken(1);
        universityTypeParams.setContent(contentBean);
        ApiRequests.getUniversityTypes(universityTypeParams, new BaseObserver<BaseModel<List<UniversityTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityTypeBean>> universityTypeBeanModel) {
                if (universityTypeBeanModel.isSuccess()) {
                    // Overwrites universityTypes, which the type lambda indexes into by position.
                    universityTypes = universityTypeBeanModel.getData();
                    LogUtils.info(String.valueOf(universityTypes));
                    if (universityTypes != null && universityTypes.size() > 0) {
                        List<String> typesList = getTypeList(universityTypes);
                        typePicker.j(0xFF11A6FD);
                        typePicker.p(270);
                        typePicker.i(false);
                        typePicker.l(typeOffset);
                        typePicker.o(0);
                        typePicker.k(typesList);
                        typePicker.d();
                        typePicker.h(itRoot);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                typePicker.e();
            }
        });
    }
    /**
     * Sends only the user id and token, unlike the type requests, so the year offered does not
     * depend on province or type.
     */
    private void showYearPicker() {
        MajorYearParams params = new MajorYearParams();
        params.setCipher(200);
        params.setNoAes(1);
        MajorYearParams.ContentBean contentBean = new MajorYearParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        params.setContent(contentBean);
        ApiRequests.getMajorYear(params, new BaseObserver<MajorYearBean>(this) {
            @Override
            public void onNext(MajorYearBean majorYearBean) {
                if (majorYearBean.isSuccess()) {
                    // majorYears only grows; each successful click appends one response.
                    majorYears.add(majorYearBean);
                    List<String> list = new ArrayList<>();
                    // The picker offers exactly one entry, the year from this response.
                    list.add(majorYearBean.getData() + "");
                    yearPicker.j(0xFF11A6FD);
                    yearPicker.p(270);
                    yearPicker.i(false);
                    yearPicker.l(typeOffset);
                    yearPicker.o(0);
                    yearPicker.k(list);
                    yearPicker.d();
                    yearPicker.h(itRoot);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                yearPicker.e();
            }
        });
    }

    /**
     * Writes the three header labels; the year is turned into text by concatenation, so 2021
     * becomes 2021 as a string.
     */
    private void setTvRight(String provinceName, String scienceName, int year) {
        cdCity.setText(provinceName);
        cdType.setText(scienceName);
        cdYear.setText("" + year);
    }

    /**
     * Uses the pickers created in setupViews, so they must exist when this runs.
     */
    @Override
    public void initViews() {
        // The m lambdas are empty; only the n lambdas change state.
        cityPicker.m((index, text) -> {
        });
        cityPicker.n((index, text) -> {
            // With cityOffset 1, an index of 5 gives position 4, and the province id is read from
            // cities at that position.
            selectedCityIndex = index - cityOffset;
            provinceId = cities.get(selectedCityIndex).getId();
            cdCity.setText(text);
            // A new province starts a type request, whose first entry becomes the type before the
            // list reloads.
            loadScoreTypes();
            cityPicker.e();
        });
        typePicker.m((index, text) -> {
        });
        typePicker.n((index, text) -> {
            // Same offset mapping as for cities; the chosen element's getType value becomes
            // scienceType.
            selectedTypeIndex = index - typeOffset;
            scienceType = universityTypes.get(selectedTypeIndex).getType();
            cdType.setText(text);
            refreshMajorSchools();
            typePicker.e();
        });
        yearPicker.m((index, text) -> {
        });
        yearPicker.n((index, text) -> {
            LogUtils.info("year text :" + text);
            // Integer.valueOf throws NumberFormatException if text is not a decimal integer;
            // otherwise the new year goes into the next list request.
            year = Integer.valueOf(text);
            cdYear.setText(text);
            // refreshMajorSchools builds on the params stored in AppStore rather than on a new
            // params object.
            refreshMajorSchools();
            yearPicker.e();
        });
    }

    @Override
    public void setupViews(View root) {
        // getArguments() is null unless arguments were set, as newInstance does.
        majorId = getArguments().getInt("majorId",0);
        // The lists are created before the pickers because each picker is constructed with one of
        // them.
        cities = new ArrayList<>();
        universityTypes = new ArrayList<>();
        majorYears = new ArrayList<>();
        cityPicker = new f.f.a.a(getActivity(), cities);
        typePicker = new f.f.a.a(getActivity(), universityTypes);
        yearPicker = new f.f.a.a(getActivity(), majorYears);
        rvScore.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty; rows arrive from loadMajorSchools or refreshMajorSchools.
        adapter = new MajorSchoolAdapter(new ArrayList<MajorSchoolBean>(), activity);
        rvScore.setAdapter(adapter);
        adapter.setListener(new MajorSchoolAdapter.SchoolClickListener() {
            @Override
            public void onItemClick(MajorSchoolBean majorSchoolBean) {
                // Opening a school also requires checkLogin() to return false.
                if (checkLogin()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The row is converted with SchoolBean.transBean and sent under the key schoolbean
                // to SchoolDetailActivity.
                bundle.putSerializable("schoolbean", SchoolBean.transBean(majorSchoolBean));
                navigate(SchoolDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.major_fragment_zhaosheng;
    }

    @Override
    public void lazyLoad() {
        LogUtils.info("startLazyLoad() : " + TAG);
        // Province and type come from the stored login data; a province of 0 means none is set.
        LoginBean loginBean = UserStorage.getLoginBean();
        String provinceName = loginBean.getProvinceStr();
        String scienceName = loginBean.getScienceStr();
        provinceId = loginBean.getProvince();
        scienceType = loginBean.getScience();
        // Falls back to province 1, type 0 and matching fixed labels, so the first request always
        // carries a province.
        if (provinceId == 0) {
            provinceId = 1;
            scienceType = 0;
            provinceName = "北京";
            scienceName = "文科";
        }
        // The holder is created here, and its retry action runs loadMajorSchools again with
        // whatever the fields hold at that moment.
        mLoadingHelper = com.billy.android.loading.Gloading.getDefault().wrap(rvScore);
        mLoadingHelper.withRetry(new Runnable() {
            @Override
            public void run() {
                loadMajorSchools();
            }
        });
        // Labels and the first list request both use the values just resolved, together with the
        // current year.
        setTvRight(provinceName, scienceName, year);
        loadMajorSchools();
    }

    /**
     * 显示专业采集的院校列表
     */
    private void loadMajorSchools() {
        // Old rows are cleared and the adapter notified before the request, so earlier results are
        // not shown while loading.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        mLoadingHelper.showLoading();
        MajorSchoolParams params = new MajorSchoolParams();
        // Content is read from a new MajorSchoolParams; withoutToken is set to 1 only when the
        // content object is created here.
        MajorSchoolParams.ContentBean contentBean = params.getContent();
        if (contentBean == null) {
            contentBean = new MajorSchoolParams.ContentBean();
            contentBean.setWithoutToken(1);
        }
        // Every filter is copied from the fields at call time, so the request reflects the latest
        // choices.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setScience(scienceType);
        contentBean.setProvince(provinceId);
        contentBean.setMajorId(majorId);
        contentBean.setYear(year);
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);
        // Stored so that refreshMajorSchools can start from these params later.
        AppStore.setMajorSchoolParams(params);
        LogUtils.info("refresh,UniversityScoreParams :" + params);
        ApiRequests.getMajorSchools(params, new BaseObserver<BaseModel<List<MajorSchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorSchoolBean>> model) {
                if (model.isSuccess()) {
                    // showLoadSuccess comes first; a null or empty list then switches the holder
                    // to showEmpty.
                    mLoadingHelper.showLoadSuccess();
                    List<MajorSchoolBean> data = model.getData();
                    LogUtils.info("total,UniversityScoreBean :" + data);
                    // An empty result is not treated as a failure. Only a non-success model or
                    // onError takes the showLoadFailed() branch.
                    if (data == null || data.isEmpty()) {
                        mLoadingHelper.showEmpty();
                    } else {
                        adapter.replaceItems(data);
                        // unbind sets rvScore to null, and the response can arrive after that,
                        // hence the check.
                        if (rvScore != null) {
                            rvScore.showEmptyOrContent(adapter.getItemCount());
                        }
                    }
                } else {
                    mLoadingHelper.showLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.info("getScorelist error:" + e.getMessage());
                mLoadingHelper.showLoadFailed();
            }
        });
    }

    /**
     * Used only by refreshMajorSchools; each call overwrites them from AppStore.
     */
    private MajorSchoolParams.ContentBean schoolContent;
    private MajorSchoolParams schoolParams;
    /**
     * 以保存的请求参数重新加载院校列表
     */
    private void refreshMajorSchools() {
        // Same clearing and loading state as loadMajorSchools.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        mLoadingHelper.showLoading();
        // Starts from the params stored in AppStore by loadMajorSchools or an earlier refresh;
        // content that already exists keeps its withoutToken value.
        schoolParams = AppStore.getMajorSchoolParams();
        schoolContent = schoolParams.getContent();
        if (schoolContent == null) {
            schoolContent = new MajorSchoolParams.ContentBean();
            schoolContent.setWithoutToken(1);
        }
        // The stored province, type, year and major are replaced with the current fields.
        schoolContent.setUserId(Integer.valueOf(UserStorage.getUserId()));
        schoolContent.setToken(UserStorage.getToken2());
        schoolContent.setScience(scienceType);
        schoolContent.setProvince(provinceId);
        schoolContent.setMajorId(majorId);
        schoolContent.setYear(year);
        schoolParams.setContent(schoolContent);
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);
        // Stored back so the next refresh starts from this version.
        AppStore.setMajorSchoolParams(schoolParams);
        LogUtils.info("refresh,UniversityScoreParams :" + schoolParams);
        ApiRequests.getMajorSchools(schoolParams, new BaseObserver<BaseModel<List<MajorSchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<MajorSchoolBean>> scoreParamsBeanModel) {
                // The response is handled exactly as in loadMajorSchools.
                if (scoreParamsBeanModel.isSuccess()) {
                    mLoadingHelper.showLoadSuccess();
                    List<MajorSchoolBean> data = scoreParamsBeanModel.getData();
                    LogUtils.info("total,UniversityScoreBean :" + data);
                    if (data == null || data.isEmpty()) {
                        mLoadingHelper.showEmpty();
                    } else {
                        adapter.replaceItems(data);
                        if (rvScore != null) {
                            rvScore.showEmptyOrContent(adapter.getItemCount());
                        }
                    }
                } else {
                    mLoadingHelper.showLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.info("getScorelist error:" + e.getMessage());
                mLoadingHelper.showLoadFailed();
            }
        });
    }

    /**
     * Runs after a province change: requests types with from set to scorelist, and on success
     * takes the first type as the selection instead of passing itRoot to h, then reloads the list.
     * Nothing more happens when the list is empty or the request fails.
     */
    private void loadScoreTypes() {
        UniversityTypeParams universityTypeParams = new UniversityTypeParams();
        universityTypeParams.setCipher(200);
        universityTypeParams.setNoAes(1);
        UniversityTypeParams.ContentBean contentBean = new UniversityTypeParams.ContentBean();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setYear(year);
        contentBean.setFrom("scorelist");
        contentBean.setProvince(provinceId);
        contentBean.setWithoutToken(1);
        universityTypeParams.setContent(contentBean);
        ApiRequests.getUniversityTypes(universityTypeParams, new BaseObserver<BaseModel<List<UniversityTypeBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityTypeBean>> universityTypeBeanModel) {
                if (universityTypeBeanModel.isSuccess()) {
                    universityTypes = universityTypeBeanModel.getData();
                    LogUtils.info(String.valueOf(universityTypes));
                    if (universityTypes != null && universityTypes.size() > 0) {
                        List<String> typesList = getTypeList(universityTypes);
                        typePicker.j(0xFF11A6FD);
                        typePicker.p(270);
                        typePicker.i(false);
                        typePicker.l(typeOffset);
                        typePicker.o(0);
                        typePicker.k(typesList);
                        typePicker.d();
                        // Element 0 becomes the current type, so the reload uses it even if
                        // another type was chosen before.
                        cdType.setText(universityTypes.get(0).getContent());
                        scienceType = universityTypes.get(0).getType();
                        refreshMajorSchools();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(e.getMessage());
                super.onError(e);
                typePicker.e();
            }
        });
    }
}

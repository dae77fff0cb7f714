/*
 * Builds the home page header: a grid of function icons, a pager of up to six hot schools, an
 * image banner, a rotating notice line and a score summary. initView creates the adapters and
 * wraps the icon grid and the school container in Gloading holders whose retry actions rerun
 * loadIcons and loadHotSchools. initData then fires all four requests through loadData, and each
 * request fills only its own views from its BaseObserver callbacks. updateSchoolInfo rebuilds the
 * summary from UserStorage on every resume, and the button text it writes is read back by
 * onViewClicked to pick the next screen.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.bean.request.BannerParams;
import com.bribetix.gaokao.bean.request.IconParams;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.response.BannerBean;
import com.bribetix.gaokao.bean.response.IconsBean;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.h5.H5WebActivity;
import com.bribetix.gaokao.ui.school.SearchSchoolActivity;
import com.bribetix.gaokao.ui.vip.VipActivity;
import com.bribetix.gaokao.ui.volunt.FillVoluntActivity;
import com.bribetix.gaokao.ui.volunt.single.FilterProVoluntActivity;
import com.bribetix.gaokao.widget.LoopTextSwitcher;
import com.sjhw.gaokao.R;
import com.stx.xhb.xbanner.XBanner;

import app.base.BaseFragment;
import app.util.UserStorage;
import app.util.DialogHelper;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.adapter.IconAdapter;
import app.adapter.SchoolPagerAdapter;
import app.util2.FuncType;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.router.FuncNavigator;
import app.common.AppStore;

import java.util.List;

/**
 * Views are injected by the ButterKnife binding class and set back to null when it unbinds; the
 * adapters and status holders below exist only after initView has run.
 */
public class HomeHeaderFragment extends BaseFragment {


    @BindView(R.id.tv_fill_score)
    public TextView tvFillScore;
    @BindView(R.id.tv_school_num)
    public TextView tvSchoolNum;
    @BindView(R.id.tv_complete_info)
    public TextView tvCompleteInfo;
    @BindView(R.id.tv_rank_tip)
    public TextView tvRankTip;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.recycler_fun)
    public RecyclerView recyclerFun;
    @BindView(R.id.tv_more_school)
    public TextView tvMoreSchool;
    @BindView(R.id.banner_hot_school)
    public ViewPager bannerViewPager;
    @BindView(R.id.hot_school_container)
    public ViewGroup hotSchoolContainer;
    @BindView(R.id.ll_header)
    public LinearLayout llHeader;
    @BindView(R.id.banner)
    public XBanner xBanner;
    @BindView(R.id.ll_notify_msg)
    public ViewGroup llNotifyMsg;
    @BindView(R.id.tv_notify_msg)
    public LoopTextSwitcher tvNotifyMsg;


    /**
     * Adapter for the four-column icon grid; created in initView and filled by loadIcons.
     */
    public IconAdapter funAdapter;
    /**
     * Switches the icon grid between loading, success, empty and failed states; its retry action
     * reruns loadIcons.
     */
    public Gloading.Holder funStatus;
    /**
     * Same role for the hot-school container; its retry action reruns only loadHotSchools.
     */
    public Gloading.Holder hotSchoolStatus;
    /**
     * Built on the child fragment manager, so the school pages it creates are managed by this
     * fragment.
     */
    public SchoolPagerAdapter hotSchoolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_home_header;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {
        // funAdapter is created in initView, so this listener can only be set after initView has
        // run; each selected icon's link goes to FuncNavigator, the same router the two test
        // images use in onViewClicked.
        funAdapter.setOnItemSelectListener(item -> {
            // Taps that isFastClick reports as too quick are dropped, so a double tap does not
            // open the screen twice.
            if (isFastClick())
                return;
            FuncNavigator.navigate(activity, item.getLink());
        });
    }

    @Override
    public void initView(View rootView) {
        // 配置筛选按钮的recyclerView
        recyclerFun.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        funAdapter = new IconAdapter(activity);
        recyclerFun.setAdapter(funAdapter);

        // 热门院校适配器
        hotSchoolAdapter = new SchoolPagerAdapter(getChildFragmentManager());
        bannerViewPager.setAdapter(hotSchoolAdapter);

        // 热门院校预加载页数
        bannerViewPager.setOffscreenPageLimit(3);
        // Keeps up to three pages on each side of the current one built, and the 10 dp gap between
        // pages is converted to pixels for the screen density.
        bannerViewPager.setPageMargin(DialogHelper.dpToPx(10.0F));

        // The retry callback lets the failed state rerun loadIcons alone without reloading the
        // rest of the header.
        funStatus = Gloading.getDefault().wrap(recyclerFun);
        funStatus.withRetry(this::loadIcons);

        hotSchoolStatus = Gloading.getDefault().wrap(hotSchoolContainer);
        hotSchoolStatus.withRetry(this::loadHotSchools);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 加载数据
     */
    public final void loadData() {

        // The four requests start one after another without waiting for each other; each fills
        // only its own views, so their replies can arrive in any order.
        loadIcons();
        loadHotSchools();
        loadBanners();
        loadNotifyMessages();

    }

    /**
     * 加载banners
     */
    public final void loadBanners() {
        BannerParams bannerParams = new BannerParams();
        bannerParams.setCipher(200);
        bannerParams.setNoAes(1);
        BannerParams.ContentBean content = new BannerParams.ContentBean();
        content.init();
        content.setWithoutToken(1);
        content.setToken(UserStorage.getToken2());
        // Integer.valueOf throws NumberFormatException if the stored user id is not a decimal
        // number, in which case the banner request is never sent.
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));

        bannerParams.setContent(content);
        ApiRequests.getBanners(bannerParams, new BaseObserver<BaseModel<List<BannerBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<BannerBean>> listBaseModel) {
                LogUtils.d("获取banner成功：" + GsonUtils.toJson(listBaseModel));
                List<BannerBean> bannerBeans = listBaseModel.getData();
                // A null or empty list hides the banner entirely instead of leaving an empty
                // strip.
                if (ObjectUtils.isEmpty(bannerBeans)) {
                    xBanner.setVisibility(View.GONE);
                } else {
                    xBanner.setVisibility(View.VISIBLE);
                    xBanner.setBannerData(bannerBeans);
                    // Each page's image is loaded with Glide into the view XBanner supplies and
                    // stretched with FIT_XY, so an image whose aspect ratio differs from the
                    // banner's is distorted rather than cropped.
                    xBanner.loadImage((banner, model, view, position) -> {
                        BannerBean bbModel = (BannerBean) model;
                        ImageView imageView = (ImageView) view;
                        Glide.with(imageView).load(bbModel.getImg()).into(imageView);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    });
                    xBanner.setOnItemClickListener((banner, model, view, position) -> {
                        BannerBean bbModel = (BannerBean) model;
                        // The link type is turned into a string before comparing, so it matches
                        // whether the getter returns a number or a string; for example type 1 with
                        // link "VIP" opens VipActivity, while type 1 with any other link does
                        // nothing.
                        if ("1".equals(bbModel.getLinkType() + "")) {
                            if ("vip".equalsIgnoreCase(bbModel.getLink())) {
                                launchActivityWithBundle(VipActivity.class, null);
                            }
                        } else if ("2".equals(bbModel.getLinkType() + "")) {
                            // Type 2 opens the link in a web page titled with the banner name; an
                            // empty link is ignored.
                            if (!TextUtils.isEmpty(bbModel.getLink())) {
                                H5WebActivity.start2(activity, bbModel.getName(), bbModel.getLink());
                            }
                        } else {
                            // Any other link type, including a null one that becomes the string
                            // "null", opens the user case list.
                            launchActivity(UserCaseActivity.class);
                        }
                    });
                    // Pages advance every 5000 ms, that is every five seconds.
                    xBanner.setAutoPalyTime(5000);
                    xBanner.setAutoPlayAble(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request hides the banner, the same as an empty list.
                xBanner.setVisibility(View.GONE);
                LogUtils.e("获取banner失败：" + e.getMessage());
            }
        });


    }

    public final void loadNotifyMessages() {

        // The notice row is hidden before the request, so it only appears after a successful reply
        // and stays hidden on an error or an unsuccessful reply.
        llNotifyMsg.setVisibility(View.GONE);
        ApiRequests.getOptionNames(new BaseObserver<BaseModel<List<String>>>(this) {
            @Override
            public void onNext(BaseModel<List<String>> listBaseModel) {
                if (listBaseModel.isSuccess()) {
                    tvNotifyMsg.setTextColor(Color.BLACK);
                    tvNotifyMsg.setTextSize(14);
                    tvNotifyMsg.setTimeStep(5000);
                    tvNotifyMsg.setTextArrays(listBaseModel.getData());
                    llNotifyMsg.setVisibility(View.VISIBLE);
                } else {
                    llNotifyMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                llNotifyMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载功能按钮
     */
    public final void loadIcons() {
        // Loading is shown first and each callback path below replaces it: success then empty for
        // a successful reply with no icons, failed for an unsuccessful reply or an error.
        funStatus.showLoading();
        IconParams iconParams = new IconParams();
        iconParams.setCipher(200);
        iconParams.setNoAes(1);
        IconParams.ContentBean content = new IconParams.ContentBean();
        content.init();
        content.setWithoutToken(1); // 不需要token验证
        content.setToken(UserStorage.getToken2());

        iconParams.setContent(content);
        ApiRequests.getIcons(iconParams, new BaseObserver<BaseModel<List<IconsBean>>>(this) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(BaseModel<List<IconsBean>> model) {
                if (model.isSuccess()) {
                    funStatus.showLoadSuccess();
                    List<IconsBean> icons = model.getData();
                    // The adapter is only updated when icons arrive, so a null or empty reply
                    // leaves the previous icons in the adapter and shows the empty state.
                    if (icons != null && icons.size() > 0) {
                        funAdapter.updateItems(icons);
                        funAdapter.notifyDataSetChanged();
                    } else {
                        funStatus.showEmpty();
                    }
                } else {
                    funStatus.showLoadFailed();
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                funStatus.showLoadFailed();
            }
        });
    }


    /**
     * 加载热门院校
     */
    public final void loadHotSchools() {
        hotSchoolStatus.showLoading();
        // The school parameters from AppStore are filled in and sent; a content bean is created
        // only when none is stored, and only that new bean gets the without-token flag set.
        SchoolParams schoolParams = AppStore.getSchoolParams();
        SchoolParams.ContentBean content = schoolParams.getContent();
        if (content == null) {
            content = new SchoolParams.ContentBean();
            content.setWithoutToken(1);
        }
        // Province, user id, token and page are overwritten on every call, so each load asks for
        // page 1 with the current login; Integer.parseInt throws NumberFormatException for a
        // non-numeric stored user id.
        content.setProvince(1);
        content.setUserId(Integer.parseInt(UserStorage.getUserId()));

        content.setToken(UserStorage.getToken2());
        content.setPage(1);

        schoolParams.setContent(content);
        schoolParams.setCipher(200);
        schoolParams.setNoAes(1);

        ApiRequests.getSchools(schoolParams, new BaseObserver<BaseModel<List<SchoolBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<SchoolBean>> model) {
                if (model.isSuccess()) {
                    hotSchoolStatus.showLoadSuccess();
                    List<SchoolBean> data = model.getData();
                    // A null list shows the empty state; an empty list does not, and is passed to
                    // the adapter as it is after success was already shown.
                    if (data == null) {
                        hotSchoolStatus.showEmpty();
                        return;
                    }
                    // Only the first six schools are kept: for ten returned schools the pager gets
                    // indexes 0 to 5, for three it gets all three.
                    if (data.size() > 0) {
                        data = data.subList(0, Math.min(6, data.size()));
                    }
                    hotSchoolAdapter.updateItems(data);
                    // The pager opens on the second school (index 1); with a single school
                    // ViewPager clamps this to index 0.
                    bannerViewPager.setCurrentItem(1);
                } else {
                    hotSchoolStatus.showLoadFailed();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                // The base class's error handling runs first, then the container shows the failed
                // view whose retry reruns loadHotSchools.
                super.onError(t);
                hotSchoolStatus.showLoadFailed();
            }
        });
    }

    /**
     * Runs on each resume, so the summary is rebuilt from UserStorage whenever the fragment comes
     * back, for example after the user returns from the score form.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新最新的用户信息
        updateSchoolInfo();
    }


    /**
     * 更新学校信息
     */
    public final void updateSchoolInfo() {
        // The user counts as having filled in scores only when the stored province is above 1; a
        // province of 1 or 0 shows the placeholder layout.
        LoginBean loginBean = UserStorage.getLoginBean();
        // 是否完全填写了成绩
        boolean hasFilled = loginBean.getProvince() > 1;
        // Shown for a missing value, for example a stored rank of 0 displays "----" instead of a
        // number.
        String placeholder = "----";

        if (hasFilled) {
            // 学校数量
            tvSchoolNum.setText(String.valueOf(loginBean.getNums()));
            // 位次
            tvRank.setText(loginBean.getRank() > 0 ? String.valueOf(loginBean.getRank()) : placeholder);
            // onViewClicked compares the button's text with this exact string to choose between
            // the volunteer filter screen and the score form, so the two strings must stay the
            // same.
            tvFillScore.setText("志愿推荐");
            // 文科还是理科
            String scienceStr = loginBean.getScienceStr();

            // 高考成绩
            int score = loginBean.getScore();

            // 已填写高考成绩 XX 350
            tvCompleteInfo.setText(scienceStr + " " + score);
            tvCompleteInfo.setVisibility(View.VISIBLE);
        } else {
            // 学校数量
            tvSchoolNum.setText("666");
            // 位次
            tvRank.setText(placeholder);
            tvFillScore.setText("填写成绩");
            // 未填写
            tvCompleteInfo.setText(placeholder);
            // INVISIBLE rather than GONE keeps the line's space in the layout, so the header does
            // not shift between the filled and unfilled states.
            tvCompleteInfo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each listed view is wired to this method by the binding class; on top of that debouncing,
     * isFastClick drops quick repeat taps.
     */
    @OnClick({R.id.tv_more_school, R.id.tv_fill_score, R.id.tv_complete_info, R.id.iv_fun_test_pm, R.id.iv_fun_test_lql})
    public void onViewClicked(View view) {
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_fun_test_pm:
                FuncNavigator.navigate(activity, FuncType.FUNC_RANK_TEST.getKey());
                break;
            case R.id.iv_fun_test_lql:
                FuncNavigator.navigate(activity, FuncType.FUNC_ADMIT_RATE_TEST.getKey());
                break;
            case R.id.search_ll:
            case R.id.tv_more_school:
                //顶部搜索
                launchActivity(SearchSchoolActivity.class);
                break;
            case R.id.tv_complete_info:
                launchActivity(FillVoluntActivity.class);
                break;
            case R.id.tv_fill_score:
                // The choice depends on the text last set by updateSchoolInfo, so it follows the
                // stored score state at the last resume rather than reading UserStorage again.
                String btnText = tvFillScore.getText().toString();
                if (btnText.equalsIgnoreCase("志愿推荐")) { // 如果是推荐志愿
                    launchActivity(FilterProVoluntActivity.class);
                } else { // 填写成绩
                    launchActivity(FillVoluntActivity.class);
                }
                break;
            default:
                break;
        }
    }
}

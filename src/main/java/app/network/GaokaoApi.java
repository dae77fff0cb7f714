package app.network;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_base.bean.VoluntSummaryBean;
import apache.rio.kluas_third.qq.bean.ShareBean;
import apache.rio.kluas_third.wx.bean.WxPayBean;

import com.bribetix.gaokao.bean.request.AddMajorFormParams;
import com.bribetix.gaokao.bean.request.AddSchoolFormParams;
import com.bribetix.gaokao.bean.request.AddVoluntorParams;
import com.bribetix.gaokao.bean.request.AdmitRateParams;
import com.bribetix.gaokao.bean.request.AppUpdateParams;
import com.bribetix.gaokao.bean.request.BannerParams;
import com.bribetix.gaokao.bean.request.BaseReq;
import com.bribetix.gaokao.bean.request.CancelMajorParams;
import com.bribetix.gaokao.bean.request.CancelSchoolParams;
import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.CooperListParams;
import com.bribetix.gaokao.bean.request.CooperSingleParams;
import com.bribetix.gaokao.bean.request.DeleteMajorParams;
import com.bribetix.gaokao.bean.request.DeleteSchoolParams;
import com.bribetix.gaokao.bean.request.FilterParams;
import com.bribetix.gaokao.bean.request.FuncTestParams;
import com.bribetix.gaokao.bean.request.FuncTypeDetailParams;
import com.bribetix.gaokao.bean.request.FuncTypeParams;
import com.bribetix.gaokao.bean.request.IconParams;
import com.bribetix.gaokao.bean.request.LoginParams;
import com.bribetix.gaokao.bean.request.LogoutParams;
import com.bribetix.gaokao.bean.request.MajorDetailParams;
import com.bribetix.gaokao.bean.request.MajorListParams;
import com.bribetix.gaokao.bean.request.MajorSchoolParams;
import com.bribetix.gaokao.bean.request.MajorTestParams;
import com.bribetix.gaokao.bean.request.MajorYearParams;
import com.bribetix.gaokao.bean.request.PackageStatusParams;
import com.bribetix.gaokao.bean.request.PayParams;
import com.bribetix.gaokao.bean.request.PlanDescParms;
import com.bribetix.gaokao.bean.request.PlanRecordDtlParams;
import com.bribetix.gaokao.bean.request.PlanRecordLitParams;
import com.bribetix.gaokao.bean.request.PlanRecordParams;
import com.bribetix.gaokao.bean.request.RangParams;
import com.bribetix.gaokao.bean.request.ReportDetailParams;
import com.bribetix.gaokao.bean.request.ReportListParams;
import com.bribetix.gaokao.bean.request.SaveMajorParams;
import com.bribetix.gaokao.bean.request.SaveParams;
import com.bribetix.gaokao.bean.request.SaveSchoolParams;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.request.ServerParams;
import com.bribetix.gaokao.bean.request.ShareParams;
import com.bribetix.gaokao.bean.request.SingleVoluntorSchoolParams;
import com.bribetix.gaokao.bean.request.UniversityContentParams;
import com.bribetix.gaokao.bean.request.UniversityPkParams;
import com.bribetix.gaokao.bean.request.UniversityScoreParams;
import com.bribetix.gaokao.bean.request.UniversityTypeParams;
import com.bribetix.gaokao.bean.request.UserCaseDetailparams;
import com.bribetix.gaokao.bean.request.UserCaseparams;
import com.bribetix.gaokao.bean.request.UserParams;
import com.bribetix.gaokao.bean.request.VipListParams;
import com.bribetix.gaokao.bean.request.VoluntCourseParams;
import com.bribetix.gaokao.bean.request.VoluntProParams;
import com.bribetix.gaokao.bean.request.VoluntSummaryParams;
import com.bribetix.gaokao.bean.request.VoluntorDetailParams;
import com.bribetix.gaokao.bean.request.VoluntorParams;
import com.bribetix.gaokao.bean.request.WechatInfoParams;
import com.bribetix.gaokao.bean.response.AdmitRateBean;
import com.bribetix.gaokao.bean.response.AliPayBean;
import com.bribetix.gaokao.bean.response.AppUpdateBean;
import com.bribetix.gaokao.bean.response.BannerBean;
import com.bribetix.gaokao.bean.response.CityBean;
import com.bribetix.gaokao.bean.response.CooperListBean;
import com.bribetix.gaokao.bean.response.CooperSingleBean;
import com.bribetix.gaokao.bean.response.DeleteMajorBean;
import com.bribetix.gaokao.bean.response.FilterBean;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.bean.response.FuncTypeDetailBean;
import com.bribetix.gaokao.bean.response.IconsBean;
import com.bribetix.gaokao.bean.response.LogoutBean;
import com.bribetix.gaokao.bean.response.MajorDetailBean;
import com.bribetix.gaokao.bean.response.MajorListBean;
import com.bribetix.gaokao.bean.response.MajorSavedBean;
import com.bribetix.gaokao.bean.response.MajorSchoolBean;
import com.bribetix.gaokao.bean.response.MajorTestBean;
import com.bribetix.gaokao.bean.response.MajorYearBean;
import com.bribetix.gaokao.bean.response.PackageStatusBean;
import com.bribetix.gaokao.bean.response.PlanDescBean;
import com.bribetix.gaokao.bean.response.PlanRecordBean;
import com.bribetix.gaokao.bean.response.PlanRecordLitBean;
import com.bribetix.gaokao.bean.response.RangeBean;
import com.bribetix.gaokao.bean.response.ReportDownloadBean;
import com.bribetix.gaokao.bean.response.ReportListBean;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.bean.response.ServerBean;
import com.bribetix.gaokao.bean.response.SingleVoluntSchoolBean;
import com.bribetix.gaokao.bean.response.TagBean;
import com.bribetix.gaokao.bean.response.TestMajorBean;
import com.bribetix.gaokao.bean.response.UniversityContentBean;
import com.bribetix.gaokao.bean.response.UniversityMajorBean;
import com.bribetix.gaokao.bean.response.UniversityMsgBean;
import com.bribetix.gaokao.bean.response.UniversityPkBean;
import com.bribetix.gaokao.bean.response.UniversityScoreBean;
import com.bribetix.gaokao.bean.response.UniversityTypeBean;
import com.bribetix.gaokao.bean.response.UserCaseBean;
import com.bribetix.gaokao.bean.response.UserCaseDetialBean;
import com.bribetix.gaokao.bean.response.VipListBean;
import com.bribetix.gaokao.bean.response.VoluntCourseBean;
import com.bribetix.gaokao.bean.response.VoluntorBean;
import com.bribetix.gaokao.bean.response.VoluntorCommonBean;
import com.bribetix.gaokao.bean.response.VoluntorMajorDetailBean;
import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.bribetix.gaokao.bean.response.WechatInfoBean;

import g.b.l;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint declarations. Every call is a POST, and its params object becomes the request
 * body through the configured converter. Paths that begin with '/' resolve from the host root and
 * drop any path in the base URL. The two paths without a leading slash resolve relative to the
 * base URL instead.
 */
public interface GaokaoApi {
    /**
     * login and appStart take the same LoginParams and both yield a LoginBean inside BaseModel,
     * but they post to different routes.
     */
    @POST("/examination/personal/login")
    l<BaseModel<LoginBean>> login(@Body LoginParams params);

    /**
     * The whole body parses straight into the declared type, with no BaseModel wrapper. The same
     * holds for every method here whose return type lacks BaseModel.
     */
    @POST("/examination/personal/getPlanRecordCount")
    l<PlanRecordBean> getPlanRecordCount(@Body PlanRecordParams params);

    /**
     * The route string reads getPlanRecordLit and differs from the method name. Only the string
     * decides which server route is called.
     */
    @POST("/examination/personal/getPlanRecordLit")
    l<BaseModel<List<PlanRecordLitBean>>> getPlanRecordList(@Body PlanRecordLitParams params);

    /**
     * Parses into the same VoluntorProBean as getPlanSchemeList, so changing that bean affects
     * both calls.
     */
    @POST("/examination/personal/getPlanRecordDetail")
    l<BaseModel<VoluntorProBean>> getPlanRecordDetail(@Body PlanRecordDtlParams params);

    @POST("/examination/personal/getUserInfo")
    l<BaseModel<LoginBean>> getUserInfo(@Body UserParams params);

    @POST("/examination/personal/cancel")
    l<LogoutBean> cancelAccount(@Body LogoutParams params);

    @POST("/examination/form/getFormListCliVo")
    l<BaseModel<List<VoluntorBean>>> getFormList(@Body VoluntorParams params);

    /**
     * addForm, addMajorForm and addSchoolForm all return a bare VoluntorCommonBean rather than a
     * BaseModel wrapper.
     */
    @POST("/examination/form/addForm")
    l<VoluntorCommonBean> addForm(@Body AddVoluntorParams params);

    @POST("/examination/plan/getRank")
    l<BaseModel<RangeBean>> getRank(@Body RangParams params);

    @POST("/examination/plan/getPlanSummary")
    l<BaseModel<VoluntSummaryBean>> getPlanSummary(@Body VoluntSummaryParams params);

    @POST("/examination/plan/getPlanSchemeList")
    l<BaseModel<VoluntorProBean>> getPlanSchemeList(@Body VoluntProParams params);

    @POST("/examination/plan/getFilter")
    l<BaseModel<FilterBean>> getFilter(@Body FilterParams params);

    @POST("/examination/plan/getAdmitRate")
    l<BaseModel<AdmitRateBean>> getAdmitRate(@Body AdmitRateParams params);

    @POST("/examination/plan/getPlanDescription")
    l<PlanDescBean> getPlanDescription(@Body PlanDescParms params);

    @POST("/examination/plan/getScienceAndCourseForPlan")
    l<BaseModel<VoluntCourseBean>> getScienceAndCourseForPlan(@Body VoluntCourseParams params);

    /**
     * Province list under the plan routes. The university section has its own getPrivenceList
     * route with the same params and result types.
     */
    @POST("/examination/plan/getProvinceList")
    l<BaseModel<List<CityBean>>> getProvinceList(@Body CityParams params);

    @POST("/examination/form/getFormSingleDetailCliVo")
    l<BaseModel<VoluntorMajorDetailBean>> getFormSingleDetail(@Body VoluntorDetailParams params);

    /**
     * Deleting a school returns a VoluntorBean in BaseModel, while deleteMajor returns a
     * DeleteMajorBean.
     */
    @POST("/examination/form/deleteSchool")
    l<BaseModel<VoluntorBean>> deleteSchool(@Body DeleteSchoolParams params);

    @POST("/examination/form/deleteMajor")
    l<BaseModel<DeleteMajorBean>> deleteMajor(@Body DeleteMajorParams params);

    @POST("/examination/form/addMajor")
    l<VoluntorCommonBean> addMajorForm(@Body AddMajorFormParams params);

    @POST("/examination/form/addSchool")
    l<VoluntorCommonBean> addSchoolForm(@Body AddSchoolFormParams params);

    @POST("/examination/common/appStart")
    l<BaseModel<LoginBean>> appStart(@Body LoginParams params);

    @POST("/examination/major/getMajorList")
    l<BaseModel<List<MajorListBean>>> getMajorList(@Body MajorListParams params);

    @POST("/examination/major/getMajorIntroduction")
    l<BaseModel<MajorDetailBean>> getMajorIntroduction(@Body MajorDetailParams params);

    @POST("/examination/major/getMajorSchoolInfoList")
    l<BaseModel<List<MajorSchoolBean>>> getMajorSchoolInfoList(@Body MajorSchoolParams params);

    @POST("/examination/test/getTestMajorQuestions")
    l<BaseModel<List<TestMajorBean>>> getTestMajorQuestions(@Body FuncTestParams params);

    @POST("/examination/test/getTestMajorResult")
    l<BaseModel<List<MajorTestBean>>> getTestMajorResult(@Body MajorTestParams params);

    @POST("/examination/home/icons")
    l<BaseModel<List<IconsBean>>> getHomeIcons(@Body IconParams params);

    @POST("/examination/home/banners")
    l<BaseModel<List<BannerBean>>> getBanners(@Body BannerParams params);

    /**
     * Each news list route takes FuncTypeParams and returns a list of FuncTypeBean. The matching
     * content routes take FuncTypeDetailParams and return FuncTypeDetailBean.
     */
    @POST("/examination/news/getPolicyInfoList")
    l<BaseModel<List<FuncTypeBean>>> getPolicyInfoList(@Body FuncTypeParams params);

    @POST("/examination/news/getPolicyInfoContent")
    l<BaseModel<FuncTypeDetailBean>> getPolicyInfoContent(@Body FuncTypeDetailParams params);

    /**
     * Same path, params and result type as getPolicyInfoContent, so the two methods send identical
     * requests.
     */
    @POST("/examination/news/getPolicyInfoContent")
    l<BaseModel<FuncTypeDetailBean>> getPolicyInfoDetail(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getPolicyInfo3List")
    l<BaseModel<List<FuncTypeBean>>> getPolicyInfo3List(@Body FuncTypeParams params);

    @POST("/examination/news/getPolicyInfo3Content")
    l<BaseModel<FuncTypeDetailBean>> getPolicyInfo3Content(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getBeiKaoCeLueList")
    l<BaseModel<List<FuncTypeBean>>> getBeiKaoCeLueList(@Body FuncTypeParams params);

    @POST("/examination/news/getBeiKaoCeLueContent")
    l<BaseModel<FuncTypeDetailBean>> getBeiKaoCeLueContent(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getVoluntaryHeadlineList")
    l<BaseModel<List<FuncTypeBean>>> getVoluntaryHeadlineList(@Body FuncTypeParams params);

    @POST("/examination/news/getDepthReportList")
    l<BaseModel<List<FuncTypeBean>>> getDepthReportList(@Body FuncTypeParams params);

    @POST("/examination/news/getDepthReportContent")
    l<BaseModel<FuncTypeDetailBean>> getDepthReportContent(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getSeniorsExperienceList")
    l<BaseModel<List<FuncTypeBean>>> getSeniorsExperienceList(@Body FuncTypeParams params);

    @POST("/examination/news/getSeniorsExperienceContent")
    l<BaseModel<FuncTypeDetailBean>> getSeniorsExperienceContent(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getUsefulRankList")
    l<BaseModel<List<FuncTypeBean>>> getUsefulRankList(@Body FuncTypeParams params);

    @POST("/examination/news/getUsefulRankContent")
    l<BaseModel<FuncTypeDetailBean>> getUsefulRankContent(@Body FuncTypeDetailParams params);

    /**
     * Takes the same detail params as the content routes but parses a ReportDownloadBean.
     */
    @POST("/examination/news/getDownloadDepthReport")
    l<BaseModel<ReportDownloadBean>> getDownloadDepthReport(@Body FuncTypeDetailParams params);

    @POST("/examination/personal/getTestResultList")
    l<BaseModel<List<ReportListBean>>> getTestResultList(@Body ReportListParams params);

    /**
     * Returns the same list of MajorTestBean as getTestMajorResult, so both share one result
     * shape.
     */
    @POST("/examination/personal/getTestRecordDetail")
    l<BaseModel<List<MajorTestBean>>> getTestRecordDetail(@Body ReportDetailParams params);

    @POST("/examination/common/getYear")
    l<MajorYearBean> getYear(@Body MajorYearParams params);

    /**
     * Shares the createOrder path with createWxPayOrder. Here the body is read as a bare
     * AliPayBean, there as BaseModel of WxPayBean. Both take PayParams.
     */
    @POST("/examination/personal/createOrder")
    l<AliPayBean> createAliPayOrder(@Body PayParams params);

    @POST("/examination/common/getVipInfo")
    l<BaseModel<List<VipListBean>>> getVipInfo(@Body VipListParams params);

    /*-----------------------用户案例-----------*/


    @POST("/examination/case/getUserCaseList")
    l<BaseModel<List<UserCaseBean>>> getUserCaseList(@Body UserCaseparams params);

    @POST("/examination/case/getUserCaseDetail")
    l<BaseModel<UserCaseDetialBean>> getUserCaseDetail(@Body UserCaseDetailparams params);

    /**
     * No leading slash, so this path is appended to the base URL's own path. It also sits outside
     * the examination prefix used elsewhere.
     */
    @POST("exambusiness/pub/getWechatInfo")
    l<BaseModel<WechatInfoBean>> getWechatInfo(@Body WechatInfoParams params);

    @POST("/examination/common/getShare")
    l<BaseModel<ShareBean>> getShare(@Body ShareParams params);

    /**
     * Same createOrder path and PayParams as createAliPayOrder, but the body is read through the
     * BaseModel wrapper.
     */
    @POST("/examination/personal/createOrder")
    l<BaseModel<WxPayBean>> createWxPayOrder(@Body PayParams params);

    /*-------------------高校指南--------*/

    @POST("/examination/university/getUniversityList")
    l<BaseModel<List<SchoolBean>>> getUniversityList(@Body SchoolParams params);

    @POST("/examination/university/getPrivenceList")
    l<BaseModel<List<CityBean>>> getPrivenceList(@Body CityParams params);

    @POST("/examination/university/getCategoryList")
    l<BaseModel<Map<Integer, String> >> getUniversityCategories(@Body CityParams params);

    /**
     * CityParams serves as the body here, in getUniversityCategories and in both province lists.
     */
    @POST("/examination/university/getTagCustomList")
    l<BaseModel<TagBean>> getTagCustomList(@Body CityParams params);

    @POST("/examination/university/getUniversityContent")
    l<BaseModel<UniversityContentBean>> getUniversityContent(@Body UniversityContentParams params);

    @POST("/examination/university/getNewslist")
    l<BaseModel<List<UniversityMsgBean>>> getUniversityNewsList(@Body UniversityContentParams params);

    /**
     * Majors and scores share UniversityScoreParams. Content, news and school info share
     * UniversityContentParams.
     */
    @POST("/examination/university/getMajorlist")
    l<BaseModel<List<UniversityMajorBean>>> getUniversityMajorList(@Body UniversityScoreParams params);

    @POST("/examination/university/getScorelist")
    l<BaseModel<List<UniversityScoreBean>>> getScoreList(@Body UniversityScoreParams params);

    @POST("/examination/university/getPklist")
    l<BaseModel<List<UniversityPkBean>>> getPkList(@Body UniversityPkParams params);

    /**
     * Returns a single SchoolBean, the same type that fills getUniversityList and
     * listFavoriteSchools.
     */
    @POST("/examination/university/getSchoolInfo")
    l<BaseModel<SchoolBean>> getSchoolInfo(@Body UniversityContentParams params);

   @POST("/examination/common/getCsdInfog")
    l<BaseModel<ServerBean>> getCsdInfo(@Body ServerParams params);

    /**
     * addFavoriteMajor and isFavoriteMajor take the same SaveMajorParams, so one params object can
     * serve both the add and the check.
     */
    @POST("/examination/favorites/addMajor")
    l<BaseModel<String>> addFavoriteMajor(@Body SaveMajorParams params);

    //取消收藏
    @POST("/examination/favorites/cancelFavoriteMajor")
    l<BaseModel<String>> cancelFavoriteMajor(@Body CancelMajorParams params);

    /**
     * addFavoriteSchool and isFavoriteSchool likewise share SaveSchoolParams.
     */
    @POST("/examination/favorites/addSchool")
    l<BaseModel<String>> addFavoriteSchool(@Body SaveSchoolParams params);

    //取消收藏
    @POST("/examination/favorites/cancelFavoriteSchool")
    l<BaseModel<String>> cancelFavoriteSchool(@Body CancelSchoolParams params);

    /**
     * Both favorite lists take SaveParams. The school list reuses SchoolBean from the university
     * routes.
     */
    @POST("/examination/favorites/majorList")
    l<BaseModel<List<MajorSavedBean>>> listFavoriteMajors(@Body SaveParams params);

    @POST("/examination/favorites/schoolList")
    l<BaseModel<List<SchoolBean>>> listFavoriteSchools(@Body SaveParams params);

    @POST("/examination/favorites/isFavoriteMajor")
    l<BaseModel<Boolean>> isFavoriteMajor(@Body SaveMajorParams params);

    @POST("/examination/favorites/isFavoriteSchool")
    l<BaseModel<Boolean>> isFavoriteSchool(@Body SaveSchoolParams params);

    /**
     * No leading slash, so the path is relative to the base URL. The body is the generic BaseReq
     * wrapper rather than a dedicated params class.
     */
    @POST("examination/common/getAdList")
    l<BaseModel<List<String>>> getAdList(@Body BaseReq<BaseReq.Content> params);

    @POST("/examination/common/packageUpdateStatus")
    l<BaseModel<AppUpdateBean>> getPackageUpdateStatus(@Body AppUpdateParams params);

    /**
     * Unlike packageUpdateStatus above, this result is the bare body without BaseModel.
     */
    @POST("/examination/common/packageStatus")
    l<PackageStatusBean> getPackageStatus(@Body PackageStatusParams params);

    @POST("/examination/common/getScienceList")
    l<BaseModel<List<UniversityTypeBean>>> getScienceTypes(@Body UniversityTypeParams params);

    @POST("/examination/cooperation/getCooperationList")
    l<BaseModel<List<CooperListBean>>> getCooperationList(@Body CooperListParams params);

    /**
     * Bare CooperSingleBean, while the list call above is wrapped in BaseModel.
     */
    @POST("/examination/cooperation/getCooperationSingle")
    l<CooperSingleBean> getCooperationSingle(@Body CooperSingleParams params);

    @POST("/examination/form/getFormSingleListCliVo")
    l<BaseModel<List<SingleVoluntSchoolBean>>> getFormSingleList(@Body SingleVoluntorSchoolParams params);
}

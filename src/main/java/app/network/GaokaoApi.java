/*
 * Declares the server endpoints as a Retrofit service. Every method is a POST whose single
 * argument is serialized as the request body, and whose reply is parsed into the declared type and
 * emitted through an RxJava Observable. Most replies are wrapped in BaseModel around the payload,
 * while some are parsed straight into a bean with no wrapper. No request goes out until the
 * Observable is subscribed, and each new subscription sends it again, which is what lets
 * RequestTransformers retry a failed call.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GaokaoApi {
    /**
     * Returns the user as a LoginBean inside BaseModel. appStart and getUserInfo parse into the
     * same LoginBean type, so a change to that bean affects all three calls.
     */
    @POST("/examination/personal/login")
    Observable<BaseModel<LoginBean>> login(@Body LoginParams params);

    /**
     * The reply is parsed directly into PlanRecordBean without the BaseModel wrapper, so that bean
     * has to match the whole response body.
     */
    @POST("/examination/personal/getPlanRecordCount")
    Observable<PlanRecordBean> getPlanRecordCount(@Body PlanRecordParams params);

    /**
     * The Java name says List but the path ends in getPlanRecordLit. Only the path string reaches
     * the server, so it has to stay exactly as written.
     */
    @POST("/examination/personal/getPlanRecordLit")
    Observable<BaseModel<List<PlanRecordLitBean>>> getPlanRecordList(@Body PlanRecordLitParams params);

    /**
     * Parses into VoluntorProBean, the same payload type getPlanSchemeList returns, so a stored
     * plan record and a newly requested scheme share one model.
     */
    @POST("/examination/personal/getPlanRecordDetail")
    Observable<BaseModel<VoluntorProBean>> getPlanRecordDetail(@Body PlanRecordDtlParams params);

    @POST("/examination/personal/getUserInfo")
    Observable<BaseModel<LoginBean>> getUserInfo(@Body UserParams params);

    /**
     * Account cancellation comes back as a bare LogoutBean rather than inside BaseModel.
     */
    @POST("/examination/personal/cancel")
    Observable<LogoutBean> cancelAccount(@Body LogoutParams params);

    /**
     * Returns the user's forms as a list of VoluntorBean; deleteSchool replies with the same
     * element type.
     */
    @POST("/examination/form/getFormListCliVo")
    Observable<BaseModel<List<VoluntorBean>>> getFormList(@Body VoluntorParams params);

    /**
     * addForm, addMajorForm and addSchoolForm all reply with the unwrapped VoluntorCommonBean, so
     * the three add calls share one result model.
     */
    @POST("/examination/form/addForm")
    Observable<VoluntorCommonBean> addForm(@Body AddVoluntorParams params);

    @POST("/examination/plan/getRank")
    Observable<BaseModel<RangeBean>> getRank(@Body RangParams params);

    /**
     * VoluntSummaryBean comes from the kluas_base bean package, like BaseModel and LoginBean,
     * rather than from the gaokao response beans.
     */
    @POST("/examination/plan/getPlanSummary")
    Observable<BaseModel<VoluntSummaryBean>> getPlanSummary(@Body VoluntSummaryParams params);

    @POST("/examination/plan/getPlanSchemeList")
    Observable<BaseModel<VoluntorProBean>> getPlanSchemeList(@Body VoluntProParams params);

    @POST("/examination/plan/getFilter")
    Observable<BaseModel<FilterBean>> getFilter(@Body FilterParams params);

    @POST("/examination/plan/getAdmitRate")
    Observable<BaseModel<AdmitRateBean>> getAdmitRate(@Body AdmitRateParams params);

    /**
     * The plan description reply is parsed straight into PlanDescBean with no BaseModel wrapper.
     */
    @POST("/examination/plan/getPlanDescription")
    Observable<PlanDescBean> getPlanDescription(@Body PlanDescParms params);

    @POST("/examination/plan/getScienceAndCourseForPlan")
    Observable<BaseModel<VoluntCourseBean>> getScienceAndCourseForPlan(@Body VoluntCourseParams params);

    /**
     * getProvinceList here and getPrivenceList under the university path are separate endpoints.
     * Both send CityParams and parse into List<CityBean>, so one CityBean has to fit both replies.
     */
    @POST("/examination/plan/getProvinceList")
    Observable<BaseModel<List<CityBean>>> getProvinceList(@Body CityParams params);

    @POST("/examination/form/getFormSingleDetailCliVo")
    Observable<BaseModel<VoluntorMajorDetailBean>> getFormSingleDetail(@Body VoluntorDetailParams params);

    /**
     * Deleting a school replies with BaseModel<VoluntorBean>, while deleteMajor below uses its own
     * DeleteMajorBean.
     */
    @POST("/examination/form/deleteSchool")
    Observable<BaseModel<VoluntorBean>> deleteSchool(@Body DeleteSchoolParams params);

    @POST("/examination/form/deleteMajor")
    Observable<BaseModel<DeleteMajorBean>> deleteMajor(@Body DeleteMajorParams params);

    @POST("/examination/form/addMajor")
    Observable<VoluntorCommonBean> addMajorForm(@Body AddMajorFormParams params);

    @POST("/examination/form/addSchool")
    Observable<VoluntorCommonBean> addSchoolForm(@Body AddSchoolFormParams params);

    /**
     * Sends the same LoginParams body as login and parses the reply into the same LoginBean.
     */
    @POST("/examination/common/appStart")
    Observable<BaseModel<LoginBean>> appStart(@Body LoginParams params);

    /**
     * The major endpoints list majors, fetch one major's introduction and list the schools that
     * offer it, each with its own params class.
     */
    @POST("/examination/major/getMajorList")
    Observable<BaseModel<List<MajorListBean>>> getMajorList(@Body MajorListParams params);

    @POST("/examination/major/getMajorIntroduction")
    Observable<BaseModel<MajorDetailBean>> getMajorIntroduction(@Body MajorDetailParams params);

    @POST("/examination/major/getMajorSchoolInfoList")
    Observable<BaseModel<List<MajorSchoolBean>>> getMajorSchoolInfoList(@Body MajorSchoolParams params);

    /**
     * Fetches the test questions; the chosen answers are then sent through getTestMajorResult.
     */
    @POST("/examination/test/getTestMajorQuestions")
    Observable<BaseModel<List<TestMajorBean>>> getTestMajorQuestions(@Body FuncTestParams params);

    /**
     * getTestMajorResult and getTestRecordDetail both yield List<MajorTestBean>, so a fresh result
     * and a stored test record render with one model.
     */
    @POST("/examination/test/getTestMajorResult")
    Observable<BaseModel<List<MajorTestBean>>> getTestMajorResult(@Body MajorTestParams params);

    /**
     * The home screen icon and banner lists each come wrapped in BaseModel as a list.
     */
    @POST("/examination/home/icons")
    Observable<BaseModel<List<IconsBean>>> getHomeIcons(@Body IconParams params);

    @POST("/examination/home/banners")
    Observable<BaseModel<List<BannerBean>>> getBanners(@Body BannerParams params);

    /**
     * From here to getSeniorsExperienceContent and getUsefulRankContent, the news endpoints follow
     * one pattern. List calls take FuncTypeParams and return List<FuncTypeBean>; content calls
     * take FuncTypeDetailParams and return FuncTypeDetailBean.
     */
    @POST("/examination/news/getPolicyInfoList")
    Observable<BaseModel<List<FuncTypeBean>>> getPolicyInfoList(@Body FuncTypeParams params);

    @POST("/examination/news/getPolicyInfoContent")
    Observable<BaseModel<FuncTypeDetailBean>> getPolicyInfoContent(@Body FuncTypeDetailParams params);

    /**
     * Posts to the same path with the same request and reply types as getPolicyInfoContent, so
     * equal params give the same data.
     */
    @POST("/examination/news/getPolicyInfoContent")
    Observable<BaseModel<FuncTypeDetailBean>> getPolicyInfoDetail(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getPolicyInfo3List")
    Observable<BaseModel<List<FuncTypeBean>>> getPolicyInfo3List(@Body FuncTypeParams params);

    @POST("/examination/news/getPolicyInfo3Content")
    Observable<BaseModel<FuncTypeDetailBean>> getPolicyInfo3Content(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getBeiKaoCeLueList")
    Observable<BaseModel<List<FuncTypeBean>>> getBeiKaoCeLueList(@Body FuncTypeParams params);

    @POST("/examination/news/getBeiKaoCeLueContent")
    Observable<BaseModel<FuncTypeDetailBean>> getBeiKaoCeLueContent(@Body FuncTypeDetailParams params);

    /**
     * The headline list uses the same FuncTypeParams and FuncTypeBean types as the other news
     * lists.
     */
    @POST("/examination/news/getVoluntaryHeadlineList")
    Observable<BaseModel<List<FuncTypeBean>>> getVoluntaryHeadlineList(@Body FuncTypeParams params);

    @POST("/examination/news/getDepthReportList")
    Observable<BaseModel<List<FuncTypeBean>>> getDepthReportList(@Body FuncTypeParams params);

    @POST("/examination/news/getDepthReportContent")
    Observable<BaseModel<FuncTypeDetailBean>> getDepthReportContent(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getSeniorsExperienceList")
    Observable<BaseModel<List<FuncTypeBean>>> getSeniorsExperienceList(@Body FuncTypeParams params);

    @POST("/examination/news/getSeniorsExperienceContent")
    Observable<BaseModel<FuncTypeDetailBean>> getSeniorsExperienceContent(@Body FuncTypeDetailParams params);

    @POST("/examination/news/getUsefulRankList")
    Observable<BaseModel<List<FuncTypeBean>>> getUsefulRankList(@Body FuncTypeParams params);

    @POST("/examination/news/getUsefulRankContent")
    Observable<BaseModel<FuncTypeDetailBean>> getUsefulRankContent(@Body FuncTypeDetailParams params);

    /**
     * Takes the same FuncTypeDetailParams as the content calls but parses into ReportDownloadBean
     * instead of FuncTypeDetailBean.
     */
    @POST("/examination/news/getDownloadDepthReport")
    Observable<BaseModel<ReportDownloadBean>> getDownloadDepthReport(@Body FuncTypeDetailParams params);

    /**
     * Lists the stored test results, whose entries are then opened through getTestRecordDetail
     * with ReportDetailParams.
     */
    @POST("/examination/personal/getTestResultList")
    Observable<BaseModel<List<ReportListBean>>> getTestResultList(@Body ReportListParams params);

    @POST("/examination/personal/getTestRecordDetail")
    Observable<BaseModel<List<MajorTestBean>>> getTestRecordDetail(@Body ReportDetailParams params);

    /**
     * The year reply is parsed straight into MajorYearBean with no BaseModel wrapper.
     */
    @POST("/examination/common/getYear")
    Observable<MajorYearBean> getYear(@Body MajorYearParams params);

    /**
     * createAliPayOrder and createWxPayOrder post the same PayParams to one path but parse
     * differently. This one reads an unwrapped AliPayBean, the other reads BaseModel<WxPayBean>,
     * so the response shape must match whichever method is called.
     */
    @POST("/examination/personal/createOrder")
    Observable<AliPayBean> createAliPayOrder(@Body PayParams params);

    /**
     * The membership options come back as a list of VipListBean inside BaseModel.
     */
    @POST("/examination/common/getVipInfo")
    Observable<BaseModel<List<VipListBean>>> getVipInfo(@Body VipListParams params);

    /*-----------------------用户案例-----------*/


    @POST("/examination/case/getUserCaseList")
    Observable<BaseModel<List<UserCaseBean>>> getUserCaseList(@Body UserCaseparams params);

    /**
     * Fetches one user case, with request and reply class names used as they stand.
     */
    @POST("/examination/case/getUserCaseDetail")
    Observable<BaseModel<UserCaseDetialBean>> getUserCaseDetail(@Body UserCaseDetailparams params);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL including its
     * path, not against the host root as for the slash-prefixed paths.
     */
    @POST("exambusiness/pub/getWechatInfo")
    Observable<BaseModel<WechatInfoBean>> getWechatInfo(@Body WechatInfoParams params);

    /**
     * ShareBean comes from the kluas_third qq bean package rather than from the gaokao response
     * beans.
     */
    @POST("/examination/common/getShare")
    Observable<BaseModel<ShareBean>> getShare(@Body ShareParams params);

    @POST("/examination/personal/createOrder")
    Observable<BaseModel<WxPayBean>> createWxPayOrder(@Body PayParams params);

    /*-------------------高校指南--------*/

    @POST("/examination/university/getUniversityList")
    Observable<BaseModel<List<SchoolBean>>> getUniversityList(@Body SchoolParams params);

    /**
     * The university province list sends CityParams, as do getUniversityCategories and
     * getTagCustomList below.
     */
    @POST("/examination/university/getPrivenceList")
    Observable<BaseModel<List<CityBean>>> getPrivenceList(@Body CityParams params);

    /**
     * The payload is a map from Integer key to name rather than a list.
     */
    @POST("/examination/university/getCategoryList")
    Observable<BaseModel<Map<Integer, String> >> getUniversityCategories(@Body CityParams params);

    /**
     * Returns a single TagBean rather than a list, while sending the same CityParams body.
     */
    @POST("/examination/university/getTagCustomList")
    Observable<BaseModel<TagBean>> getTagCustomList(@Body CityParams params);

    /**
     * getUniversityContent, getUniversityNewsList and getSchoolInfo all send
     * UniversityContentParams, so a field added there is sent to all three.
     */
    @POST("/examination/university/getUniversityContent")
    Observable<BaseModel<UniversityContentBean>> getUniversityContent(@Body UniversityContentParams params);

    @POST("/examination/university/getNewslist")
    Observable<BaseModel<List<UniversityMsgBean>>> getUniversityNewsList(@Body UniversityContentParams params);

    /**
     * The university major list and score list share UniversityScoreParams.
     */
    @POST("/examination/university/getMajorlist")
    Observable<BaseModel<List<UniversityMajorBean>>> getUniversityMajorList(@Body UniversityScoreParams params);

    @POST("/examination/university/getScorelist")
    Observable<BaseModel<List<UniversityScoreBean>>> getScoreList(@Body UniversityScoreParams params);

    /**
     * Fetches the comparison list as List<UniversityPkBean> from UniversityPkParams.
     */
    @POST("/examination/university/getPklist")
    Observable<BaseModel<List<UniversityPkBean>>> getPkList(@Body UniversityPkParams params);

    @POST("/examination/university/getSchoolInfo")
    Observable<BaseModel<SchoolBean>> getSchoolInfo(@Body UniversityContentParams params);

   /**
    * The path ends in getCsdInfog while the method is getCsdInfo. Only the path reaches the
    * server.
    */
   @POST("/examination/common/getCsdInfog")
    Observable<BaseModel<ServerBean>> getCsdInfo(@Body ServerParams params);

    /**
     * The favorites add and cancel calls reply with BaseModel<String>, and the is-favorite checks
     * reply with BaseModel<Boolean>. SaveMajorParams and SaveSchoolParams serve both adding and
     * checking, while cancelling takes separate Cancel params classes.
     */
    @POST("/examination/favorites/addMajor")
    Observable<BaseModel<String>> addFavoriteMajor(@Body SaveMajorParams params);

    //取消收藏
    @POST("/examination/favorites/cancelFavoriteMajor")
    Observable<BaseModel<String>> cancelFavoriteMajor(@Body CancelMajorParams params);

    @POST("/examination/favorites/addSchool")
    Observable<BaseModel<String>> addFavoriteSchool(@Body SaveSchoolParams params);

    //取消收藏
    @POST("/examination/favorites/cancelFavoriteSchool")
    Observable<BaseModel<String>> cancelFavoriteSchool(@Body CancelSchoolParams params);

    /**
     * Both favorite lists take SaveParams. The school list parses into SchoolBean, the same type
     * getUniversityList and getSchoolInfo use.
     */
    @POST("/examination/favorites/majorList")
    Observable<BaseModel<List<MajorSavedBean>>> listFavoriteMajors(@Body SaveParams params);

    @POST("/examination/favorites/schoolList")
    Observable<BaseModel<List<SchoolBean>>> listFavoriteSchools(@Body SaveParams params);

    /**
     * The answer arrives as a boxed Boolean inside BaseModel.
     */
    @POST("/examination/favorites/isFavoriteMajor")
    Observable<BaseModel<Boolean>> isFavoriteMajor(@Body SaveMajorParams params);

    @POST("/examination/favorites/isFavoriteSchool")
    Observable<BaseModel<Boolean>> isFavoriteSchool(@Body SaveSchoolParams params);

    /**
     * This is another relative path, resolved against the base URL's own path. The body is the
     * generic BaseReq wrapping a BaseReq.Content, and the payload is a list of strings.
     */
    @POST("examination/common/getAdList")
    Observable<BaseModel<List<String>>> getAdList(@Body BaseReq<BaseReq.Content> params);

    /**
     * The package update status is wrapped in BaseModel, while getPackageStatus below is parsed
     * straight into PackageStatusBean.
     */
    @POST("/examination/common/packageUpdateStatus")
    Observable<BaseModel<AppUpdateBean>> getPackageUpdateStatus(@Body AppUpdateParams params);

    @POST("/examination/common/packageStatus")
    Observable<PackageStatusBean> getPackageStatus(@Body PackageStatusParams params);

    /**
     * Returns the science types as a list of UniversityTypeBean.
     */
    @POST("/examination/common/getScienceList")
    Observable<BaseModel<List<UniversityTypeBean>>> getScienceTypes(@Body UniversityTypeParams params);

    /**
     * The cooperation list is wrapped in BaseModel, while getCooperationSingle is parsed straight
     * into CooperSingleBean.
     */
    @POST("/examination/cooperation/getCooperationList")
    Observable<BaseModel<List<CooperListBean>>> getCooperationList(@Body CooperListParams params);

    @POST("/examination/cooperation/getCooperationSingle")
    Observable<CooperSingleBean> getCooperationSingle(@Body CooperSingleParams params);

    /**
     * Returns the schools of one form as a list of SingleVoluntSchoolBean.
     */
    @POST("/examination/form/getFormSingleListCliVo")
    Observable<BaseModel<List<SingleVoluntSchoolBean>>> getFormSingleList(@Body SingleVoluntorSchoolParams params);
}

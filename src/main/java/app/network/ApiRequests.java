/*
 * Wraps the app's backend endpoints as static calls that return nothing and report back only
 * through a BaseObserver the caller supplies. Each method gets a GaokaoApi service from the
 * ApiClient singleton and invokes one endpoint with the given request object. Most methods then
 * compose RequestTransformers.applyRetryAndSchedulers with the same observer, bind the stream
 * through RxLife.as(observer) and subscribe that observer. getOptionNames and getWechatInfo set
 * the io and Android main-thread schedulers inline instead. The class keeps no state between
 * calls, and the last three methods only forward to earlier ones with their arguments unchanged.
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

import app.net.ApiClient;
import app.net.BaseObserver;

import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

/**
 * Declares only static methods and no fields or constructor, so nothing persists between requests.
 * Each method returns void, which makes the observer passed in the only place a response or error
 * arrives.
 */
public class ApiRequests {

    /**
     * 获取志愿填报列表
     */
    public static void getVoluntors(VoluntorParams params, BaseObserver<BaseModel<List<VoluntorBean>>> observer) {
        // Every method follows this pattern. A service is requested from ApiClient on each call
        // and nothing here keeps it. The transformer, RxLife.as and the final subscribe(...) all receive the
        // same observer instance, so keep all three the same when editing. The observer's generic
        // type must match what the GaokaoApi method emits.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getFormList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取高考选项
     */
    public static void getOptionNames(BaseObserver<BaseModel<List<String>>> observer) {
        // The request body is a BaseReq wrapping an empty BaseReq.Content, so no caller input
        // reaches getAdList. This chain does not compose RequestTransformers. It is subscribed on
        // the io scheduler and observed on the Android main thread, so results reach the observer
        // on the UI thread, but whatever the observer-aware transformer adds is not applied here.
        ApiClient.getInstance().createService(GaokaoApi.class).getAdList(new BaseReq<>(new BaseReq.Content()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取某一组志愿单详情
     */
    public static void getVoluntorDetail(VoluntorDetailParams params, BaseObserver<BaseModel<VoluntorMajorDetailBean>> observer) {
        // Sends VoluntorDetailParams to getFormSingleDetail and emits one VoluntorMajorDetailBean
        // inside BaseModel. voluntorMajorDetail at the end of the class forwards here, so a change
        // to this chain changes both entry points.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getFormSingleDetail(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取用户保存的学校
     */
    public static void getSchoolsForSave(SaveParams params, BaseObserver<BaseModel<List<SchoolBean>>> observer) {
        // Reads the saved schools from listFavoriteSchools. getSavedMajors sends the same
        // SaveParams type to listFavoriteMajors, so one params object type drives both saved
        // lists.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .listFavoriteSchools(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取某个志愿单号下的志愿学校
     */
    public static void getSingleVoluntSchools(SingleVoluntorSchoolParams params, BaseObserver<BaseModel<List<SingleVoluntSchoolBean>>> observer) {
        // getFormSingleList emits a list of SingleVoluntSchoolBean. The single-bean counterpart on
        // the same params family is getVoluntorDetail, which calls getFormSingleDetail.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getFormSingleList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 首页的图标
     */
    public static void getIcons(IconParams params, BaseObserver<BaseModel<List<IconsBean>>> observer) {
        // Home icons arrive from getHomeIcons as a BaseModel-wrapped list, so the observer must be
        // typed for List<IconsBean>, not a single bean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getHomeIcons(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 专业详情
     */
    public static void getMajorDetail(MajorDetailParams params, BaseObserver<BaseModel<MajorDetailBean>> observer) {
        // The endpoint is getMajorIntroduction, not a detail-named call, and it emits one
        // MajorDetailBean wrapped in BaseModel for the given MajorDetailParams.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getMajorIntroduction(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 专业库
     */
    public static void getMajorList(MajorListParams params, BaseObserver<BaseModel<List<MajorListBean>>> observer) {
        // Calls getMajorList with MajorListParams and emits List<MajorListBean>. This is a
        // different bean from the MajorSavedBean items that getSavedMajors returns for the saved
        // majors.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getMajorList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取专业对应的大学列表
     */
    public static void getMajorSchools(MajorSchoolParams params, BaseObserver<BaseModel<List<MajorSchoolBean>>> observer) {
        // Maps a major to schools via getMajorSchoolInfoList and emits List<MajorSchoolBean>. The
        // reverse lookup, from a university to its majors, is getUniversityMajors.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getMajorSchoolInfoList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * 大学对应的专业列表
     */
    public static void getUniversityMajors(UniversityScoreParams params, BaseObserver<BaseModel<List<UniversityMajorBean>>> observer) {
        // Takes UniversityScoreParams, the same type getUniversityScores sends to getScoreList, so
        // one params object can drive both the major list and the score lines of a university.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUniversityMajorList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 大学消息列表
     */
    public static void getUniversityMessages(UniversityContentParams params, BaseObserver<BaseModel<List<UniversityMsgBean>>> observer) {
        // University news comes from getUniversityNewsList with UniversityContentParams.
        // getUniversityDetail and getUniversityContent also take this params type.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUniversityNewsList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 购买状态
     */
    public static void getPackageStatus(PackageStatusParams params, BaseObserver<PackageStatusBean> observer) {
        // The observer is typed for PackageStatusBean directly rather than BaseModel, so an
        // observer written for the wrapped shape used by most methods here will not fit this call.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPackageStatus(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 大学PK
     */
    public static void getUniversityPks(UniversityPkParams params, BaseObserver<BaseModel<List<UniversityPkBean>>> observer) {
        // getPkList receives UniversityPkParams, and its result arrives as
        // BaseModel<List<UniversityPkBean>>.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPkList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 方案生成说明文字
     */
    public static void getPlanDesc(PlanDescParms parms, BaseObserver<PlanDescBean> observer) {
        // getPlanDescription's result reaches the observer as a bare PlanDescBean, not inside
        // BaseModel, as does getPlanRecord's PlanRecordBean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPlanDescription(parms)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取各种方案数量
     */
    public static void getPlanRecord(PlanRecordParams params, BaseObserver<PlanRecordBean> observer) {
        // The endpoint is getPlanRecordCount and the result is a bare PlanRecordBean.
        // getPlanRecordList and getPlanRecordDetail are the calls that fetch the records
        // themselves.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPlanRecordCount(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取某个记录里面的方案详情
     */
    public static void getPlanRecordDetail(PlanRecordDtlParams params, BaseObserver<BaseModel<VoluntorProBean>> observer) {
        // Emits BaseModel<VoluntorProBean>, the same type getVoluntorProDetail produces, so code
        // that reads a stored plan record can also read a freshly generated plan.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPlanRecordDetail(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取方案列表
     */
    public static void getPlanRecordList(PlanRecordLitParams params, BaseObserver<BaseModel<List<PlanRecordLitBean>>> observer) {
        // Lists plan records as PlanRecordLitBean entries. getPlanRecordDetail returns the detail
        // for one record as a VoluntorProBean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPlanRecordList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 生成各个方案
     */
    public static void getVoluntorProDetail(VoluntProParams params, BaseObserver<BaseModel<VoluntorProBean>> observer) {
        // Calls getPlanSchemeList. Although that name suggests a list, the observer receives one
        // VoluntorProBean inside BaseModel, the type getPlanRecordDetail also emits.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPlanSchemeList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取志愿填报汇总
     */
    public static void getVoluntSummary(VoluntSummaryParams params, BaseObserver<BaseModel<VoluntSummaryBean>> observer) {
        // VoluntSummaryBean is imported from the apache.rio.kluas_base bean package, not the
        // gaokao response package that supplies most result types here. getPlanSummary fills it.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPlanSummary(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * 根据文章类型获取文章
     */
    public static void getFuncTypesByKind(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // This is the first of the methods that take FuncTypeParams and emit List<FuncTypeBean>.
        // The endpoint (this one getPolicyInfoList) goes with the method, so the method
        // chosen, not the params, decides which data comes back.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPolicyInfoList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据功能类型获取功能详情的内容
     */
    public static void getFuncTypeDetail(FuncTypeDetailParams params, BaseObserver<BaseModel<FuncTypeDetailBean>> observer) {
        // Fetches one item's content from getPolicyInfo3Content. Its list counterpart is
        // getFuncTypesByType, which calls getPolicyInfo3List.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPolicyInfo3Content(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据code查询
     */
    public static void getFuncTypeDetailByCode(FuncTypeDetailParams params, BaseObserver<BaseModel<FuncTypeDetailBean>> observer) {
        // Has the same params and result types as getFuncTypeDetail but calls getPolicyInfoDetail.
        // The list side of this endpoint family is getFuncTypesByKind on getPolicyInfoList.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPolicyInfoDetail(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据类型查询该数据
     */
    public static void getFuncTypesByGroup(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // Calls getUsefulRankList with FuncTypeParams. getFuncTypeDetailByType calls
        // getUsefulRankContent with the detail params type.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUsefulRankList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取位次
     */
    public static void getRangeInfo(RangParams params, BaseObserver<BaseModel<RangeBean>> observer) {
        // getRank receives RangParams and returns one RangeBean inside BaseModel.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getRank(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取城市列表
     */
    public static void getCities(CityParams params, BaseObserver<BaseModel<List<CityBean>>> observer) {
        // Calls getProvinceList. getCityList emits the same List<CityBean> type from a different
        // endpoint, and getUniversityCategories returns a Map keyed by Integer instead.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getProvinceList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 大学页面
     */
    public static void getUniversityDetail(UniversityContentParams params, BaseObserver<BaseModel<SchoolBean>> observer) {
        // The endpoint is getSchoolInfo and the result is a single SchoolBean. getSchools and
        // getSchoolsForSave return the same bean in lists, while getUniversityContent returns
        // UniversityContentBean for the same params type.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getSchoolInfo(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取学校列表
     */
    public static void getSchools(SchoolParams params, BaseObserver<BaseModel<List<SchoolBean>>> observer) {
        // Sends SchoolParams to getUniversityList. The items are SchoolBean, shared with
        // getUniversityDetail and getSchoolsForSave, so code that reads a SchoolBean works on all
        // three results.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUniversityList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 选课组合
     */
    public static void getVoluntCourse(VoluntCourseParams params, BaseObserver<BaseModel<VoluntCourseBean>> observer) {
        // Course-selection combinations come from getScienceAndCourseForPlan as a single
        // VoluntCourseBean inside BaseModel.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getScienceAndCourseForPlan(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * Ali
     */
    public static void payByAlipay(PayParams params, BaseObserver<AliPayBean> observer) {
        // createAliPayOrder's result reaches the observer as a bare AliPayBean. payByWechat sends
        // the same PayParams type but receives WxPayBean inside BaseModel, so the two payment
        // calls need differently typed observers.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .createAliPayOrder(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取高校类型列表
     */
    public static void getUniversityTypes(UniversityTypeParams params, BaseObserver<BaseModel<List<UniversityTypeBean>>> observer) {
        // Calls getScienceTypes, not a university-named endpoint, and emits
        // List<UniversityTypeBean>.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getScienceTypes(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * WX
     */
    public static void payByWechat(PayParams params, BaseObserver<BaseModel<WxPayBean>> observer) {
        // WxPayBean is imported from the kluas_third wx bean package rather than this app's
        // response package. createWxPayOrder fills it from PayParams.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .createWxPayOrder(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 大学分数线
     */
    public static void getUniversityScores(UniversityScoreParams params, BaseObserver<BaseModel<List<UniversityScoreBean>>> observer) {
        // Score lines per university come from getScoreList. This call uses the same
        // UniversityScoreParams type as getUniversityMajors.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getScoreList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 添加志愿单
     */
    public static void addVoluntor(AddVoluntorParams params, BaseObserver<VoluntorCommonBean> observer) {
        // addForm's result is a bare VoluntorCommonBean, the type addMajor and addSchool also
        // return, so one observer type can handle all three add calls.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .addForm(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据报告类型获取报告
     */
    public static void getFuncTypeDetailById(FuncTypeDetailParams params, BaseObserver<BaseModel<FuncTypeDetailBean>> observer) {
        // Shares its javadoc with getFuncTypeDetailByLevel but calls getSeniorsExperienceContent,
        // while that one calls getDepthReportContent.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getSeniorsExperienceContent(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 添加专业
     */
    public static void addMajor(AddMajorFormParams params, BaseObserver<VoluntorCommonBean> observer) {
        // Calls addMajorForm with AddMajorFormParams and returns a bare VoluntorCommonBean, like
        // addVoluntor and addSchool. Removing a major goes through deleteMajor, which returns
        // BaseModel<DeleteMajorBean> instead.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .addMajorForm(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取功能类型列表
     */
    public static void getFuncTypesByType(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // Calls getPolicyInfo3List. Same params and result types as the other FuncTypeParams methods.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPolicyInfo3List(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 保存专业
     */
    public static void saveMajor(SaveMajorParams params, BaseObserver<BaseModel<String>> observer) {
        // addFavoriteMajor returns BaseModel<String>. isMajorSaved takes the same SaveMajorParams
        // type, so the object built for saving can also check the saved state. cancelMajor takes
        // CancelMajorParams to undo the save.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .addFavoriteMajor(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取分享信息
     */
    public static void getShareInfo(ShareParams params, BaseObserver<BaseModel<ShareBean>> observer) {
        // ShareBean is imported from the kluas_third qq bean package. getShare fills it from
        // ShareParams and wraps it in BaseModel.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getShare(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 添加学校
     */
    public static void addSchool(AddSchoolFormParams params, BaseObserver<VoluntorCommonBean> observer) {
        // addSchoolForm returns a bare VoluntorCommonBean. Removing a school from a form uses
        // deleteSchool, which emits BaseModel<VoluntorBean> instead.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .addSchoolForm(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取标签
     */
    public static void getTags(CityParams params, BaseObserver<BaseModel<TagBean>> observer) {
        // Tags are requested with CityParams, the type also sent by getCities, getUniversityCategories and
        // getCityList.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getTagCustomList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 保存学校
     */
    public static void saveSchool(SaveSchoolParams params, BaseObserver<BaseModel<String>> observer) {
        // addFavoriteSchool returns BaseModel<String>. isSchoolSaved takes the same
        // SaveSchoolParams type, and cancelSchool reverses the save with its own
        // CancelSchoolParams.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .addFavoriteSchool(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取测试专业列表
     */
    public static void getTestMajors(FuncTestParams params, BaseObserver<BaseModel<List<TestMajorBean>>> observer) {
        // The endpoint is getTestMajorQuestions and the items are TestMajorBean. The outcome of
        // the test is fetched separately by getMajorTests through getTestMajorResult.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getTestMajorQuestions(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 启动
     */
    public static void appStart(LoginParams params, BaseObserver<BaseModel<LoginBean>> observer) {
        // loginWithCode is the method that calls login. Both take LoginParams and emit LoginBean,
        // as does getUserLogin.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .appStart(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据返回结果获取适合的专业
     */
    public static void getMajorTests(MajorTestParams params, BaseObserver<BaseModel<List<MajorTestBean>>> observer) {
        // getTestMajorResult emits List<MajorTestBean>, the same type getReportDetail reads from
        // getTestRecordDetail, so a fresh result and a stored report can share display code.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getTestMajorResult(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 取消专业
     */
    public static void cancelMajor(CancelMajorParams params, BaseObserver<BaseModel<String>> observer) {
        // Calls cancelFavoriteMajor with CancelMajorParams. The result type is BaseModel<String>,
        // the same as saveMajor.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .cancelFavoriteMajor(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取用户的测试报告详情
     */
    public static void getReportDetail(ReportDetailParams params, BaseObserver<BaseModel<List<MajorTestBean>>> observer) {
        // The report detail comes from getTestRecordDetail. It is typed List<MajorTestBean>, the
        // same as getMajorTests, not a report-specific bean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getTestRecordDetail(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * 用户取消保存学校
     */
    public static void cancelSchool(CancelSchoolParams params, BaseObserver<BaseModel<String>> observer) {
        // Calls cancelFavoriteSchool. It is the counterpart of saveSchool and has the same
        // BaseModel<String> result type.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .cancelFavoriteSchool(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取用户历史测试报告记录
     */
    public static void getReportList(ReportListParams params, BaseObserver<BaseModel<List<ReportListBean>>> observer) {
        // The history of test reports comes from getTestResultList as ReportListBean items.
        // getReportDetail is the call that reads one report's contents.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getTestResultList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * 用户删除专业
     */
    public static void deleteMajor(DeleteMajorParams params, BaseObserver<BaseModel<DeleteMajorBean>> observer) {
        // deleteVoluntorMajor forwards here, so this one chain serves both entry points. The
        // result is BaseModel<DeleteMajorBean>.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .deleteMajor(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取大学详情
     */
    public static void getUniversityContent(UniversityContentParams params, BaseObserver<BaseModel<UniversityContentBean>> observer) {
        // Takes UniversityContentParams, as getUniversityDetail and getUniversityMessages do. This
        // endpoint returns UniversityContentBean, whereas getUniversityDetail returns SchoolBean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUniversityContent(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 删除志愿
     */
    public static void deleteSchool(DeleteSchoolParams params, BaseObserver<BaseModel<VoluntorBean>> observer) {
        // deleteSchool emits BaseModel<VoluntorBean>, the element type that getVoluntors lists.
        // deleteMajor returns its own DeleteMajorBean instead.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .deleteSchool(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取文章列表的内容
     */
    public static void getFuncTypeDetailByType(FuncTypeDetailParams params, BaseObserver<BaseModel<FuncTypeDetailBean>> observer) {
        // Calls getUsefulRankContent and emits a single FuncTypeDetailBean, and the observer is
        // typed for one bean accordingly.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUsefulRankContent(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 查询录取率
     */
    public static void getAdmitRate(AdmitRateParams params, BaseObserver<BaseModel<AdmitRateBean>> observer) {
        // getAdmitRate returns one AdmitRateBean inside BaseModel for the given AdmitRateParams.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getAdmitRate(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 获取相关文档
     */
    public static void getFuncTypesByLevelGroup(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // Calls getUsefulRankList with FuncTypeParams, exactly the endpoint and types of
        // getFuncTypesByGroup, so the two methods send identical requests. A change to one leaves
        // the other unchanged.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUsefulRankList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 当前应用版本信息
     */
    public static void checkAppUpdate(AppUpdateParams params, BaseObserver<BaseModel<AppUpdateBean>> observer) {
        // The endpoint is getPackageUpdateStatus, and the version information comes back as
        // AppUpdateBean in BaseModel. This differs from getPackageStatus, which returns a bare
        // PackageStatusBean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPackageUpdateStatus(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取案例的具体内容
     */
    public static void getUserCaseDetail(UserCaseDetailparams detailparams, BaseObserver<BaseModel<UserCaseDetialBean>> observer) {
        // Detail for one user case comes from getUserCaseDetail and is wrapped in BaseModel. The
        // list of cases comes from getUserCases.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUserCaseDetail(detailparams)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取轮播信息
     */
    public static void getBanners(BannerParams params, BaseObserver<BaseModel<List<BannerBean>>> observer) {
        // Carousel items come from getBanners as a BaseModel-wrapped List<BannerBean>.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getBanners(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 获取用户案例内容
     */
    public static void getUserCases(UserCaseparams caseparams, BaseObserver<BaseModel<List<UserCaseBean>>> observer) {
        // Calls getUserCaseList and emits UserCaseBean items. getUserCaseDetail fetches a single
        // case with its own params type.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUserCaseList(caseparams)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * 获取功能页面的内容
     */
    public static void getFuncTypeDetailByName(FuncTypeDetailParams params, BaseObserver<BaseModel<FuncTypeDetailBean>> observer) {
        // Calls getBeiKaoCeLueContent and emits a single FuncTypeDetailBean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getBeiKaoCeLueContent(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * 获取用户信息
     */
    public static void getUserLogin(UserParams params, BaseObserver<BaseModel<LoginBean>> observer) {
        // Calls getUserInfo and emits LoginBean, the same type appStart and loginWithCode emit.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUserInfo(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 备考策略获取
     */
    public static void getFuncTypesList(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // Calls getBeiKaoCeLueList. Its content counterpart is getFuncTypeDetailByName.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getBeiKaoCeLueList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 获取用户vip列表
     */
    public static void getVipList(VipListParams params, BaseObserver<BaseModel<List<VipListBean>>> observer) {
        // getVipInfo has a singular name but returns a BaseModel-wrapped list of VipListBean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getVipInfo(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 获取所有位置列表
     */
    public static void getUniversityCategories(CityParams params, BaseObserver<BaseModel<Map<Integer, String>>> observer) {
        // Emits the university category list as a Map from Integer to String rather than the
        // CityBean list of getCities.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getUniversityCategories(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 备考策略内容获取
     */
    public static void getFuncTypeDetailByKey(FuncTypeDetailParams params, BaseObserver<BaseModel<FuncTypeDetailBean>> observer) {
        // Calls getBeiKaoCeLueContent, the same endpoint and types as getFuncTypeDetailByName, so
        // both methods issue identical requests for the same params.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getBeiKaoCeLueContent(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 获取城市列表
     */
    public static void getCityList(CityParams params, BaseObserver<BaseModel<List<CityBean>>> observer) {
        // Calls getPrivenceList and emits List<CityBean>. getCities emits the same
        // type from getProvinceList.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getPrivenceList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据类型获取相关文章
     */
    public static void getFuncTypesByRank(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // Calls getVoluntaryHeadlineList. Same params and result types as the other FuncTypeParams
        // methods.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getVoluntaryHeadlineList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 获取合作列表
     */
    public static void getCooperList(CooperListParams params, BaseObserver<BaseModel<List<CooperListBean>>> observer) {
        // The cooperation list comes from getCooperationList. The content of one item comes from
        // getCooperSingle, which returns a bare CooperSingleBean.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getCooperationList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取微信信息
     */
    public static void getWechatInfo(WechatInfoParams params, BaseObserver<BaseModel<WechatInfoBean>> observer) {
        // Like getOptionNames, this chain sets its schedulers inline instead of composing
        // RequestTransformers. It subscribes on the io scheduler and delivers results on the
        // Android main thread, without whatever the observer-aware transformer adds.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getWechatInfo(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);

    }

    /**
     * 获取合作内容
     */
    public static void getCooperSingle(CooperSingleParams params, BaseObserver<CooperSingleBean> observer) {
        // getCooperationSingle's result reaches the observer as a bare CooperSingleBean, unlike
        // the BaseModel-wrapped list from getCooperList.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getCooperationSingle(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取专业年参数
     */
    public static void getMajorYear(MajorYearParams params, BaseObserver<MajorYearBean> observer) {
        // getYear emits a bare MajorYearBean for MajorYearParams, so the observer is not typed
        // with BaseModel.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getYear(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取服务详情
     */
    public static void getServer(ServerParams params, BaseObserver<BaseModel<ServerBean>> observer) {
        // getCsdInfo receives ServerParams and returns one ServerBean inside BaseModel.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getCsdInfo(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 判断专业是否已经保存
     */
    public static void isMajorSaved(SaveMajorParams params, BaseObserver<BaseModel<Boolean>> observer) {
        // isFavoriteMajor answers as BaseModel<Boolean>. It takes SaveMajorParams, the same type
        // saveMajor sends.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .isFavoriteMajor(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据报告类型获取报告
     */
    public static void getFuncTypeDetailByLevel(FuncTypeDetailParams params, BaseObserver<BaseModel<FuncTypeDetailBean>> observer) {
        // Calls getDepthReportContent. getFuncTypeDetailById has the same javadoc but a
        // different endpoint.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getDepthReportContent(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 判断学校是否已经保存
     */
    public static void isSchoolSaved(SaveSchoolParams params, BaseObserver<BaseModel<Boolean>> observer) {
        // isFavoriteSchool answers as BaseModel<Boolean>. It takes SaveSchoolParams, the same type
        // saveSchool sends.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .isFavoriteSchool(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 根据报告类型获取相关文档
     */
    public static void getFuncTypesByLevel(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // This is the list side of the depth-report family on getDepthReportList.
        // getFuncTypeDetailByLevel reads the content, and getReportDownload calls
        // getDownloadDepthReport.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getDepthReportList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 登录
     */
    public static void loginWithCode(LoginParams params, BaseObserver<BaseModel<LoginBean>> observer) {
        // Calls the login endpoint.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .login(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 下载报告
     */
    public static void getReportDownload(FuncTypeDetailParams params, BaseObserver<BaseModel<ReportDownloadBean>> observer) {
        // Takes FuncTypeDetailParams, the type used for report content, and calls
        // getDownloadDepthReport. The result is a ReportDownloadBean wrapped in BaseModel.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getDownloadDepthReport(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 注销账户
     */
    public static void cancelAccount(LogoutParams params, BaseObserver<LogoutBean> observer) {
        // LogoutBean arrives unwrapped.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .cancelAccount(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取过滤栏
     */
    public static void getFilters(FilterParams params, BaseObserver<BaseModel<FilterBean>> observer) {
        // getFilter returns the filter bar as one FilterBean inside BaseModel. getFilterData
        // forwards here unchanged.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getFilter(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * 获取用户保存的专业
     */
    public static void getSavedMajors(SaveParams params, BaseObserver<BaseModel<List<MajorSavedBean>>> observer) {
        // listFavoriteMajors yields MajorSavedBean items, a different bean from the MajorListBean
        // that getMajorList returns. It uses the same SaveParams type as getSchoolsForSave.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .listFavoriteMajors(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 学长经验列表
     */
    public static void getFuncTypesByParent(FuncTypeParams params, BaseObserver<BaseModel<List<FuncTypeBean>>> observer) {
        // Calls getSeniorsExperienceList. Its content counterpart, getFuncTypeDetailById, calls
        // getSeniorsExperienceContent.
        ApiClient.getInstance().createService(GaokaoApi.class)
                .getSeniorsExperienceList(params)
                .compose(RequestTransformers.applyRetryAndSchedulers(observer))
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取过滤栏，同 getFilters
     */
    public static void getFilterData(FilterParams params, BaseObserver<BaseModel<FilterBean>> observer) {
        // The same observer is passed on, so scheduling, lifecycle binding and results are exactly
        // those of getFilters.
        getFilters(params, observer);
    }

    /**
     * 志愿单中某个学校的专业，同 getVoluntorDetail
     */
    public static void voluntorMajorDetail(VoluntorDetailParams params, BaseObserver<BaseModel<VoluntorMajorDetailBean>> observer) {
        // Forwards to getVoluntorDetail, so the request reaches getFormSingleDetail with the same
        // params and observer.
        getVoluntorDetail(params, observer);
    }

    /**
     * 删除志愿单中的专业，同 deleteMajor
     */
    public static void deleteVoluntorMajor(DeleteMajorParams params, BaseObserver<BaseModel<DeleteMajorBean>> observer) {
        // Forwards to deleteMajor, so the request reaches the deleteMajor endpoint with the same
        // params and observer, and the result type is identical.
        deleteMajor(params, observer);
    }

}

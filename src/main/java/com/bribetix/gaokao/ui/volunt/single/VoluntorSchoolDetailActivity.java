/*
 * Shows one school from a volunteer-form level entry (name, logo, tags, location, a 冲/稳/保 badge,
 * an archive list and a major list) and lets the user add the school, or one of its majors, to a
 * form. The entry and score type arrive as intent extras, read in initData and again in
 * onNewIntent, and showLevel fills the UI along with the shared fields schoolInfo, majorList and
 * archiveList. Adding goes through VoluntorActivity: this screen opens it, then receives a
 * VoluntorSelectEvent over EventBus carrying the chosen formId and type, and posts the matching
 * add request. The screen can also open full school details through a network lookup, and it
 * offers QQ and WeChat sharing, with WeChat responses delivered as EventBus events.
 */
package com.bribetix.gaokao.ui.volunt.single;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.AddMajorFormParams;
import com.bribetix.gaokao.bean.request.AddSchoolFormParams;
import com.bribetix.gaokao.bean.request.UniversityContentParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.bean.response.VoluntorCommonBean;
import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.bribetix.gaokao.ui.school.SchoolDetailActivity;
import com.bribetix.gaokao.ui.volunt.voluntor.VoluntorActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.google.gson.Gson;
import com.sjhw.gaokao.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.client.core.event.VoluntorSelectEvent;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.volunteer.pro.ArchiveAdapter;
import app.volunteer.pro.MajorAdapter;
import app.dialog.DialogFactory;
import app.util.DialogHelper;
import app.util.LogUtils;
import app.util.ToastUtils2;
import app.util.UserStorage;
import app.qq.QQCallback;
import app.qq.QQHelper;
import d.a.b.wechat.WxCallback;
import d.a.b.wechat.api.WxAuthHelper;
import d.a.b.wechat.api.WxSdkHelper;
import d.a.b.wechat.resp.BaseRespHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoluntorSchoolDetailActivity extends RootActivity {
    /**
     * Simple class name, used as the log tag by the WeChat share callbacks.
     */
    public static final String TAG = VoluntorSchoolDetailActivity.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Set to this in initView; it is read only in a log line written when a school is added.
     */
    public Activity activity;
    /**
     * Current level entry. showLevel replaces it on every call, even with null, and loadSchoolInfo
     * and the list setup read it.
     */
    public VoluntorProBean.LevelBean levelBean;


    @BindView(R.id.iv_url)
    public ImageView ivUrl;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_local)
    public TextView tvLocal;
    @BindView(R.id.rv_score)
    public OkRecyclerLayout rvScore;
    @BindView(R.id.tv_tv_add_school)
    public TextView tvTvAddSchool;
    @BindView(R.id.it_score_line)
    public LinearLayout itScoreLine;
    @BindView(R.id.rv_major)
    public OkRecyclerLayout rvMajor;
    @BindView(R.id.it_major)
    public LinearLayout itMajor;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.it_bottom)
    public RelativeLayout itBottom;
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_save)
    public ImageView ivSave;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.id_dandan_tv)
    public TextView idDandanTv;
    @BindView(R.id.id_tv_xq_name)
    public TextView idTvXqName;
    @BindView(R.id.iv_enter)
    public ImageView ivEnter;
    @BindView(R.id.it_header)
    public RelativeLayout itHeader;

    /**
     * formId comes from the last VoluntorSelectEvent and majorId from the last major tapped; both
     * stay 0 until then. scoreType defaults to 1 when the intent omits it, and it chooses the
     * badge in bindSchoolInfo.
     */
    public int formId = 0;
    public int majorId = 0;
    public int scoreType = 1;
    /**
     * Taken from levelBean in bindSchoolInfo and loadSchoolInfo, and sent with both add requests.
     */
    public VoluntorProBean.LevelBean.SchoolInfoBean schoolInfo;
    public List<VoluntorProBean.LevelBean.MajorListBean> majorList;
    public VoluntorProBean.LevelBean.MajorListBean selectedMajor;
    public List<VoluntorProBean.LevelBean.ArchiveListBean> archiveList;

    /**
     * QQ share callback handed to QQHelper; it only logs the outcome.
     */
    public QQCallback qqShareListener = new QQCallback() {

        @Override
        public void onError(Exception e) {
            LogUtils.error("qq error:" + e.getMessage());
        }

        @Override
        public void onMessage(String s) {
            super.onMessage(s);
            LogUtils.info("onSuccess :qq share result:" + s);
        }
    };

    /**
     * WeChat callback used both for the share calls and for responses relayed by onReceiveWxEvent;
     * it logs the message and shows it as a toast.
     */
    public WxCallback wxShareListener = new WxCallback() {

        @Override
        public void onError(Exception e) {
            Log.d(getTag(), "wxshare,onFailed :" + e.getMessage());
            ToastUtils2.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            Log.d(getTag(), "wxshare,onSuccess :" + s);
            ToastUtils2.showToast(s);
        }
    };

    /**
     * The "share_info" pref is read with a new ShareBean's toString() as the default and parsed
     * with Gson; the dialog is shown only when the parsed bean is not empty.
     */
    public final void showShareDialog() {
        String shareStr = (String) UserStorage.getPref(baseActivity, "share_info", new ShareBean().toString());
        ShareBean bean = new Gson().fromJson(shareStr, ShareBean.class);
        LogUtils.info("showShareDialog  info :" + bean.toString());
        if (!bean.isEmpty()) {
            AlertDialog dialog = DialogFactory.getInstance().showShareDialog(baseActivity
                    , new DialogFactory.ShareListener() {
                        @Override
                        public void onQqShare(AlertDialog dialog) {

                            // QQ sharing re-reads the pref at tap time and passes title,
                            // description, url, icon and the app name to QQHelper in a Bundle,
                            // along with fixed req_type and cflag values.
                            Bundle params = new Bundle();
                            String shareStr = (String) UserStorage.getPref(baseActivity, "share_info", new ShareBean().toString());
                            ShareBean bean = new Gson().fromJson(shareStr, ShareBean.class);

                            LogUtils.info("sharestr: " + shareStr);
                            LogUtils.info("bean: " + bean.toString());

                            params.putInt("req_type", 1);
                            params.putString("title", bean.getTitle());
                            params.putString("summary", bean.getDescription());
                            params.putString("targetUrl", bean.getUrl());
                            params.putString("imageUrl", bean.getIcon());
                            params.putString("appName", getString(cn.smssdk.R.string.app_name));
                            params.putInt("cflag", 2);

                            QQHelper.shareToQq(baseActivity, qqShareListener, params);
                            dialog.dismiss();
                        }

                        @Override
                        public void onWeChatShare(AlertDialog dialog) {
                            // WeChat chat and Moments sharing call the same helper and differ only
                            // in the second argument (0 here, 1 for Moments); results come back
                            // through wxShareListener.
                            WxSdkHelper.getInstance().shareWebpage(baseActivity, 0, wxShareListener);

                            dialog.dismiss();
                        }

                        @Override
                        public void onMomentsShare(AlertDialog dialog) {
                            WxSdkHelper.getInstance().shareWebpage(baseActivity, 1, wxShareListener);

                            dialog.dismiss();
                        }
                    });
            dialog.show();
            DialogHelper.setWidth(dialog, 350);
        }
    }

    @Override
    public void initListener() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voluntor_school_detail;
    }

    @Override
    public void initData() {
        readIntentExtras();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        activity = this;
        // Registering here and unregistering in onDestroy ties the subscriptions to the activity's
        // lifetime; onReceiveWxEvent and setFormIdEventBus receive nothing without it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.info("onNewIntent ...initIntent");
        // setIntent replaces the stored intent, so readIntentExtras, which reads getIntent(), sees
        // the new extras instead of the launch intent and refills the screen with the new level.
        setIntent(intent);
        readIntentExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.info("onResume ...initIntent");

    }

    /**
     * With no extras at all nothing changes. If the extras lack a LevelBean, showLevel stores null
     * and skips drawing, while scoreType still falls back to 1.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            VoluntorProBean.LevelBean levelBean = (VoluntorProBean.LevelBean) bundle.getSerializable("LevelBean");
            scoreType = bundle.getInt("scoreType", 1);
            showLevel(levelBean);

        }
    }


    /**
     * Delivered on the main thread; it passes WeChat's response to WxAuthHelper, which reports
     * back through wxShareListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(BaseRespHolder event) {
        LogUtils.error("onReceiveWxEvent :" + event.getResp());
        BaseResp resp = event.getResp();
        WxAuthHelper.getInstance().handleResp(resp, wxShareListener);
    }

    @OnClick({R.id.iv_back, R.id.iv_enter, R.id.iv_save, R.id.iv_share, R.id.tv_tv_add_school})
    public void onViewClicked(View view) {
        // Returns early on a rapid repeat tap, so, for example, VoluntorActivity is not opened
        // twice.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_enter:
                loadSchoolInfo();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_tv_add_school:
                // TYPE_PICK comes back through VoluntorSelectEvent and leads to submitSchoolForm.
                // TYPE_EDIT, from a major click, leads to submitMajorForm.
                startVoluntorActivity(VoluntorActivity.TYPE_PICK);
                break;
        }
    }


    /**
     * Passes the mode in the "type" extra. The choice made there comes back as a
     * VoluntorSelectEvent handled in setFormIdEventBus, not as an activity result.
     */
    public final void startVoluntorActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        openActivityWithBundle(VoluntorActivity.class, bundle);
    }

    /**
     * A level must have been shown first; with no level or no school info the tap does nothing.
     * Otherwise it fetches full details for the school id, and the response opens
     * SchoolDetailActivity.
     */
    public final void loadSchoolInfo() {
        if (levelBean != null) {
            schoolInfo = levelBean.getSchoolInfo();
            if (schoolInfo != null) {
                loadUniversityContent(Integer.valueOf(schoolInfo.getId()));
            }
        }
    }


    /**
     * 显示平行列表
     */
    public final void initScoreList() {
        // Assumes levelBean is non-null; it is called only from showLevel, after that check.
        archiveList = levelBean.getArchiveList();
        // Vertical scrolling is turned off on this layout manager, so the list does not scroll on
        // its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvScore.setLayoutManager(layoutManager);
        ArchiveAdapter archiveAdapter = new ArchiveAdapter(archiveList);
        rvScore.setAdapter(archiveAdapter);
    }


    /**
     * Stores the level first, then fills the header, the archive list and the major list in that
     * order; bindSchoolInfo also sets schoolInfo, which the add requests read later.
     */
    public final void showLevel(VoluntorProBean.LevelBean levelbean) {
        levelBean = levelbean;
        if (levelBean != null) {

            bindSchoolInfo();

            initScoreList();
            initMajorList();
        }
    }

    public final void bindSchoolInfo() {//bindSchoolInfo
        schoolInfo = levelBean.getSchoolInfo();
        if (schoolInfo != null) {
            tvTitle.setText(schoolInfo.getName());
            idTvXqName.setText(schoolInfo.getName());
            idDandanTv.setText(schoolInfo.getTags_name_app());
            // The logo value is prefixed with "http:" before Glide loads it, and the image is
            // cropped to a circle.
            Glide.with(baseActivity).load("http:" + schoolInfo.getLogo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUrl);

            tvLocal.setText(schoolInfo.getProvince_name());
            tvType.setText(schoolInfo.getProperty());
            tvMajor.setText(schoolInfo.getLevel());
            // The heading puts the level's year inside the label; for example, year 2020 gives
            // 专业推荐（2020）.
            tv2.setText("专业推荐（" + levelBean.getYear() + "）");
        }

        // scoreType 1, 2 and 3 select the 冲, 稳 and 保 labels with flag drawables 1 to 3; any other
        // value leaves tvLevel as it was.
        switch (scoreType) {
            case 1:
                tvLevel.setText("冲");
                tvLevel.setBackground(getResources().getDrawable(R.drawable.round_border_flag_1));
                break;
            case 2:
                tvLevel.setText("稳");
                tvLevel.setBackground(getResources().getDrawable(R.drawable.round_border_flag_2));
                break;
            case 3:
                tvLevel.setText("保");
                tvLevel.setBackground(getResources().getDrawable(R.drawable.round_border_flag_3));
                break;
        }
    }


    /**
     * 显示专业列表
     */
    public final void initMajorList() {
        majorList = levelBean.getMajorList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMajor.setLayoutManager(layoutManager);
        MajorAdapter majorAdapter = new MajorAdapter(majorList);
        rvMajor.setAdapter(majorAdapter);
        // Tapping a major records its id and bean before VoluntorActivity opens in edit mode,
        // because submitMajorForm reads both when the edit event comes back.
        majorAdapter.setListener(majorBean -> {
            majorId = Integer.valueOf(majorBean.getId());
            selectedMajor = majorBean;
            startVoluntorActivity(VoluntorActivity.TYPE_EDIT);
        });
    }


    /**
     * formId is saved before dispatch because both submit methods send it. TYPE_EDIT adds the
     * selected major and TYPE_PICK adds the whole school; any other type only updates formId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFormIdEventBus(VoluntorSelectEvent event) {
        if (event != null) {
            formId = event.getFormId();
            if (event.getType() == VoluntorActivity.TYPE_EDIT) {
                submitMajorForm();
            } else if (event.getType() == VoluntorActivity.TYPE_PICK) {
                LogUtils.info("---------" + schoolInfo.getId() + ": " + schoolInfo.getName() + ": " + activity);
                submitSchoolForm();


            }
        }
    }

    //添加专业
    public final void submitMajorForm() {
        // If the new params object has no content bean, a fresh one is built here and set back
        // onto the params below.
        AddMajorFormParams majorFormParams = new AddMajorFormParams();
        AddMajorFormParams.ContentBean contentBean = majorFormParams.getContent();
        if (contentBean == null) {
            contentBean = new AddMajorFormParams.ContentBean();
        }
        // Token and user id come from the stored login bean.
        LoginBean bean = UserStorage.getLoginBean();
        contentBean.setToken(bean.getToken());
        contentBean.setUserId(bean.getId());
        contentBean.setScoreType(scoreType);
        contentBean.setSchoolId(Integer.valueOf(schoolInfo.getId()));
        contentBean.setFormId(formId);
        contentBean.setMajorId(majorId);
        // School info is sent as its toString() text, while the chosen major and the archive list
        // are sent as Gson JSON.
        contentBean.setSchoolInfo(schoolInfo.toString());
        contentBean.setMajorInfo(new Gson().toJson(selectedMajor));
        contentBean.setArchiveList(new Gson().toJson(archiveList));
        majorFormParams.setContent(contentBean);
        // These two flags are set the same way on every request in this class.
        majorFormParams.setNoAes(1);
        majorFormParams.setCipher(200);

        // A response whose isSuccess is false and a transport error both show the same failure
        // toast; onError runs the base observer's handling first.
        ApiRequests.addMajor(majorFormParams, new BaseObserver<VoluntorCommonBean>(this) {
            @Override
            public void onNext(VoluntorCommonBean commonBean) {

                if (commonBean.isSuccess()) {
                    ToastUtils2.showToast("添加专业成功！");
                } else {
                    ToastUtils2.showToast("添加失败，请稍后再试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("添加失败，请稍后再试");

            }
        });//end of add major
    }

    //添加学校
    public final void submitSchoolForm() {
        // Built like submitMajorForm but without a majorId; the school's whole major list is sent
        // as JSON instead of a single major.
        AddSchoolFormParams schoolFomrParams = new AddSchoolFormParams();
        AddSchoolFormParams.ContentBean contentBean = schoolFomrParams.getContent();
        if (contentBean == null) {
            contentBean = new AddSchoolFormParams.ContentBean();
        }
        LoginBean bean = UserStorage.getLoginBean();
        contentBean.setToken(bean.getToken());
        contentBean.setUserId(bean.getId());
        contentBean.setScoreType(scoreType);
        contentBean.setSchoolId(Integer.valueOf(schoolInfo.getId()));
        contentBean.setFormId(formId);
        contentBean.setSchoolInfo(schoolInfo.toString());
        contentBean.setMajorInfo(new Gson().toJson(majorList));
        contentBean.setArchiveList(new Gson().toJson(archiveList));
        schoolFomrParams.setContent(contentBean);
        schoolFomrParams.setNoAes(1);
        schoolFomrParams.setCipher(200);

        ApiRequests.addSchool(schoolFomrParams, new BaseObserver<VoluntorCommonBean>(this) {
            @Override
            public void onNext(VoluntorCommonBean commonBean) {

                if (commonBean.isSuccess()) {
                    ToastUtils2.showToast("添加学校成功！");
                } else {
                    ToastUtils2.showToast("添加失败，请稍后再试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.showToast("添加失败，请稍后再试");

            }
        });//end of add school
    }


    //加载学校
    public final void loadUniversityContent(int schoolId) {
        // schoolId and the without-token flag are set only when the params object starts without a
        // content bean; user id and token are set in either case.
        UniversityContentParams formParams = new UniversityContentParams();
        UniversityContentParams.ContentBean contentParams = formParams.getContent();
        if (contentParams == null) {
            contentParams = new UniversityContentParams.ContentBean();
            contentParams.setWithoutToken(1);
            contentParams.setSchoolId(schoolId);
        }
        contentParams.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentParams.setToken(UserStorage.getToken2());
        formParams.setContent(contentParams);
        formParams.setCipher(200);
        formParams.setNoAes(1);
        LogUtils.info("search,UniversityContentParams :" + formParams);

        // Opens the school detail screen only for a successful response with non-null data;
        // failures go to the base observer alone, with no toast.
        ApiRequests.getUniversityDetail(formParams, new BaseObserver<BaseModel<SchoolBean>>(this) {
            @Override
            public void onNext(BaseModel<SchoolBean> schoolbeanModel) {
                if (schoolbeanModel.isSuccess()) {
                    SchoolBean schoolBean = schoolbeanModel.getData();
                    LogUtils.info("search,UniversityContent :" + schoolBean);
                    if (schoolBean != null) {
                        openSchoolDetail(schoolBean);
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
     * Passes the fetched school as a serializable extra under the "schoolbean" key.
     */
    public final void openSchoolDetail(SchoolBean schoolBean) {
        Bundle b = new Bundle();
        b.putSerializable("schoolbean", schoolBean);
        openActivityWithBundle(SchoolDetailActivity.class, b);

    }
}

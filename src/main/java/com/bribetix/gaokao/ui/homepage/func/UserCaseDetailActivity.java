/*
 * Shows one user case in two stages. First, readIntent takes a serialized UserCaseBean from the
 * launching Intent and fills the header and summary views. Then requestDetail sends a detail
 * request keyed by that case's id. On success the reply fills the area and major filters, a
 * two-per-line score text and a non-scrolling plan list. requestDetail relies on userCaseBean
 * already being set by readIntent. A not-logged-in reply opens LoginActivity instead, and the back
 * button closes the screen.
 */
package com.bribetix.gaokao.ui.homepage.func;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.request.UserCaseDetailparams;
import com.bribetix.gaokao.bean.response.UserCaseBean;
import com.bribetix.gaokao.bean.response.UserCaseDetialBean;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.sjhw.gaokao.R;

import app.adapter.VoluntaryPlanAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.List;

public class UserCaseDetailActivity extends RootActivity {

    @BindView(R.id.as_iv_back)
    public ImageView asIvBack;
    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    /**
     * tvName and tvTitle are bound to ids from the cn.smssdk.gui R class, not the app's own R.
     */
    @BindView(cn.smssdk.gui.R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_score_all)
    public TextView tvScoreAll;
    @BindView(R.id.tv_score_type)
    public TextView tvScoreType;
    @BindView(R.id.tv_addr)
    public TextView tvAddr;
    @BindView(R.id.tv_major_tag)
    public TextView tvMajorTag;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.tv_plan_explain)
    public TextView tvPlanExplain;
    @BindView(R.id.rv_data)
    public RecyclerView rvData;
    @BindView(R.id.tv_3)
    public TextView tv3;
    @BindView(R.id.tv_result_school)
    public TextView tvResultSchool;
    @BindView(R.id.tv_result_major)
    public TextView tvResultMajor;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usercase_detail;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        readIntent();
    }

    @OnClick(R.id.as_iv_back)
    public void onViewClicked() {
        // When the base class's isClickIgnored returns true, the tap is dropped and the screen
        // stays open.
        if (isClickIgnored()) {
            return;
        }
        finish();
    }

    /**
     * Set by readIntent from the "UserCaseBean" extra. bindSummary reads its summary, and
     * requestDetail reads its case id.
     */
    public UserCaseBean userCaseBean;

    public final void readIntent() {
        Intent intent = getIntent();
        // Both the Intent and its extras are checked. If either is missing, the bean stays unset
        // and no summary is drawn.
        if (intent != null && intent.getExtras() != null) {
            userCaseBean = (UserCaseBean) intent.getExtras().getSerializable("UserCaseBean");
            LogUtils.info("UserCaseBean :"+userCaseBean);
            if(userCaseBean!=null){
                bindSummary();
            }
        }
    }


    /**
     * tvType joins province, score description, subject and score with " | ". tvScore puts school
     * and major on one line, separated by " - ".
     */
    public final void bindSummary() {
        UserCaseBean.SummaryBean summary = userCaseBean.getSummary();
        tvName.setText(summary.getUser_name());
        tvType.setText(summary.getProvince_name()+" | "+summary.getScore_desc()+" | "+summary.getSubject_name()+" | "+summary.getScore());
        tvScore.setText("录取结果: "+summary.getSchool_name()+" - "+summary.getMajor_name());

        // The avatar value gets an "http:" prefix before Glide loads it, and circleCrop draws it
        // as a circle.
        Glide.with(mContext).load("http:"+summary.getUser_avatar()).apply(new RequestOptions().circleCrop()).into(ivHeader);
        tvUserName.setText(summary.getUser_name());
        tvProvince.setText(summary.getProvince_name());
        tvSubject.setText(summary.getSubject_name());
        // Appending an empty string passes setText a CharSequence built from the score.
        tvScoreAll.setText(summary.getScore()+"");
        tvResultMajor.setText(summary.getMajor_name());
        tvResultSchool.setText(summary.getSchool_name());
    }


    @Override
    public void initData() {
        requestDetail();
    }

    /**
     * Static helpers that take the activity explicitly. The anonymous observer in requestDetail
     * uses them to reach this instance.
     */
    public static void navigateTo(UserCaseDetailActivity target, Class go) {
        target.openActivity(go);
    }

    public static void fillDetail(UserCaseDetailActivity target, UserCaseDetialBean bean) {
        target.bindDetail(bean);
    }

    public final void requestDetail() {

        UserCaseDetailparams caseDetailparams = new UserCaseDetailparams();
        UserCaseDetailparams.ContentBean content = caseDetailparams.getContent();
        // If the params object carries no ContentBean, a new one is made so the setters below have
        // something to write into.
        if (content == null) {
            content = new UserCaseDetailparams.ContentBean();
        }
        caseDetailparams.setContent(content);
        // set token and uid
        LoginBean loginBean = UserStorage.getLoginBean();
        content.setToken(loginBean.getToken());
        content.setUserId(loginBean.getId());


        // The case id comes from the bean that readIntent stored.
        content.setCaseId(userCaseBean.getCaseId());

        caseDetailparams.setContent(content);
        caseDetailparams.setCipher(200);
        caseDetailparams.setNoAes(1);


        ApiRequests.getUserCaseDetail(caseDetailparams, new BaseObserver<BaseModel<UserCaseDetialBean>>(this) {
            @Override
            public void onNext(BaseModel<UserCaseDetialBean> baseModel) {
                // Successful data fills the detail views, and a not-logged-in reply opens
                // LoginActivity. Any other reply is not acted on here.
                if (baseModel.isSuccess()) {
                    UserCaseDetialBean detialBean = baseModel.getData();
                    // user case detail info
                    if (detialBean != null) {
                        // A success with null data leaves the detail views unchanged.
                        fillDetail(UserCaseDetailActivity.this,detialBean);
                    }
                } else if (baseModel.isNotLogin()) {
                    navigateTo(UserCaseDetailActivity.this,LoginActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed on to BaseObserver's own handling.
                super.onError(e);
            }
        });

    }

 // ---------------------------------------------------------
    public final void bindDetail(UserCaseDetialBean detialBean) {

        // The area and major filter strings go straight into their views. The score and plan lists
        // then go through their own binders.
        tvAddr.setText(detialBean.getArea_filter());
        tvMajorTag.setText(detialBean.getMajor_filter());

        // make up Student achievements
        List<UserCaseDetialBean.ScoreListBean> scoreList = detialBean.getScore_list();
        bindScoreList(scoreList);

        bindPlanList(detialBean.getPlan_list());

    }


    /**
     * Lays scores out two per line. After every second entry a newline is added, unless that entry
     * is the last; every other entry is followed by a run of spaces. Example with three entries A,
     * B, C: i=0 adds spaces; i=1 has i+1=2, which is even and not the size, so it adds a newline;
     * i=2 has i+1=3, which is odd, so it adds spaces. The result is "A, B" on the first line and
     * "C" on the second. With exactly two entries, the last one gets spaces because i+1 equals
     * size.
     */
    public final void bindScoreList(List<UserCaseDetialBean.ScoreListBean> scoreList) {
        int size;
        if(scoreList!=null&&!scoreList.isEmpty()){
            size  = scoreList.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                sb.append(scoreList.get(i).getName()).append(": ").append(scoreList.get(i).getScore() + "");
                if ((i + 1) % 2 == 0 && i + 1 != size) {
                    sb.append("\n");//自动换行
                } else {
                    sb.append("       ");
                }
            }
            tvScoreType.setText(sb.toString());
        }else {
            // A null or empty list shows placeholder text instead of scores.
            tvScoreType.setText("--暂无成绩--");
        }
    }

    public final void bindPlanList(List<UserCaseDetialBean.PlanListBean> planList) {
        // The list is passed to the adapter as received, without any checks here.
        VoluntaryPlanAdapter planAdapter = new VoluntaryPlanAdapter(planList, mContext);
        // layout manager that never scrolls on its own
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // Returning false turns off vertical scrolling in this RecyclerView, so the list
                // cannot be scrolled by itself.
                return false;
            }
        };
        // Each call installs a new layout manager and adapter, replacing any earlier ones.
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(planAdapter);
        planAdapter.notifyDataSetChanged();
    }

}

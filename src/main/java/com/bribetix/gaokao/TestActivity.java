/*
 * A test screen with six buttons. Each button sends one backend request through ApiRequests and
 * writes the reply's toString(), or the error message, into the single TextView. Every handler
 * follows the same steps: a throttle check, then a params object given the same cipher and noAes
 * values, then a nested ContentBean with the request fields, then a BaseObserver tied to this
 * activity. ButterKnife binds the view fields in onCreate and unbinds them in onDestroy. Only the
 * login reply is also saved, through UserStorage.
 */
package com.bribetix.gaokao;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apache.rio.kluas_base.bean.BaseModel;
import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_third.qq.bean.ShareBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.AppInfoUtils;
import app.util.ClickThrottle;
import app.util.UserStorage;
import app.network.ApiRequests;
import app.net.BaseObserver;
import com.bribetix.gaokao.bean.request.AppUpdateParams;
import com.bribetix.gaokao.bean.request.BannerParams;
import com.bribetix.gaokao.bean.request.IconParams;
import com.bribetix.gaokao.bean.request.LoginParams;
import com.bribetix.gaokao.bean.request.PackageStatusParams;
import com.bribetix.gaokao.bean.request.ShareParams;
import com.bribetix.gaokao.bean.response.AppUpdateBean;
import com.bribetix.gaokao.bean.response.BannerBean;
import com.bribetix.gaokao.bean.response.IconsBean;
import com.bribetix.gaokao.bean.response.PackageStatusBean;
import com.bribetix.gaokao.widget.progress.ProgressView;
import com.sjhw.gaokao.R;

import java.util.List;

public class TestActivity extends AppCompatActivity {
    /**
     * Set to the activity in onCreate. Inside the anonymous observers `this` is the observer, so
     * the login callback reaches the activity context through this field.
     */
    public Context context;
    @BindView(R.id.btn_icon)
    public Button btnIcon;
    @BindView(R.id.btn_banner)
    public Button btnBanner;
    @BindView(R.id.btn_app_update)
    public Button btnAppUpdate;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.btn_appstatus)
    public Button btnAppstatus;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.progress_view)
    public ProgressView progressView;
    /**
     * Handle returned by ButterKnife.bind. It is kept so that onDestroy can release the bound
     * views.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind runs, because bind looks up each
        // @BindView id in the inflated layout.
        setContentView(R.layout.activity_test);
        context = this;
        unbinder = ButterKnife.bind(this);

        // Gives the progress view a fixed value when the screen opens; nothing else on this screen
        // changes it.
        progressView.setProgress(600);
        // Fills the output TextView with a long fixed HTML-fragment text. It stays there until the
        // first request result replaces it.
        tv.setText("<p></p><p>北京大学创于1898年，初名京师大学堂，是第一所国立综合性大学，也是当时中国的最高教育行政机关。辛亥革命后，于1912年改为现名。</p><p>作为新文化运动的中心和“五四”运动的策源地，作为中国最早传播马克思主义和民主科学思想的发祥地，作为中国共产党最早的活动基地，北京大学为民族的振兴和解放、国家的建设和发展、社会的文明和进步做出了不可代替的贡献，在中国走向现代化的进程中起到了重要的先锋作用。爱国、进步、民主、科学的传统精神和勤奋、严谨、求实、创新的学风在这里生生不息、代代相传。\u00a0\u00a0</p><p>1917年，著名教育和民主主义革命家蔡元培出任北京大学校长，他“循思想自由原则、取兼容并包之义“，对北京大学进行了思想解放和学术繁荣，北京大学从此日新月异。陈独秀、李大钊、毛泽东以及鲁迅、胡适等一批杰出人才都曾在北京大学任职或任教。</p><p>1937年卢沟桥事变后，北京大学与清华大学、南开大学南迁长沙，共同组成长沙临时大学 。1938年初，临时大学迁往昆明，改称国立西南联合大学。西南联大汇聚三校菁华，以刚毅坚卓精神，维系中华教育命脉。抗战胜利后，北京大学返回故园，于1946年10月正式复学。\u00a0</p><p>中华人民共和国成立后，全国高校于1952年进行院系调整，北京大学成为一所以文理基础教学和研究为主的综合性大学，为国家培养了大批人才。据不完全统计，北京大学的校友和教师有近400位两院院士，中国人文社科界有影响的人士相当多也出自北京大学，并且产生了一批重大研究成果。\u00a0</p><p>改革开放以来，北京大学进入了一个前所未有的大发展、大建设的新时期，并成为国家“211工程”重点建设的两所大学之一。\u00a0</p><p><br />1998年5月4日，北京大学百年校庆之际，国家主席江泽民题词：“发扬北京大学爱国进步民主科学的优良传统为振兴中华做出更大贡献”，并在庆祝北京大学建校一百周年大会上发表讲话，发出了“为了实现现代化，我国要有若干所具有世界先进水平的一流大学”的号召。在国家的支持下，北京大学适时启动“创建世界一流大学计划”，从此，北京大学的历史又翻开了新的一页。 <br />2000年4月3日，北京大学与原北京医科大学合并，组建了新的北京大学。原北京医科大学的前身是国立北京医学专科学校，创建于1912年10月26日。20世纪三、四十年代，学校一度名为北平大学医学院，并于1946年7月并入北京大学。1952年在全国高校院系调整中，北京大学医学院脱离北京大学，独立为北京医学院。1985年成为国家首批“211工程”重点支持的医科大学。\u00a0</p><p><br />北京大学位于京城西郊，占地2661581平方米（3992.277亩）。学校现教职工16073人，29617名各类在校学生。现有199个博士点、221个硕士点、100个本科专业，以及覆盖139个专业的35个博士后流动站。北京大学拥有的教授、博士生导师、中科院院士及国家重点学科和国家重点实验室的数量均居全国高校之首。</p><p><br /></p>");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before bind has set the handle.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick(R.id.btn_icon)
    public void onBtnIconClicked() {
        // If isRapidClick() reports true, the handler returns before building anything, so no
        // request is sent for that tap. The other five handlers start with the same guard.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        IconParams iconParams = new IconParams();
        // Every handler in this activity sets cipher to 200 and noAes to 1 on its params object
        // before adding the content.
        iconParams.setCipher(200);
        iconParams.setNoAes(1);
        IconParams.ContentBean contentBean = new IconParams.ContentBean();
        // init() is called on the content bean before the specific fields are set, so the values
        // set afterwards are the ones sent.
        contentBean.init();
        contentBean.setWithoutToken(1);
        // The icon request is marked withoutToken = 1, yet it still carries the stored token from
        // getToken2().
        contentBean.setToken(UserStorage.getToken2());
        iconParams.setContent(contentBean);

        // The reply is a BaseModel wrapping a list of IconsBean. Only its toString() reaches the
        // screen.
        ApiRequests.getIcons(iconParams, new BaseObserver<BaseModel<List<IconsBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<IconsBean>> iconsBeanBaseModel) {
                tv.setText(iconsBeanBaseModel.toString());

            }

            @Override
            public void onError(Throwable e) {
                tv.setText(e.getMessage());
                // The error text is shown first, then the base observer's own error handling still
                // runs.
                super.onError(e);
            }
        });
    }


    @OnClick(R.id.btn_banner)
    public void onBtnBannerClicked() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        BannerParams bannerParams = new BannerParams();
        bannerParams.setCipher(200);
        bannerParams.setNoAes(1);
        BannerParams.ContentBean contentBean = new BannerParams.ContentBean();
        contentBean.init();
        contentBean.setWithoutToken(1);
        contentBean.setToken(UserStorage.getToken2());
        // The banner content is the only token-carrying request here that also sends the stored
        // user id, converted with Integer.valueOf.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        bannerParams.setContent(contentBean);

        ApiRequests.getBanners(bannerParams, new BaseObserver<BaseModel<List<BannerBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<BannerBean>> listBaseModel) {
                tv.setText(listBaseModel.toString());

            }

            @Override
            public void onError(Throwable e) {
                tv.setText(e.getMessage());
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.btn_app_update)
    public void onBtnAppUpdateClicked() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        AppUpdateParams appUpdateParams = new AppUpdateParams();
        appUpdateParams.setCipher(200);
        appUpdateParams.setNoAes(1);
        // Unlike the other handlers, this content bean is not passed through init(); only its code
        // is set, to 6.
        AppUpdateParams.ContentBean contentBean = new AppUpdateParams.ContentBean();

        contentBean.setCode(6);
        appUpdateParams.setContent(contentBean);

        ApiRequests.checkAppUpdate(appUpdateParams, new BaseObserver<BaseModel<AppUpdateBean>>(this) {
            @Override
            public void onNext(BaseModel<AppUpdateBean> appUpdateBeanBaseModel) {
                tv.setText(appUpdateBeanBaseModel.toString());
                // data is read but not used further. The two flag checks below only write debug
                // log lines.
                AppUpdateBean data = appUpdateBeanBaseModel.getData();
                if (appUpdateBeanBaseModel.isSuccess()) {
                    Log.d("xxxxx", "isSuccess");
                }
                if (appUpdateBeanBaseModel.isLastVersion()) {
                    Log.d("xxxxx", "isLastVersion");
                }


            }

            @Override
            public void onError(Throwable e) {
                tv.setText(e.getMessage());
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.btn_share)
    public void onBtnShareClicked() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        ShareParams shareParams = new ShareParams();
        shareParams.setCipher(200);
        shareParams.setNoAes(1);
        // Built the same way as the icon request: init(), withoutToken = 1 and the stored token,
        // with no other fields.
        ShareParams.ContentBean contentBean = new ShareParams.ContentBean();
        contentBean.init();
        contentBean.setWithoutToken(1);
        contentBean.setToken(UserStorage.getToken2());
        shareParams.setContent(contentBean);

        // The reply type, ShareBean, comes from the QQ third-party module rather than this app's
        // response package.
        ApiRequests.getShareInfo(shareParams, new BaseObserver<BaseModel<ShareBean>>(this) {
            @Override
            public void onNext(BaseModel<ShareBean> shareBeanBaseModel) {
                tv.setText(shareBeanBaseModel.toString());

            }

            @Override
            public void onError(Throwable e) {
                tv.setText(e.getMessage());
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        LoginParams loginWithCodeParams = new LoginParams();
        loginWithCodeParams.setCipher(200);
        loginWithCodeParams.setNoAes(1);
        // Login content carries the stored user id, user type 1 and a fixed mobile string. It sets
        // no token fields.
        LoginParams.ContentBean contentBean = new LoginParams.ContentBean();
        contentBean.init();
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setUserType(1);
        contentBean.setMobile("13700000000");
        loginWithCodeParams.setContent(contentBean);

        ApiRequests.loginWithCode(loginWithCodeParams, new BaseObserver<BaseModel<LoginBean>>(this) {
            @Override
            public void onNext(BaseModel<LoginBean> loginBeanBaseModel) {
                tv.setText(loginBeanBaseModel.toString());
                // Besides showing the reply, the toString() of the data is saved under the key
                // "login_info". The activity context comes from the field, because `this` here is
                // the observer.
                UserStorage.putPref(TestActivity.this.context, "login_info", loginBeanBaseModel.getData().toString());

            }

            @Override
            public void onError(Throwable e) {
                tv.setText(e.getMessage());
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.btn_appstatus)
    public void onBtnAppstatusClicked() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        PackageStatusParams packageStatusParams = new PackageStatusParams();
        packageStatusParams.setCipher(200);
        packageStatusParams.setNoAes(1);
        PackageStatusParams.ContentBean contentBean = new PackageStatusParams.ContentBean();
        contentBean.init();
        // The content code is the app's own version code from AppInfoUtils, so the server reports
        // the status for the installed build.
        contentBean.setCode(AppInfoUtils.getVersionCode());
        packageStatusParams.setContent(contentBean);

        // This is the only request whose observer receives the response bean directly rather than
        // wrapped in BaseModel.
        ApiRequests.getPackageStatus(packageStatusParams, new BaseObserver<PackageStatusBean>(this) {
            @Override
            public void onNext(PackageStatusBean packageStatusBean) {
                // The status bean's toString() replaces the text; there are no success or version
                // checks here, unlike the update handler.
                tv.setText(packageStatusBean.toString());

            }

            @Override
            public void onError(Throwable e) {
                tv.setText(e.getMessage());
                super.onError(e);
            }
        });
    }
}

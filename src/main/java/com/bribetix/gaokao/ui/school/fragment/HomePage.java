/*
 * Shows a school's home tab. The SchoolBean passed through newInstance supplies the phone,
 * admissions-site and school-site texts. initData fires two independent requests built the same
 * way: loadIntro fetches the HTML introduction and loadMessages fetches the message list. The
 * intro text toggles between four ellipsized lines and its full length, the two site texts open
 * WebActivity with the school name as title, and the phone text requests CALL_PHONE and dials once
 * onPermissionGranted fires. Each click handler returns at once when hasPermission() is true.
 */
package com.bribetix.gaokao.ui.school.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.bean.request.UniversityContentParams;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.bean.response.UniversityContentBean;
import com.bribetix.gaokao.bean.response.UniversityMsgBean;
import com.bribetix.gaokao.ui.school.SchoolMsgActivity;
import com.bribetix.gaokao.ui.school.WebActivity;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;
import app.util.ToastUtils2;

import app.lib.json.JsonConverter;
import app.adapter.UniversityMsgAdapter;
import app.network.ApiRequests;
import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * HomePage
 */
public class HomePage extends BaseFragment {

    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_contorl)
    public TextView tvContorl;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.tv_3)
    public TextView tv3;
    /**
     * This id comes from cn.smssdk.gui.R rather than the app's own R, and HomePage_ViewBinding
     * looks it up the same way.
     */
    @BindView(cn.smssdk.gui.R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_web)
    public TextView tvWeb;
    @BindView(R.id.tv_school_web)
    public TextView tvSchoolWeb;
    @BindView(R.id.rv_msg)
    public RecyclerView rvMsg;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    public SchoolBean schoolBean;
    /**
     * False is the collapsed state that onTvContorlClicked restores: four lines ending in an
     * ellipsis.
     */
    public boolean expanded;
    public UniversityMsgAdapter adapter;

    public static Fragment newInstance(SchoolBean schoolBean) {
        Fragment fragment = new HomePage();
        Bundle args = new Bundle();
        args.putSerializable("schoolBean", schoolBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_home;
    }

    @Override
    public void initData() {
        loadIntro();
        loadMessages();
    }

    @Override
    public void initListeners() {
        // adapter is created in loadMessages, so this needs initData to have run before
        // initListeners; otherwise adapter is null.
        adapter.setListener((position, msg) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("UniversityMsgBean", msg);
            openActivity(SchoolMsgActivity.class, bundle);
        });
    }

    @Override
    public void initView(View view) {
        // requireArguments throws if no arguments were set. A null bean leaves the three contact
        // texts as the layout has them, and later requests use school id 0.
        schoolBean = (SchoolBean) requireArguments().get("schoolBean");
        if (schoolBean != null) {
            tvPhone.setText(schoolBean.getTel());
            tvWeb.setText(schoolBean.getAdmiss_url());
            tvSchoolWeb.setText(schoolBean.getUrl());
        }
    }

    @OnClick(R.id.tv_contorl)
    public void onTvContorlClicked() {
        if (hasPermission()) return;
        // Collapsing restores four lines with a trailing ellipsis and the "view full introduction"
        // label. Expanding clears the ellipsis, turns off single-line mode and shows the
        // "collapse" label. Starting from false, the first tap expands and leaves expanded true.
        if (expanded) {
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvContent.setLines(4);
            tvContorl.setText("查看完整介绍");
        } else {
            tvContent.setEllipsize(null);
            tvContent.setSingleLine(false);
            tvContorl.setText("收起");
        }
        expanded = !expanded;
    }

    @OnClick(cn.smssdk.gui.R.id.tv_phone)
    public void onTvPhoneClicked() {
        if (hasPermission()) return;
        // the call is placed from onPermissionGranted once the permission is granted
        checkPermissions(new String[]{Manifest.permission.CALL_PHONE});
    }

    @OnClick(R.id.tv_school_web)
    public void onTvSchoolWebClicked() {
        if (hasPermission()) return;
        // Nothing opens without a bean. webUrl here is the school's own site, while onTvWebClicked
        // passes the admissions URL instead.
        if (schoolBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", schoolBean.getName());
            bundle.putString("webUrl", schoolBean.getUrl());
            openActivity(WebActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_web)
    public void onTvWebClicked() {
        if (hasPermission()) return;
        if (schoolBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", schoolBean.getName());
            bundle.putString("webUrl", schoolBean.getAdmiss_url());
            openActivity(WebActivity.class, bundle);
        }
    }

    @Override
    public void onPermissionGranted() {
        call();
    }

    @Override
    public void onPermissionDenied(List<String> list) {
        // Any refusal only shows a toast asking the user to grant the permission and try again; no
        // call is placed.
        ToastUtils2.showToast("你还有权限没有授权，请授权后再操作");
    }

    /**
     * Dials whatever tvPhone currently shows, which initView filled from getTel; a text of " 123 "
     * becomes the URI tel:123. ACTION_CALL dials directly and needs CALL_PHONE, so it is only
     * reached through onPermissionGranted.
     */
    private void call() {
        if (schoolBean != null) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + tvPhone.getText().toString().trim());
            intent.setData(data);
            startActivity(intent);
        }
    }

    public final void loadIntro() {
        UniversityContentParams params = new UniversityContentParams();
        UniversityContentParams.ContentBean contentBean = params.getContent();
        // Same request shape as loadMessages: an existing content bean keeps its withoutToken and
        // schoolId, while the user id and token are always overwritten.
        if (contentBean == null) {
            contentBean = new UniversityContentParams.ContentBean();
            contentBean.setWithoutToken(1);
            contentBean.setSchoolId(schoolBean == null ? 0 : schoolBean.getId());
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("search,UniversityContentParams=========> :" + JsonConverter.toJson(params));
        ApiRequests.getUniversityContent(params, new BaseObserver<BaseModel<UniversityContentBean>>(this) {
            @Override
            public void onNext(BaseModel<UniversityContentBean> contentModel) {
                if (contentModel.isSuccess()) {
                    UniversityContentBean content = contentModel.getData();
                    LogUtils.info("search,UniversityContent :" + content);
                    // A null bean or an empty intro string shows the "no introduction" placeholder
                    // and hides the toggle, the same as onError.
                    if (content == null || content.getContent().isEmpty()) {
                        tvContent.setText("暂无简介");
                        tvContorl.setVisibility(View.GONE);
                    } else {
                        setIntroHtml(content.getContent());
                        // With fewer than four lines there is nothing to collapse, so the toggle
                        // is hidden; otherwise the text view is made visible and the toggle stays.
                        if (tvContent.getLineCount() < 4 && tvContorl.isShown()) {
                            tvContorl.setVisibility(View.GONE);
                        } else {
                            tvContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvContent.setText("暂无简介");
                tvContorl.setVisibility(View.GONE);
            }
        });
    }

    public final void loadMessages() {
        // Each call replaces the adapter with an empty one, dropping earlier items before the
        // request goes out.
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        adapter = new UniversityMsgAdapter(new ArrayList<>());
        rvMsg.setAdapter(adapter);
        UniversityContentParams params = new UniversityContentParams();
        UniversityContentParams.ContentBean contentBean = params.getContent();
        if (contentBean == null) {
            contentBean = new UniversityContentParams.ContentBean();
            contentBean.setWithoutToken(1);
            contentBean.setSchoolId(schoolBean == null ? 0 : schoolBean.getId());
        }
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        params.setContent(contentBean);
        params.setCipher(200);
        params.setNoAes(1);
        LogUtils.info("search,UniversityContentParams :" + params);
        ApiRequests.getUniversityMessages(params, new BaseObserver<BaseModel<List<UniversityMsgBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<UniversityMsgBean>> msgModel) {
                // An unsuccessful model changes neither view; otherwise one of the list and the
                // empty label ends up visible.
                if (msgModel.isSuccess()) {
                    List<UniversityMsgBean> content = msgModel.getData();
                    LogUtils.info("search,UniversityContent :" + content);
                    if (content == null || content.isEmpty()) {
                        rvMsg.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.replaceItems(content);
                        tvEmpty.setVisibility(View.GONE);
                        rvMsg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rvMsg.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressWarnings("deprecation")
    public final void setIntroHtml(String intro) {
        // From API 24 (N) the flags overload is used in compact mode; older versions fall back to
        // the deprecated one-argument form, which the annotation silences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(intro, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContent.setText(Html.fromHtml(intro));
        }
    }
}

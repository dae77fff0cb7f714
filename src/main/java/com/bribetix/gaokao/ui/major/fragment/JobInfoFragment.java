/*
 * Shows a major's job outlook and job direction texts, rendered from HTML, taken from a
 * MajorDetailBean passed in the fragment arguments.
 */
package com.bribetix.gaokao.ui.major.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bribetix.gaokao.bean.response.MajorDetailBean;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

import app.base.BaseFragment;

public class JobInfoFragment extends BaseFragment {

    public static final String TAG = JobInfoFragment.class.getSimpleName();

    @BindView(R.id.tv_prespect)
    public TextView tvPrespect;
    @BindView(R.id.tv_director)
    public TextView tvDirector;


    public MajorDetailBean majorDetailBean;

    /**
     * Stores the bean as a Serializable under the key MajorDetailBean, which is the key initView
     * reads back. A fragment built any other way has no arguments for initView to read.
     */
    public static JobInfoFragment newInstance(MajorDetailBean majorDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable("MajorDetailBean", majorDetailBean);
        JobInfoFragment fragment = new JobInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.major_fragment_job;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View rootView) {
        majorDetailBean = (MajorDetailBean) getArguments().getSerializable("MajorDetailBean");
        // With no bean, both text views keep whatever text the layout gives them.
        if (majorDetailBean != null) {
            // Html.fromHtml turns the stored markup into styled text, so tags show as formatting
            // rather than raw text.
            tvPrespect.setText(Html.fromHtml(majorDetailBean.getJobPrespects()));
            tvDirector.setText(Html.fromHtml(majorDetailBean.getJobDirector()));
        }
    }

    @Override
    public void lazyLoad() {
        // Nothing is fetched here; all content arrives through the arguments.
        LogUtils.info("startLazyLoad() : " + TAG);
        lazyLoad2();
    }

    public final void lazyLoad2() {

    }

}

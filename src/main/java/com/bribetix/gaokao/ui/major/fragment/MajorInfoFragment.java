/*
 * Shows five parts of a major's details as HTML-rendered text: aim, requirements, ability,
 * practice and course list. They come from a MajorDetailBean passed in the fragment arguments, and
 * nothing is loaded over the network.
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

public class MajorInfoFragment extends BaseFragment {

    public static final String TAG = MajorInfoFragment.class.getSimpleName();

    @BindView(R.id.tv_aim)
    public TextView tvAim;
    @BindView(R.id.tv_require)
    public TextView tvRequire;
    @BindView(R.id.tv_ability)
    public TextView tvAbility;
    @BindView(R.id.tv_practice)
    public TextView tvPractice;
    @BindView(R.id.tv_courselist)
    public TextView tvCourselist;


    public MajorDetailBean majorDetailBean;

    /**
     * The argument key must match the one initView reads. Building the fragment without this
     * method leaves getArguments null, and initView then fails.
     */
    public static MajorInfoFragment newInstance(MajorDetailBean majorDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable("MajorDetailBean", majorDetailBean);
        MajorInfoFragment fragment = new MajorInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.major_fragment_majorinfo;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(View rootView) {
        majorDetailBean = (MajorDetailBean) getArguments().getSerializable("MajorDetailBean");
        // A missing bean skips all five setters, leaving the layout's own text in place.
        if (majorDetailBean != null) {
            // Html.fromHtml turns the stored markup into styled text, so tags in the bean show as
            // formatting rather than raw characters.
            tvAim.setText(Html.fromHtml(majorDetailBean.getAim()));
            tvRequire.setText(Html.fromHtml(majorDetailBean.getRequire()));
            tvAbility.setText(Html.fromHtml(majorDetailBean.getAbility()));
            tvPractice.setText(Html.fromHtml(majorDetailBean.getPractice()));
            tvCourselist.setText(Html.fromHtml(majorDetailBean.getCourseList()));
        }
    }


    @Override
    public void lazyLoad() {
        // Only logs and calls lazyLoad3, because the data already came in through the arguments.
        LogUtils.info("startLazyLoad() : " + TAG);
        lazyLoad3();
    }

    public final void lazyLoad3() {

    }

}

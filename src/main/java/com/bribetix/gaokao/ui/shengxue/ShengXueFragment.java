/*
 * Shows a grid of feature entries and, once the login check lets the tap through, opens the
 * feature tied to the tapped entry via FuncNavigator. Each of the eleven entry ids maps to one
 * FuncType in onViewClicked, and that type's key is what gets navigated to. The lifecycle hooks
 * are empty, as the screen loads no data of its own.
 */
package com.bribetix.gaokao.ui.shengxue;

import android.view.View;

import butterknife.OnClick;

import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.router.FuncNavigator;
import app.util2.FuncType;

public class ShengXueFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.shengxue_frgment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindViews(View view) {

    }


    @Override
    public void lazyLoad() {

    }

    /**
     * Every id listed here needs a case below, or its tap falls through to FUNC_UNKNOWN.
     */
    @OnClick({R.id.tv_zwhz, R.id.tv_czy, R.id.tv_cpm, R.id.tv_clql, R.id.tv_sdbg, R.id.tv_bdpm, R.id.tv_cdx, R.id.tv_xycp, R.id.tv_zczx, R.id.tv_xzjy, R.id.tv_bkcl})
    public void onViewClicked(View view) {
        // Returns without navigating whenever checkLogin reports true.
        if(checkLogin()){
            return;
        }
        FuncType item = FuncType.FUNC_UNKNOWN;
        switch (view.getId()) {
            case R.id.tv_zwhz:
                // 政务合作中心
                item = FuncType.FUNC_SEARCH_COOPERATION;
                break;
            case R.id.tv_czy:
                // 查专业
                item = FuncType.FUNC_SEARCH_MAJOR;
                break;
            case R.id.tv_cpm:
                // 查排名
                item = FuncType.FUNC_RANK_TEST;
                break;
            case R.id.tv_clql:
                // 测录取率
                item = FuncType.FUNC_ADMIT_RATE_TEST;
                break;
            case R.id.tv_sdbg:
                // 深度报告
                item = FuncType.FUNC_DEPTH_REPORT;
                break;
            case R.id.tv_bdpm:
                // 填报排名
                item = FuncType.FUNC_USEFUL_RANK;
                break;

            case R.id.tv_cdx:
                // 查院校
                item = FuncType.FUNC_SEARCH_SCHOOL;
                break;
            case R.id.tv_xycp:
                // 选院测评
                item = FuncType.FUNC_MAJOR_TEST;
                break;
            case R.id.tv_zczx:
                // 政策咨询
                item = FuncType.FUNC_POLICY_INFO_3;
                break;
            case R.id.tv_xzjy:
                // 学长经验
                item = FuncType.FUNC_SENIORS_EXPERIENCE;
                break;
            case R.id.tv_bkcl:
                // 备考策略
                item = FuncType.FUNC_BEIKAO_CELUE;
                break;
            // An unmatched id keeps FUNC_UNKNOWN, and its key is still passed to the navigator.
            default:
                break;
        }
        FuncNavigator.navigate(activity, item.getKey());

    }

}

/*
 * Fragment that only gives BaseFragment the fragmetn_school_item layout id. Its data, view and
 * load hooks do nothing, so the screen shows the layout as inflated.
 */
package app.school.filter;

import android.view.View;

import com.sjhw.gaokao.R;

import app.base.fragment.BaseFragment;

public class SchoolItemFragment extends BaseFragment{


    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmetn_school_item;
    }

    @Override
    public void loadData() {


    }
}

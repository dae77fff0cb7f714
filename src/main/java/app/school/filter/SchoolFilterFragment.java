/*
 * Fragment that gives BaseFragment the fragment_filter_school layout and only logs when
 * BaseFragment calls its lazy load and lazy-invisible hooks. It binds no views and fetches no
 * data.
 */
package app.school.filter;

import android.view.View;

import com.sjhw.gaokao.R;

import app.base.fragment.BaseFragment;
import app.util.LogUtils;

public class SchoolFilterFragment extends BaseFragment  {
    public static final String TAG = SchoolFilterFragment.class.getSimpleName();

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void loadData() {
        // mIsViewCreated comes from BaseFragment; this only logs it and loads nothing.
        LogUtils.error(TAG+" : "+(mIsViewCreated?"已经初始并已经显示给用户可以加载数据":"没有初始化不能加载数据"));
    }

    @Override
    public void onLazyInvisible() {
        // The super call runs first so that BaseFragment's own handling of the hidden state still
        // happens before the log line.
        super.onLazyInvisible();
        LogUtils.error(TAG+" : stopLoad data ");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_school;
    }
}

/*
 * Fragment showing the fragmetn_school_item layout. Each time BaseFragment calls initData, it
 * posts a SchoolEvent on the default EventBus for whichever subscribers are registered.
 */
package app.school.filter;

import android.view.View;

import com.sjhw.gaokao.R;

import app.event.SchoolEvent;

import app.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class SchoolItemEventFragment extends BaseFragment{



    @Override
    public void initData() {
        // The two constructor values are passed through unchanged, and the event is posted again
        // whenever initData runs.
        EventBus.getDefault().post(new SchoolEvent(138,2));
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

/*
 * Shows a list of VoluntorProBean.LevelBean items taken from LevelSelection events on the default
 * EventBus that carry position 2, and opens VoluntorSchoolDetailActivity with scoreType 3 for a
 * tapped item. initView creates the adapter that setListener and refreshList use. The bus
 * registration made in registerBus is dropped in onDestroyView.
 */
package com.bribetix.gaokao.ui.volunt.single.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.bribetix.gaokao.ui.volunt.single.VoluntorSchoolDetailActivity;
import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.sjhw.gaokao.R;

import app.adapter.VoluntorProAdapter;
import app.event.LevelSelection;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_level_3 extends BaseFragment {

    /**
     * Last list taken from a matching event; null until one arrives.
     */
    public List<VoluntorProBean.LevelBean> levelBeans;

    @BindView(R.id.rv_data)
    public OkRecyclerLayout rvData;

    public VoluntorProAdapter adapter;

    @Override
    public void initView() {

        rvData.setLayoutManager(new LinearLayoutManager(context));

        adapter = new VoluntorProAdapter(new ArrayList<>(), context);
        rvData.setAdapter(adapter);

        // The loading state stays until an event with position 2 arrives, as nothing else here
        // replaces it.
        rvData.showLoading();
    }

    @Override
    public void setListener() {
        // Needs the adapter from initView; if this runs first, adapter is null and this throws.
        adapter.setListener(levelBean -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("LevelBean", levelBean);
            // The value is the handled position plus one: position 2 here gives scoreType 3.
            bundle.putInt("scoreType",3);
            startActivity(VoluntorSchoolDetailActivity.class, bundle);
        });
    }

    @Override
    public void registerBus(View parentView) {
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivers the event on the UI thread, so rvData can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initVoluntorSchoolMsg(LevelSelection levelSel) {
        //根据绑定的索引区间更新值
        if (2 != levelSel.getPosition()) return;

        levelBeans = levelSel.getLevels();

        // A null or empty list shows the empty-text layout without replacing the adapter's items.
        if (levelBeans == null || levelBeans.isEmpty()){
            rvData.showEmptyLayout(R.layout.item_recycler_empty_text);
            return;
        }
        refreshList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmetn_school_item;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerBus; without it the bus keeps this fragment and delivers events after
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据
     */
    public final void refreshList(){
        // showEmptyOrContent gets the count after replacement, so an empty list here shows the
        // empty state.
        adapter.replaceItems(levelBeans);
        rvData.showEmptyOrContent(adapter.getItemCount());
    }

}

/*
 * Collects schools for a side-by-side comparison. A school passed in the intent extra "schoolbean"
 * starts out checked, and more schools arrive as IndexedLabel events on the main thread. Each
 * school is appended both to selectedSchools and to the adapter, and btnNum shows how many adapter
 * items are checked. The compare button needs at least two checked items and sends their codes,
 * joined with commas, to SchoolPkActivity under "schoolIdList". The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.bribetix.gaokao.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.sjhw.gaokao.R;

import app.event.IndexedLabel;
import app.common.AppStore;
import app.ui.adapter.item.SchoolAdapter;
import app.ui.adapter.base.MaxSelectAdapter;
import app.ui.checkable.CheckableCodedItem;
import app.util.LogUtils;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickSchoolActivity extends RootActivity implements MaxSelectAdapter.OnItemClickListener {


    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.as_iv_back)
    public ImageView asIvBask;
    @BindView(R.id.it_search)
    public LinearLayout itSearch;
    @BindView(R.id.rv_school)
    public RecyclerView rvSchool;
    @BindView(R.id.rt_search)
    public TextView rtSearch;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_selecte)
    public TextView tvSelecte;
    @BindView(R.id.btn_num)
    public TextView btnNum;
    @BindView(R.id.btn_pk)
    public TextView btnPk;
    public SchoolAdapter adapter;
    /**
     * Kept in step with the adapter by hand: every add appends to this list and to the adapter,
     * and removeCheckedSchools deletes from it by adapter position.
     */
    public List<CheckableCodedItem> selectedSchools;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_school;
    }

    @Override
    public void initListener() {
        rtSearch.setOnClickListener(view -> openActivity(SearchPickSchoolActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The list must exist before initData hands it to adapter.setData.
        selectedSchools = new ArrayList<>();
        // Registers for IndexedLabel events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        updateSelectedCount();
    }

    @Override
    public void initData() {
        rvSchool.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SchoolAdapter();
        adapter.setChoiceMode(2);
        rvSchool.setAdapter(adapter);
        adapter.setData(selectedSchools);
        adapter.setOnItemClickListener(this);
        // Runs after the adapter is attached and its click listener set, so the school from the
        // intent lands in the live adapter.
        loadSchoolFromIntent();
        // Reads the checked count once, 300 ms later, posted through btnNum, so the item checked
        // in loadSchoolFromIntent shows in the counter.
        btnNum.postDelayed(() -> updateSelectedCount(), 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pickSchoolEventBus(IndexedLabel indexedLabel) {
        // The label's index becomes the school code.
        addSchool(indexedLabel.getIndex(), indexedLabel.getLabel());
    }

    /**
     * 添加选中的院校
     */
    public final void addSchool(int code, String label) {
        CheckableCodedItem item = new CheckableCodedItem(code, label);
        selectedSchools.add(item);
        adapter.addData(item);

    }

    @OnClick(R.id.as_iv_back)
    public void onAsIvBaskClicked() {
        if (isFastClick()) return;
        // Resets the shared school parameters in AppStore before the screen closes.
        AppStore.resetSchoolParams();
        finish();
    }

    /**
     * 清空已选院校
     */
    public final void clearSelection() {
        // Removes checked items from the adapter first, then checked positions from
        // selectedSchools; the counter is then set to "0" directly rather than read back from the
        // adapter.
        adapter.deleteSelected();
        removeCheckedSchools();
        btnNum.setText("0");

    }

    /**
     * 删除已经被选中的学校
     */
    public final void removeCheckedSchools() {
        SparseBooleanArray checkedPositionArray = adapter.getSelectedItems();
        int size = checkedPositionArray.size();
        if (size == 0) return;
        // Walks keys from highest to lowest so each removal by index leaves lower positions
        // unchanged. With positions 1 and 3 checked, removing 3 and then 1 drops the right items;
        // ascending order would remove 1 and then hit what used to be position 4.
        for (int i = size - 1; i >= 0; i--) {
            int key = checkedPositionArray.keyAt(i);
            boolean value = checkedPositionArray.get(key);
            LogUtils.info("pos = " + key + " ; value = " + value);
            if (value) {
                // An int argument selects List.remove(int index), so this removes by position, not
                // by value.
                selectedSchools.remove(key);
            }
        }
    }

    @OnClick(R.id.iv_delete)
    public void onIvDeleteClicked() {
        if (isFastClick()) return;
        clearSelection();
    }

    @OnClick(R.id.btn_pk)
    public void onBtnPkClicked() {
        if (isFastClick()) return;
        // Fewer than two checked items shows a toast and opens nothing.
        if (adapter.getCheckedItemCount() < 2) {
            ToastUtils2.showToast("请至少选择两个高校进行比较");
            return;
        }
        Bundle bundle = new Bundle();
        String idList = getSchoolIdList();
        LogUtils.info("schoolIdList ;" + idList);
        bundle.putString("schoolIdList", idList);
        openActivityWithBundle(SchoolPkActivity.class, bundle);
    }

    /**
     * 获取选中的院校列表 使用逗号拼接id
     */
    public final String getSchoolIdList() {
        // Builds the list from highest position to lowest, so codes come out in reverse list
        // order. For example, positions 0 and 2 with codes 10 and 30 give "30,10". Entries stored
        // as false are skipped, and an empty selection gives "".
        StringBuilder sb = new StringBuilder();
        SparseBooleanArray checkedPositionArray = adapter.getSelectedItems();
        List<CheckableCodedItem> data = adapter.getData();
        int size = checkedPositionArray.size();
        if (size == 0) return "";
        for (int i = size - 1; i >= 0; i--) {
            int key = checkedPositionArray.keyAt(i);
            boolean value = checkedPositionArray.get(key);
            LogUtils.info("pos = " + key + " ; value = " + value);
            if (value) {
                sb.append(data.get(key).getCode()).append(",");
            }
        }
        // Drops the trailing comma left by the last append.
        if (sb.length() > 0) return sb.substring(0, sb.length() - 1);
        return "";
    }

    public final void updateSelectedCount() {
        int count = adapter.getCheckedItemCount();
        LogUtils.info("count :" + count);
        // Concatenating with "" makes a String, so setText(CharSequence) is called rather than the
        // overload that takes a resource id.
        btnNum.setText("" + count);
    }

    /**
     * 从院校主页加载进来的 选中院校
     */
    public final void loadSchoolFromIntent() {
        Intent intent = getIntent();
        // Without extras, nothing is preselected.
        if (intent != null && intent.getExtras() != null) {
            SchoolBean schoolBean = (SchoolBean) intent.getExtras().getSerializable("schoolbean");
            LogUtils.info("schoolbean :" + schoolBean);
            if (schoolBean != null) {
                CheckableCodedItem item = new CheckableCodedItem(schoolBean.getId(), schoolBean.getName());
                // Checked at once, so it counts toward the two schools needed to compare.
                item.setChecked(true);
                selectedSchools.add(item);
                adapter.addData(item);
            }
        }
    }

}

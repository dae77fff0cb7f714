/*
 * Shows two cooperation organization types as a two-column selectable grid and writes the chosen
 * one into the cooper-list request parameters shared through AppStore. initView first runs
 * prepareParams to fetch that parameter object and fill in a default content block. It then runs
 * initAdapter, which builds the id-to-name map that supplies both the grid titles and the
 * position-to-id lookup. A click reruns prepareParams, stores the picked organization id and
 * title, saves the parameters back to AppStore and posts an OptionItem through EventSubject.
 */
package com.bribetix.gaokao.ui.cooper.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribetix.gaokao.bean.request.CooperListParams;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.SelectableStringAdapter;
import app.common.AppStore;
import app.event.EventSubject;
import app.event.OptionItem;
import app.ui.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeFragment extends BaseFragment {

    public static final String TAG = TypeFragment.class.getSimpleName();
    @BindView(R.id.fss_lv_view)
    public RecyclerView fssLvView;
    public CooperListParams.ContentBean content;

    public SelectableStringAdapter adapter;
    /**
     * Index into organizationIds; stays 0 until the first click.
     */
    public int selectedPosition = 0;
    public CooperListParams params;
    public List<Integer> organizationIds;
    public Map<Integer, String> organizationNames;
    /**
     * Starts as the name stored under key 1 in initAdapter, so an event posted before any click
     * carries that title.
     */
    public String selectedType="中外合作项目";

    @Override
    public int getLayoutId() {
        return R.layout.cooper_fragment_select_type;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initView() {
        prepareParams();
        initAdapter();
        // Two columns, one cell per entry in organizationNames.
        fssLvView.setLayoutManager(new GridLayoutManager(context, 2));
        fssLvView.addItemDecoration(new GridSpacingDecoration(12, 12, 24, 12));
        fssLvView.setAdapter(adapter);

        adapter.setOnItemClickListener((position, o) -> {
            adapter.setSelectedPosition(position);
            selectedPosition = position;
            // Re-reads the parameters from AppStore so the organization below is written into the
            // object currently stored there.
            prepareParams();
            if (!organizationNames.isEmpty()) {
                // Ids come from keySet and titles from values of the same unmodified HashMap,
                // which iterate in the same order, so grid position n and organizationIds.get(n)
                // name one entry; if key 2's name is shown at position 0, position 0 selects id 2.
                organizationIds = new ArrayList<>(organizationNames.keySet());
                params.getContent().setOrganization(organizationIds.get(position));
                selectedType = organizationNames.get(organizationIds.get(position));

            }


            LogUtils.info("type adapter ,QuerySportParams -2:" + params);
            AppStore.setCooperListParams(params);
            postTypeEvent(true);
        });
    }

    @Override
    public void bindViews(View view) {
        fssLvView = view.findViewById(R.id.fss_lv_view);
    }



    /**
     * Posts a type-2 item valued "close" whose title is the current selectedType; notify becomes
     * the item's selected flag.
     */
    public final void postTypeEvent(boolean notify) {
        OptionItem item = new OptionItem();
        item.setValue("close");
        item.setType(2);
        item.setTitle(selectedType);
        item.setSelected(notify);
        EventSubject.getInstance().post(item);
    }

    public final void initAdapter() {
        // The map is rebuilt on every call, replacing any earlier one.
        organizationNames = new HashMap<>();
        List<String> items = new ArrayList<>();
        adapter = new SelectableStringAdapter(items);
        organizationNames.put(1, "中外合作项目");
        organizationNames.put(2, "中外合作组织");
        if (null != organizationNames && organizationNames.size() > 0) {
            List<String> titles = new ArrayList<>();
            titles.addAll(organizationNames.values());
            adapter.updateItems(titles);
        }
    }


    /**
     * Content is created only when the stored parameters have none, seeded with the stored user id
     * and token. Organization is set here only once organizationIds exists, which first happens on
     * a click.
     */
    public final void prepareParams() {
        params = AppStore.getCooperListParams();
        LogUtils.printInfo(TAG, "type adapter ,QuerySportParams -1:" + params);
        content = params.getContent();
        if (null == content) {
            content = new CooperListParams.ContentBean();
            content.setUserId(Integer.valueOf(UserStorage.getUserId()));
            content.setToken(UserStorage.getToken2());
            content.setWithoutToken(1);
            params.setContent(content);
        }
        if (null != organizationIds && !organizationIds.isEmpty()) {
            params.getContent().setOrganization(organizationIds.get(selectedPosition));

        }
        // Applied on every call, whether or not content was just created.
        params.setCipher(200);
        params.setNoAes(1);
    }
}

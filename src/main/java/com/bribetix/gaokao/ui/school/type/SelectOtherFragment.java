/*
 * Lets the user narrow the school filter by a level and by tags from two further groups, all three
 * fetched from the server as id-to-name maps. loadTags fills the three grids when the response
 * arrives, and a group's header and grid are hidden when its map is empty or the request fails. A
 * level tap writes its key into the shared params at once. The tag checks are read only on OK by
 * collectSelectedTags, which joins them into content's tag string before the params are saved to
 * AppStore. Cancel rolls back only the level, and both buttons post the close event.
 */
package com.bribetix.gaokao.ui.school.type;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.response.TagBean;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.StringAdapter;
import app.event.ChoiceItem;
import app.event.EventSubject;
import app.network.ApiRequests;
import app.net.BaseObserver;
import app.common.AppStore;
import app.ui.adapter.item.TextTypeAdapter;
import app.ui.checkable.CheckableEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectOtherFragment extends BaseFragment {
    public static final String TAG = SelectOtherFragment.class.getSimpleName();

    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.rv_level)
    public RecyclerView rvLevel;
    public StringAdapter levelAdapter;
    @BindView(R.id.tv_frist)
    public TextView tvFrist;
    @BindView(R.id.rv_first)
    public RecyclerView rvFirst;
    public TextTypeAdapter firstAdapter;
    @BindView(R.id.tv_second)
    public TextView tvSecond;
    @BindView(R.id.rv_second)
    public RecyclerView rvSecond;
    public TextTypeAdapter secondAdapter;

    @BindView(R.id.btn_cancel)
    public TextView btnCancel;

    @BindView(R.id.btn_ok)
    public TextView btnOk;

    /**
     * Backing lists for the two tag grids; the populate methods refill these same instances, so
     * the positions from getSelectedItems keep indexing into them.
     */
    public List<CheckableEntry> firstItems, secondItems;
    public TagBean tagBean;
    /**
     * Level ids to names; its iteration order sets both the grid order and the position-to-key
     * mapping in the level click listener.
     */
    public Map<Integer, String> levelMap;
    public List<Integer> levelKeys;
    public Map<Integer, String> firstMap;
    public Map<Integer, String> secondMap;
    public SchoolParams params;
    public SchoolParams.ContentBean content;
    /**
     * Position of the latest level tap, or -1 until the user taps one.
     */
    public int selectedLevelIndex = -1;
    // The level and its position in force at the last OK; cancel puts them back.
    public int confirmedLevel;
    public int confirmedLevelIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_other;
    }

    @Override
    public void initData() {
        loadTags();
        tagBean = new TagBean();
        // initLevelList also loads the shared params and snapshots the starting level, so params
        // and content exist from here on.
        initLevelList();


        initFirstList();
        initSecondList();
    }

    @Override
    public void initView(View view) {
        // Column counts: 4 for levels, 3 for the first tag group and 2 for the second.
        rvLevel.setLayoutManager(new GridLayoutManager(context, 4));
        rvFirst.setLayoutManager(new GridLayoutManager(context, 3));
        rvSecond.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        if (isFastClick())
            return;
        // Cancel never calls setSchoolParams; it restores the confirmed level.
        params.getContent().setLevel(confirmedLevel);
        // Only the level and its highlight are rolled back; checked tags stay checked, but they
        // reach content's tag string only through OK.
        levelAdapter.setSelectedPosition(confirmedLevelIndex);
        postCloseEvent(false);
    }


    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {
        if (isFastClick())
            return;
        // Must run before the save so the stored params carry the current tag string.
        collectSelectedTags();
        LogUtils.info("tag save :" + params.toString());
        AppStore.setSchoolParams(params);
        // The saved level becomes the rollback point for the next Cancel.
        confirmedLevel = params.getContent().getLevel();
        confirmedLevelIndex = selectedLevelIndex;
        postCloseEvent(true);
    }

    /**
     * Same close event as the city picker: checked is true after OK and false after Cancel.
     */
    public final void postCloseEvent(boolean success) {
        ChoiceItem event = new ChoiceItem();
        event.setText("close");
        event.setChecked(success);
        EventSubject.getInstance().post(event);
    }

    /**
     * Requests the three tag maps with the same request settings and user id handling as
     * loadParams; a successful response fills all three grids.
     */
    public final void loadTags() {
        CityParams params = new CityParams();
        params.setCipher(200);
        params.setNoAes(1);
        CityParams.ContentBean bean = new CityParams.ContentBean();
        bean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        bean.setToken(UserStorage.getToken2());
        bean.setWithoutToken(1);
        params.setContent(bean);
        ApiRequests.getTags(params, new BaseObserver<BaseModel<TagBean>>(this) {
            @Override
            public void onNext(BaseModel<TagBean> model) {
                if (model.isSuccess()) {
                    tagBean = model.getData();
                    // A null data object leaves the grids as they were; otherwise each populate
                    // call decides the visibility of its own group.
                    if (tagBean != null) {
                        levelMap = tagBean.getLevel();
                        firstMap = tagBean.getFirst();
                        secondMap = tagBean.getSecond();
                        LogUtils.info("tags Level :" + tagBean.getLevel());
                        LogUtils.info("tags First :" + tagBean.getFirst());
                        LogUtils.info("tags Second :" + tagBean.getSecond());
                        populateLevelItems(levelMap);
                        populateFirstItems(firstMap);
                        populateSecondItems(secondMap);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info("tags, error :" + e.getMessage());
                //每次重新打开页面都可以重新获取以下key，value，
                //当出现错误时（ERROR返回），Level，First，Second这个三个项目都应该隐藏
                setLevelListVisibility(View.GONE);
                setFirstListVisibility(View.GONE);
                setSecondListVisibility(View.GONE);
                super.onError(e);
            }
        });
    }


    /**
     * Creates the first tag grid with an empty list; populateFirstItems later refills that same
     * list.
     */
    public final void initFirstList() {
        firstItems = new ArrayList<>();
        firstAdapter = new TextTypeAdapter();
        rvFirst.setHasFixedSize(true);
        firstAdapter.setChoiceMode(2);
        rvFirst.setAdapter(firstAdapter);
        firstAdapter.setData(firstItems);
    }

    /**
     * Loads the shared params first, because the level snapshot and the click listener both work
     * through params and content.
     */
    public final void initLevelList() {
        loadParams();
        confirmedLevel = content.getLevel();
        List<String> repertories = new ArrayList<>();
        levelAdapter = new StringAdapter(repertories);
        rvLevel.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener((index, e) -> {
            levelAdapter.setSelectedPosition(index);
            selectedLevelIndex = index;
            // With keys [1, 2] in map order, tapping position 1 sets level 2; keys are re-read on
            // each tap, and with an empty map the position is recorded but the level stays as it
            // was.
            if (!levelMap.isEmpty()) {
                levelKeys = new ArrayList<>(levelMap.keySet());
                params.getContent().setLevel(levelKeys.get(index));
            }
            LogUtils.info("level adapter ,QuerySportParams -2:" + params);
        });
    }

    /**
     * Same steps as the city picker's loadParams: reuses or creates content, then refreshes the
     * user id, token and request settings.
     */
    public final void loadParams() {
        params = AppStore.getSchoolParams();
        LogUtils.printInfo(TAG, "level adapter ,QuerySportParams -1:" + params);
        content = params.getContent();
        if (content == null) {
            content = new SchoolParams.ContentBean();
            content.setWithoutToken(1);
            params.setContent(content);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        params.setCipher(200);
        params.setNoAes(1);
    }

    /**
     * Mirrors initFirstList for the second tag group.
     */
    public final void initSecondList() {
        secondItems = new ArrayList<>();
        secondAdapter = new TextTypeAdapter();
        rvSecond.setHasFixedSize(true);
        secondAdapter.setChoiceMode(2);
        rvSecond.setAdapter(secondAdapter);
        secondAdapter.setData(secondItems);
    }

    /**
     * Joins the numbers of each checked entry, first group then second, with commas; checked
     * numbers 5 and 9 in the first group and 12 in the second give "5,9,12,", trimmed to "5,9,12",
     * and no checks give an empty tag string.
     */
    public final void collectSelectedTags() {
        StringBuilder builder = new StringBuilder();
        SparseBooleanArray firstSelected = firstAdapter.getSelectedItems();
        SparseBooleanArray secondSelected = secondAdapter.getSelectedItems();

        for (int i = 0; i < firstSelected.size(); i++) {
            // Only entries whose value is true count, because the array can also hold unchecked
            // positions.
            if (firstSelected.valueAt(i))
                builder.append(firstItems.get(firstSelected.keyAt(i)).getNumber()).append(",");
        }
        for (int i = 0; i < secondSelected.size(); i++) {
            if (secondSelected.valueAt(i))
                builder.append(secondItems.get(secondSelected.keyAt(i)).getNumber()).append(",");
        }
        LogUtils.info("tag builder :" + builder);
        if (builder.length() > 0) {
            String tags = builder.substring(0, builder.length() - 1);
            content.setTag(tags);
        } else {
            content.setTag("");
        }
        params.setContent(content);
    }

    public final void populateFirstItems(Map<Integer, String> firstMap) {
        // Clears and refills the existing list instead of replacing it, which keeps
        // collectSelectedTags' indexes valid; a null or empty map hides the group.
        if (firstItems == null) firstItems = new ArrayList<>();
        firstItems.clear();
        if (firstMap != null && firstMap.size() > 0) {
            for (Map.Entry<Integer, String> entry : firstMap.entrySet()) {
                firstItems.add(new CheckableEntry(entry.getKey(), entry.getValue()));
            }
            firstAdapter.setData(firstItems);
            setFirstListVisibility(View.VISIBLE);
            firstAdapter.notifyDataSetChanged();
        } else
            setFirstListVisibility(View.GONE);
    }

    public final void populateLevelItems(Map<Integer, String> levelMap) {
        LogUtils.info(String.valueOf(levelMap));
        if (levelMap != null && levelMap.size() > 0) {
            List<String> items = new ArrayList<>();
            // Names go in map iteration order, the same order the click listener uses for keySet,
            // so position i names key i.
            items.addAll(levelMap.values());
            levelAdapter.setItems(items);
            setLevelListVisibility(View.VISIBLE);
        } else {
            setLevelListVisibility(View.GONE);
        }
    }

    public final void populateSecondItems(Map<Integer, String> secondMap) {
        // Same refill-in-place and hide-on-empty rule as populateFirstItems.
        if (secondItems == null) secondItems = new ArrayList<>();
        secondItems.clear();
        if (secondMap != null && secondMap.size() > 0) {
            for (Map.Entry<Integer, String> entry : secondMap.entrySet()) {
                secondItems.add(new CheckableEntry(entry.getKey(), entry.getValue()));
            }
            secondAdapter.setData(secondItems);
            setSecondListVisibility(View.VISIBLE);
            secondAdapter.notifyDataSetChanged();
        } else
            setSecondListVisibility(View.GONE);
    }

    /**
     * Header and grid always change visibility together; the level and second-group setters below
     * follow the same rule.
     */
    public final void setFirstListVisibility(int visibility) {
        rvFirst.setVisibility(visibility);
        tvFrist.setVisibility(visibility);
    }

    public final void setLevelListVisibility(int visibility) {
        rvLevel.setVisibility(visibility);
        tvLevel.setVisibility(visibility);
    }

    public final void setSecondListVisibility(int visibility) {
        rvSecond.setVisibility(visibility);
        tvSecond.setVisibility(visibility);
    }
}

/*
 * Lets the user pick one university category from a four-column grid and keeps the choice in the
 * shared school query parameters in AppStore. initViews reads those parameters through
 * refreshParams and remembers the category then in force. It also requests the category map, whose
 * labels fill the grid when the response arrives. Each tap writes the matching id and saves at
 * once; OK confirms it, cancel writes back the confirmed one, and both post a "close" event.
 */
package com.bribetix.gaokao.ui.school.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.sjhw.gaokao.R;

import app.base.BaseFragment;
import app.util.LogUtils;
import app.util.UserStorage;

import app.adapter.StringAdapter;
import app.common.AppStore;
import app.event.ChoiceItem;
import app.event.EventSubject;
import app.network.ApiRequests;
import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectTypeFragment extends BaseFragment {

    public static final String TAG = SelectTypeFragment.class.getSimpleName();

    @BindView(R.id.fss_lv_view)
    public RecyclerView fssLvView;
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;
    @BindView(R.id.btn_ok)
    public TextView btnOk;


    public StringAdapter adapter;
    /**
     * Category id to label; unset until a successful response, and its iteration order gives the
     * grid positions.
     */
    public Map<Integer, String> categories;
    /**
     * The map's keys in iteration order, so index n is the id of the label at grid position n.
     */
    public List<Integer> categoryIds;
    public SchoolParams params;
    public SchoolParams.ContentBean content;
    /**
     * Grid position of the last tap; refreshParams uses it as an index into categoryIds.
     */
    public int selectedIndex = 0;
    // The category and grid position in force at the last OK; cancel puts them back.
    public int confirmedCategory;
    /**
     * Stays -1 until OK is first pressed, so a cancel before any OK passes -1 to the adapter.
     */
    public int confirmedPosition = -1;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_type;
    }

    @Override
    public void initViews() {
        refreshParams();
        // Read only after refreshParams, which ensures content is non-null.
        confirmedCategory = content.getCategory();
        loadCategories();
        List<String> data = new ArrayList<>();
        adapter = new StringAdapter(data);
        fssLvView.setLayoutManager(new GridLayoutManager(context, 4));
        fssLvView.setAdapter(adapter);
        // If the map iterates as {3: A, 7: B}, the grid shows A then B, and tapping position 1
        // stores category 7.
        adapter.setOnItemClickListener((position, text) -> {
            adapter.setSelectedPosition(position);
            selectedIndex = position;
            // refreshParams runs before categoryIds is rebuilt, so it applies the new position to
            // the previous list; the assignment below then sets the id from the current map.
            refreshParams();
            if (!categories.isEmpty()) {
                categoryIds = new ArrayList<>(categories.keySet());
                params.getContent().setCategory(categoryIds.get(position));
            }
            LogUtils.info("type adapter ,QuerySportParams -2:" + params);
            // Saved on every click, so the choice is already stored before OK or cancel is
            // pressed; cancel restores the confirmed category.
            AppStore.setSchoolParams(params);

        });
    }

    @Override
    public void bindViews(View view) {//初始化
        fssLvView = view.findViewById(R.id.fss_lv_view);
    }

    @Override
    public void unbindViews() {

    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        if (isFastClick()) {
            return;
        }
        // Puts back the category and highlight from the last OK, or the category in force when the
        // view opened if OK was never pressed.
        params.getContent().setCategory(confirmedCategory);
        adapter.setSelectedPosition(confirmedPosition);
        postCloseEvent(false);
    }

    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {
        if (isFastClick()) {
            return;
        }
        //evaluate current params, save it
        AppStore.setSchoolParams(params);
        // Read back from params, so OK without any tap confirms whatever refreshParams left there.
        confirmedCategory = params.getContent().getCategory();
        confirmedPosition = selectedIndex;
        postCloseEvent(true);

    }

    public final void postCloseEvent(boolean ok) {
        //store data then post message
        ChoiceItem item = new ChoiceItem();
        item.setText("close");
        // The checked flag carries the result: true for OK, false for cancel.
        item.setChecked(ok);
        EventSubject.getInstance().post(item);
    }

    public final void loadCategories() {
        CityParams params = new CityParams();
        params.setCipher(200);
        params.setNoAes(1);
        CityParams.ContentBean content = new CityParams.ContentBean();
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        content.setWithoutToken(1);
        params.setContent(content);
        ApiRequests.getUniversityCategories(params, new BaseObserver<BaseModel<Map<Integer, String>>>(this) {
            @Override
            public void onNext(BaseModel<Map<Integer, String>> model) {
                if (model.isSuccess()) {
                    categories = model.getData();
                    LogUtils.info(String.valueOf(categories));
                    // An unsuccessful model or an empty map leaves the grid as it was.
                    if (categories != null && categories.size() > 0) {
                        List<String> items = new ArrayList<>();
                        items.addAll(categories.values());
                        adapter.setItems(items);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Reloads params from AppStore on each call, creating content with withoutToken 1 when absent,
     * then stamps the current user id and token onto it.
     */
    public final void refreshParams() {
        params = AppStore.getSchoolParams();
        LogUtils.printInfo(TAG, "type adapter ,QuerySportParams -1:" + params);
        content = params.getContent();
        if(content ==null) {
            content = new SchoolParams.ContentBean();
            content.setWithoutToken(1);
            params.setContent(content);
        }
        content.setUserId(Integer.valueOf(UserStorage.getUserId()));
        content.setToken(UserStorage.getToken2());
        // Once ids are known, reapplies the selected category so a freshly loaded copy keeps the
        // grid choice.
        if (categoryIds != null && !categoryIds.isEmpty()) {
            params.getContent().setCategory(categoryIds.get(selectedIndex));
        }
        params.setCipher(200);
        params.setNoAes(1);
    }

}

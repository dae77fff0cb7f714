/*
 * Offers a four-column grid of cities from the server and turns a tap into a province filter on
 * the shared CooperListParams. initData starts the asynchronous city request, loads the parameters
 * from AppStore, and attaches an adapter over an empty list that the request fills later. A tap
 * highlights the cell, sets the province, stores the parameters back in AppStore and posts a close
 * event named after the city.
 */
package app.school.city;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.bean.BaseModel;

import com.bribetix.gaokao.bean.request.CityParams;
import com.bribetix.gaokao.bean.request.CooperListParams;
import com.bribetix.gaokao.bean.response.CityBean;
import com.sjhw.gaokao.R;

import app.adapter.CityAdapter;
import app.base.BaseFragment;
import app.common.AppStore;
import app.event.EventSubject;
import app.event.OptionItem;
import app.net.BaseObserver;
import app.network.ApiRequests;
import app.ui.decoration.GridSpacingDecoration;
import app.util.LogUtils;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

public class CitySelectFragment extends BaseFragment {

    public static final String TAG = CitySelectFragment.class.getSimpleName();
    public CityAdapter adapter; /* city 选择器 */
    public RecyclerView recyclerView;
    public CooperListParams params;
    public CooperListParams.ContentBean contentBean;
    /**
     * Title sent with the close event; it stays "不限" until a city is tapped.
     */
    public String selectedCity = "不限";

    @Override
    public int getLayoutId() {
        return R.layout.school_fragment_select_city;
    }

    @Override
    public void initView(View rootView) {
        recyclerView  = rootView.findViewById(R.id.fss_lv_view);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        List<CityBean> itemList = new ArrayList<CityBean>();
        loadCities();
        initParams();
        adapter = new CityAdapter(itemList);
        // Lays the cities out four per row, and the decoration adds the given spacing around the
        // cells.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        recyclerView.addItemDecoration(new GridSpacingDecoration(12,12,24,12));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onItemClick(int position, CityBean bean) {
                adapter.setSelectedIndex(position);
                selectedCity = bean.getName();
                // The "不限" entry clears the province filter by setting it to 0; any other city
                // sets the province to that city's id.
                switch (selectedCity){
                    case "不限":
                        params.getContent().setProvince(0);
                        break;
                        default:
                            LogUtils.printInfo(TAG,"result city :"+selectedCity);
                            params.getContent().setProvince(bean.getId());
                            break;

                }
                LogUtils.info("QuerySportParams :"+params.toString());
                // The updated parameters are stored back before the close event is posted, so a
                // handler of the event can read the new filter from AppStore.
                AppStore.setCooperListParams(params);
                postCloseEvent();
            }
        });
    }



    @Override
    public void afterInitView(View rootView) {

    }

    @Override
    public void onFragmentDestroy() {

    }

    /**
     * Posts an OptionItem with value "close", type 1 and the selected city as title through the
     * EventSubject singleton; it carries the city name only, not its id.
     */
    public final void postCloseEvent() {
        OptionItem item = new OptionItem();
        item.setValue("close");
        item.setType(1);
        item.setTitle(selectedCity);
        item.setSelected(true);
        EventSubject.getInstance().post(item);
    }

    /**loadCities*/
    public final void loadCities(){
        CityParams params = new CityParams();
        params.setCipher(200);
        params.setNoAes(1);
        CityParams.ContentBean  contentBean = new CityParams.ContentBean();
        // Integer.valueOf throws NumberFormatException if the stored user id is not a numeric
        // string.
        contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
        contentBean.setToken(UserStorage.getToken2());
        contentBean.setWithoutToken(1);
        params.setContent(contentBean);
        ApiRequests.getCityList(params, new BaseObserver<BaseModel<List<CityBean>>>(this) {
            @Override
            public void onNext(BaseModel<List<CityBean>> temp) {
                // A failed response, or a null or empty list, leaves the adapter's current items
                // unchanged.
                if (temp.isSuccess()){
                    List<CityBean> list = temp.getData();
                    if (list != null && list.size() > 0){
                            adapter.setItems(list);
                    }
                }
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });

    }

    public final void initParams() {
        params = AppStore.getCooperListParams();
        LogUtils.printInfo(TAG,"QuerySportParams :"+params);
        contentBean = params.getContent();
        // Content is created only when the stored parameters have none; existing content,
        // including any earlier province, is kept.
        if (contentBean == null){
            contentBean = new CooperListParams.ContentBean();
            contentBean.setUserId(Integer.valueOf(UserStorage.getUserId()));
            contentBean.setToken(UserStorage.getToken2());
            contentBean.setWithoutToken(1);
            params.setContent(contentBean);
        }
        params.setCipher(200);
        params.setNoAes(1);

    }
}

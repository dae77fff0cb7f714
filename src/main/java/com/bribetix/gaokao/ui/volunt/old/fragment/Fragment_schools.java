/*
 * Builds a tab strip joined to a three-page view pager of school lists. Each tab shows a title and
 * a count badge, and SchoolEvent messages from the default EventBus update the badges. The
 * fragment registers with the bus in initView and unregisters in onDestroyView, so events are
 * handled only while the view exists. initView must run before initData, because initData uses
 * tabLinker.
 */
package com.bribetix.gaokao.ui.volunt.old.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bribetix.gaokao.widget.tab.view.indicator.TabIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

import app.base.fragment.BaseFragment;
import app.event.SchoolEvent;
import app.school.filter.SchoolItemEventFragment;
import app.school.filter.SchoolItemFragment;
import app.util.LogUtils;

import com.bribetix.gaokao.widget.tab.view.indicator.TabController;
import com.bribetix.gaokao.widget.tab.view.indicator.ColorScrollBar;
import com.bribetix.gaokao.widget.tab.view.indicator.TextTransitionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_schools extends BaseFragment {

    @BindView(R.id.tab_indicator)
    public TabIndicatorView tabIndicator;
    @BindView(R.id.tab_viewPager)
    public SViewPager tabViewPager;

    public LayoutInflater inflater;
    public TabController tabLinker;
    public Context context;
    public static final String TAG = Fragment_schools.class.getSimpleName();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_school;
    }

    @Override
    public void initView(View root) {
        context = getContext();
        getActivity();
        EventBus.getDefault().register(this);

        // The inflater is built from the application context and is kept for
        // TabPagerAdapter.getTabView.
        inflater = LayoutInflater.from(context.getApplicationContext());
        ColorScrollBar scrollBar = new ColorScrollBar(context.getApplicationContext(), Color.parseColor("#ffffffff"), 1);
        tabIndicator.setScrollBar(scrollBar);
        transitionListener = new TextTransitionListener();
        transitionListener.setColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        // Both colors and both sizes are the same, so only the two backgrounds mark which tab is
        // selected.
        transitionListener.setTextSizes(14, 14);
        transitionListener.setBackgrounds(context, R.drawable.round_border_unselector, R.drawable.round_border_selector);
        // These ids must match the views that getTabView fills in the home_top_bar_1 layout.
        transitionListener.setNumViewId(R.id.tv_num);
        transitionListener.setTitleViewId(R.id.tv_title);
        tabIndicator.setOnTransitionListener(transitionListener);

        tabLinker = new TabController(tabIndicator, tabViewPager);
        tabLinker.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // With swiping turned off, the page changes only through the tab strip.
        tabViewPager.setCanScroll(false);
        // A limit of 2 across three pages keeps every page alive wherever the user is. From page
        // 0, pages 1 and 2 are both within two steps.
        tabViewPager.setOffscreenPageLimit(2);


    }

    @Override
    public void initData() {

        tabLinker.setOnIndicatorItemClickListener((itemView, position) -> false);
    }

    @Override
    public void loadData() {
        // mIsViewCreated decides which of the two log messages is written.
        LogUtils.error(TAG + " : " + (mIsViewCreated ? "已经初始并已经显示给用户可以加载数据" : "没有初始化不能加载数据"));
    }

    @Override
    public void onLazyInvisible() {
        super.onLazyInvisible();
        LogUtils.error(TAG + " : stopLoad data ");
    }

    /**
     * MAIN delivery means tabIndicator is touched on the UI thread even when the event is posted
     * from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initNumCount(SchoolEvent schoolEvent) {
        setNumCount(schoolEvent.getIndex(), schoolEvent.getNumCount());
    }

    public void setNumCount(int index, int numCount) {
        // After unbinding, tabIndicator is null, so an event that arrives late does nothing.
        if (tabIndicator != null) {
            tabIndicator.setTabNum(index, numCount);
        }
    }

    public TextTransitionListener transitionListener;

    public class TabPagerAdapter extends TabController.FragmentTabAdapter {

        /**
         * titles is indexed in parallel with fragments. getTabCount counts fragments, so both
         * arrays need the same length.
         */
        public String[] titles = new String[]{"冲刺", "稳妥", "保底"};

        /**
         * The pages are created once with the adapter, and getFragment returns these same
         * instances each time.
         */
        public Fragment[] fragments = new Fragment[]{new Fragment_school_1(), new SchoolItemFragment(), new SchoolItemEventFragment()};

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getTabCount() {
            return fragments.length;
        }

        @Override
        public Fragment getFragment(int position) {
            return fragments[position];
        }

        @Override
        public View getTabView(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused. Otherwise a new one is inflated against container
            // without being attached to it.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_top_bar_1, container, false);
            }
            TextView titleTextView = convertView.findViewById(R.id.tv_title);
            titleTextView.setText(titles[position]);
            TextView tvCount = convertView.findViewById(R.id.tv_num);
            // The badge shows "-" until setNumCount writes a count for this tab.
            tvCount.setText("-");
            return convertView;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}

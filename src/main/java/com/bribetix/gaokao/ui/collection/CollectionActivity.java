/*
 * Shows the user's saved items in two tabs, schools and majors. Each tab is backed by a fragment
 * page in an SViewPager, which TabController links to a FixedIndicatorView. initView sets up the
 * title, the tabs and a page-change listener. The listener keeps the selected state of the two tab
 * text views in step with the current page through selectTab. The back button closes the screen.
 */
package com.bribetix.gaokao.ui.collection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribetix.gaokao.base.RootActivity;
import com.bribetix.gaokao.ui.collection.fragment.MajorSavedPage;
import com.bribetix.gaokao.ui.collection.fragment.SchoolSavedPage;
import com.bribetix.gaokao.widget.tab.view.indicator.FixedIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

import app.util.DialogHelper;

import com.bribetix.gaokao.widget.tab.view.indicator.TabController;
import com.bribetix.gaokao.widget.tab.view.indicator.ColorScrollBar;

public class CollectionActivity extends RootActivity {

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(cn.smssdk.gui.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.tab_major)
    public FixedIndicatorView tabMajor;
    @BindView(R.id.vp_major)
    public SViewPager vpMajor;
    // Links the tab indicator with the ViewPager
    public TabController indicatorHelper;
    /**
     * Used by TabAdapter.getTabView, so it must be set before the adapter is installed.
     */
    public LayoutInflater inflater;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.major_activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("我的收藏");
        ivShare.setVisibility(View.GONE);

        vpMajor.setCanScroll(true);
        // The bar colour has zero alpha and zero height, so no indicator line shows; the selected
        // state set by selectTab marks the current tab instead.
        ColorScrollBar scrollBar = new ColorScrollBar(activity.getApplicationContext(), Color.parseColor("#00000000"), DialogHelper.dpToPx(activity, 0f));
        tabMajor.setScrollBar(scrollBar);
        // With only two pages, a limit of 1 keeps the other page alive while this one is shown.
        vpMajor.setOffscreenPageLimit(1);

        indicatorHelper = new TabController(tabMajor, vpMajor);

        inflater = LayoutInflater.from(activity.getApplicationContext());
        indicatorHelper.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // Called after setAdapter so that the tab item views already exist when their text views
        // are looked up.
        selectTab(0);
        indicatorHelper.setOnIndicatorPageChangeListener(new TabController.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                selectTab(currentItem);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Rapid repeat taps are ignored.
        if (isFastClick())
            return;
        finish();
    }


    /**
     * Assumes exactly two tabs: position 0 selects the first and any other position selects the
     * second. If an item view is missing, the exception is caught and printed, and the selection
     * is left unchanged.
     */
    public final void selectTab(int position) {
        try {
            TextView tv0 = tabMajor.getItemView(0).findViewById(R.id.tv);
            TextView tv1 = tabMajor.getItemView(1).findViewById(R.id.tv);

            if (position == 0) {
                tv0.setSelected(true);
                tv1.setSelected(false);
            } else {
                tv0.setSelected(false);
                tv1.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class TabAdapter extends TabController.FragmentTabAdapter {
        /**
         * titles and pages are parallel arrays indexed by tab position, and their order fixes the
         * tab order; each fragment is created once, together with the adapter.
         */
        public String[] titles = new String[]{"院校", "专业"};
        public Fragment[] pages = new Fragment[]{new SchoolSavedPage(), new MajorSavedPage()};

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Fragment getFragment(int position) {
            return pages[position];
        }

        @Override
        public View getTabView(int position, View convertView, ViewGroup parent) {
            // A recycled tab view is reused, and home_top_bar is inflated only when there is none.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_top_bar, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.tv);

            textView.setText(titles[position]);

            // The first and second tabs get left and right rounded backgrounds; any other position
            // would keep the layout's default.
            if (position == 0) {
                textView.setBackgroundResource(R.drawable.tab_bg_left);
            } else if (position == 1) {
                textView.setBackgroundResource(R.drawable.tab_bg_right);
            }

            return convertView;
        }
    }
}

/*
 * Shows a screen with a title bar, a search entry and two swipeable tabs, each backed by a
 * MajorListFragment. initView links the FixedIndicatorView and the SViewPager through a
 * TabController and installs MajorTabAdapter to supply tab views and fragments. It then keeps the
 * selected state of the two tab labels in step with the current page through updateTabSelection.
 * Back and search taps arrive through onViewClicked.
 */
package com.bribetix.gaokao.ui.major;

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
import com.bribetix.gaokao.ui.major.fragment.MajorListFragment;
import com.bribetix.gaokao.widget.tab.view.indicator.FixedIndicatorView;
import com.bribetix.gaokao.widget.tab.view.viewpager.SViewPager;
import com.sjhw.gaokao.R;

import com.bribetix.gaokao.widget.tab.view.indicator.TabController;
import com.bribetix.gaokao.widget.tab.view.indicator.ColorScrollBar;
import app.util.DialogHelper;

public class MajorActivity extends RootActivity {

    public LayoutInflater inflater;

    @BindView(R.id.status_bar)
    public FrameLayout statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.it_toolbar)
    public LinearLayout itToolbar;
    @BindView(R.id.tab_major)
    public FixedIndicatorView tabMajor;
    @BindView(R.id.vp_major)
    public SViewPager vpMajor;
    @BindView(R.id.it_search)
    public LinearLayout itSearch;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    public TabController indicatorHelper;

    @Override
    public int getLayoutId() {
        return R.layout.major_activity_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("查专业");
        ivShare.setVisibility(View.GONE);
        vpMajor.setCanScroll(true);
        // The bar is fully transparent and 0 dp high, so no underline shows; the selected look
        // comes from the label's selected state instead.
        ColorScrollBar scrollBar = new ColorScrollBar(activity.getApplicationContext(), Color.parseColor("#00000000"), DialogHelper.dp2px(activity, 0.0F));
        tabMajor.setScrollBar(scrollBar);
        vpMajor.setOffscreenPageLimit(1);
        indicatorHelper = new TabController(tabMajor, vpMajor);
        // Must be assigned before setAdapter on the next line, because the adapter's getTabView
        // inflates every tab with this inflater.
        inflater = LayoutInflater.from(activity.getApplicationContext());
        indicatorHelper.setAdapter(new MajorTabAdapter(getSupportFragmentManager()));
        // Marks the first tab selected at start, since the listener below only reacts to later
        // page changes.
        updateTabSelection(0);
        indicatorHelper.setOnIndicatorPageChangeListener(new TabController.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                updateTabSelection(currentItem);
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.it_search})
    public void onViewClicked(View view) {
        if (shouldIgnoreClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.it_search:
                openActivity(MajorSearchActivity.class);
                break;
        }
    }

    /**
     * Position 0 selects the first tab's tv label and clears the second; every other position does
     * the reverse, so position 1 selects the second label. An exception while looking up either
     * item view is printed and leaves both labels unchanged.
     */
    public final void updateTabSelection(int position) {
        try {
            TextView titleBen = (TextView)tabMajor.getItemView(0).findViewById(R.id.tv);
            TextView titleZhuan = (TextView)tabMajor.getItemView(1).findViewById(R.id.tv);

            if (position == 0){
                titleBen.setSelected(true);
                titleZhuan.setSelected(false);
            }else {
                titleBen.setSelected(false);
                titleZhuan.setSelected(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * titles and fragments are parallel arrays in tab order. getCount uses the fragment count, so
     * titles needs an entry for every fragment.
     */
    public class MajorTabAdapter extends TabController.FragmentTabAdapter {

        public String[] titles = {"本科", "专科"};
        /**
         * Both fragments are created once, when the adapter is built, with arguments 1 and 2 in
         * tab order; getItem always returns these same instances.
         */
        public Fragment[] fragments = new Fragment[]{
                MajorListFragment.newInstance(1),
                MajorListFragment.newInstance(2),
        };

        public MajorTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public View getTabView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_major_top_bar, container, false);
            }
            TextView textView = convertView.findViewById(R.id.tv);
            textView.setText(titles[position]);

            // The first tab gets the left-edge background and the second the right-edge one; any
            // further position keeps whatever background its view already had.
            if (position == 0) {
                textView.setBackgroundResource(R.drawable.tab_bg_left);
            } else if (position == 1) {
                textView.setBackgroundResource(R.drawable.tab_bg_right);
            }

            return convertView;
        }
    }
}

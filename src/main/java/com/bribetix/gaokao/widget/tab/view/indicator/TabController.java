/*
 * Keeps a FixedIndicatorView and a ViewPager in step. The constructor registers a page listener
 * that moves the indicator's selection and reports the previous and new page. setAdapter feeds
 * both the pager and the indicator from one FragmentTabAdapter, puts a click listener on each tab,
 * and marks the tab of the pager's current page. Both listener fields are read only when an event
 * fires, so they can be set before or after setAdapter.
 */
package com.bribetix.gaokao.widget.tab.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Links a tab indicator with a ViewPager: tapping a tab turns the page, turning the page marks
 * the tab.
 */
public class TabController {

    public FixedIndicatorView indicatorView;
    public ViewPager viewPager;
    public TabIndicatorView.OnIndicatorItemClickListener onIndicatorItemClickListener;
    public OnIndicatorPageChangeListener onIndicatorPageChangeListener;

    public TabController(FixedIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Read before setCurrentItem overwrites it; the value is -1 if the indicator never
                // had a selection.
                int preItem = indicatorView.currentItem;
                indicatorView.setCurrentItem(position);
                if (onIndicatorPageChangeListener != null) {
                    onIndicatorPageChangeListener.onIndicatorPageChange(preItem, position);
                }
            }
        });
    }

    /**
     * Gives the pager a FragmentPagerAdapter over the adapter's fragments and the indicator one tab
     * per fragment.
     */
    public void setAdapter(FragmentTabAdapter adapter) {
        // The pager adapter asks the FragmentTabAdapter for the count and fragments on every call,
        // and uses that adapter's fragmentManager.
        viewPager.setAdapter(new FragmentPagerAdapter(adapter.fragmentManager) {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Fragment getItem(int position) {
                return adapter.getItem(position);
            }
        });
        // Must come before the loop, because the click listeners go on the children that this call
        // creates or reuses.
        indicatorView.setAdapter(adapter);
        for (int i = 0; i < indicatorView.getChildCount(); i++) {
            // Copied into a final local so that each lambda keeps its own tab index.
            final int position = i;
            indicatorView.getChildAt(i).setOnClickListener(v -> {
                // A listener that returns true consumes the tap and the page stays. Otherwise the
                // pager turns, and the page listener then marks the tab.
                if (onIndicatorItemClickListener != null && onIndicatorItemClickListener.onItemClick(v, position)) {
                    return;
                }
                viewPager.setCurrentItem(position);
            });
        }
        // Marks the tab of the page the pager shows now, since no page change has fired for it
        // yet. For example, a pager already at page 1 gets tab 1 marked here.
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    public void setOnIndicatorItemClickListener(TabIndicatorView.OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.onIndicatorPageChangeListener = listener;
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /**
     * The pages and tabs for setAdapter. Subclasses override one name of each pair (the others
     * delegate to it): getCount or getTabCount, getItem, getFragment or getFragmentForPage, and
     * getTabView or getViewForTab.
     */
    public abstract static class FragmentTabAdapter {

        public FragmentManager fragmentManager;

        public FragmentTabAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * With neither getCount nor getTabCount overridden, the count is 0, so setAdapter creates
         * no tabs and the pager has no pages.
         */
        public int getCount() {
            return getTabCount();
        }

        public int getTabCount() {
            return 0;
        }

        public Fragment getItem(int position) {
            return getFragment(position);
        }

        public Fragment getFragment(int position) {
            return getFragmentForPage(position);
        }

        public Fragment getFragmentForPage(int position) {
            return null;
        }

        public View getTabView(int position, View convertView, ViewGroup container) {
            return getViewForTab(position, convertView, container);
        }

        /**
         * Returns null unless overridden. FixedIndicatorView.setAdapter calls setLayoutParams on
         * the returned view, so any count above 0 needs getTabView or getViewForTab overridden.
         */
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            return null;
        }
    }
}

/*
 * Shows the tab fragments by hiding and showing them in a FrameLayout rather than in the library's
 * ViewPager, so pages cannot be swiped and canScroll is only stored; library extras such as
 * message badges and a centre button are absent.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyNavigation's EasyNavigationBar (com.next.easynavigation, not served on Maven
 * Central): a content area above a row of tabs (icon + title). Tapping a tab shows its fragment
 * and hides the others; the selected tab uses the selected icon and colour.
 */
public class EasyNavigationBar extends LinearLayout {

    public String[] titleItems = new String[0];
    public int[] normalIconItems = new int[0];
    public int[] selectIconItems = new int[0];
    public List<Fragment> fragmentList = new ArrayList<>();
    public FragmentManager fragmentManager;
    public boolean canScroll;
    public float navigationHeight = 60;
    public float iconSize = 20;
    public float tabTextSize = 12;
    public float tabTextTop = 2;
    public int normalTextColor = 0xFF666666;
    public int selectTextColor = 0xFF333333;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    public int navigationBackground = 0xFFFFFFFF;

    public final FrameLayout contentLayout;
    public final LinearLayout tabLayout;
    public final List<ImageView> tabIcons = new ArrayList<>();
    public final List<TextView> tabTitles = new ArrayList<>();
    public int currentIndex = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentLayout = new FrameLayout(context);
        contentLayout.setId(View.generateViewId());
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Swiping between tabs; the tabs here switch by tap only. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** Height of the tab row, in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /** Icon size, in dp. */
    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Title size, in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between icon and title, in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    /**
     * Makes one tab per title, adds the first titles.length fragments to the content area and
     * selects the first tab.
     */
    public void build() {
        tabLayout.removeAllViews();
        tabIcons.clear();
        tabTitles.clear();
        tabLayout.setBackgroundColor(navigationBackground);
        tabLayout.getLayoutParams().height = dp(navigationHeight);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(tabTextTop);
            tab.addView(title, titleParams);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabIcons.add(icon);
            tabTitles.add(title);
            Fragment fragment = fragmentList.get(i);
            if (!fragment.isAdded()) transaction.add(contentLayout.getId(), fragment);
            transaction.hide(fragment);
        }
        transaction.commit();
        currentIndex = -1;
        select(0);
    }

    /** Shows the fragment of the tab and marks the tab as selected. */
    public void select(int index) {
        if (index == currentIndex || index >= titleItems.length) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < titleItems.length; i++) {
            boolean selected = i == index;
            tabIcons.get(i).setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            tabTitles.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            // As the library's pager adapter does: the shown fragment gets the visible hint, on which lazy pages load.
            fragmentList.get(i).setUserVisibleHint(selected);
            if (selected) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commit();
        currentIndex = index;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Presents three guide fragments in a swipeable ViewPager. initView looks up the pager, and
 * setupPager creates the fragments in a fixed order and hands them to a FragmentPagerAdapter.
 * initListener records in currentPage the index of the page the user lands on.
 */
package com.bribetix.gaokao.ui.guide;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.bribetix.gaokao.base.RootNoPermissionActivity;
import com.sjhw.gaokao.R;

import app.guide.GuideOneFragment;
import app.guide.GuideThreeFragment;
import app.guide.GuideTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用引导页界面
 */
public class GuideActivity extends RootNoPermissionActivity {

    //显示的引导界面组件列表
    public List<Fragment> pages;
    //当前滑到了第几个页面
    public int currentPage;
    @BindView(R.id.id_view_pager)
    public ViewPager idViewPager;



    @Override
    public void setupPager() {
        initWindow();
        pages = new ArrayList<>();
        pages.add(new GuideOneFragment());
        pages.add(new GuideTwoFragment());
        pages.add(new GuideThreeFragment());
        // The adapter returns the instances already held in pages rather than creating new ones,
        // so count and order follow that list: position 0 is GuideOneFragment, 2 is
        // GuideThreeFragment.
        idViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }
        });
    }

    @Override
    public void initListener() {
        idViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked; scroll offsets and scroll state changes are ignored.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setupPager and initListener both dereference idViewPager, so this lookup has to happen
        // before either runs.
        idViewPager = findViewById(R.id.id_view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
}

/*
 * Pages through schools in a ViewPager, one SchoolItemFragment per SchoolBean. When the list is
 * replaced, each old page is treated as gone. The new pages get ids never used before, so fresh
 * fragments are created instead of old ones being found by id.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.bribetix.gaokao.bean.response.SchoolBean;

import app.school.SchoolItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi fragment viewPager adapter
 */
public class SchoolPagerAdapter extends FragmentPagerAdapter {
    public List<SchoolBean> items;

    private long baseId;

    public SchoolPagerAdapter(FragmentManager fm) {
        super(fm);
        this.items = new ArrayList<>();
    }

    public void updateItems(List<SchoolBean> items) {
        // baseId moves forward by the old page count. With three old pages holding ids 0, 1 and 2,
        // the new list's ids start at 3.
        baseId += this.items.size();
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {return items.size();}

    @Override
    public long getItemId(int pos) {return baseId + pos;}

    /**
     * POSITION_NONE makes the pager discard every existing page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {return POSITION_NONE;}

    @Override
    public Fragment getItem(int pos) {return SchoolItemFragment.newInstance(items.get(pos));}
}

/*
 * Builds an expandable list of majors out of sections. Each MajorListBean becomes a MajorSection
 * keyed by its major id, and each section added gets the adapter's current click listener.
 * RecyclerView positions are mapped back to their section to close it, expand it or replace its
 * children.
 */
package app.adapter;

import android.app.Activity;

import com.bribetix.gaokao.bean.other.MajorSection;
import com.bribetix.gaokao.bean.response.MajorListBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import app.util.LogUtils;

import java.util.List;

/**
 * 专业 adapter
 */

public class MajorSectionAdapter extends SectionedRecyclerViewAdapter {


    public static final String TAG = "h0";

    /**
     * Copied into each section when it is added. setOnItemClickListener must be called before
     * addMajorSections for those sections to receive it.
     */
    public MajorSection.OnItemClickListener onItemClickListener;

    public MajorSectionAdapter(Activity ctx) {

    }


    @Override
    public void addSection(String tag, Section section) {
        // A tag already in use makes the call return early, so a major id seen twice keeps its
        // first section. The passed section must be a MajorSection, or the cast throws.
        MajorSection existing = (MajorSection) getSection(tag);
        if (existing != null) {
            return;
        }
        MajorSection majorSection = (MajorSection) section;

        super.addSection(tag, section);

        majorSection.setOnItemClickListener(onItemClickListener);

    }


    public void addMajorSections(List<MajorListBean> beans) {
        for (int i = 0; i < beans.size(); ++i) {
            MajorSection majorSection = MajorSection.newInstance(beans.get(i));
            addSection(String.valueOf(beans.get(i).getMajorId()), majorSection);
        }
    }

    /**
     * closeSection and expandSection change the section's state and then redraw the whole list.
     */
    public void closeSection(int position) {
        ((MajorSection) getSectionForPosition(position)).close();
        notifyDataSetChanged();
    }

    public void expandSection(int position) {
        ((MajorSection) getSectionForPosition(position)).expend();
        notifyDataSetChanged();
    }





    /**
     * 重置章节的子节点
     */
    public void resetSectionChildren(int position, List<MajorListBean> children) {

        MajorSection section = (MajorSection) getSectionForPosition(position);

        // Unlike closeSection and expandSection, this path does not notify the adapter. When no
        // section is found, only an error is logged.
        if (section != null) {
            section.resetChildItems(children);
        } else {
            LogUtils.printError(TAG, "未找到对应的一级菜单，无法添加二级菜单。bean：" + children.toString());
        }
    }


    public void setOnItemClickListener(MajorSection.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}

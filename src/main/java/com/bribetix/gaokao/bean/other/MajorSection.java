/*
 * A collapsible section for a sectioned RecyclerView adapter. Its header shows the title with a
 * color and arrow that reflect isOpen; each row shows one child's title. Collapsing works by
 * moving items between two lists. childList holds the shown rows, and its size is the row count.
 * cacheList parks the rows while the section is closed. close and expend swap the items between
 * them, and resetChildItems loads new items and opens the section. Header and row clicks go to an
 * OnItemClickListener with their positions.
 */
package com.bribetix.gaokao.bean.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.MajorListBean;
import com.sjhw.gaokao.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.ArrayList;
import java.util.List;

public class MajorSection extends Section {
    /**
     * newInstance fills this with the bean's major id.
     */
    public int catage;
    public final String title;
    public boolean isOpen;
    /**
     * The constructor replaces this list with the one passed in, without copying it, so close and
     * expend change the caller's list in place.
     */
    public List<MajorListBean> childList = new ArrayList<>();
    public List<MajorListBean> cacheList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;


    /**
     * The new section starts closed and empty, so hasData is false until resetChildItems supplies
     * rows.
     */
    public static MajorSection newInstance(MajorListBean bean) {

        String title = bean.getRealTitle();

        return new MajorSection(title,bean.getMajorId(),new ArrayList<>());
    }

    public MajorSection(String title, int catage,List<MajorListBean> childList) {
        super(io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters.builder()
                .headerResourceId(R.layout.major_item_section_title)
                .itemResourceId(R.layout.major_item_title)

                .build()
        );
        this.title = title;
        this.catage = catage;
        this.childList = childList;
    }

    /**
     * Items sit in exactly one of the two lists, depending on state, so both lists are checked to
     * answer correctly whether the section is open or closed.
     */
    public boolean hasData() {
        return this.cacheList.size() > 0
                || this.childList.size() > 0;
    }

    /**
     * For example, an open section with 3 children ends with childList of size 0 and cacheList of
     * size 3, so it shows only its header.
     */
    public void close() {
        this.cacheList.clear();
        this.cacheList.addAll(childList);
        this.childList.clear();
        this.isOpen = false;
    }

    /**
     * This is the reverse of close: the parked items move back into childList and become visible
     * rows.
     */
    public void expend() {
        this.childList.clear();
        this.childList.addAll(cacheList);
        this.cacheList.clear();
        this.isOpen = true;
    }

    /**
     * newItems are copied into the cache and then moved into childList by expend. The section ends
     * open, showing those items, and the list passed in is not kept.
     */
    public void resetChildItems(List<MajorListBean> newItems) {
        this.cacheList.clear();
        this.cacheList.addAll(newItems);
        this.expend();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getContentItemsTotal() {
        // Returns 0 only if the constructor was given a null list. Otherwise this is the number of
        // rows shown under the header.
        return this.childList == null ? 0 : childList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        MajorSection.HeaderViewHolder headerHolder = (MajorSection.HeaderViewHolder)holder;
        // The position is read at bind time, so a header click reports the adapter position the
        // header had when it was last bound.
        final int position = holder.getAdapterPosition();
        headerHolder.tv.setText(this.title);

        // Open uses colorAccent and icon_lower; closed uses black_33 and icon_right.
        int textColor = isOpen? androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent) :
                androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.black_33);
        if (isOpen) {
            headerHolder.iv.setImageResource(R.mipmap.icon_lower);
        } else {
            headerHolder.iv.setImageResource(R.mipmap.icon_right);
        }
        headerHolder.tv.setTextColor(textColor);
        headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onHeaderClick(position);
            }
        });
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MajorSection.ItemViewHolder itemHolder = (MajorSection.ItemViewHolder)holder;

        // The position is used directly as an index into childList, so it must be the row's index
        // within this section.
        MajorListBean child = childList.get(position);
        itemHolder.tv.setText(child.getRealTitle());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the section itself along with the index, so the listener can read the
                // child from getChildList().
                if (onItemClickListener != null) onItemClickListener.onChildItemClick(MajorSection.this, position);
            }
        });
    }

    public boolean isOpen() {
        return isOpen;
    }

    public List<MajorListBean> getChildList() {
        return childList;
    }

    public int getCatage() {
        return catage;
    }

    /**
     * The inner, non-static holders look up tv_title and iv_icon once per inflated view, so bind
     * calls only set the content.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public ImageView iv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_title);
            iv = (ImageView)itemView.findViewById(R.id.iv_icon);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Implemented by the screen that owns the sections; both calls are skipped while no listener
     * is set.
     */
    public interface OnItemClickListener {

        void onHeaderClick(int position);

        void onChildItemClick(MajorSection parent, int position);
    }
}

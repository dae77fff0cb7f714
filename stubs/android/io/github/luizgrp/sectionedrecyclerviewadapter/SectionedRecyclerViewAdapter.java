package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp, not served on Maven Central): a
 * RecyclerView adapter that lays its sections one after another, each as a header row and item
 * rows. View type = section index * 2, plus 1 for item rows.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Map<String, Section> sections = new LinkedHashMap<>();

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    /** The section that the row at this adapter position belongs to, or null. */
    public Section getSectionForPosition(int position) {
        int first = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position >= first && position < first + total) return section;
            first += total;
        }
        return null;
    }

    /** Index of the row within its section's items (header excluded); -1 for a header. */
    private int getPositionInSection(int position) {
        Section section = getSectionForPosition(position);
        int inSection = position - getSectionPosition(section);
        return section.hasHeader() ? inSection - 1 : inSection;
    }

    /** Adapter position of the section's first row. */
    private int getSectionPosition(Section section) {
        int first = 0;
        for (Section s : sections.values()) {
            if (s == section) return first;
            first += s.getSectionItemsTotal();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) count += section.getSectionItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = getSectionForPosition(position);
        int index = new ArrayList<>(sections.values()).indexOf(section);
        return index * 2 + (getPositionInSection(position) < 0 ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        List<Section> list = new ArrayList<>(sections.values());
        Section section = list.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        if (inSection < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, inSection);
        }
    }
}

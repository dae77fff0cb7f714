/*
 * Stacks a RecyclerView and a status FrameLayout and shows one of them: either the list, or a
 * loading, empty or error layout. The state codes are -1 loading, 1 empty, 2 error and 3 content.
 * Every show method and setStatus first puts a layout resource into the shared layoutId field,
 * then calls applyState. For codes -1, 1 and 2, applyState inflates that resource into the cleared
 * frame and hides the list. For code 3, it empties and hides the frame and shows the list.
 */
package com.bribetix.gaokao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sjhw.gaokao.R;

import common.recycler.scroll.listener.OnLoadMoreListener;

public class OkRecyclerLayout extends LinearLayout {

    public Context context;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public FrameLayout fytStatus;
    /**
     * Resource inflated by the next non-content applyState; 0 is set only for the content state,
     * where nothing is inflated.
     */
    public int layoutId = 0;

    public OkRecyclerLayout(Context context) {
        this(context, null);
    }

    public OkRecyclerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        initViews();
    }

    public final void inflateStatusLayout() {
        // No parent is passed, so the root element's layout attributes are not applied here; the
        // frame assigns params when the view is added.
        View view = inflater.inflate(layoutId, null, false);
        attachStatusView(view);
    }

    public void addOnScrollListener(OnLoadMoreListener listener){
        recyclerView.addOnScrollListener(listener);
    }
    public final void attachStatusView(View view) {
        // Clearing first keeps at most one status view in the frame.
        fytStatus.removeAllViews();
        // A view can have only one parent; addView throws if it still has one, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        fytStatus.addView(view);
    }

    // -1 加载中, 1 空数据, 2 加载失败, 3 显示内容
    public final void applyState(int state) {
        // Codes other than -1, 1, 2 and 3 change nothing.
        switch (state) {
            case -1:
            case 1:
            case 2:
                // A fresh view is inflated on every call, so repeated showLoading calls replace
                // the old view rather than reuse it.
                inflateStatusLayout();
                fytStatus.setVisibility(VISIBLE);
                recyclerView.setVisibility(GONE);
                break;
            case 3:
                fytStatus.removeAllViews();
                fytStatus.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
                break;
        }
    }
    /**
     * Unknown codes leave layoutId unchanged.
     */
    public final void mapStatusToLayout(int status){
        switch (status) {
            case -1:
                layoutId = R.layout.item_recycler_load;
                break;
            case 2:
                layoutId = R.layout.item_recycler_error;
                break;
            case 1:
                layoutId = R.layout.item_recycler_empty;
                break;
            case 3:
                layoutId = 0;
                break;
        }
    }
    public final void initViews() {
        inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout and returns this, so the lookups below
        // search this view.
        View view = inflater.inflate(R.layout.widget_item_recycler, this);
        recyclerView = view.findViewById(R.id.it_rv_data);
        LinearLayout rootLyt = view.findViewById(R.id.root_lyt);
        fytStatus = view.findViewById(R.id.it_lyt_status);
    }

    /**
     * An item count of 0 shows the empty layout; a count of 5 shows the list.
     */
    public void showEmptyOrContent(int size) {
        if (size == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    public void showContent() {
        applyState(3);
    }

    public FrameLayout getFytStatus() {
        return fytStatus;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void showEmpty() {
        layoutId = R.layout.item_recycler_empty;
        applyState(1);
    }
    /**
     * Uses a caller-supplied resource in place of the default empty layout, still as state 1.
     */
    public void showEmptyLayout(int layoutId) {
        this.layoutId = layoutId;
        applyState(1);
    }

    public void showLoading() {
        layoutId = R.layout.item_recycler_load;
        applyState(-1);
    }

    public void showError() {
        layoutId = R.layout.item_recycler_error;
        applyState(2);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setDevider(RecyclerView.ItemDecoration divider) {
        // Adds rather than replaces, so calling it twice stacks two decorations.
        recyclerView.addItemDecoration(divider);
    }

    public void setFytStatus(FrameLayout fytStatus) {
        // Only swaps the reference later calls use; the frame is neither added to nor removed from
        // the hierarchy.
        this.fytStatus = fytStatus;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Only swaps the reference later calls use; the inflated list stays in the hierarchy.
        this.recyclerView = recyclerView;
    }

    public void setStatus(int status) {
        mapStatusToLayout(status);
        // The resource is mapped before it is applied, so setStatus(1) matches showEmpty and
        // setStatus(3) matches showContent.
        applyState(status);
    }
}

/*
 * Wraps another RecyclerView adapter and adds one extra last row for the load state. The wrapper
 * reports the inner adapter's item count plus that row. View types, holder creation and binding go
 * to the inner adapter except at the extra position. loadState is the footer's only input:
 * setLoadState stores it and refreshes everything. Any change reported by the inner adapter also
 * becomes a full notifyDataSetChanged on the wrapper, so the whole list redraws instead of just
 * the changed range.
 */
package app.recycler.loadmore.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds one footer row that shows the load state. Items are still added
 * to the inner adapter; its change notices are passed on to this wrapper.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 1 加载中, 2 加载完成, 3 没有更多数据
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * View type of the footer; the inner adapter's own types must differ from it.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    public final RecyclerView.Adapter adapter;
    /**
     * Starts as LOADING_COMPLETE, so the footer row exists but stays hidden until setLoadState
     * sets another state.
     */
    public int loadState = LOADING_COMPLETE;

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // RecyclerView observes only this wrapper, so the inner adapter's notices are forwarded;
        // without this, items added to the inner adapter would not appear.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Ranges are not passed on or shifted; a full refresh is simpler and also rebinds
                // the footer row.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 1 shows "正在加载...", 3 shows "没有更多数据了", 2 hides the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh is needed because the footer's text and visibility are set only in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    /**
     * The footer row follows the items; an empty list has no footer.
     */
    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // For example, 10 inner items give 11 rows with the footer at position 10, and 0 items
        // give 0 rows.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the inner count is the extra last row; given getItemCount, this
        // only happens when the inner list is non-empty.
        if (position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        // Other positions map one-to-one onto the inner adapter, because the footer comes last and
        // needs no offset.
        return adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            // The padding is 12 dp converted to pixels; for example, density 3.0 gives 36 px on
            // every side.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootViewHolder(footer);
        }
        // The inner adapter creates holders for its own types and binds them below.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is recognized by its holder class, not by position; any other holder is bound
        // by the inner adapter at the same position.
        if (holder instanceof FootViewHolder) {
            TextView footer = (TextView) holder.itemView;
            switch (loadState) {
                case LOADING:
                    footer.setText("正在加载...");
                    footer.setVisibility(View.VISIBLE);
                    break;
                case LOADING_END:
                    footer.setText("没有更多数据了");
                    footer.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Any state other than 1 or 3, including 2 and unknown values, hides the
                    // footer. The row still exists but is GONE.
                    footer.setVisibility(View.GONE);
                    break;
            }
            return;
        }
        adapter.onBindViewHolder(holder, position);
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

/*
 * Base for RecyclerView adapters with a single row layout. Rows are kept in a protected list and
 * context shared with subclasses, which supply only the view holder and the binding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    protected Context context;

    public BaseListAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Treats both a null list and a list of size zero as empty.
     */
    public boolean isEmpty() {
        return null == this.items || this.items.size() == 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of a subclass is built from the same holder type.
        return createItemViewHolder(parent);
    }

    protected abstract VH createItemViewHolder(@NonNull ViewGroup parent);
}

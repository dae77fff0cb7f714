/*
 * Shows strings in cooper_item_type rows, with at most one row marked selected. The selected index
 * is kept in selectedPosition and applied in onBindViewHolder through the text view's selected
 * state. A click reports the row's position and text to the listener. Whether the selection
 * changes is up to the caller calling setSelectedPosition.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableStringAdapter extends RecyclerView.Adapter<SelectableStringAdapter.StringViewHolder> {

    public List<String> items;
    public SelectableStringAdapter.OnStringItemClickListener onItemClickListener;
    /**
     * The value -1 means no row is selected, since no bound position equals it. An index past the
     * end of the list also leaves every row unselected.
     */
    public int selectedPosition = -1;

    public interface OnStringItemClickListener {
        void onItemClick(int position, String type);
    }

    public SelectableStringAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Redraws all rows, so the old row loses the selected state and the new row gains it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The caller's list is cleared and refilled in place. selectedPosition is kept, so it may now
     * mark a different string.
     */
    public void updateItems(List<String> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public SelectableStringAdapter setOnItemClickListener(SelectableStringAdapter.OnStringItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        @SuppressLint("ClickableViewAccessibility")
        public StringViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.it_tv_text);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cooper_item_type, parent, false);
        return new StringViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {


        String s = items.get(position);
        holder.textView.setText(s);


        // Both branches set the state because holders are recycled. A view selected for one
        // position must be cleared when it is bound to another.
        if (position == selectedPosition) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }



        // The position and string are captured at bind time, so they describe the row as of its
        // last bind.
        holder.itemView.setOnClickListener(view ->
                onItemClickListener.onItemClick(position, s));

    }
}

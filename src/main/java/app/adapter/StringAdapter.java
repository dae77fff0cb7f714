/*
 * Displays a list of strings with at most one row marked as selected, and forwards taps with the
 * row's position and text to a listener. onBindViewHolder compares each position with
 * selectedPosition to set the row's selected state. setSelectedPosition and setItems both redraw
 * every row through notifyDataSetChanged. The adapter keeps the list it was given and edits that
 * same list in setItems.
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

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.TextViewHolder> {

    /**
     * The start value of -1 matches no position, so no row is selected until setSelectedPosition
     * is called.
     */
    public int selectedPosition = -1;  // 用于保存当前选中的项目位置

    public List<String> items;
    public OnItemClickListener listener;
    public StringAdapter(List<String> items) {
        this.items = items;
    }



    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        @SuppressLint("ClickableViewAccessibility")
        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.it_tv_text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        final String item = items.get(position);
        holder.textView.setText(item);

        if (position == selectedPosition) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }



        // The listener is called without a null check, so setOnItemClickListener must run before
        // any row can be tapped. The position is captured at bind time; it stays current because
        // each change here rebinds every row.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position, item));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new TextViewHolder(view);
    }

    /**
     * Clears and refills the held list in place rather than replacing it, so a list passed to the
     * constructor changes as well. A null held list is created first. selectedPosition is not
     * reset and may point past the new end.
     */
    public void setItems(List<String> selectTexts) {

        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(selectTexts);
        notifyDataSetChanged();

    }


    /**
     * Returns this, so it can be chained directly after the constructor.
     */
    public StringAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Every row is rebound, so the old selected row is cleared in the same pass that marks the new
     * one. Passing -1 clears the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();  // 更新 RecyclerView
    }
}

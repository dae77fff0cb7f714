/*
 * Lists SchoolBean entries by name alone in a text-only row and reports taps through
 * OnSchoolAnyClickListener. Binding stores the bean in the holder before setting the text, and the
 * holder's click handler reads that stored bean when tapped.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.SchoolBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView中显示"学校"列表的适配器
 */
public class SchoolAnyAdapter extends BaseListAdapter<SchoolBean, SchoolAnyAdapter.SchoolAnyHolder> {

    private OnSchoolAnyClickListener listener;

    public SchoolAnyAdapter(List<SchoolBean> items, Context context) {
        super(items, context);
    }

    /**
     * Null input counts as empty. Like clearItems, this changes the list without notifying, so the
     * caller must notify afterwards.
     */
    public void addItems(List<SchoolBean> items) {
        if (null == items) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public void clearItems() {
        this.items.clear();
    }

    @Override
    protected SchoolAnyHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_any, parent, false);
        return new SchoolAnyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolAnyHolder holder, int position) {
        SchoolBean one = this.items.get(position);

        // The bean is stored first because both bindText and the click handler read it from the
        // holder.
        holder.setBean(one);
        holder.bindText();
    }

    public void setListener(OnSchoolAnyClickListener listener) {
        this.listener = listener;
    }

    public interface OnSchoolAnyClickListener {
        void onItemClick(SchoolBean t);
    }

    class SchoolAnyHolder extends RecyclerView.ViewHolder {

        TextView name;

        SchoolBean bean;

        @SuppressLint("ClickableViewAccessibility")
        SchoolAnyHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.id.id_tv_xq_name);

            // The listener is called without a null check, so setListener must run before the
            // first tap.
            itemView.setOnClickListener(v -> {
                listener.onItemClick(bean);
            });
        }

        void setBean(SchoolBean bean) {
            this.bean = bean;
        }

        void bindText() {
            this.name.setText(this.bean.getName());
        }
    }

}

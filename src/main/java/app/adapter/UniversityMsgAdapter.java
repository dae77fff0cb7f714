/*
 * Shows UniversityMsgBean titles as a text list and reports the tapped position and bean through
 * OnUniversityMsgClickListener. replaceItems swaps the content in place and refreshes every row.
 * onBindViewHolder sets the title and attaches a fresh click handler to each bound row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.UniversityMsgBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class UniversityMsgAdapter extends RecyclerView.Adapter<UniversityMsgAdapter.UniversityMsgHolder> {

    /**
     * This list is shared with the caller. replaceItems clears and refills this same object unless
     * it is null, so the caller's list changes too.
     */
    List<UniversityMsgBean> items;

    private OnUniversityMsgClickListener listener;

    public UniversityMsgAdapter(List<UniversityMsgBean> items) {
        this.items = items;
    }

    @Override
    public UniversityMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_msg, parent, false);
        return new UniversityMsgHolder(view);
    }

    /**
     * A null field is replaced with a new list first, so this works even if the constructor got
     * null. The argument itself must not be null, because it is passed to addAll.
     */
    public void replaceItems(List<UniversityMsgBean> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityMsgHolder holder, int position) {
        final UniversityMsgBean bean = items.get(position);
        holder.getTitleView().setText(bean.getTitle());

        // The handler is replaced on each bind, so the reported position is the one at bind time.
        // The listener is invoked without a check, so setListener must have been called before a
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public UniversityMsgAdapter setListener(OnUniversityMsgClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnUniversityMsgClickListener {
        void onItemClick(int position, UniversityMsgBean bean);
    }

    class UniversityMsgHolder extends RecyclerView.ViewHolder {

        private TextView title;

        @SuppressLint("ClickableViewAccessibility")
        UniversityMsgHolder(View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.tv_name);
            ImageView more = itemView.findViewById(R.id.iv_more);
        }

        TextView getTitleView() {
            return this.title;
        }
    }

}

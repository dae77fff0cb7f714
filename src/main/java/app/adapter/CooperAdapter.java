/*
 * Shows a list of CooperListBean entries, one organization name per row, and reports the id of a
 * tapped row to a single registered listener. createItemViewHolder inflates each row, and
 * onBindViewHolder hands the bean at that position to the holder's bind, which fills the title and
 * wires the click. addItems and clearItems change the backing list, but nothing here calls a
 * notify method, so the caller must refresh the view afterwards.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.CooperListBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class CooperAdapter extends BaseListAdapter<CooperListBean, CooperAdapter.CooperViewHolder> {

    public CooperAdapter(List<CooperListBean> items, Context context) {
        super(items, context);
    }

    public class CooperViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View rootView;

        @SuppressLint("ClickableViewAccessibility")
        public CooperViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(cn.smssdk.gui.R.id.tv_title);
            rootView = itemView;
        }

        public void bind(CooperListBean cooperListBean) {
            titleView.setText(cooperListBean.getOrganizationName());
            // The handler is replaced on every bind, so a recycled row reports the id of the bean
            // it shows now. The listener field is read at tap time, so a listener set after
            // binding still receives clicks.
            rootView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onIdSelected(cooperListBean.getId());
                }
            });
        }

    }

    @Override
    public CooperViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cooper_item_text, parent, false);
        return new CooperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CooperViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public interface OnIdClickListener {
        void onIdSelected(int id);
    }

    public OnIdClickListener listener;

    public void setListener(OnIdClickListener listener) {

        this.listener = listener;
    }

    /**
     * A null argument becomes an empty list, so the call adds nothing instead of failing inside
     * addAll. New entries are appended to the existing ones, not swapped in for them.
     */
    public void addItems(List<CooperListBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);

    }

    /**
     * Empties the list in place, so any code that holds a reference to the same list sees it empty
     * too.
     */
    public void clearItems() {
        this.items.clear();
    }
}

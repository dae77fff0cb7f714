/*
 * Lists MajorListBean entries as single-line titles in major_item_title rows and reports the
 * tapped entry to an optional TitleClickListener. Items live in the list held by BaseListAdapter,
 * and clearItems and addItems change it in place without notifying the view. Each bind stores the
 * bean in the holder before showing its getRealTitle text.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.MajorListBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class MajorTitleAdapter2 extends BaseListAdapter<MajorListBean, MajorTitleAdapter2.MajorTitleHolder> {
    private TitleClickListener listener;

    public MajorTitleAdapter2(List<MajorListBean> items, Context context) {
        super(items, context);
    }

    public void setListener(TitleClickListener listener){
        this.listener=listener;
    }

    public void clearItems() {
        this.items.clear();
    }

    /**
     * A null titleList is treated as empty, so nothing is appended.
     */
    public void addItems(List<MajorListBean> titleList) {
        if(titleList==null){
            titleList=new ArrayList<>();
        }
        this.items.addAll(titleList);
    }

    @Override
    public MajorTitleHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.major_item_title, parent, false);
        return new MajorTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(MajorTitleHolder holder, int position) {
        holder.setItem(items.get(position));
        holder.bindText();
    }

    class MajorTitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        private MajorListBean item;
        @SuppressLint("ClickableViewAccessibility")
        public MajorTitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            // Set once when the holder is created. item and listener are both read when the tap
            // happens, so the current row's bean goes to whichever listener is set at that moment.
            view.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void setItem(MajorListBean item) {
            this.item = item;
        }

        public void bindText() {
            // Reads the bean stored by setItem, so calling this before setItem would fail on a
            // null item.
            titleView.setText(item.getRealTitle());
        }
    }

    public interface TitleClickListener{
        void onItemClick(MajorListBean item);
    }

}

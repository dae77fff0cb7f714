/*
 * Shows MajorListBean titles in major_item_title rows, built on BaseListAdapter, which holds the
 * items list and creates holders through createItemViewHolder. Each holder keeps the bean it was
 * last bound to. Its click listener, attached once when the holder is created, reports that bean
 * to the adapter's OnMajorTitleClickListener.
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

/**
 * 专业列表 adapter
 */

public class MajorTitleAdapter extends BaseListAdapter<MajorListBean, MajorTitleAdapter.MajorTitleViewHolder> {

    public OnMajorTitleClickListener onItemClickListener;

    public MajorTitleAdapter(List<MajorListBean> list, Context context) {
        super(list, context);
    }

    public interface OnMajorTitleClickListener {
        void onItemClick(MajorListBean bean);
    }

    /**
     * Appends instead of replacing, so repeated calls grow the list. A null argument adds nothing,
     * and no notify call is made here.
     */
    public void updateItems(List<MajorListBean> list) {
        List<MajorListBean> newList = list == null ? new ArrayList<>() : list;
        items.addAll(newList);
    }

    @Override
    public MajorTitleViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.major_item_title, parent, false);
        return new MajorTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MajorTitleViewHolder holder, int position) {
        MajorListBean bean = items.get(position);

        // setBean has to run before bind, because bind reads the holder's bean field.
        holder.setBean(bean);
        holder.bind();
    }

    public class MajorTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public MajorListBean bean;


        @SuppressLint("ClickableViewAccessibility")
        public MajorTitleViewHolder(View view) {
            super(view);

            title = view.findViewById(cn.smssdk.gui.R.id.tv_title);

            // The bean and the adapter's listener are both read when the click happens. A recycled
            // holder therefore reports its latest bean, and a listener set after creation still
            // applies.
            view.setOnClickListener(v1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            });
        }


        public void setBean(MajorListBean bean) {
            this.bean = bean;
        }


        public void bind() {
            title.setText(bean.getRealTitle());
        }
    }

    public void setOnItemClickListener(OnMajorTitleClickListener listener) {
        onItemClickListener = listener;
    }

}

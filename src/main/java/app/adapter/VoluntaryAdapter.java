/*
 * Lists FuncTypeBean entries in item_voluntary rows, built on BaseListAdapter. Each row shows a
 * round image loaded with Glide, a title, a creation date and an optional keyword line.
 * onBindViewHolder stores the bean in the holder, starts the image load, then fills in the text.
 * The holder's click listener, attached once at creation, sends the stored bean to the adapter's
 * listener when one is set.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.widget.circle.CircleView;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class VoluntaryAdapter extends BaseListAdapter<FuncTypeBean, VoluntaryAdapter.VoluntaryViewHolder> {

    public OnVoluntaryItemClickListener onItemClickListener;

    public VoluntaryAdapter(List<FuncTypeBean> list, Context context) {
        super(list, context);
    }

    public interface OnVoluntaryItemClickListener {
        void onItemClick(FuncTypeBean FuncTypeBean);
    }

    /**
     * Appends to the existing items. Null is treated as no new items, and the adapter is not
     * notified here.
     */
    public void updateItems(List<FuncTypeBean> list) {
        List<FuncTypeBean> newList = list == null ? new ArrayList<>() : list;
        items.addAll(newList);
    }

    @Override
    public VoluntaryViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voluntary, parent, false);
        return new VoluntaryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(VoluntaryViewHolder holder, int position) {
        FuncTypeBean o = items.get(position);


        holder.setBean(o);
        // Uses the context field inherited from BaseListAdapter. The image load starts before the
        // text fields are bound.
        holder.loadImage(o.getPicUrl(), context);

        holder.bind();
    }

    public class VoluntaryViewHolder extends RecyclerView.ViewHolder {

        public CircleView image;
        public TextView title;
        public TextView date;
        public TextView keyword;

        public FuncTypeBean bean;


        @SuppressLint("ClickableViewAccessibility")
        public VoluntaryViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_image);
            title = v.findViewById(cn.smssdk.gui.R.id.tv_title);
            date = v.findViewById(R.id.tv_date);
            keyword = v.findViewById(R.id.tv_keyword);


            // The bean and the listener are both read at click time, so a recycled holder reports
            // the bean it was last bound to.
            v.setOnClickListener(v1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            });
        }


        public void setBean(FuncTypeBean bean) {
            this.bean = bean;
        }

        public void loadImage(String url, Context context) {

            // The stored url has "http:" put in front of it, which fits values that begin with
            // "//". A null url becomes the text "http:null".
            Glide.with(context).load("http:" + url).into(image);
        }

        public void bind() {

            title.setText(bean.getTitle());

            date.setText(bean.getCreatedAt());


            String keywords = bean.getKeywords();
            // TextUtils.isEmpty is true for null and for zero-length text; either way the keyword
            // view is set to GONE. Otherwise it is made VISIBLE again, because a recycled holder
            // may have been hidden for an earlier bean.
            if (TextUtils.isEmpty(keywords)) {
                keyword.setVisibility(View.GONE);
            } else {
                keyword.setVisibility(View.VISIBLE);
                keyword.setText(keywords);
            }
        }

    }

    public void setOnItemClickListener(OnVoluntaryItemClickListener listener) {
        onItemClickListener = listener;
    }
}

/*
 * Lists FuncTypeBean entries with an image, title, date and keywords, and hands the tapped bean to
 * OnFuncTypeClickListener. onBindViewHolder first stores the bean in the holder, then loads its
 * picture with Glide, then fills the text views from the stored bean. The holder's click handler
 * reads the bean field at tap time, so it reports the bean last bound to that row.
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

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.bribetix.gaokao.widget.circle.CircleView;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView中显示FuncTypeBean列表的适配器
 */
public class FuncTypeAdapter extends BaseListAdapter<FuncTypeBean, FuncTypeAdapter.FuncTypeHolder> {

    private OnFuncTypeClickListener listener;

    public FuncTypeAdapter(List<FuncTypeBean> items, Context context) {
        super(items, context);
    }

    /**
     * A null argument is treated as an empty list. Neither this nor clearItems notifies the
     * adapter, so the caller must notify after changing the list.
     */
    public void addItems(List<FuncTypeBean> items) {
        if (null == items) {
            items = new ArrayList<FuncTypeBean>();
        }
        this.items.addAll(items);
    }

    public void clearItems() {
        this.items.clear();
    }

    @Override
    protected FuncTypeHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_2, parent, false);
        return new FuncTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FuncTypeHolder holder, int position) {
        FuncTypeBean one = this.items.get(position);

        // setBean must come before bindText and before any tap, because both read the holder's
        // bean field.
        holder.setBean(one);
        holder.loadImage(one.getPicUrl(), this.context);
        holder.bindText();
    }

    public void setListener(OnFuncTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnFuncTypeClickListener {
        void onItemClick(FuncTypeBean center);
    }

    class FuncTypeHolder extends RecyclerView.ViewHolder {

        CircleView image;
        TextView title, date, keywords;
        FuncTypeBean bean;

        @SuppressLint("ClickableViewAccessibility")
        FuncTypeHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.iv_image);
            this.title = itemView.findViewById(R.id.tv_title);
            this.date = itemView.findViewById(R.id.tv_date);
            this.keywords = itemView.findViewById(R.id.tv_keyword);

            // The handler is set once per holder, not once per bind. The null check lets rows be
            // tapped before a listener exists.
            itemView.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onItemClick(bean);
                }
            });
        }

        void setBean(FuncTypeBean bean) {
            this.bean = bean;
        }

        void loadImage(String url, Context context) {
            String imageUrl = url;
            // Addresses without a scheme get "http:" prefixed, so a value starting with "//"
            // becomes a full http address. Values already starting with "http", including https,
            // pass through unchanged, and so does null.
            if (null != imageUrl && false == imageUrl.startsWith("http")) {
                imageUrl = "http:" + url;
            }
            Glide.with(context).load(imageUrl).into(image);
        }

        void bindText() {
            this.title.setText(this.bean.getTitle());
            this.date.setText(this.bean.getCreatedAt());
            this.keywords.setText(this.bean.getKeywords());
        }
    }

}

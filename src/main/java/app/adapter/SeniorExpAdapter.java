/*
 * Lists FuncTypeBean entries as rows with a picture, title and date, and reports taps through
 * OnSeniorExpClickListener. Each holder carries a fixed set of picture addresses; a bean whose
 * picture matches one of them shows the bundled default image and nothing is fetched. Other
 * addresses are fetched over http, with the default image shown while loading and on failure.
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
 * 高考经验
 */
public class SeniorExpAdapter extends BaseListAdapter<FuncTypeBean, SeniorExpAdapter.SeniorExpHolder> {

    private OnSeniorExpClickListener listener;

    public SeniorExpAdapter(List<FuncTypeBean> items, Context context) {
        super(items, context);
    }

    /**
     * Null counts as empty. Nothing is notified here, so the caller must notify after adding.
     */
    public void addItems(List<FuncTypeBean> items) {
        if (null == items) {
            items = new ArrayList<FuncTypeBean>();
        }
        this.items.addAll(items);
    }

    @Override
    protected SeniorExpHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_senior_exp, parent, false);
        return new SeniorExpHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeniorExpHolder holder, int position) {
        FuncTypeBean one = this.items.get(position);

        // setBean comes first because bindText and the click handler read the holder's bean field.
        holder.setBean(one);
        holder.loadImage(one.getPicUrl(), this.context);
        holder.bindText();
    }

    public void setListener(OnSeniorExpClickListener listener) {
        this.listener = listener;
    }

    public interface OnSeniorExpClickListener {
        void onItemClick(FuncTypeBean center);
    }

    class SeniorExpHolder extends RecyclerView.ViewHolder {

        CircleView image;
        TextView title, date;
        FuncTypeBean bean;
        List<String> imageUrls;

        @SuppressLint("ClickableViewAccessibility")
        SeniorExpHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.iv_image);
            this.title = itemView.findViewById(R.id.tv_title);
            this.date = itemView.findViewById(R.id.tv_date);

            itemView.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onItemClick(bean);
                }
            });

            // The list is built in the constructor so it exists before loadImage is first called
            // from a bind. Each holder builds its own copy.
            this.initImageUrls();
        }

        // 这些图片地址不加载网络图片，直接显示默认图
        private void initImageUrls() {
            this.imageUrls = new ArrayList<String>();
            this.imageUrls.add("//s.xuezhangbb.com/upload/common/news/2020-04-27/4f06d93129c15c27e5ef7be3e8ee3a05.jpg");
            this.imageUrls.add("//s.xuezhangbb.com/upload/common/news/2020-04-27/3a2c16149b146b3375d88fc56b5cf262.jpg");
            this.imageUrls.add("//s.xuezhangbb.com/upload/common/news/2020-04-27/47b38dff42f966bae3c3bf491da64874.jpg");
            this.imageUrls.add("//s.xuezhangbb.com/upload/common/news/2020-01-13/cbbd6bf8540682c728563201dde67c5d.png");
        }

        void setBean(FuncTypeBean bean) {
            this.bean = bean;
        }

        void loadImage(String url, Context context) {
            // The match is an exact string comparison against the stored addresses, which begin
            // with "//" and carry no scheme.
            if(this.imageUrls.contains(url)) {
                Glide.with(context).load(R.mipmap.img_default).into(this.image);

            } else {
                // "http:" is prepended unconditionally, so this branch expects addresses that
                // begin with "//".
                final String one = "http:" + url;
                Glide.with(context).load(one).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(this.image);
            }
        }

        void bindText() {
            this.title.setText(this.bean.getTitle());
            this.date.setText(this.bean.getCreatedAt());
        }
    }

}

/*
 * Lists FuncTypeBean report entries in item_report rows, each with a picture in a CircleView, a
 * title, a creation date and keywords. A tapped entry is passed to an optional
 * ReportClickListener. The entries live in the list held by BaseListAdapter, which addItems and
 * clearItems change in place. Each bind stores the bean in the holder, starts a Glide load of its
 * picture with the adapter's context, then writes the text fields.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class ReportAdapter2 extends BaseListAdapter<FuncTypeBean, ReportAdapter2.ReportHolder> {
    private ReportClickListener listener;

    public ReportAdapter2(List<FuncTypeBean> items, Context context) {
        super(items, context);
    }

    public void setListener(ReportClickListener listener){
        this.listener=listener;
    }

    /**
     * A null list adds nothing, and no notify call follows the append.
     */
    public void addItems(List<FuncTypeBean> reportList) {
        if(reportList==null){
            reportList=new ArrayList<>();
        }
        this.items.addAll(reportList);
    }

    /**
     * Empties the list without notifying the view, so the rows on screen change only after a later
     * notify call.
     */
    public void clearItems() {
        this.items.clear();
    }

    @Override
    public ReportHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report, parent, false);
        return new ReportHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position) {
        FuncTypeBean item = items.get(position);
        holder.setItem(item);
        // The picture address is read from the bean at bind time. Loading into the same view makes
        // Glide cancel any earlier request for it, so a recycled holder does not later receive the
        // previous row's picture.
        holder.loadImage(item.getPicUrl(), this.context);
        holder.bindText();
    }

    class ReportHolder extends RecyclerView.ViewHolder {
        private FuncTypeBean item;
        TextView titleView, dateView, keywordView;
        CircleView imageView;

        @SuppressLint("ClickableViewAccessibility")
        public ReportHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            titleView = view.findViewById(R.id.tv_title);
            dateView = view.findViewById(R.id.tv_date);
            keywordView = view.findViewById(R.id.tv_keyword);

            view.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void setItem(FuncTypeBean item) {
            this.item = item;
        }

        public void loadImage(String imgUrl, Context context) {
            //缺少协议的地址补上 http:
            if(imgUrl !=null && !imgUrl.startsWith("http")){
                imgUrl ="http:"+imgUrl;
            }

            Glide.with(context)
                    .load(imgUrl)
                    .into(imageView);
        }

        /**
         * Title, date and keywords are set as returned, so a null value leaves that TextView
         * empty.
         */
        public void bindText() {
            String title=item.getTitle();
            titleView.setText(title);

            String date=item.getCreatedAt();
            dateView.setText(date);

            String keyword=item.getKeywords();
            keywordView.setText(keyword);
        }
    }

    public interface ReportClickListener{
        void onItemClick(FuncTypeBean item);
    }

}

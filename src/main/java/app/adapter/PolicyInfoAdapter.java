/*
 * Lists FuncTypeBean entries as policy-information rows from item_policy_info, each showing title,
 * creation date, description and keywords. A tapped entry is passed to an optional
 * PolicyClickListener. Entries sit in the list held by BaseListAdapter, and addItems appends to
 * it. Each bind hands the bean to the holder with setItem first, then copies its four text fields
 * into the views.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class PolicyInfoAdapter extends BaseListAdapter<FuncTypeBean, PolicyInfoAdapter.PolicyInfoHolder> {
    private PolicyClickListener listener;

    public PolicyInfoAdapter(List<FuncTypeBean> items, Context context) {
        super(items, context);
    }

    public void setListener(PolicyClickListener listener){
        this.listener=listener;
    }

    /**
     * A null policyList is replaced with an empty list, so addAll appends nothing, and no notify
     * call follows.
     */
    public void addItems(List<FuncTypeBean> policyList) {
        if(policyList==null){
            policyList=new ArrayList<>();
        }
        this.items.addAll(policyList);
    }

    @Override
    public PolicyInfoHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_policy_info, parent, false);
        return new PolicyInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(PolicyInfoHolder holder, int position) {
        holder.setItem(this.items.get(position));
        holder.bindText();
    }

    class PolicyInfoHolder extends RecyclerView.ViewHolder {
        TextView descView, titleView, dateView, keywordView;
        private FuncTypeBean item;
        @SuppressLint("ClickableViewAccessibility")
        public PolicyInfoHolder(View view) {
            super(view);
            descView = view.findViewById(R.id.tv_desc);
            titleView = view.findViewById(R.id.tv_title);
            dateView = view.findViewById(R.id.tv_date);
            keywordView = view.findViewById(R.id.tv_keyword);

            // One handler per holder, installed at creation. It reports whatever bean setItem last
            // stored, and taps are dropped while no listener is set.
            view.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void setItem(FuncTypeBean item) {
            this.item = item;
        }

        /**
         * Values are set exactly as returned, and a TextView shows a null text as empty rather
         * than as the word null.
         */
        public void bindText() {
            String title=item.getTitle();
            titleView.setText(title);

            String date=item.getCreatedAt();
            dateView.setText(date);

            String desc=item.getDescription();
            descView.setText(desc);

            String keyword=item.getKeywords();
            keywordView.setText(keyword);
        }
    }

    public interface PolicyClickListener{
        void onItemClick(FuncTypeBean item);
    }

}

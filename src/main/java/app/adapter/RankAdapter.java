/*
 * Lists FuncTypeBean entries in item_rank rows that show a title and creation date beside a
 * coloured bar, and passes a tapped entry to an optional RankClickListener. The bar colour comes
 * from a four-entry table of color resources indexed by row position and resolved through the
 * context kept in context3. addItems appends to the list held by BaseListAdapter.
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

public class RankAdapter extends BaseListAdapter<FuncTypeBean, RankAdapter.RankHolder> {
    /**
     * Holds the constructor's context so onBindViewHolder can turn color resource ids into color
     * values.
     */
    private Context context3;

    private RankClickListener listener;

    /**
     * Four color resource ids, cycled through by row position in onBindViewHolder.
     */
    private int[] colors = new int[]{R.color.level_percent_1, R.color.level_percent_2,
            R.color.level_percent_3, R.color.level_percent_4};

    public RankAdapter(List<FuncTypeBean> items, Context context) {
        super(items, context);
        this.context3 = context;
    }

    public void setListener(RankClickListener listener){
        this.listener=listener;
    }

    /**
     * A null list adds nothing, and the view is not notified here.
     */
    public void addItems(List<FuncTypeBean> rankList) {
        if(rankList==null){
            rankList=new ArrayList<>();
        }
        this.items.addAll(rankList);
    }

    @Override
    public RankHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        holder.setItem(this.items.get(position));
        // position % 4 keeps the index inside the four-entry array and repeats the pattern every
        // four rows; for example, position 5 gives index 1, which is level_percent_2. The colour
        // is set on every bind, so a recycled holder never keeps the previous row's bar colour.
        holder.setBarColor(this.context3.getResources().getColor(this.colors[position % 4]));
        holder.bindText();
    }

    class RankHolder extends RecyclerView.ViewHolder {
        TextView titleView, dateView;
        View barView;
        private FuncTypeBean item;
        @SuppressLint("ClickableViewAccessibility")
        public RankHolder(View view) {
            super(view);
            barView = view.findViewById(R.id.iv_bar);
            titleView = view.findViewById(R.id.tv_title);
            dateView = view.findViewById(R.id.tv_date);

            // Reads item and listener when tapped, so it reports the bean last bound to this
            // holder, and does nothing while no listener is set.
            view.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void setItem(FuncTypeBean item) {
            this.item = item;
        }

        public void setBarColor(int color) {
            this.barView.setBackgroundColor(color);
        }

        public void bindText() {
            String title=item.getTitle();
            this.titleView.setText(title);

            String date=item.getCreatedAt();
            this.dateView.setText(date);
        }
    }

    public interface RankClickListener{
        void onItemClick(FuncTypeBean item);
    }

}

/*
 * Lists SchoolBean entries with a round logo, name, type and tags, and reports taps through
 * OnSchoolClickListener. Binding stores the bean in the holder, loads the logo, then fills the
 * text from the stored bean. The holder's single click handler reads that field when tapped, so it
 * reports whichever bean the row currently shows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView中显示"学校"列表的适配器
 */
public class SchoolAdapter extends BaseListAdapter<SchoolBean, SchoolAdapter.SchoolHolder> {

    private OnSchoolClickListener listener;

    public SchoolAdapter(List<SchoolBean> items, Context context) {
        super(items, context);
    }

    /**
     * Null input is treated as empty. Rows added here, or removed by clearItems, appear only after
     * the caller notifies the adapter.
     */
    public void addItems(List<SchoolBean> items) {
        if (null == items) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public void clearItems() {
        this.items.clear();
    }

    @Override
    protected SchoolHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);
        return new SchoolHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolHolder holder, int position) {
        SchoolBean one = this.items.get(position);

        // setBean comes first because bindText and the click handler read the holder's bean.
        holder.setBean(one);
        holder.loadLogo(one.getLogo(), this.context);
        holder.bindText();
    }

    public void setListener(OnSchoolClickListener listener) {
        this.listener = listener;
    }

    public interface OnSchoolClickListener {
        void onItemClick(SchoolBean t);
    }

    class SchoolHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name, type, tags;

        SchoolBean bean;

        @SuppressLint("ClickableViewAccessibility")
        SchoolHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.id_iv_image);
            this.name = itemView.findViewById(R.id.id_tv_xq_name);
            this.type = itemView.findViewById(R.id.id_tv_type);
            this.tags = itemView.findViewById(R.id.id_dandan_tv);

            // The listener is called without a null check, so setListener has to be called before
            // the list can be tapped.
            itemView.setOnClickListener(v -> {
                listener.onItemClick(bean);
            });
        }

        void setBean(SchoolBean bean) {
            this.bean = bean;
        }

        void loadLogo(String url, Context context) {
            // The logo address goes to Glide as given, with no scheme added, and CircleCrop draws
            // it as a circle.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image);
        }

        void bindText() {
            this.name.setText(this.bean.getName());
            this.type.setText(this.bean.getFrom_name_app());
            this.tags.setText(this.bean.getTags_name_app());
        }
    }

}

/*
 * Lists VoluntorProBean.LevelBean entries in the school row layout, showing the nested school
 * info's name, type, tags and round logo. Each bind first copies the SchoolInfoBean out of the
 * level entry into the holder, then fills the views from it. It then attaches a click handler that
 * hands the whole level entry to OnVoluntorProClickListener.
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
import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView中显示"学校"列表的适配器
 */
public class VoluntorProAdapter extends BaseListAdapter<VoluntorProBean.LevelBean, VoluntorProAdapter.VoluntorProHolder> {

    private OnVoluntorProClickListener listener;

    public VoluntorProAdapter(List<VoluntorProBean.LevelBean> items, Context context) {
        super(items, context);
    }

    /**
     * A null argument and a null field are both replaced with empty lists, so replaceItems(null)
     * leaves zero rows. The list is refilled in place and every row redrawn.
     */
    public void replaceItems(List<VoluntorProBean.LevelBean> items) {
        if (null == items) {
            items = new ArrayList<>();
        }
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    protected VoluntorProHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);
        return new VoluntorProHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoluntorProHolder holder, int position) {
        VoluntorProBean.LevelBean bean = this.items.get(position);
        // extractSchoolInfo must run first because bindViews reads the schoolInfo field it sets.
        holder.extractSchoolInfo(bean);
        holder.bindViews(context);
        // Set on every bind with that bind's bean captured. The null check means taps before
        // setListener are ignored.
        holder.itemView.setOnClickListener(v -> {
            if(null != listener) {
                listener.onItemClick(bean);
            }
        });
    }

    public void setListener(OnVoluntorProClickListener listener) {
        this.listener = listener;
    }

    public interface OnVoluntorProClickListener {
        void onItemClick(VoluntorProBean.LevelBean t);
    }

    class VoluntorProHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name, type, tags;

        VoluntorProBean.LevelBean.SchoolInfoBean schoolInfo;

        @SuppressLint("ClickableViewAccessibility")
        VoluntorProHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.id_iv_image);
            this.name = itemView.findViewById(R.id.id_tv_xq_name);
            this.type = itemView.findViewById(R.id.id_tv_type);
            this.tags = itemView.findViewById(R.id.id_dandan_tv);

        }

        void extractSchoolInfo(VoluntorProBean.LevelBean bean) {
            this.schoolInfo = bean.getSchoolInfo();
        }

        void bindViews(Context context) {
            this.name.setText(this.schoolInfo.getName());
            this.type.setText(this.schoolInfo.getFrom_name_app());
            this.tags.setText(this.schoolInfo.getTags_name_app());

            // "http:" is always prepended, so the logo value is expected to begin with "//". The
            // image is then cropped to a circle by CircleCrop.
            final String url = "http:" + this.schoolInfo.getLogo();
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image);
        }
    }

}

/*
 * Shows icons, each row with a name from its IconsBean and an image that Glide loads from the
 * bean's icon URL. Callers fill the rows with updateItems and register an
 * OnIconItemSelectListener. A tap on a row first rebinds every row, then hands that row's bean to
 * the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.bean.response.IconsBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Stays null until the first updateItems call; getItemCount reports zero rows while it is
     * null.
     */
    public ArrayList<IconsBean> items;
    public OnIconItemSelectListener onItemSelectListener;

    public IconAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {

        final IconsBean item = items.get(position);

        holder.setName(item.getName());
        holder.loadIcon(item.getIcon(), context);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row is rebound before the listener runs. The listener receives the bean
                // captured when this row was last bound, not one re-read by position.
                notifyDataSetChanged();
                if(onItemSelectListener != null){
                    onItemSelectListener.onItemSelect(item);
                }
            }
        });
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_icon, parent, false);
        return new IconViewHolder(view);
    }

    /**
     * Clears and refills the same list object. The adapter is not notified here, so the
     * RecyclerView shows the new rows only once something notifies it. The argument must be
     * non-null because addAll reads it.
     */
    public void updateItems(List<IconsBean> items) {
        if(this.items == null){
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setOnItemSelectListener(OnIconItemSelectListener listener){
        onItemSelectListener = listener;
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView icon;

        public IconViewHolder(View itemView) {
            super(itemView);

            // The name view id is taken from the cn.smssdk.gui R class, while the icon id comes
            // from the app's own R class.
            name = itemView.findViewById(cn.smssdk.gui.R.id.tv_name);
            icon = itemView.findViewById(R.id.iv_icon);
        }

        public void setName(String name) {
            this.name.setText(name);
        }

        public void loadIcon(String iconUrl, Context context){
            Glide.with(context).load(iconUrl).into(icon);
        }
    }

    public static interface OnIconItemSelectListener {
        void onItemSelect(IconsBean bean);
    }
}

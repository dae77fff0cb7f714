/*
 * Shows cities as single text rows, highlights the row at selectedIndex and reports taps through
 * OnCityClickListener. setItems refills the list and always puts an extra "不限" entry first, so row
 * 0 is that entry and each given city moves down one position. Names are shortened by
 * formatCityName before they are shown.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.CityBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 城市
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {

    //当前点击（选中）的item的索引
    private int selectedIndex;
    /**
     * This list is shared with the caller. setItems clears and refills this same object in place
     * unless it is null, so the caller's list changes too.
     */
    List<CityBean> items;

    private CityAdapter.OnCityClickListener listener;

    public CityAdapter(List<CityBean> items) {
        this.items = items;
    }

    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new CityHolder(view);
    }

    /**
     * 城市名称格式化，规则为：
     * 1.去掉名称中的“省”、“市”或“特别行政区”；
     * 2.名称含“自治区”时，只保留前两个字（如：新疆）
     */
    private String formatCityName(String name) {
        // Only the first matching rule applies, checked in this order: "广东省" becomes "广东", "北京市"
        // becomes "北京", "广西壮族自治区" keeps its first two characters "广西", and "香港特别行政区" becomes "香港".
        // Empty and null names are returned unchanged.
        String formatName = name;
        if (!TextUtils.isEmpty(name)) {
            if (name.contains("省")) {
                formatName = name.replaceAll("省", "");
            } else if (name.contains("市")) {
                formatName = name.replaceAll("市", "");
            } else if (name.contains("自治区")) {
                // substring(0, 2) stays in range because the name contains the three-character
                // "自治区" and so has at least three characters.
                formatName = name.substring(0, 2);
            } else if (name.contains("特别行政区")) {
                formatName = name.replaceAll("特别行政区", "");
            }
        }
        return formatName;
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        final CityBean bean = items.get(position);
        holder.getTextView().setText(formatCityName(bean.getName()));

        // Both branches are needed because holders are recycled. Without the reset, a reused row
        // would keep the selected state of an earlier position.
        if (position == selectedIndex) {
            holder.getTextView().setSelected(true);
        } else {
            holder.getTextView().setSelected(false);
        }

        // The handler is replaced on every bind and reports the position and bean as they were at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<CityBean> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);

        // The extra entry has only its name set. It is inserted after the new cities are added, so
        // it always lands at index 0.
        CityBean bean = new CityBean();
        bean.setName("不限");
        this.items.add(0, bean);
        this.notifyDataSetChanged();
    }

    public CityAdapter setListener(CityAdapter.OnCityClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnCityClickListener {
        void onItemClick(int position, CityBean bean);
    }

    class CityHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        @SuppressLint("ClickableViewAccessibility")
        CityHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.it_tv_text);
        }

        TextView getTextView() {
            return this.textView;
        }
    }

    /**
     * Rebinds every row, so the old highlight is cleared and the new one drawn. After setItems,
     * index 0 is the "不限" entry.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }

}

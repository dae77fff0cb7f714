/*
 * Lists saved majors (MajorSavedBean) in major_item_saved rows that show the major name, the
 * degree awarded and the length of study. A tapped entry is passed to an optional
 * SavedItemClickListener. Rows come from the list held by BaseListAdapter, which addItems extends.
 * Each bind stores the bean with setItem, then fills the three views.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.MajorSavedBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class SavedMajorAdapter extends BaseListAdapter<MajorSavedBean, SavedMajorAdapter.SavedMajorHolder> {
    private SavedItemClickListener listener;
    public SavedMajorAdapter(List<MajorSavedBean> items, Context context) {
        super(items, context);
    }

    public void setListener(SavedItemClickListener listener){
        this.listener=listener;
    }

    /**
     * A null saveList is treated as empty, and the view is not notified of the appended rows.
     */
    public void addItems(List<MajorSavedBean> saveList) {
        if(saveList==null){
            saveList=new ArrayList<>();
        }
        this.items.addAll(saveList);
    }

    @Override
    public SavedMajorHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.major_item_saved, parent, false);
        return new SavedMajorHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedMajorHolder holder, int position) {
        holder.setItem(this.items.get(position));
        holder.bindText();
    }

    class SavedMajorHolder extends RecyclerView.ViewHolder {
        TextView nameView, yearView, degreeView;
        private MajorSavedBean item;
        @SuppressLint("ClickableViewAccessibility")
        public SavedMajorHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            yearView = view.findViewById(R.id.tv_year);
            degreeView = view.findViewById(R.id.tv_degree);
            // Installed once per holder and reads item when tapped, so it reports the bean most
            // recently bound here.
            view.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void setItem(MajorSavedBean item) {
            this.item = item;
        }

        public void bindText() {
            String name = item.getMajorName();
            nameView.setText(name);

            // The degree and study-length lines carry the fixed labels 授予学位： and 学制：, and
            // concatenation turns a null degree or year into the text null.
            String degree = "授予学位：" + item.getDegree();
            degreeView.setText(degree);

            String year = "学制：" + item.getYear();
            yearView.setText(year);
        }
    }

    public interface SavedItemClickListener{
        void onItemClick(MajorSavedBean item);
    }

}

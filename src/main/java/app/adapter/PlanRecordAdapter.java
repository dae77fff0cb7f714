/*
 * Base class for lists of saved plan records. A subclass supplies the row layout through
 * getLayoutId, and this class binds a base-info line, three requirement lines and a creation time
 * into it. Rows come from the list held by BaseListAdapter, which addItems extends, and each bind
 * stores the bean in PlanRecordHolder before building its text. Tapping a row hands its bean to
 * the RecordClickListener set through setListener, if any.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.PlanRecordLitBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PlanRecordAdapter extends BaseListAdapter<PlanRecordLitBean, PlanRecordAdapter.PlanRecordHolder> {
    private RecordClickListener listener;
    public PlanRecordAdapter(List<PlanRecordLitBean> items, Context context) {
        super(items, context);
    }

    public void setListener(RecordClickListener listener){
        this.listener=listener;
    }

    /**
     * A null list counts as empty, and the view is not notified here.
     */
    public void addItems(List<PlanRecordLitBean> recordList) {
        if(recordList==null){
            recordList=new ArrayList<>();
        }
        this.items.addAll(recordList);
    }

    @Override
    public PlanRecordHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
        return new PlanRecordHolder(view);
    }

    /**
     * Any layout a subclass returns must contain tv_base, tv_area, tv_school_info, tv_school_tag
     * and tv_time, because the holder looks up all five by id and writes to each.
     */
    public abstract int getLayoutId();

    @Override
    public void onBindViewHolder(PlanRecordHolder holder, int position) {
        holder.setItem(this.items.get(position));
        holder.bindText();
    }

    class PlanRecordHolder extends RecyclerView.ViewHolder {
        TextView baseView,areaView,schoolInfoView,schoolTagView,timeView;
        private PlanRecordLitBean item;
        @SuppressLint("ClickableViewAccessibility")
        public PlanRecordHolder(View view) {
            super(view);
            baseView = view.findViewById(R.id.tv_base);
            areaView = view.findViewById(R.id.tv_area);
            schoolInfoView = view.findViewById(R.id.tv_school_info);
            schoolTagView = view.findViewById(R.id.tv_school_tag);
            timeView = view.findViewById(R.id.tv_time);

            view.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void setItem(PlanRecordLitBean item) {
            this.item = item;
        }

        public void bindText() {
            String base=item.getBaseInfo();
            baseView.setText(base);

            // An empty area, or the literal text null in any letter case, shows 无 after the label;
            // for example, an area of NULL gives 地域要求：无. Any other value is appended as it is.
            String area="地域要求：";
            if (TextUtils.isEmpty(item.getArea())|| item.getArea().equalsIgnoreCase("null")) {
                area+="无";
            }else{
                area+=item.getArea();
            }
            areaView.setText(area);

            // Unlike the area check, only null or empty values fall back to 无 here, so a school
            // info of "null" is shown literally.
            String schoolInfo="院校性质要求：";
            if (TextUtils.isEmpty(item.getSchoolInfo())) {
                schoolInfo+="无";
            }else{
                schoolInfo+=item.getSchoolInfo();
            }
            schoolInfoView.setText(schoolInfo);

            // The tags follow the same rule: only null or empty becomes 无.
            String schoolTags="院校类别要求：";
            if (TextUtils.isEmpty(item.getSchoolTags())) {
                schoolTags+="无";
            }else{
                schoolTags+=item.getSchoolTags();
            }
            schoolTagView.setText(schoolTags);

            timeView.setText(item.getCreateTime());
        }
    }

    public interface RecordClickListener{
        void onItemClick(PlanRecordLitBean item);
    }

}

/*
 * Adapter on BaseListAdapter that shows saved volunteer plans as item_voluntor rows with title,
 * creation time and highlighted school and major counts. onBindViewHolder stores the plan in the
 * holder and then binds it. The click handler created once in the holder's constructor reports
 * whichever plan is stored at click time to the adapter's current listener. appendItems and
 * clearItems edit the inherited items list with no notify call here, so the caller must refresh
 * the view.
 */
package app.volunteer.pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.VoluntorBean;
import com.sjhw.gaokao.R;

import app.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VolunteerAdapter extends BaseListAdapter<VoluntorBean, VolunteerAdapter.VolunteerViewHolder> {
    public OnVolunteerClickListener listener;
    /**
     * Kept so the holder can resolve the main_color resource when colouring the counts.
     */
    public Context context;
    public VolunteerAdapter(List<VoluntorBean> items, Context context) {
        super(items, context);
        this.context = context;
    }

    /**
     * Null input counts as an empty list and leaves items unchanged.
     */
    public void appendItems(List<VoluntorBean> items){
        if(items == null) items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public VolunteerViewHolder createItemViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_voluntor, viewGroup, false);
        return new VolunteerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VolunteerViewHolder viewHolder, int pos) {
        // setBean must precede bindViews, which reads the stored bean; the click handler also
        // reads it.
        viewHolder.setBean(items.get(pos));
        viewHolder.bindViews();
    }

    public void clearItems(){
        items.clear();
    }

    public void setListener(OnVolunteerClickListener listener) {
        this.listener = listener;
    }

    public interface OnVolunteerClickListener{
        void onItemClick(VoluntorBean bean);
    }

    public class VolunteerViewHolder extends RecyclerView.ViewHolder{
        public TextView titleText,schoolText,majorText,dateText;

        public VoluntorBean bean;
        @SuppressLint("ClickableViewAccessibility")
        public VolunteerViewHolder(View itemView) {
            super(itemView);
            titleText =  itemView.findViewById(cn.smssdk.gui.R.id.tv_title);
            schoolText =  itemView.findViewById(R.id.tv_school);
            majorText =  itemView.findViewById(R.id.tv_major);
            dateText =  itemView.findViewById(R.id.tv_date);

            itemView.setOnClickListener(view -> {
                if(listener!=null)listener.onItemClick(bean);
            });
        }

        public void setBean(VoluntorBean bean) {
            this.bean = bean;
        }

        public void bindViews() {
           // 显示标题
            titleText.setText(bean.getTitle());
            //创建时间
            dateText.setText(bean.getCreateTimeStr());
            //高校数量
            SpannableString sSchool = new SpannableString(""+bean.getSchoolCount());
            // The span covers the whole number string: a count of 12 colours characters 0 to 2.
            // Because the end is exclusive, the suffix appended later is not pulled into the
            // colour.
            sSchool.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.main_color)), 0, sSchool.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //高校专业
            SpannableString sMajor = new SpannableString(""+bean.getMajorCount());
            sMajor.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.main_color)), 0, sMajor.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Appending the spanned counts into a SpannableStringBuilder keeps their colour,
            // giving for example "12所大学" with only "12" in main_color.
            schoolText.setText(new SpannableStringBuilder().append(sSchool).append("所大学"));
            majorText.setText(new SpannableStringBuilder().append(sMajor).append("个专业"));

        }
    }
}

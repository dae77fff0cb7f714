/*
 * Adapter built on BaseListAdapter that shows each chosen school of a volunteer plan as an
 * item_voluntor_detail row with name, source, tags and a numbered list of majors. onBindViewHolder
 * stores the school in the holder before binding, because both the text and the click handlers set
 * once in the holder's constructor read that stored school. Row taps and delete taps go to the
 * adapter's current listener. addItems and clearItems only edit the inherited items list and make
 * no notify call here.
 */
package app.volunteer.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.SingleVoluntSchoolBean;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

import app.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VolunteerSchoolAdapter extends BaseListAdapter<SingleVoluntSchoolBean, VolunteerSchoolAdapter.SchoolViewHolder> {

    /**
     * Read when a click happens rather than at bind time, so setListener also takes effect for
     * rows already on screen.
     */
    public OnSchoolClickListener listener;

    public VolunteerSchoolAdapter(List<SingleVoluntSchoolBean> items, Context context) {
        super(items, context);
    }

    /**
     * Null input is treated as an empty list, which leaves items unchanged.
     */
    public void addItems(List<SingleVoluntSchoolBean> items){
        if(items == null) items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public SchoolViewHolder createItemViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_voluntor_detail, viewGroup, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder viewHolder, int pos) {
        // setSchool must come first: bind reads the school field, and the constructor's click
        // lambdas report whichever school is stored at click time.
        viewHolder.setSchool(items.get(pos));
        viewHolder.bind(pos);
    }

    public void clearItems(){
        items.clear();
    }

    public void setListener(OnSchoolClickListener listener) {
        this.listener = listener;
    }

    public interface OnSchoolClickListener{
        void onSchoolClick(SingleVoluntSchoolBean school);
        void onSchoolDelete(SingleVoluntSchoolBean school);
    }

    public class SchoolViewHolder extends RecyclerView.ViewHolder{
        public TextView tagText,schoolText,majorText,typeText;
        public ImageView deleteIcon;
        public SingleVoluntSchoolBean school;
        @SuppressLint("ClickableViewAccessibility")
        public SchoolViewHolder(View itemView) {
            super(itemView);
            tagText =  itemView.findViewById(R.id.tv_tag);
            schoolText =  itemView.findViewById(R.id.tv_school);
            majorText =  itemView.findViewById(R.id.tv_major);
            typeText =  itemView.findViewById(R.id.tv_type);
            deleteIcon =  itemView.findViewById(R.id.iv_delete);
            itemView.setOnClickListener((view)->{
                if(listener!=null)listener.onSchoolClick(school);
            });
            deleteIcon.setOnClickListener((view)->{
                if(listener!=null)listener.onSchoolDelete(school);
            });
        }

        //去掉名称中"("及其后面的说明，为空时显示暂无专业
        public final String formatMajorName(String majorName){
            LogUtils.error("xxxxxxxxxxxxx :"+majorName);
            if(TextUtils.isEmpty(majorName)){
                return "暂无专业";
            }
            int start = majorName.indexOf("(");
            // Only the ASCII "(" is matched, and only when text follows it. For example, "数学(师范)"
            // gives "数学", and "数学(" with the bracket last is kept whole. A name starting with "("
            // followed by text gives an empty string, not "暂无专业".
            if(-1!=start&&majorName.length()-1!=start){
                return majorName.substring(0,start);
            }
            return majorName;
        }

        public void setSchool(SingleVoluntSchoolBean school) {
            this.school = school;
        }

        public final void bindMajors(List<SingleVoluntSchoolBean.MajorListBean>majors){
            if(majors==null||majors.isEmpty()){
                majorText.setText("暂无专业");
                return;
            }
            // Majors are numbered from 1 and laid out two per line. Odd numbers are followed by
            // three spaces and even numbers by a line break, so majors A, B and C give "1、 A   2、
            // B\n3、 C   ".
            StringBuilder mStr = new StringBuilder();
            int size= majors.size();
            for(int i=0;i<size;i++){
                int pos = i+1;
                mStr.append(pos+"、 ");
                mStr.append(formatMajorName( majors.get(i).getMajorAlias()));
                if(pos%2==0){
                    mStr.append("\n");
                }else{
                    mStr.append("   ");
                }
            }
            majorText.setText(mStr.toString());
        }

        public void bind(int pos) {
            // All four fields come from the school stored by setSchool, which must be non-null
            // when bind runs.
            schoolText.setText(school.getSchoolName());
            typeText.setText(school.getFromNameApp());
            tagText.setText(school.getTagsNameApp());
            bindMajors(school.getMajorList());
        }
    }
}

/*
 * Adapter that lists the majors of an admission level as item_voluntor_major rows with the cleaned
 * name, plan count, minimum score, tag and minimum rank. onBindViewHolder binds the entry's text
 * and then gives the row's add label a click handler that passes that entry to the adapter's
 * listener. The listener is copied into the handler at bind time, so setListener should be called
 * before rows appear or be followed by a refresh.
 */
package app.volunteer.pro;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.sjhw.gaokao.R;

import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.MajorViewHolder> {
    public List<VoluntorProBean.LevelBean.MajorListBean> majors;
    public OnMajorClickListener listener;

    public MajorAdapter(List<VoluntorProBean.LevelBean.MajorListBean> majors) {
        this.majors = majors;
    }

    @Override
    public void onBindViewHolder(MajorViewHolder holder, int position) {
        VoluntorProBean.LevelBean.MajorListBean bean = majors.get(position);
        holder.bind(bean);
        holder.setClickListener(bean,listener);
    }

    @Override
    public MajorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voluntor_major, parent, false);
        return new MajorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return majors.size();
    }

    public class MajorViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText,numText,minScoreText,majorTagText,minRankText,addText;

        @SuppressLint("ClickableViewAccessibility")
        public MajorViewHolder(View itemView) {
            super(itemView);
            nameText = ((TextView) itemView.findViewById(cn.smssdk.gui.R.id.tv_name));
            numText = ((TextView) itemView.findViewById(R.id.tv_num));
            minScoreText = ((TextView) itemView.findViewById(R.id.tv_min_score));
            majorTagText = ((TextView) itemView.findViewById(R.id.tv_major_tag));
            minRankText = ((TextView) itemView.findViewById(R.id.tv_min_rank));
            addText = ((TextView) itemView.findViewById(R.id.tv_add));
        }

        //去掉名称中"("及其后面的说明
        public String formatMajorName(String majorName){
            // Unlike the school adapter's version, empty or null names are returned unchanged
            // rather than replaced with a placeholder.
            if(TextUtils.isEmpty(majorName)){
                return majorName;
            }
            int start = majorName.indexOf("(");
            // "物理学(基地班)" becomes "物理学"; a name whose only "(" is its last character is kept whole,
            // and the full-width bracket is not matched.
            if(-1!=start&&majorName.length()-1!=start){
                return majorName.substring(0,start);
            }
            return majorName;
        }

        public void bind(VoluntorProBean.LevelBean.MajorListBean bean) {
            nameText.setText(formatMajorName(bean.getMajor_alias()));
            // Each label is fixed in code with the value concatenated after it, so a null value
            // shows as "null" after the label.
            numText.setText("招生人数："+bean.getPlan_nums());
            minScoreText.setText("录取最低分："+bean.getMin_score());
            majorTagText.setText("专业级别："+bean.getMajor_tag());
            minRankText.setText("最低录取位次："+bean.getRank());
        }

        /**
         * The handler keeps the bean and listener passed in, replacing any handler from an earlier
         * binding of this recycled row; with a null listener, clicks do nothing.
         */
        public void setClickListener( VoluntorProBean.LevelBean.MajorListBean bean, OnMajorClickListener listener) {
            addText.setOnClickListener((view)->{
                if(listener!=null){
                    listener.onMajorClick(bean);
                }
            });
        }
    }

    public void setListener(OnMajorClickListener listener) {
        this.listener = listener;
    }

    public interface OnMajorClickListener{
        void onMajorClick(VoluntorProBean.LevelBean.MajorListBean bean);
    }
}

/*
 * Fills a comparison row for each UniversityPkBean with the school's name, province, property and
 * level, plus a set of yes/no and has/has-not flags. Rows have no click handling. replaceItems
 * refills the list in place and refreshes all rows, and each bind logs the bean and writes every
 * field to its text view.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.UniversityPkBean;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UniversityPkAdapter extends RecyclerView.Adapter<UniversityPkAdapter.UniversityPkHolder> {

    List<UniversityPkBean> items;

    public UniversityPkAdapter(List<UniversityPkBean> items) {
        this.items = items;
    }

    @Override
    public UniversityPkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_school_pk, parent, false);
        return new UniversityPkHolder(view);
    }

    /**
     * The list object is reused: a null field gets a new list, which is then cleared and refilled,
     * and notifyDataSetChanged redraws every row. The argument must not be null, since it goes to
     * addAll.
     */
    public void replaceItems(List<UniversityPkBean> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityPkHolder holder, int position) {
        UniversityPkBean bean = items.get(position);
        holder.bindData(bean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one TextView per compared field. They are looked up once in the constructor, so
     * bindData only sets text.
     */
    class UniversityPkHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView province;
        private TextView property;
        private TextView level;
        private TextView is985;
        private TextView is211;
        private TextView doubleClass;
        private TextView graduateSchool;
        private TextView postGraduate;
        private TextView firstSubject;

        @SuppressLint("ClickableViewAccessibility")
        UniversityPkHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.tv_name);
            this.province = itemView.findViewById(R.id.tv_province);
            this.property = itemView.findViewById(R.id.tv_property);
            this.level = itemView.findViewById(R.id.tv_level);
            this.is985 = itemView.findViewById(R.id.tv_985);
            this.is211 = itemView.findViewById(R.id.tv_211);
            this.doubleClass = itemView.findViewById(R.id.tv_doubleClass);
            this.graduateSchool = itemView.findViewById(R.id.tv_graduate_school);
            this.postGraduate = itemView.findViewById(R.id.tv_post_graduate);
            this.firstSubject = itemView.findViewById(R.id.tv_first_subject);

        }

        public void bindData(UniversityPkBean bean) {
            // Logs the bean's string form on every bind.
            LogUtils.info("ScoreAdapter ,UniversityPkBean :" + bean);
            // Prefixing an empty string turns each value into text whatever its type; for example,
            // a number 2020 becomes "2020".
            this.name.setText("" + bean.getName());
            this.province.setText("" + bean.getProvince());
            this.property.setText("" + bean.getProperty());
            this.level.setText("" + bean.getLevel());
            // The 985, 211 and double-first-class flags map to "是"/"否" (yes/no).
            this.is985.setText(bean.is_$985()? "是" : "否");
            this.is211.setText(bean.is_$211()? "是" : "否");
            this.doubleClass.setText(bean.isDoubleFirstClass()? "是" : "否");
            // Comparing with true or false only changes which branch is written first.
            // isHasGraduateSchool true gives "有" (has). isHasPostGraduate false gives "无" (has
            // not) and true gives "有". isFirstClassSubject false gives "否" and true gives "是".
            this.graduateSchool.setText(true == bean.isHasGraduateSchool() ? "有" : "无");
            this.postGraduate.setText(false == bean.isHasPostGraduate() ? "无" : "有");
            this.firstSubject.setText(false == bean.isFirstClassSubject() ? "否" : "是");
        }

    }

}

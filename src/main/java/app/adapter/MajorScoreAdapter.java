/*
 * Lists admission score rows, one UniversityMajorBean per item_major row. Each row has nine text
 * fields: major, enrolment, batch, year, plan numbers, maximum, minimum and average score, and
 * rank. The constructor's list is held directly. updateItems later empties and refills it in place
 * and then redraws every row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.UniversityMajorBean;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MajorScoreAdapter extends RecyclerView.Adapter<MajorScoreAdapter.MajorScoreViewHolder> {

    /**
     * Holds the caller's own list object, so clearing it in updateItems also empties the list the
     * caller passed in.
     */
    public List<UniversityMajorBean> items;


    public MajorScoreAdapter(List<UniversityMajorBean> items) {
        this.items = items;
    }

    @Override
    public MajorScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_major, parent, false);
        return new MajorScoreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MajorScoreViewHolder holder, int position) {
        UniversityMajorBean bean = items.get(position);
        holder.bind(bean);
    }

    public void updateItems(List<UniversityMajorBean> items) {

        // A null constructor list is swapped for a new ArrayList here. The argument itself must be
        // non-null because addAll reads it.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public class MajorScoreViewHolder extends RecyclerView.ViewHolder {

        public TextView major;
        public TextView enrolment;
        public TextView batch;
        public TextView year;
        public TextView planNums;
        public TextView maxScore;
        public TextView minScore;
        public TextView avgScore;
        public TextView rank;


        @SuppressLint("ClickableViewAccessibility")
        public MajorScoreViewHolder(View itemView) {
            super(itemView);
            major = itemView.findViewById(R.id.tv_major);
            enrolment = itemView.findViewById(R.id.tv_enrolment);
            batch = itemView.findViewById(R.id.tv_batch);
            year = itemView.findViewById(R.id.tv_year);
            planNums = itemView.findViewById(R.id.tv_plan_nums);
            maxScore = itemView.findViewById(R.id.tv_max_score);
            minScore = itemView.findViewById(R.id.tv_min_score);
            avgScore = itemView.findViewById(R.id.tv_avg_score);
            rank = itemView.findViewById(R.id.tv_rank);

        }

        public void bind(UniversityMajorBean bean) {

            // Writes the whole bean through its toString to the log each time a row is bound.
            LogUtils.info("ScoreAdapter ,UniversityMajorBean :" + bean);

            // Appending "" turns each getter's value into text. A rank of 1203 shows as "1203",
            // and a null value shows as the word "null".
            major.setText(bean.getMajor() + "");
            enrolment.setText(bean.getEnrolment() + "");
            batch.setText(bean.getBatch() + "");
            year.setText(bean.getYear() + "");
            planNums.setText(bean.getPlan_nums() + "");
            maxScore.setText(bean.getMax_score() + "");
            minScore.setText(bean.getMin_score() + "");
            avgScore.setText(bean.getAvg_score() + "");
            rank.setText(bean.getRank() + "");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list without a null check. The adapter therefore needs a non-null list from
        // its constructor or from updateItems before the RecyclerView asks for a count.
        return items.size();
    }
}

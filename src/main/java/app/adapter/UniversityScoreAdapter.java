/*
 * Shows past score-line rows, one per UniversityScoreBean, with year, enrolment, minimum score,
 * batch and comment columns. replaceItems refills the shared list in place and refreshes all rows.
 * Each bind logs the bean and writes its five values as text. Rows have no click handling.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.UniversityScoreBean;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历年分数线
 */
public class UniversityScoreAdapter extends RecyclerView.Adapter<UniversityScoreAdapter.UniversityScoreHolder> {

    /**
     * This list is shared with the caller. replaceItems clears and refills this same object unless
     * it is null.
     */
    List<UniversityScoreBean> items;

    public UniversityScoreAdapter(List<UniversityScoreBean> items) {
        this.items = items;
    }

    @Override
    public UniversityScoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score, parent, false);
        return new UniversityScoreHolder(view);
    }

    /**
     * A null field gets a new list before clear and addAll run. The argument must not be null.
     * notifyDataSetChanged then redraws every row.
     */
    public void replaceItems(List<UniversityScoreBean> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityScoreHolder holder, int position) {
        UniversityScoreBean bean = items.get(position);
        holder.bindData(bean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class UniversityScoreHolder extends RecyclerView.ViewHolder {
        private TextView year;
        private TextView enrolment;
        private TextView minScore;
        private TextView batch;
        private TextView comment;

        @SuppressLint("ClickableViewAccessibility")
        UniversityScoreHolder(View itemView) {
            super(itemView);
            // Fields are paired with views by these ids, not by matching names: enrolment goes to
            // tv_type, minScore to tv_score, batch to tv_level and comment to tv_other.
            this.year = itemView.findViewById(R.id.tv_year);
            this.enrolment = itemView.findViewById(R.id.tv_type);
            this.minScore = itemView.findViewById(R.id.tv_score);
            this.batch = itemView.findViewById(R.id.tv_level);
            this.comment = itemView.findViewById(R.id.tv_other);
        }

        public void bindData(UniversityScoreBean bean) {
            // Logs the bean's string form each time a row is bound.
            LogUtils.info("ScoreAdapter ,UniversityScoreBean :" + bean);
            // Concatenating with an empty string converts each value to text whatever its type;
            // for example, a year of 2019 shows as "2019".
            this.year.setText("" + bean.getYear());
            this.enrolment.setText("" + bean.getEnrolment());
            this.minScore.setText("" + bean.getMin_score());
            this.batch.setText("" + bean.getBatch());
            this.comment.setText("" + bean.getComment());
        }

    }

}

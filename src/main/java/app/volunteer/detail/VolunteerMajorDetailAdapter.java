/*
 * RecyclerView adapter that lists the major entries of a volunteer detail, one item_add_major row
 * per entry. onCreateViewHolder inflates a row, and MajorDetailViewHolder looks up its views once.
 * onBindViewHolder then fills those views from the entry at that position and wires the delete
 * icon to the listener held at bind time. setItems refills the existing details list in place and
 * redraws every row, so a list passed to the constructor is itself cleared and refilled.
 */
package app.volunteer.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.VoluntorMajorDetailBean;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class VolunteerMajorDetailAdapter extends RecyclerView.Adapter<VolunteerMajorDetailAdapter.MajorDetailViewHolder> {
    /**
     * Backing list, possibly the caller's own object. getItemCount reads its size directly, so it
     * must be non-null before the RecyclerView first asks.
     */
    public List<VoluntorMajorDetailBean.MajorDetailListBean> details;
    /**
     * Captured into each row's click handler when that row is bound, so changing it affects only
     * rows bound afterwards or after a refresh.
     */
    public OnDetailClickListener listener;

    public VolunteerMajorDetailAdapter(List<VoluntorMajorDetailBean.MajorDetailListBean> details) {
        this.details = details;
    }


    @Override
    public void onBindViewHolder(MajorDetailViewHolder holder, int position) {
        VoluntorMajorDetailBean.MajorDetailListBean bean = details.get(position);
        holder.bind(bean,position);
        holder.setClickListener(bean,listener);
    }

    @Override
    public MajorDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_major, parent, false);
        return new MajorDetailViewHolder(view);
    }

    /**
     * Keeps the same list object and only creates one when there is none; the argument must be
     * non-null because addAll reads it. If the argument is the adapter's own list, clear empties
     * it first, so addAll then adds nothing and the adapter ends up empty.
     */
    public void setItems(List<VoluntorMajorDetailBean.MajorDetailListBean> details){
        if(this.details==null){
            this.details = new ArrayList<>();
        }
        this.details.clear();
        this.details.addAll(details);
        // A full refresh rebinds every visible row, which also reattaches the delete handlers with
        // the current listener.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class MajorDetailViewHolder extends RecyclerView.ViewHolder{
        public TextView posText,majorText,batchText,batchScoreText,
                commentText,yearText,planNumsText,minScoreText,rankText;
        public ImageView deleteIcon;

        @SuppressLint("ClickableViewAccessibility")
        public MajorDetailViewHolder(View itemView) {
            super(itemView);
            posText = ((TextView) itemView.findViewById(R.id.tv_pos));
            majorText = ((TextView) itemView.findViewById(R.id.tv_major));
            batchText = ((TextView) itemView.findViewById(R.id.tv_batch));
            batchScoreText = ((TextView) itemView.findViewById(R.id.batch_score));
            commentText = ((TextView) itemView.findViewById(R.id.comment));
            yearText = ((TextView) itemView.findViewById(R.id.tv_year));
            planNumsText = ((TextView) itemView.findViewById(R.id.tv_plan_nums));
            minScoreText = ((TextView) itemView.findViewById(R.id.tv_min_score));
            rankText = ((TextView) itemView.findViewById(R.id.tv_rank));
            deleteIcon = ((ImageView) itemView.findViewById(R.id.iv_delete));

        }

        /**
         * Numbering is one-based: position 0 shows "专业: 1" and position 4 shows "专业: 5".
         */
        public void bind(VoluntorMajorDetailBean.MajorDetailListBean bean, int position) {
            LogUtils.info("MajorDetailListBean :"+bean);
            posText.setText("专业: "+(position+1));
            majorText.setText(bean.getMajor_alias());
            batchText.setText(bean.getBatch());
            batchScoreText.setText(bean.getMajor_tag());
            commentText.setText(bean.getComment());
            yearText.setText(bean.getYear());
            planNumsText.setText(bean.getPlan_nums());
            minScoreText.setText(bean.getMin_score());
            rankText.setText(bean.getRank());
            planNumsText.setText(bean.getPlan_nums());
        }

        /**
         * The new lambda replaces any handler left from an earlier binding of this recycled row,
         * so the icon reports the entry it was last bound to. With a null listener, clicks do
         * nothing.
         */
        public void setClickListener(VoluntorMajorDetailBean.MajorDetailListBean bean, OnDetailClickListener listener) {
            deleteIcon.setOnClickListener((view)->{
                if(listener!=null)listener.onDetailClick(bean);
            });
        }
    }

    public void setListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting screen to react to the delete icon; it receives the entry itself,
     * not its position.
     */
    public interface OnDetailClickListener{
        void onDetailClick(VoluntorMajorDetailBean.MajorDetailListBean bean);
    }
}

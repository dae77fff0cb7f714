/*
 * RecyclerView adapter that shows past admission archive entries, one item_score row each, with
 * year, batch, minimum score, rank and comment. The constructor keeps the given list by reference
 * and the adapter has no method to replace it. Any change therefore has to be made to that list
 * and followed by a notify call on the adapter.
 */
package app.volunteer.pro;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.VoluntorProBean;
import com.sjhw.gaokao.R;

import java.util.List;

public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.ArchiveViewHolder> {
    public List<VoluntorProBean.LevelBean.ArchiveListBean> archives;

    public ArchiveAdapter(List<VoluntorProBean.LevelBean.ArchiveListBean> archives) {
        this.archives = archives;
    }

    @Override
    public void onBindViewHolder(ArchiveViewHolder holder, int position) {
        holder.bind(archives.get(position));
    }

    @Override
    public ArchiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score, parent, false);
        return new ArchiveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return archives.size();
    }


    public class ArchiveViewHolder extends RecyclerView.ViewHolder{
        public TextView yearText;
        public TextView batchText;
        public TextView scoreText;
        public TextView rankText;
        public TextView commentText;

        @SuppressLint("ClickableViewAccessibility")
        public ArchiveViewHolder(View itemView) {
            super(itemView);
            yearText = ((TextView) itemView.findViewById(R.id.tv_year));
            batchText = ((TextView) itemView.findViewById(R.id.tv_type));
            scoreText = ((TextView) itemView.findViewById(R.id.tv_score));
            // The rank is shown in tv_level and the comment in tv_other, so the layout ids do not
            // match the field names.
            rankText = ((TextView) itemView.findViewById(R.id.tv_level));
            commentText = ((TextView) itemView.findViewById(R.id.tv_other));
        }

        /**
         * Each value is concatenated onto an empty string so that numbers or objects become text.
         * A null getter result therefore shows as the word "null" rather than an empty field.
         */
        public void bind(VoluntorProBean.LevelBean.ArchiveListBean bean) {
            yearText.setText(""+bean.getYear());
            batchText.setText(""+bean.getBatch());
            scoreText.setText(""+bean.getMin_score());
            rankText.setText(""+bean.getRank());
            commentText.setText(""+bean.getComment());
        }
    }
}

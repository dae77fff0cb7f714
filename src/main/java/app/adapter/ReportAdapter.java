/*
 * Lists submitted reports in major_item_test_report rows, built on BaseListAdapter. Each row shows
 * a report's API name and its creation time behind a fixed label. A holder stores the
 * ReportListBean it is bound to. Its click listener, attached once at creation, passes that bean
 * to the adapter's OnReportItemClickListener when one is set.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.ReportListBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseListAdapter<ReportListBean, ReportAdapter.ReportViewHolder> {

    public OnReportItemClickListener onItemClickListener;

    public ReportAdapter(List<ReportListBean> list, Context context) {
        super(list, context);
    }

    public interface OnReportItemClickListener {
        void onItemClick(ReportListBean report);
    }

    /**
     * Adds the new reports after the existing ones without clearing. Null counts as an empty list,
     * and the adapter is not notified here.
     */
    public void updateItems(List<ReportListBean> list) {
        List<ReportListBean> newList = list == null ? new ArrayList<>() : list;
        items.addAll(newList);
    }

    @Override
    public ReportViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.major_item_test_report, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        ReportListBean bean = items.get(position);

        // setReport must come before bind, since bind formats the report stored on the holder.
        holder.setReport(bean);
        holder.bind();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView time;

        public ReportListBean report;


        @SuppressLint("ClickableViewAccessibility")
        public ReportViewHolder(View view) {
            super(view);

            title = view.findViewById(cn.smssdk.gui.R.id.tv_title);
            time = view.findViewById(R.id.tv_time);

            // Reads both the report field and the adapter's listener at click time, so recycled
            // holders report their latest report.
            view.setOnClickListener(v1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(report);
                }
            });
        }


        public void setReport(ReportListBean report) {
            this.report = report;
        }


        public void bind() {
            title.setText(report.getApiName());
            // The creation time is shown after the label "提交时间："; a null time shows as that label
            // followed by "null".
            time.setText("提交时间：" + report.getCreateTime());
        }
    }

    public void setOnItemClickListener(OnReportItemClickListener listener) {
        onItemClickListener = listener;
    }

}

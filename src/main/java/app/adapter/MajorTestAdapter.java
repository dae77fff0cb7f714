/*
 * Lists MajorTestBean entries in major_item_test rows that show a title with subject and category
 * labels, and passes the tapped entry to an optional TestClickListener. The list comes from
 * BaseListAdapter, and addItems appends to it. Each bind stores the bean in the holder before
 * writing its text.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.MajorTestBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class MajorTestAdapter extends BaseListAdapter<MajorTestBean, MajorTestAdapter.MajorTestHolder> {
    private TestClickListener listener;
    public MajorTestAdapter(List<MajorTestBean> items, Context context) {
        super(items, context);
    }

    public void setListener(TestClickListener listener){
        this.listener=listener;
    }

    /**
     * A null argument adds nothing. No notify method is called here, so the view is refreshed only
     * by a later notify call from elsewhere.
     */
    public void addItems(List<MajorTestBean> testList) {
        if(testList==null){
            testList=new ArrayList<>();
        }
        this.items.addAll(testList);
    }

    @Override
    public MajorTestHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.major_item_test, parent, false);
        return new MajorTestHolder(view);
    }

    @Override
    public void onBindViewHolder(MajorTestHolder holder, int position) {
        // setItem must run before bindText, because both bindText and the click handler read the
        // stored item.
        holder.setItem(this.items.get(position));
        holder.bindText();
    }

    class MajorTestHolder extends RecyclerView.ViewHolder {
        TextView titleView,subjectView,courseView;
        private MajorTestBean item;
        @SuppressLint("ClickableViewAccessibility")
        public MajorTestHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            subjectView = view.findViewById(R.id.tv_subject);
            courseView = view.findViewById(R.id.tv_course);
            // Attached once per holder. It reads item at click time, so it reports the bean last
            // bound to this row, and the tap is ignored while listener is null.
            view.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void setItem(MajorTestBean item) {
            this.item = item;
        }

        public void bindText() {
            String title=item.getTitle();
            titleView.setText(title);

            // The subject and category each get a fixed label (学科： and 门类：), and concatenation
            // shows a null value as the text null.
            String subject="学科："+item.getSubject();
            subjectView.setText(subject);

            String course="门类："+item.getCourseMain();
            courseView.setText(course);
        }
    }

    public interface TestClickListener{
        void onItemClick(MajorTestBean item);
    }

}

/*
 * Shows the entries of a plan (UserCaseDetialBean.PlanListBean) in item_multi_voluntor rows, each
 * with a position number, school, major and a one-character level badge. No click listener is set,
 * so rows do not respond to taps. Each bind stores the bean, and bindText then writes the number,
 * school and major. It passes the level value to bindLevel, which picks the badge text and
 * background using the context kept in context2.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.UserCaseDetialBean;
import com.sjhw.gaokao.R;

import java.util.List;

public class VoluntaryPlanAdapter extends BaseListAdapter<UserCaseDetialBean.PlanListBean, VoluntaryPlanAdapter.VoluntaryPlanHolder> {

    /**
     * The constructor's context, used for the drawable lookups in bindLevel.
     */
    private Context context2;
    public VoluntaryPlanAdapter(List<UserCaseDetialBean.PlanListBean> items, Context context) {
        super(items, context);
        this.context2=context;
    }

    @Override
    public VoluntaryPlanHolder createItemViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multi_voluntor, parent, false);
        return new VoluntaryPlanHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VoluntaryPlanHolder holder, int position) {
        holder.setItem(this.items.get(position));
        holder.bindText(this.context2);
    }

    class VoluntaryPlanHolder extends RecyclerView.ViewHolder {
        private TextView noView, levelView, schoolView, majorView;

        private UserCaseDetialBean.PlanListBean item;

        @SuppressLint("ClickableViewAccessibility")
        public VoluntaryPlanHolder(View itemView) {
            super(itemView);
            noView = (TextView) itemView.findViewById(R.id.tv_pos);
            levelView = (TextView) itemView.findViewById(R.id.tv_level);
            schoolView = (TextView) itemView.findViewById(R.id.tv_school);
            majorView = (TextView) itemView.findViewById(R.id.tv_major);
        }

        public void setItem(UserCaseDetialBean.PlanListBean item) {
            this.item = item;
        }

        /**
         * Maps level 1 to 冲 on bg_circle_level_3, 2 to 稳 on bg_circle_level_2 and 3 to 保 on
         * bg_circle_level_1, so the drawable numbers run opposite to the level. Any other value
         * matches no case and leaves the badge text and background as they were, which in a
         * recycled holder is the previous row's badge.
         */
        private void bindLevel(Context context, int level) {
            switch (level) {
                case 1:
                    levelView.setText("冲");
                    levelView.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_level_3));
                    break;
                case 2:
                    levelView.setText("稳");
                    levelView.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_level_2));
                    break;
                case 3:
                    levelView.setText("保");
                    levelView.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_level_1));
                    break;
            }
        }

        public void bindText(Context context) {
            // Concatenating with "" converts the number to text before it is shown.
            noView.setText(item.getNo() + "");

            schoolView.setText(item.getSchool());
            majorView.setText(item.getMajor());

            // The level is read last, after the plain text fields, and only bindLevel decides how
            // it appears.
            int levelValue = item.getLevel_value();
            bindLevel(context, levelValue);
        }
    }

}

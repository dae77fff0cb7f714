/*
 * Lists user cases, each row showing an avatar, a name, a combined description line and an
 * admission result, and passes the tapped case to a listener. Binding happens in two steps. bind
 * stores the bean and context on the holder, then populate reads the stored bean to fill the views
 * and load the avatar with Glide. The click handler is attached once per holder and reads the
 * holder's current bean, so it follows recycling. addItems only appends to the backing list and
 * does not refresh the view.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bribetix.gaokao.bean.response.UserCaseBean;
import com.sjhw.gaokao.R;

import java.util.ArrayList;
import java.util.List;

public class UserCaseAdapter extends BaseListAdapter<UserCaseBean, UserCaseAdapter.UserCaseViewHolder> {

    public UserCaseAdapter(List<UserCaseBean> items, Context context) {
        super(items, context);
    }

    public class UserCaseViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public TextView typeView;
        public TextView scoreView;

        public Context context;

        /**
         * Written by bind and read both by populate and by the click handler at tap time, so it
         * always reflects the latest bind.
         */
        public UserCaseBean userCase;


        @SuppressLint("ClickableViewAccessibility")
        public UserCaseViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_header);
            nameView = itemView.findViewById(cn.smssdk.gui.R.id.tv_name);
            typeView = itemView.findViewById(R.id.tv_type);
            scoreView = itemView.findViewById(R.id.tv_score);

            // The handler is attached once in the constructor, not on every bind, because it reads
            // userCase when tapped. A recycled holder therefore reports the case it currently
            // shows.
            itemView.setOnClickListener(v -> {

                if (listener != null) {
                    listener.onUserCaseClick(userCase);
                }
            });

        }

        public void bind(UserCaseBean item, Context context) {
            this.userCase = item;
            this.context = context;
        }

        /**
         * bind must run first, because this reads userCase and context. The summary is
         * dereferenced without a check.
         */
        public void populate() {
            UserCaseBean.SummaryBean summaryBean = userCase.getSummary();
            nameView.setText(summaryBean.getUser_name());
            // Joins four fields with " | ". For example, province A, description B, subject C and
            // score 600 give "A | B | C | 600". A null field is printed as "null".
            typeView.setText(summaryBean.getProvince_name() + " | " +
                            summaryBean.getScore_desc() + " | " +
                            summaryBean.getSubject_name() + " | " +
                            summaryBean.getScore());
            scoreView.setText("录取结果: " + summaryBean.getSchool_name() + " - " + summaryBean.getMajor_name());
            // Prepending "http:" produces a usable address only when the stored avatar value
            // begins with "//". circleCrop draws the image as a circle.
            Glide.with(context)
                    .load("http:" + summaryBean.getUser_avatar())
                    .apply(new RequestOptions().circleCrop())
                    .into(avatarView);
        }

    }

    @Override
    public UserCaseViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usercase, parent, false);
        return new UserCaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserCaseViewHolder holder, int position) {
        // The order matters: bind stores the bean that populate reads next.
        holder.bind(items.get(position), context);
        holder.populate();
    }

    public interface OnUserCaseClickListener {
        void onUserCaseClick(UserCaseBean userCase);
    }

    public OnUserCaseClickListener listener;

    public void setListener(OnUserCaseClickListener listener) {

        this.listener = listener;
    }

    /**
     * A null argument is treated as an empty list. Items are appended, and no notify call is made
     * here.
     */
    public void addItems(List<UserCaseBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);

    }
}

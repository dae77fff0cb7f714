/*
 * Shows a list of MajorSchoolBean rows in a RecyclerView, inflating one major_item_school layout
 * per row. Each row shows the university's name, type, tags and a circular logo, plus the year,
 * batch, count, subject and level fields. The adapter keeps the list it is given and changes it in
 * place through clearItems and replaceItems, and only replaceItems asks the view to redraw. Each
 * bind goes through MajorSchoolHolder.bind, which fills the fields first. It then attaches a click
 * handler to the school block that hands the row's bean to the listener from setListener, if one
 * is set.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bribetix.gaokao.bean.response.MajorSchoolBean;
import com.sjhw.gaokao.R;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MajorSchoolAdapter extends RecyclerView.Adapter<MajorSchoolAdapter.MajorSchoolHolder> {
    private List<MajorSchoolBean> items;
    private SchoolClickListener listener;
    /**
     * Starts as the constructor's context and is overwritten with the parent's context in every
     * onCreateViewHolder, so once a holder has been created, Glide loads use the RecyclerView's
     * context.
     */
    private Context context;

    public MajorSchoolAdapter(List<MajorSchoolBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(SchoolClickListener listener){
        this.listener=listener;
    }

    /**
     * Empties the list without notifying the RecyclerView, so the rows on screen change only after
     * a later notify call such as the one in replaceItems.
     */
    public void clearItems() {
        this.items.clear();
    }

    /**
     * Copies the elements of newItems into the adapter's own list instead of keeping the caller's
     * reference, and creates that list first if the field is null. newItems must not be null,
     * because addAll throws on a null argument.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<MajorSchoolBean> newItems) {
        if(this.items==null){
            this.items=new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public MajorSchoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.major_item_school, parent, false);
        return new MajorSchoolHolder(view);
    }

    @Override
    public void onBindViewHolder(MajorSchoolHolder holder, int position) {
        holder.bind(this.items.get(position), context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    class MajorSchoolHolder extends RecyclerView.ViewHolder {

        //学校
        View schoolLayout;
        ImageView imageView;
        TextView nameView, levelView, typeView, descView, majorLevelNameView,
                yearView,batchView,
                subjectNameView, //学科
                numsView;
        public MajorSchoolHolder(View view) {
            super(view);
            //学校

            schoolLayout=view.findViewById(R.id.rl_school);
            imageView=view.findViewById(R.id.iv_image);

            nameView = view.findViewById(R.id.tv_name);
            typeView = view.findViewById(R.id.tv_type);
            descView = view.findViewById(R.id.tv_desc);
            levelView =view.findViewById(R.id.tv_level);

            yearView=view.findViewById(R.id.tv_year);
            batchView=view.findViewById(R.id.tv_batch);
            numsView=view.findViewById(R.id.tv_nums);

            //学科
            subjectNameView=view.findViewById(R.id.tv_subject_name);

            majorLevelNameView=view.findViewById(R.id.tv_major_level_name);
        }

        public void bind(MajorSchoolBean item, Context context) {
            LogUtils.error("ScoreAdapter ,MajorSchoolBean :"+item);
            bindFields(item, context);
            bindClick(item);
        }

        private void bindFields(MajorSchoolBean item, Context context) {
            MajorSchoolBean.UniversityBean university=item.getUniversity();
            // Without a university, name, type, description and logo are cleared so nothing an
            // earlier row bound into this recycled holder stays visible.
            if(university!=null){
                // Concatenating with "" turns a null getter result into the text null instead of
                // throwing, so a missing name shows as null.
                nameView.setText(""+university.getName());
                typeView.setText(""+university.getFrom_name_app());
                descView.setText(""+university.getTags_name_app());
                String logoUrl=university.getLogo();
                loadLogo(logoUrl, context);
            }else{
                nameView.setText("");
                typeView.setText("");
                descView.setText("");
                Glide.with(context).clear(imageView);
                imageView.setImageDrawable(null);
            }
            // These row-level fields are set in both branches, whether or not a university is
            // present.
            levelView.setText(""+item.getMajor_level());
            yearView.setText(item.getYear()+"");
            batchView.setText(""+item.getBatch());
            numsView.setText(item.getNums()+"");

            subjectNameView.setText(item.getSubject_name()+"");
            majorLevelNameView.setText(item.getMajor_level_name()+"");
        }

        private void loadLogo(String logoUrl, Context context) {
            //缺少协议的地址补上 http:
            if(logoUrl !=null && !logoUrl.startsWith("http")){
                logoUrl ="http:"+logoUrl;
            }

            // CircleCrop crops the loaded bitmap to a circle, and the launcher icon is shown if
            // the load fails.
            Glide.with(context)
                    .load(logoUrl)
                    .error(R.mipmap.ic_launcher)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }

        private void bindClick(MajorSchoolBean item) {
            // A new lambda is attached on every bind so that it captures this row's bean. listener
            // is read only when the tap happens, so a listener set after binding still receives
            // the click.
            schoolLayout.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            });
        }

    }

    public interface SchoolClickListener{
        void onItemClick(MajorSchoolBean item);
    }
}

/*
 * Renders one school card from a serialized SchoolBean and opens the school's detail screen when
 * the card is tapped. newInstance stores the bean in the arguments under "schoolbean". initView
 * reads it back, keeps it with the root view, fills the three text views and loads the logo with
 * Glide. initListener then reuses both fields, so it must run after initView.
 */
package app.school;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.gui.R;

import com.bumptech.glide.Glide;
import com.bribetix.gaokao.bean.response.SchoolBean;
import com.bribetix.gaokao.ui.school.SchoolDetailActivity;

import app.base.BaseFragment;

import java.util.Objects;

public class SchoolItemFragment extends BaseFragment {
    public SchoolBean school;
    public View rootView;

    public static SchoolItemFragment newInstance(SchoolBean b){
        SchoolItemFragment f = new SchoolItemFragment();
        Bundle b1= new Bundle();
        b1.putSerializable("schoolbean",b);
        f.setArguments(b1);
        return f;
    }
    @Override
    public int getLayoutId() {
        return com.sjhw.gaokao.R.layout.item_home_hot_shool;
    }

    @Override
    public void initView(View rootView) {
        // Throws a NullPointerException if the fragment was created without arguments, so
        // instances should come from newInstance.
        school = (SchoolBean) Objects.requireNonNull(getArguments()).getSerializable("schoolbean");
        this.rootView = rootView;
        String name = school.getName();
        String sub = school.getFrom_name_app();
        String info = school.getTags_name_app();
        String logo = school.getLogo();
        bindText(R.id.tv_name,name);
        bindText(com.sjhw.gaokao.R.id.tv_sub_title,sub);
        bindText(com.sjhw.gaokao.R.id.tv_info,info);
        Glide.with(rootView).load(logo).into((ImageView) rootView.findViewById(com.sjhw.gaokao.R.id.iv_logo));
    }

    /**
     * Looks the view up under the current root view on each call, so the id must name a TextView
     * inside this card.
     */
    public final void bindText(int r, String name) {
        TextView tmp = rootView.findViewById(r);
        tmp.setText(name);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b1= new Bundle();
                b1.putSerializable("schoolbean",school);
                openActivity(SchoolDetailActivity.class,b1);
            }
        });
    }
}

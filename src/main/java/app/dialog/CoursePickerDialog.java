package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribetix.gaokao.bean.other.PickerItem;
import com.bribetix.gaokao.bean.response.VoluntCourseBean;
import com.sjhw.gaokao.R;

import app.common.Logger;
import f.c.a.b.a;
import f.c.a.d.c_2;
import f.c.a.d.d_2;
import f.c.a.f.b;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业分析 - 志愿课程 选择 首选、次选
 */

public class CoursePickerDialog {

    /**
     * The click handlers read this field only when tapped, so assigning it at the end of the
     * constructor is enough.
     */
    public b pickerView;

    /**
     * Each first-column entry gets its own list holding all of secondList, so the second column is
     * the same whatever is chosen first. Both lists must be non-null. An empty firstList gives a
     * picker with no rows.
     */
    public CoursePickerDialog(Activity activity, List<VoluntCourseBean.ScienceBean> firstList, List<VoluntCourseBean.ScienceBean> secondList, OnOptionsSelectListener listener) {

        List<PickerItem> options1Pattern = new ArrayList<>();
        List<List<PickerItem>> options2Pattern = new ArrayList<>();

        for (VoluntCourseBean.ScienceBean entity : firstList) {
            options1Pattern.add(new PickerItem(entity, entity.getContent()));
            List<PickerItem> options2Pattern_item = new ArrayList<>();
            for (VoluntCourseBean.ScienceBean entity2 : secondList) {
                options2Pattern_item.add(new PickerItem(entity2, entity2.getContent()));
            }
            options2Pattern.add(options2Pattern_item);
        }


        // The positions index into options1Pattern and options2Pattern built above. The third
        // position is ignored, and the listener receives null for it.
        d_2 option = new d_2() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                Logger.debug("CL", "onOptionsSelect~~~~" + content);
                if (listener != null)
                    listener.onOptionsSelect(options1Pattern.get(options1), options2Pattern.get(options1).get(option2), null);
            }
        };

        f.c.a.d.a layout_listener = new f.c.a.d.a() {

            @Override
            public void a(View v) {
                // R.layout.pickerview_options_custom must contain btnSubmit and btnCancel.
                // Otherwise findViewById returns null and setting the click listener throws.
                final View tvSubmit = v.findViewById(R.id.btnSubmit);
                View ivCancel = v.findViewById(R.id.btnCancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.A();
                        pickerView.f();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.f();
                    }
                });
            }

        };


        a pickerOptions = new a(activity, option);

        // 弹窗样式参数设置
        pickerOptions.i(R.layout.pickerview_options_custom, layout_listener);
        pickerOptions.q("");
        pickerOptions.o(ContextCompat.getColor(activity, R.color.white));

        pickerOptions.g(18);
        pickerOptions.h(ContextCompat.getColor(activity, R.color.line));

        // Integer division picks the middle row. For example, 5 items start at index 2, 4 items
        // also at index 2, and an empty list at 0.
        pickerOptions.l(firstList.size() / 2, secondList.size() / 2);// 初始化选中
        pickerOptions.e(Color.WHITE);
        pickerOptions.p(Color.BLACK);

        pickerOptions.j(2.6f);
        pickerOptions.f(ContextCompat.getColor(activity, R.color.black_33));
        pickerOptions.m(ContextCompat.getColor(activity, R.color.colorPrimary));
        pickerOptions.n(Color.BLACK);
        pickerOptions.d(false);
        pickerOptions.b(false);
        pickerOptions.k(new c_2() {
            @Override
            public void a(int options1, int options2, int options3) {
            }
        });
        pickerOptions.c(true);


        pickerView = pickerOptions.a();

        pickerView.B(options1Pattern, options2Pattern);
    }

    public void dismiss() {
        pickerView.w(false);
    }
}

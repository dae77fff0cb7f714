/*
 * Builds a two-column options picker: the first column comes from firstList, and every
 * first-column entry gets the same second column built from secondList. The constructor wires a
 * custom layout whose confirm button reports the selection, then hands over the data. Callers
 * construct the dialog and then call show. On confirm, the selected column positions are mapped
 * back to PickerItems and passed to the caller's OnOptionsSelectListener, with null for the third
 * column.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribetix.gaokao.bean.other.PickerItem;
import com.bribetix.gaokao.bean.response.VoluntCourseBean;
import com.sjhw.gaokao.R;

import app.common.Logger;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业分析 - 志愿课程 选择 首选、次选
 */

public class CoursePickerDialog {

    /**
     * Assigned only at the end of the constructor. The button handlers dereference it only when
     * clicked, which happens after assignment.
     */
    public OptionsPickerView pickerView;

    public CoursePickerDialog(Activity activity, List<VoluntCourseBean.ScienceBean> firstList, List<VoluntCourseBean.ScienceBean> secondList, OnOptionsSelectListener listener) {

        // options1Pattern.get(i) is first-column item i, and options2Pattern.get(i) is the second
        // column shown while item i is selected. The two lists must stay the same length.
        List<PickerItem> options1Pattern = new ArrayList<>();
        List<List<PickerItem>> options2Pattern = new ArrayList<>();

        // Each first entry gets its own copy of the full second list, so the second column never
        // changes with the first choice. An empty firstList leaves both lists empty.
        for (VoluntCourseBean.ScienceBean entity : firstList) {
            options1Pattern.add(new PickerItem(entity, entity.getContent()));
            List<PickerItem> options2Pattern_item = new ArrayList<>();
            for (VoluntCourseBean.ScienceBean entity2 : secondList) {
                options2Pattern_item.add(new PickerItem(entity2, entity2.getContent()));
            }
            options2Pattern.add(options2Pattern_item);
        }


        com.bigkoo.pickerview.listener.OnOptionsSelectListener option = new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                Logger.debug("CL", "onOptionsSelect~~~~" + content);
                // Converts positions to items using the parallel lists. For example, positions 1
                // and 3 return options1Pattern.get(1) and options2Pattern.get(1).get(3).
                if (listener != null)
                    listener.onOptionsSelect(options1Pattern.get(options1), options2Pattern.get(options1).get(option2), null);
            }
        };

        com.bigkoo.pickerview.listener.CustomListener layout_listener = new com.bigkoo.pickerview.listener.CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout must contain views with ids btnSubmit and btnCancel. Otherwise
                // findViewById returns null and setting the listener throws.
                final View tvSubmit = v.findViewById(R.id.btnSubmit);
                View ivCancel = v.findViewById(R.id.btnCancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the onOptionsSelect callback above with the current
                        // positions before the picker is dismissed. Cancel dismisses without
                        // firing it.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }

        };


        OptionsPickerBuilder pickerOptions = new OptionsPickerBuilder(activity, option);

        // 弹窗样式参数设置
        pickerOptions.setLayoutRes(R.layout.pickerview_options_custom, layout_listener);
        pickerOptions.setTitleText("");
        pickerOptions.setTitleBgColor(ContextCompat.getColor(activity, R.color.white));

        pickerOptions.setContentTextSize(18);
        pickerOptions.setDividerColor(ContextCompat.getColor(activity, R.color.line));

        // Starts each column at its middle item using integer division: 5 first items select index
        // 2, and 4 second items select index 2.
        pickerOptions.setSelectOptions(firstList.size() / 2, secondList.size() / 2);// 初始化选中
        pickerOptions.setBgColor(Color.WHITE);
        pickerOptions.setTitleColor(Color.BLACK);

        pickerOptions.setLineSpacingMultiplier(2.6f);
        pickerOptions.setCancelColor(ContextCompat.getColor(activity, R.color.black_33));
        pickerOptions.setSubmitColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        pickerOptions.setTextColorCenter(Color.BLACK);
        pickerOptions.isRestoreItem(false);
        pickerOptions.isCenterLabel(false);
        pickerOptions.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        pickerOptions.isDialog(true);


        pickerView = pickerOptions.build();

        // Supplies the column data to the picker created by build.
        pickerView.setPicker(options1Pattern, options2Pattern);
    }

    public void show() {
        pickerView.show(false);
    }
}

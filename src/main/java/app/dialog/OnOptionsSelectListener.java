/*
 * Callback for a picker selection. CoursePickerDialog uses only two columns, so it passes null for
 * option3.
 */
package app.dialog;

import com.bribetix.gaokao.bean.other.PickerItem;

public interface OnOptionsSelectListener {
    void onOptionsSelect(PickerItem option1, PickerItem option2,
                         PickerItem option3);
}

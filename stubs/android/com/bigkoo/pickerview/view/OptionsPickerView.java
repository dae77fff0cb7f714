/*
 * Builds the picker as a plain Dialog at the bottom with platform NumberPicker columns in place of
 * the library's own wheel widget; only two columns exist, so the third position passed to both
 * listeners is always 0.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served on Maven Central): a dialog at
 * the bottom of the screen with the caller's layout on top and two NumberPicker columns below;
 * the second column lists the options that belong to the first column's pick.
 */
public class OptionsPickerView<T> {

    public final OptionsPickerBuilder builder;
    public final Dialog dialog;
    public final NumberPicker wheel1;
    public final NumberPicker wheel2;
    public final View customView;
    public List<T> options1Items;
    public List<List<T>> options2Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        customView = builder.layoutRes != 0
                ? LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false) : null;
        if (customView != null) root.addView(customView);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheel1 = new NumberPicker(builder.context);
        wheel2 = new NumberPicker(builder.context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillWheel2(newVal, builder.isRestoreItem ? 0 : wheel2.getValue());
            notifyChanged();
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> notifyChanged());

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (builder.customListener != null && customView != null) {
            builder.customListener.customLayout(customView);
        }
    }

    /**
     * Sets the first column and, for each of its entries, the entries of the second column.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(wheel1, options1Items, builder.option1);
        fillWheel2(wheel1.getValue(), builder.option2);
    }

    /**
     * withAnim is ignored: the dialog just appears, without the library's slide-in animation.
     */
    public void show(boolean withAnim) {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Reports the current pick of both columns to the select listener.
     */
    public void returnData() {
        if (builder.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            builder.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, customView);
        }
    }

    private void fillWheel2(int option1, int option2) {
        List<T> items = options2Items != null && option1 < options2Items.size() ? options2Items.get(option1) : null;
        fill(wheel2, items, option2);
    }

    private void notifyChanged() {
        if (builder.optionsSelectChangeListener != null) {
            builder.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), wheel2.getValue(), 0);
        }
    }

    /**
     * Shows the items' toString() in the column and selects the given row (kept in range).
     */
    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int size = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(size - 1, 0));
        if (size > 0) {
            String[] labels = new String[size];
            for (int i = 0; i < size; i++) labels[i] = String.valueOf(items.get(i));
            wheel.setDisplayedValues(labels);
        }
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(Math.max(selected, 0), Math.max(size - 1, 0)));
        wheel.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}

package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of options in a popup at the bottom of the screen, with one option preselected; a tap
 * picks an option and reports it to the listeners. Indexes reported count from 1: the first
 * option is 1.
 */
public class OptionPicker {

    public Context context;
    public List<String> items = new ArrayList<>();
    public int selectedIndex;
    /** Rows kept visible above the selected one when the list opens. */
    public int offset;
    /** Sizes in dp; 0 fits the screen width or the list height. */
    public int width, height;
    public int backgroundColor = Color.WHITE;
    public int dividerColor = 0xffE5E5E5;
    public boolean dividerVisible = true;
    /** A list does not wrap around; callers ask for no cycling. */
    public boolean cycle;
    public OnWheelListener onWheelListener;
    public OnItemPickListener onItemPickListener;
    public ListView listView;
    public PopupWindow popupWindow;

    /**
     * The data list is the callers' beans; the options shown come from setItems.
     */
    public OptionPicker(Context context, List<?> data) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPopupHeight(int height) {
        setHeight(height);
    }

    public void setContentWidth(int width) {
        this.width = width;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setCycleEnabled(boolean cycle) {
        setCycle(cycle);
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnItemChangedListener(OnWheelListener onWheelListener) {
        setOnWheelListener(onWheelListener);
    }

    public void setOnItemPickListener(OnItemPickListener onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void setOnItemClickListener(OnItemPickListener onItemPickListener) {
        setOnItemPickListener(onItemPickListener);
    }

    /**
     * Builds (or refreshes) the list with the current items and settings, without showing it.
     */
    public void build() {
        if (listView == null) {
            listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (position != selectedIndex && onWheelListener != null) {
                    onWheelListener.onWheeled(position + 1, items.get(position));
                }
                selectedIndex = position;
                listView.setItemChecked(position, true);
                if (onItemPickListener != null) {
                    onItemPickListener.onItemPicked(position + 1, items.get(position));
                }
            });
            popupWindow = new PopupWindow(listView);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(dividerVisible ? 1 : 0);
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            listView.setItemChecked(selectedIndex, true);
            listView.setSelection(Math.max(0, selectedIndex - offset));
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        popupWindow.setWidth(width > 0 ? dp(width) : ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(height > 0 ? dp(height) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void apply() {
        build();
    }

    /**
     * Shows the list at the bottom of the window that root belongs to.
     */
    public void show(View root) {
        if (popupWindow == null) {
            build();
        }
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void showAt(View root) {
        show(root);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Told when another option is marked; index counts from 1.
     */
    public interface OnWheelListener {
        void onWheeled(int index, String item);
    }

    /**
     * Told of the option picked; index counts from 1.
     */
    public interface OnItemPickListener {
        void onItemPicked(int index, String item);
    }
}

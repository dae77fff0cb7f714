package f.f.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unidentified single-column picker popup kept under its obfuscated name
 * f.f.a.a: a dialog at the bottom of the screen that lists the items and
 * reports the tapped one. As on a wheel, the reported index counts the offset rows before the
 * first item, so callers subtract the offset they set with l(int).
 */
public class a {

    /** Called when the current row changes. */
    public interface OnWheelListener {
        void onWheeled(int index, String item);
    }

    /** Called when a row is picked. */
    public interface OnItemPickListener {
        void onItemPicked(int index, String item);
    }

    public final Activity activity;
    public final List<String> items = new ArrayList<>();
    public int offset;
    public int selectedIndex;
    public int dividerColor = 0xFFE5E5E5;
    public int heightDp = 270;
    public OnWheelListener wheelListener;
    public OnItemPickListener itemPickListener;
    public Dialog dialog;
    public ListView listView;

    public a(Activity activity, List<?> items) {
        this.activity = activity;
        for (Object item : items) this.items.add(String.valueOf(item));
    }

    /** setItems */
    public void k(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /** setOffset: rows above and below the centre on a wheel; added to the reported index. */
    public void l(int offset) {
        this.offset = offset;
    }

    /** setSelectedIndex */
    public void o(int index) {
        selectedIndex = index;
    }

    /** setCycleDisable: a list never cycles, so this has no effect. */
    public void i(boolean cycle) {
    }

    /** setDividerColor */
    public void j(int color) {
        dividerColor = color;
    }

    /** setHeight, in dp */
    public void p(int heightDp) {
        this.heightDp = heightDp;
    }

    /** setOnWheelListener */
    public void m(OnWheelListener listener) {
        wheelListener = listener;
    }

    /** setOnItemPickListener */
    public void n(OnItemPickListener listener) {
        itemPickListener = listener;
    }

    /** Builds the dialog (once) and fills the list with the current items. */
    public void d() {
        if (dialog == null) {
            listView = new ListView(activity);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setBackgroundColor(0xFFFFFFFF);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                selectedIndex = position;
                String item = items.get(position);
                if (wheelListener != null) wheelListener.onWheeled(position + offset, item);
                if (itemPickListener != null) itemPickListener.onItemPicked(position + offset, item);
            });
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(listView);
        }
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, new ArrayList<>(items)));
        if (selectedIndex >= 0 && selectedIndex < items.size()) listView.setItemChecked(selectedIndex, true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (heightDp * activity.getResources().getDisplayMetrics().density));
        }
    }

    /** Shows the list at the bottom of the anchor's window. */
    public void h(View anchor) {
        if (dialog == null) d();
        if (!activity.isFinishing()) dialog.show();
    }

    /** dismiss */
    public void e() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}

/*
 * Selectable entry that exposes one string as its name, together with a checked flag that starts
 * false. SelectAdapter reads and sets that flag through the Checkable interface.
 */
package app.ui.checkable;

import android.widget.Checkable;

@SuppressWarnings("all")
public class CheckableItem implements Checkable {
    public String timeSlot_1;
    public boolean checked;

    // only the second argument is kept
    public CheckableItem(String timeSlot_0, String timeSlot_1) {
        this.timeSlot_1 = timeSlot_1;
        this.checked = false;
    }

    public String getName() {
        return this.timeSlot_1;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
}

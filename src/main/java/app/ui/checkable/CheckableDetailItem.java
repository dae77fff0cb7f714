/*
 * Selectable entry holding two strings, shown as the row's title and subtitle. Its checked flag
 * starts false and is set through Checkable by SelectAdapter on click.
 */
package app.ui.checkable;

import android.widget.Checkable;

@SuppressWarnings("all")
public class CheckableDetailItem implements Checkable {
    public String timeSlot_0;
    public String timeSlot_1;
    public boolean checked;

    public CheckableDetailItem(String timeSlot_0, String timeSlot_1) {
        this.timeSlot_0 = timeSlot_0;
        this.timeSlot_1 = timeSlot_1;
        this.checked = false;
    }

    public String getTitle() {
        return this.timeSlot_0;
    }

    public String getSubtitle() {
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

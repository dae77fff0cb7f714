/*
 * Selectable list entry that pairs an integer code with a display label. Its checked flag starts
 * false and changes through the Checkable methods, which SelectAdapter calls when the row is
 * clicked.
 */
package app.ui.checkable;

import android.widget.Checkable;

@SuppressWarnings("all")
public class CheckableCodedItem implements Checkable {

    public int code;
    public String label;

    public boolean checked;

    public CheckableCodedItem(int code, String label) {
        this.code = code;
        this.label = label;
        this.checked = false;
    }

    public int getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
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

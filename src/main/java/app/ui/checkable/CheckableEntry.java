/*
 * Selectable entry that pairs a number with a name. Its checked flag starts false and changes only
 * through the Checkable methods, which SelectAdapter calls on click.
 */
package app.ui.checkable;

import android.widget.Checkable;

@SuppressWarnings("all")
public class CheckableEntry implements Checkable {
    public int number;
    public String name;
    public boolean checked;

    public CheckableEntry(int number, String name) {
        this.number = number;
        this.name = name;
        this.checked = false;
    }

    public int getNumber() {
        return this.number;
    }

    public String getName() {
        return this.name;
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

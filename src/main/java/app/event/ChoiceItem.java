/*
 * Mutable holder for one piece of display text and a checked flag that starts false until
 * setChecked changes it.
 */
package app.event;

public class ChoiceItem {
    public String text;
    public boolean checked = false;

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setChecked(boolean c) {
        checked = c;
    }
}

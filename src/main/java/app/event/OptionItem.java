/*
 * Mutable option with a title, a value, a selected flag starting false and an int type starting at
 * 0. Each field is public and also has a matching getter and setter.
 */
package app.event;

public class OptionItem {
    public  String title;
    public  String value;
    public boolean selected = false;

  public int type;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

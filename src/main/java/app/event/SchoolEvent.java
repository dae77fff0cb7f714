package app.event;

/**
 * Tells the school tabs how many items the tab at index holds.
 */
public class SchoolEvent {
    public int index;
    public int numCount;

    public SchoolEvent(int index, int numCount) {
        this.index = index;
        this.numCount = numCount;
    }

    public int getIndex() {
        return index;
    }

    public int getNumCount() {
        return numCount;
    }
}

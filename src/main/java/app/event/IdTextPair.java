package app.event;

/**
 * An answer of the major test: the question index (id), the answer text, and the page to show
 * next (lastId).
 */
public class IdTextPair {
    public Integer id;
    public String text;
    public int lastId;

    public IdTextPair(int id, String text, int lastId) {
        this.id = id;
        this.text = text;
        this.lastId = lastId;
    }

    /**
     * The page the test pager moves to, i.e. lastId; the answered question's index is the field
     * id.
     */
    public int getId() {
        return lastId;
    }
}

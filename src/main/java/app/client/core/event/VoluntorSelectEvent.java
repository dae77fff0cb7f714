package app.client.core.event;

/**
 * The volunteer form picked in VoluntorActivity, with the mode it was opened in (TYPE_PICK or
 * TYPE_EDIT).
 */
public class VoluntorSelectEvent {
    public int formId;
    public int type;

    public VoluntorSelectEvent(int formId, int type) {
        this.formId = formId;
        this.type = type;
    }

    public int getFormId() {
        return formId;
    }

    public int getType() {
        return type;
    }
}

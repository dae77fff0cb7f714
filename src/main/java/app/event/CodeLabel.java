/*
 * Pairs an int code with a label. The no-argument constructor leaves the code at 0 and the label
 * null.
 */
package app.event;

public class CodeLabel {
    public int code;
    public String label;

    public CodeLabel() {
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}

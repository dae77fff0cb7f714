package apache.rio.kluas_base.widget;

import android.app.Dialog;

public class NetworkDialog extends Dialog {
    /**
     * Only subclasses and classes in this package can construct it.
     */
    protected NetworkDialog() {
        super(null);
    }

}

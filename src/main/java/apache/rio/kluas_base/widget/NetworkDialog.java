/*
 * Bare Dialog subclass whose constructor only forwards the context.
 */
package apache.rio.kluas_base.widget;

import android.app.Dialog;
import android.content.Context;

public class NetworkDialog extends Dialog {
    protected NetworkDialog(Context context) {
        super(context);
    }

}

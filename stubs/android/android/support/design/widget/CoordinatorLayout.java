package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in: SmartRefreshLayout 2.0.x (Maven Central) checks for this support-design view, which is not served; the app uses none, so the check finds none. */
public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in: SmartRefreshLayout 2.0.x (Maven Central) checks for this support-design view, which is not served; the app uses none, so the check finds none. */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}

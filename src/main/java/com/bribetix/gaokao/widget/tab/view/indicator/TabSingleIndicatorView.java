package com.bribetix.gaokao.widget.tab.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The indicator of the report screen; a TabIndicatorView under the name its layout uses.
 */
public class TabSingleIndicatorView extends TabIndicatorView {

    public TabSingleIndicatorView(Context context) {
        super(context);
    }

    public TabSingleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

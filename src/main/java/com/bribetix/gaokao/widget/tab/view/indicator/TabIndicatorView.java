package com.bribetix.gaokao.widget.tab.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sjhw.gaokao.R;

/**
 * A FixedIndicatorView whose tabs carry a count in their tv_num TextView.
 */
public class TabIndicatorView extends FixedIndicatorView {

    public TabIndicatorView(Context context) {
        super(context);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the count of the tab at index as "(12所)".
     */
    public void setCount(int index, int count) {
        setNumText(index, "(" + count + "所)");
    }

    /**
     * Shows the count of the tab at index as the bare number.
     */
    public void setTabNum(int index, int num) {
        setNumText(index, String.valueOf(num));
    }

    public void setNumText(int index, String text) {
        View view = getItemView(index);
        TextView numView = view != null ? view.findViewById(R.id.tv_num) : null;
        if (numView != null) {
            numView.setText(text);
        }
    }

    /**
     * Told of a tap on a tab before the page changes; returning true keeps the current page.
     */
    public interface OnIndicatorItemClickListener {
        boolean onItemClick(View view, int position);
    }
}

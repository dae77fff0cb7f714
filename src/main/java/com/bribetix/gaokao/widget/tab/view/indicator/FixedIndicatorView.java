package com.bribetix.gaokao.widget.tab.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of equal-width tabs, one view per adapter tab. It marks the selected tab through the
 * transition listener and draws the scroll bar under it. TabController fills and drives it.
 */
public class FixedIndicatorView extends LinearLayout {

    public ColorScrollBar scrollBar;
    public TextTransitionListener transitionListener;
    public int currentItem = -1;

    public FixedIndicatorView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScrollBar(ColorScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(TextTransitionListener transitionListener) {
        this.transitionListener = transitionListener;
        if (currentItem >= 0) {
            setCurrentItem(currentItem);
        }
    }

    public View getItemView(int position) {
        return getChildAt(position);
    }

    /**
     * Lays out one tab view per adapter tab, handing the view already at that place to getTabView
     * for reuse, and drops the tabs beyond the adapter's count.
     */
    public void setAdapter(TabController.FragmentTabAdapter adapter) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = getChildAt(i);
            View view = adapter.getTabView(i, old, this);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
    }

    /**
     * Marks the tab at position as selected and the others as not.
     */
    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(i == position);
            if (transitionListener != null) {
                transitionListener.onTransition(view, i, i == position ? 1f : 0f);
            }
        }
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = getChildAt(currentItem);
        if (scrollBar != null && selected != null) {
            scrollBar.draw(canvas, selected.getLeft(), selected.getRight(), getHeight());
        }
    }
}

/*
 * Limits vertical scrolling to headerViewHeight and, while below that limit, takes a nested
 * child's scroll for itself first. onScrollChanged records the offset in lastScrollY, which
 * onNestedPreScroll reads.
 */
package com.bribetix.gaokao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class XNestedScrollView extends NestedScrollView {

    /**
     * Maximum scroll offset in pixels, set by the caller through setHeaderViewHeight.
     */
    public int headerViewHeight = 0;

    public int lastScrollY = 0;

    public XNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public XNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // With a header of 300, lastScrollY of 120 and a dy of 50, this view scrolls by 50 and
        // reports all of dx and dy as consumed before super runs.
        if(lastScrollY < headerViewHeight) {
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        }

        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        lastScrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
        int scrollY = getScrollY();
        // Pushes back any overshoot: an offset of 340 with a header of 300 returns to 300.
        if (scrollY > headerViewHeight) {
            scrollTo(0,headerViewHeight);
        }
    }

    public void setHeaderViewHeight(int headerViewHeight) {
        this.headerViewHeight = headerViewHeight;
    }

}

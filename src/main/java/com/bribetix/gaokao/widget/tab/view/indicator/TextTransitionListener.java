package com.bribetix.gaokao.widget.tab.view.indicator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Styles a tab view as selected or not: colour and size of its title TextView (the view itself
 * when no title id is set), colour of its count TextView and the tab's background.
 */
public class TextTransitionListener {

    public int selectColor, unSelectColor;
    /** Text sizes in sp; 0 leaves the size alone. */
    public float selectSize, unSelectSize;
    /** Background drawables; 0 leaves the background alone. */
    public int selectBackground, unSelectBackground;
    public int titleViewId, numViewId;

    public void setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
    }

    public void setColors(int selectColor, int unSelectColor) {
        setColor(selectColor, unSelectColor);
    }

    public void setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
    }

    public void setSizes(float selectSize, float unSelectSize) {
        setSize(selectSize, unSelectSize);
    }

    public void setTextSizes(float selectSize, float unSelectSize) {
        setSize(selectSize, unSelectSize);
    }

    /**
     * Note the order: the unselected background comes first. The context is not needed, the
     * tab view resolves the drawables.
     */
    public void setBackgrounds(Context context, int unSelectBackground, int selectBackground) {
        this.unSelectBackground = unSelectBackground;
        this.selectBackground = selectBackground;
    }

    public void setTitleViewId(int titleViewId) {
        this.titleViewId = titleViewId;
    }

    public void setNumViewId(int numViewId) {
        this.numViewId = numViewId;
    }

    /**
     * Called by the indicator for each tab; selectPercent is 1 for the selected tab, 0 for the others.
     */
    public void onTransition(View view, int position, float selectPercent) {
        boolean selected = selectPercent > 0.5f;
        View title = titleViewId != 0 ? view.findViewById(titleViewId) : view;
        if (title instanceof TextView) {
            ((TextView) title).setTextColor(selected ? selectColor : unSelectColor);
            float size = selected ? selectSize : unSelectSize;
            if (size > 0) {
                ((TextView) title).setTextSize(size);
            }
        }
        View num = numViewId != 0 ? view.findViewById(numViewId) : null;
        if (num instanceof TextView) {
            ((TextView) num).setTextColor(selected ? selectColor : unSelectColor);
        }
        int background = selected ? selectBackground : unSelectBackground;
        if (background != 0) {
            view.setBackgroundResource(background);
        }
    }
}

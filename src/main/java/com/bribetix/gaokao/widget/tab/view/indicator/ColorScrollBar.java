package com.bribetix.gaokao.widget.tab.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A coloured line that the indicator draws under its selected tab.
 */
public class ColorScrollBar {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Thickness of the line in px. */
    public int size;
    /** Width of the line in px; 0 spans the whole tab. */
    public int width;
    /** Height in px of the band the line sits at the bottom of; 0 is the indicator's height. */
    public int height;

    public ColorScrollBar(Context context, int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Draws the line centred under the tab that spans left..right, in an indicator viewHeight tall.
     */
    public void draw(Canvas canvas, int left, int right, int viewHeight) {
        int lineWidth = width > 0 ? Math.min(width, right - left) : right - left;
        int bottom = height > 0 ? Math.min(height, viewHeight) : viewHeight;
        int lineLeft = (left + right - lineWidth) / 2;
        canvas.drawRect(lineLeft, bottom - size, lineLeft + lineWidth, bottom, paint);
    }
}

/*
 * Item decoration that reserves a gap after each item, below it in vertical lists and to its right
 * otherwise, and paints that gap in a solid colour. getItemOffsets and onDraw both use
 * dividerSize, so the painted bar exactly fills the reserved space. createDefault builds a
 * vertical variant with a 6dp bar in #DCDCDC.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 自定义分隔线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint;
    /**
     * The only constructor overwrites these field initialisers, so their values never take effect.
     */
    public int dividerSize = 40;
    // 分隔线默认颜色
    public int dividerColor = 0xffFF0000;  // red;
    // RecyclerView的方向
    public int orientation;

    public DividerDecoration(int orientation, int dividerSize, int dividerColor) {
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        this.orientation = orientation;
        // The Paint is created once and reused on every draw pass, so changing dividerColor
        // afterwards has no effect unless the paint's colour is updated too.
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(this.dividerColor);
    }

    public static DividerDecoration createDefault() {
        DividerDecoration divider =
                new DividerDecoration(RecyclerView.VERTICAL, SizeUtils.dp2px(6.0F), Color.parseColor("#DCDCDC"));
        return divider;
    }

    /**
     * 为每一个item设置偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // The offset is added to every item, including the last, so a divider also appears
            // after the final item.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    /**
     * 绘制分隔线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // save and restore bracket the drawing so the canvas state passed to other decorations is
        // left unchanged.
        c.save();

        int left;
        int right;
        int top;
        int bottom;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // Draws a bar in the space reserved after every visible child: full-width below it
            // when vertical, full-height to its right otherwise.
            if (orientation == RecyclerView.VERTICAL) {
                // Bars span the parent's full width from x = 0. For example, in a list 1080px wide
                // with a 16px divider, the bar for a child whose bottom is at 200 covers 0..1080
                // by 200..216.
                left = 0;
                right = parent.getWidth();
                top = child.getBottom();
                bottom = child.getBottom() + dividerSize;
            } else {
                left = child.getRight();
                right = child.getRight() + dividerSize;
                top = 0;
                bottom = parent.getHeight();
            }

            c.drawRect(left, top, right, bottom, dividerPaint);
        }

        c.restore();
    }
}

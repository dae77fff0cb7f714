/*
 * Item decoration that gives every child fixed top and bottom insets, with horizontal insets
 * chosen by the child's column in a row of four. Children in the first column get outerSpacing on
 * the left, those in the fourth column get it on the right, and the rest get innerSpacing on both
 * sides.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;
    public final int innerSpacing;
    public final int outerSpacing;
    public final int topSpacing;

    public GridSpacingDecoration(int innerSpacing, int topSpacing, int outerSpacing,
                                 int bottomSpacing) {
        this.innerSpacing = innerSpacing;
        this.topSpacing = topSpacing;
        this.outerSpacing = outerSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = outRect.left = innerSpacing;
        //根据具体的每排数目设置 ，这个取模就是 spanCount
        outRect.top = topSpacing;

        // Example with inner 5 and outer 15: position 4 gets left 15 and right 5, position 7 gets
        // left 5 and right 15, and position 5 gets 5 on both sides.
        if (parent.getChildAdapterPosition(view) % 4 == 0) {
            outRect.right = innerSpacing;
            outRect.left = outerSpacing;
        } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
            outRect.left = innerSpacing;
            outRect.right = outerSpacing;
        }
        outRect.bottom = bottomSpacing;
    }
}

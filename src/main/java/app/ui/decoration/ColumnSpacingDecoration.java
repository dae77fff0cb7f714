/*
 * Item decoration that pads each child horizontally with the fixed left and right amounts passed
 * to the constructor; the top and bottom keep whatever the base class set.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int rightSpacing;
    public final int leftSpacing;

    public ColumnSpacingDecoration(int rightSpacing, int leftSpacing) {
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Even and odd positions receive the same insets. A child with NO_POSITION (-1) gives -1
        // under Java's remainder, matches neither branch and keeps the base offsets.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = rightSpacing;
            outRect.left = leftSpacing;
        } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.right = rightSpacing;
            outRect.left = leftSpacing;
        }
    }
}

/*
 * Item decoration that sets horizontal insets by position in groups of four. The first and last
 * item of each group get outerSpacing on the right and innerSpacing on the left; the middle two
 * get innerSpacing on both sides.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

	public final int outerSpacing;
	public final int innerSpacing;

	public EdgeSpacingDecoration(int outerSpacing, int innerSpacing) {
		this.outerSpacing = outerSpacing;
		this.innerSpacing = innerSpacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);

		// Example with outer 20 and inner 8: positions 0 and 3 get left 8 and right 20, positions
		// 1 and 2 get 8 on each side, and position 4 starts the next group like position 0.
		if (parent.getChildAdapterPosition(view) % 4 == 0) {
			outRect.right = outerSpacing;
			outRect.left = innerSpacing;
		} else if (parent.getChildAdapterPosition(view) % 4 == 1) {
			outRect.right = outRect.left = innerSpacing;
		} else if (parent.getChildAdapterPosition(view) % 4 == 2) {
			outRect.right = outRect.left = innerSpacing;
		} else if (parent.getChildAdapterPosition(view) % 4 == 3) {
			outRect.right = outerSpacing;
			outRect.left = innerSpacing;
		}
	}
}

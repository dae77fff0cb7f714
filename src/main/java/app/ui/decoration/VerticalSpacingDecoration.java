/*
 * Item decoration that applies the same top and bottom insets to every child regardless of
 * position, so adjacent items sit topSpacing plus bottomSpacing apart; horizontal insets stay as
 * the base class leaves them.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

	public final int topSpacing;
	public final int bottomSpacing;

	public VerticalSpacingDecoration(int topSpacing, int bottomSpacing) {
		this.topSpacing = topSpacing;
		this.bottomSpacing = bottomSpacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.top = topSpacing;
		outRect.bottom = bottomSpacing;
	}
}

/*
 * Item decoration that adds topSpacing above every child except adapter position 0, leaving gaps
 * between items but none before the first; the other edges are left untouched.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;

public class TopSpaceDecoration extends RecyclerView.ItemDecoration {
    public int topSpacing;

    public TopSpaceDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Logs the incoming rect and the position on every call, and RecyclerView calls this for
        // each child during layout.
        Logger.debug("SpaceItemDecoration", "outRect :" + outRect.toString() + "    position:" + parent.getChildAdapterPosition(view));
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        } else {
            outRect.top = topSpacing;
        }
    }
}

/*
 * Computes per-item offsets for RecyclerView. In grids it splits the cross-axis gap across the
 * spans so each cell loses the same amount, and adds the line gap before every row except the
 * first. In linear lists it puts the gap before every item except the first, so no gap reaches the
 * outer edges.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a horizontal and a vertical gap (in px) between the items of a list or grid; no gap at the outer edges.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacingDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Items being removed or not yet bound report NO_POSITION and get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // The span group is the row index, so spans of varying sizes still land in the right
            // row.
            int row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                // Column c gets left c·h/n and right h − (c+1)·h/n, so a cell's right offset and
                // its neighbour's left offset add up to h. Example: h 30 and 3 columns give 0/20,
                // 10/10, 20/0.
                outRect.left = column * horizontal / spanCount;
                outRect.right = horizontal - (column + 1) * horizontal / spanCount;
                outRect.top = row > 0 ? vertical : 0;
            } else {
                // Horizontal grids swap the roles: the span index is now a position down the
                // height and the span group a column along the width.
                outRect.top = column * vertical / spanCount;
                outRect.bottom = vertical - (column + 1) * vertical / spanCount;
                outRect.left = row > 0 ? horizontal : 0;
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position > 0 ? horizontal : 0;
        } else {
            // Any other manager, including a vertical LinearLayoutManager, gets the vertical gap
            // above each item after the first.
            outRect.top = position > 0 ? vertical : 0;
        }
    }
}

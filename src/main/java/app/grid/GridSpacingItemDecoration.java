package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a grid so that the two offsets meeting between neighbouring columns always add up to
 * spacing. spanCount must not be 0, or the modulo and divisions throw.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;
    
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20 and
            // 10/30, so the outer edges also get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Example with spanCount 3 and spacing 30: columns get 0/20, 10/10 and 20/0, so the
            // outer edges get no space.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        
        // With includeEdge, only the first row gets top spacing and every row gets bottom
        // spacing; without it, every row but the first gets top spacing only. Either way rows
        // are separated by exactly one spacing.
        if (includeEdge ? position < spanCount : position >= spanCount) {
            outRect.top = spacing;
        }
        if (includeEdge) {
            outRect.bottom = spacing;
        }
    }
}

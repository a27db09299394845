/*
 * Adds item offsets in a grid so that every column gets the same total space, either with a
 * spacing-wide border around the outside or with no outer border.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, final int spacingInDp, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacingInDp;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item span (column)

        if (includeEdge) {
            // Example with 3 columns and spacing 12: the columns get left/right 12/4, 8/8 and
            // 4/12, so each cell loses 16 and each inner gap is 4 + 8 = 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, 3 columns and spacing 12 give 0/8, 4/4 and 8/0, so inner gaps are
            // still 12 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}

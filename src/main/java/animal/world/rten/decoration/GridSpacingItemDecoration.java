/*
 * Adds grid gaps to RecyclerView items. Each column's share of the horizontal gap is split between
 * its left and right insets, and items below the first row get rowSpacing on top.
 */
package animal.world.rten.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;    //列数
    private int rowSpacing;
    private int spacing;

    /**
     * @param spanCount   列数
     * @param rowSpacing  行间距
     * @param spacing     列间距
     */
    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int spacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view); //item position
        int column = position % spanCount; //item column

        // Example: with spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and
        // right 20, 10, 0. Each adjacent pair then sums to 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // The first row is found from the position alone, which matches the layout only when every
        // item spans one column.
        if (position >= spanCount) {
            outRect.top = rowSpacing; //item top
        }
    }

}

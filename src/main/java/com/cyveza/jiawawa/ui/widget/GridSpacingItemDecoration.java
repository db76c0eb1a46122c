/*
 * RecyclerView decoration that spaces the items of a grid evenly. Each item's column, taken as its
 * adapter position modulo the GridLayoutManager's span count, decides how the spacing is split
 * between its left and right sides so that every column gets the same width. The includeEdge flag
 * chooses whether the outer edges also get spacing.
 */
package com.cyveza.jiawawa.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyveza.jiawawa.utils.LogUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        LogUtils.logError("XYZ","spanCount2="+spanCount);
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        //解决1和2条时候，剩余列分配不均匀问题
        LogUtils.logError("XYZ","position="+position+"_spanCount="+spanCount);
        // The column count is the grid's own span count, which a recycled row may have changed
        // since spanCount was given.
        int count = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % count;

        if (includeEdge) {
            // With spacing 30 and 3 columns, the left/right insets are 30/10, 20/20 and 10/30, so
            // every gap between columns totals 30 and each outer edge gets 30.
            outRect.left = spacing - column * spacing / count;
            outRect.right = (column + 1) * spacing / count;

            // Only the first row gets a top inset, and every row gets a bottom inset, so rows are
            // separated by exactly one spacing.
            if (position < count) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spacing 30 and 3 columns, the left/right insets are 0/20, 10/10 and 20/0, so
            // the gaps between columns total 30 and the outer edges get nothing.
            outRect.left = column * spacing / count;
            outRect.right = spacing - (column + 1) * spacing / count;
            // Every row except the first gets a top inset, which puts the spacing between rows but
            // not above the grid.
            if (position >= count) {
                outRect.top = spacing;
            }
        }
    }
}

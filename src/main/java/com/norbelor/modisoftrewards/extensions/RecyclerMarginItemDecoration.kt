/*
 * Grid item decoration that splits the horizontal margins of mRect across spanCount columns by
 * column index; includeEdge picks whether the outer grid edges also get margins.
 */
package com.norbelor.modisoftrewards.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerMarginItemDecoration(private val mRect: Rect, val spanCount:Int, val includeEdge:Boolean): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            // With spanCount 3 and left and right margins of 30, columns 0, 1 and 2 get (30,10),
            // (20,20) and (10,30), so each gap between items totals 30.
            outRect.left = mRect.left - column * mRect.left / spanCount
            outRect.right = (column + 1) * mRect.right / spanCount

            // Only the first row gets a top margin, and every item gets a bottom one, so gaps
            // between rows are not doubled.
            if (position < spanCount) { // top edge
                outRect.top = mRect.top
            }
            outRect.bottom = mRect.bottom // item bottom
        } else {
            // Column 0 gets no left margin here, keeping the grid flush with the left edge.
            outRect.left = column * mRect.left / spanCount
            outRect.right = mRect.right - (column + 1) * mRect.right / spanCount

            if (outRect.right > 0)
                outRect.right = mRect.right

            // Without edges, the top margin starts from the second row, so the first row sits
            // flush with the top.
            if (position >= spanCount) {
                outRect.top = mRect.top // item top
            }
            outRect.bottom = mRect.bottom // item bottom
        }
    }

}

/*
 * Adds offsets to the cells of a two-column RecyclerView grid so that space appears only between
 * cells and never at the outer edges. Both spacings are converted from dp to px once, at
 * construction, and become 0 without a context. Each cell's row and column come from its adapter
 * position. Every gap is split in half between the two neighbours.
 */
package com.talrabex.music.car.search.result.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
        private val horizontalSpacingDp:Int,
        private val verticalSpacingDp:Int,
        context: Context?
) : RecyclerView.ItemDecoration() {

    private val horizontalSpacing =
        context?.run {
            // 将dp转换为px
            Math.round(horizontalSpacingDp * resources.displayMetrics.density)
        } ?: 0

    private val verticalSpacing =
        context?.run {
            // 将dp转换为px
            Math.round(verticalSpacingDp * resources.displayMetrics.density)
        } ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val totalItems = state.itemCount
        // Fixed at two columns, independent of the span count the layout manager actually uses.
        val spanCount = 2
        val row = position / spanCount
        val totalRows = (totalItems + spanCount - 1) / spanCount  // 计算总行数
        val column = position % spanCount

        // 设置水平间距
        if (column == 0) {
            outRect.left = 0
            outRect.right = horizontalSpacing / 2
        } else {
            outRect.left = horizontalSpacing / 2
            outRect.right = 0
        }

        outRect.top = if (row == 0) 0 else verticalSpacing / 2
        // The bottom gap is left off the last row. For example, 5 items give totalRows 3, and
        // position 4 falls in row 2, so its bottom is 0.
        outRect.bottom = if (row == totalRows - 1) 0 else verticalSpacing / 2

    }
}

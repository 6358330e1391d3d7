/*
 * Item decoration giving each item commonV above and below and commonH at the sides, except that
 * start items take edgeStartH on the left and end items edgeEndH on the right.
 */
package com.talrabex.music.car.common.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearDividerSpecialEdgeHorizontal(
    private val commonV: Int,
    private val commonH: Int,
    private val edgeStartH: Int,
    private val edgeEndH: Int,
    private val isStartItem: (Int) -> Boolean,
    private val isEndItem: (Int) -> Boolean,
    private val getPositionByView: (View) -> Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = getPositionByView(view)

        outRect.apply {
            top = commonV
            bottom = commonV

            // An item that is both start and end takes both edges; with commonH 8 and edgeStartH
            // 16, a start item gets left 16 and right 8.
            left = if (isStartItem(position)) edgeStartH else commonH
            right = if (isEndItem(position)) edgeEndH else commonH
        }
    }
}

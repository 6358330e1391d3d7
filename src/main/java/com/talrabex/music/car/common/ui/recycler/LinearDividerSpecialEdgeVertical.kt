/*
 * Item decoration giving each item commonH left and right and commonV above and below, except that
 * start items take edgeStartV on top and end items edgeEndV at the bottom.
 */
package com.talrabex.music.car.common.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearDividerSpecialEdgeVertical(
    private val commonV: Int,
    private val commonH: Int,
    private val edgeStartV: Int,
    private val edgeEndV: Int,
    private val isStartItem: (Int) -> Boolean,
    private val isEndItem: (Int) -> Boolean,
    private val getPositionByView: (View) -> Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = getPositionByView(view)

        outRect.apply {
            // An item that is both start and end takes both edges; with commonV 8 and edgeStartV
            // 24, a start item gets top 24 and bottom 8.
            top = if (isStartItem(position)) edgeStartV else commonV
            bottom = if (isEndItem(position)) edgeEndV else commonV

            left = commonH
            right = commonH
        }
    }
}

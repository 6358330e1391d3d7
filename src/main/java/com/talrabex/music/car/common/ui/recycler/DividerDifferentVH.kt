package com.talrabex.music.car.common.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Every item gets vertical above and below and horizontal on left and right, so neighbours are
 * spaced 2 × vertical or 2 × horizontal apart. For example, DividerAllSame(8) gives 16 between
 * items and 8 at the outer edges.
 */
open class DividerDifferentVH(
    private val vertical: Int,
    private val horizontal: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            left = horizontal
            top = vertical
            right = horizontal
            bottom = vertical
        }
    }
}

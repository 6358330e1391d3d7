package com.talrabex.music.car.common.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Every item gets v above and below and h on left and right, so neighbours are spaced 2 × v or 2 ×
 * h apart. For example, DividerAllSame(8) gives 16 between items and 8 at the outer edges.
 */
open class DividerDifferentVH(
    private val v: Int,
    private val h: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            left = h
            top = v
            right = h
            bottom = v
        }
    }
}

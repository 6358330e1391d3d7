/*
 * Sets only each item's left offset: adapter position 0 gets firstItemSpace, and every other
 * position, including NO_POSITION, gets space.
 */
package com.talrabex.music.car.home.core.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceItemDecoration(private val firstItemSpace: Int, private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 第一项item使用单独的左边距，其余item使用统一的左边距
        if(parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstItemSpace
        } else if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space
        }
    }
}

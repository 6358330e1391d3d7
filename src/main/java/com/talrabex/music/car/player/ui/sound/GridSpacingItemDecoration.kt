/*
 * Adds spacing around the items of a GridLayoutManager and splits the horizontal part by column,
 * so every gap between neighbouring items is the same width. The parent must use a
 * GridLayoutManager, because any other layout manager fails the cast.
 */
package com.talrabex.music.car.player.ui.sound

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean = true) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        // Integer division is used throughout. With spacing 30, spanCount 3 and includeEdge set,
        // the columns get left/right of 30/10, 20/20 and 10/30, so each inner gap is 30.
        val column = position % (parent.layoutManager as GridLayoutManager).spanCount // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / (parent.layoutManager as GridLayoutManager).spanCount // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / (parent.layoutManager as GridLayoutManager).spanCount // (column + 1) * ((1f / spanCount) * spacing)

            if (position < (parent.layoutManager as GridLayoutManager).spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing / 2 // item bottom
        } else {
            // Without edges the outer sides get 0. The same numbers give 0/20, 10/10 and 20/0, and
            // each inner gap is still 30.
            outRect.left = column * spacing / (parent.layoutManager as GridLayoutManager).spanCount // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / (parent.layoutManager as GridLayoutManager).spanCount // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only rows after the first get a top offset, so the first row sits flush with the
            // top.
            if (position >= (parent.layoutManager as GridLayoutManager).spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}

/*
 * Spaces a vertical list with gap below every item and gap above every item after the first, which
 * leaves 2 × gap between neighbouring items.
 */
package com.talrabex.music.car.player.ui.sound

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(
    private val gap: Int,
    private val hasFirst: Boolean = false,
    private val firstDecoration: Int? = 0
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        if (position == 0) {
            // 第一个item上面是否正常填充
            if (hasFirst) {
                // A null firstDecoration falls back to gap, while the default of 0 keeps the first
                // item flush even when hasFirst is set.
                outRect.top = firstDecoration ?: gap
            } else {
                outRect.top = 0
            }
        } else if(position > 0){
            outRect.top = gap
        }
        outRect.bottom = gap
    }
}

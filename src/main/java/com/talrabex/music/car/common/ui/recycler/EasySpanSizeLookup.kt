/*
 * Gives each grid position product divided by its column count spans.
 */
package com.talrabex.music.car.common.ui.recycler

import androidx.recyclerview.widget.GridLayoutManager

const val STANDARD_SPAN_COUNT = 2520

class EasySpanSizeLookup(
    private val product: Int,
    private val calcColumnCountByPosition: (Int) -> Int?,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Null or non-positive counts become Int.MAX_VALUE, so 0 is raised to 1; product 2520 with
        // count 4 gives 630.
        val columnCount = calcColumnCountByPosition(position)?.takeIf { it > 0 } ?: Int.MAX_VALUE

        return (product / columnCount).coerceAtLeast(1)
    }
}

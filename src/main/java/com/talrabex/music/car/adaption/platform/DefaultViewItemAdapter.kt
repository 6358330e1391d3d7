/*
 * Counts how many columns of a given item width fit a parent width, adding one when the leftover
 * exceeds half an item.
 */
package com.talrabex.music.car.adaption.platform

import com.talrabex.music.car.adaption.common.ViewItemAdapter

/**
 * 默认的[ViewItemAdapter]实现
 */
class DefaultViewItemAdapter : ViewItemAdapter {

    override fun getItemColumns(itemWidthPx: Int, parentWidthPx: Int): Int {
        if (itemWidthPx <= 0) return 1

        var columns = parentWidthPx / itemWidthPx
        val itemRemain = parentWidthPx % itemWidthPx

        // Example: a 1000 px parent and 380 px items give 2 columns with 240 px left over, which
        // is more than 190, so 3.
        if (itemRemain > itemWidthPx / 2) {
            columns = columns + 1
        }

        return columns.coerceAtLeast(1)
    }
}

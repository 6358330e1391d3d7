/*
 * Works out how many columns of a given item width fit in a parent width, counting a final partial
 * column if more than half of it fits.
 */
package com.talrabex.music.common.arch.ui

class DefaultViewItemAdapter : ViewItemAdapter {
    override fun getItemColumns(itemWidthPx: Int, parentWidthPx: Int): Int {
        if (itemWidthPx <= 0) {
            return 1
        }
        var columns = parentWidthPx / itemWidthPx

        //最后一列能放下一半以上则算一列
        if (parentWidthPx % itemWidthPx > itemWidthPx / 2) {
            columns += 1
        }
        return columns.coerceAtLeast(1)
    }
}

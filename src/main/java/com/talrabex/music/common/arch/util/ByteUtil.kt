/*
 * Formats a byte count as a string with two decimals, in KB up to PB, dividing by 1024 until the
 * value no longer exceeds 1024.
 */
package com.talrabex.music.common.arch.util

import java.math.BigDecimal

object ByteUtil {

    const val KB: Long = 1024
    const val MB = KB * KB
    const val GB = KB * KB * KB

    fun formatSize(size: Long): String {
        var bSize = BigDecimal(size)
        var unit = BigDecimal(1024)
        bSize.setScale(2)
        unit.setScale(2)
        // Example: 1536 divides once to 1.50 and i becomes 0, giving "1.50 KB"; sizes of 1024 or
        // less never enter the loop and return "0 KB".
        var i = -1
        while (bSize.compareTo(unit) > 0) {
            i++
            bSize = bSize.divide(unit, 2, BigDecimal.ROUND_HALF_EVEN)
        }
        return when (i) {
            0 -> {
                "" + bSize.toPlainString() + " KB"
            }
            1 -> {
                "" + bSize.toPlainString() + " MB"
            }
            2 -> {
                "" + bSize.toPlainString() + " GB"
            }
            3 -> {
                "" + bSize.toPlainString() + " TB"
            }
            4 -> {
                "" + bSize.toPlainString() + " PB"
            }
            else -> "0 KB"
        }
    }
}

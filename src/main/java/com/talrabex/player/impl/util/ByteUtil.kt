/*
 * Formats byte counts into 1024-based units with two decimal places.
 */
package com.talrabex.player.impl.util

import java.math.BigDecimal

object ByteUtil {

    const val KB: Long = 1024

    const val MB = KB * 1024

    const val GB = MB * 1024

    /**
     * 按照大小单位格式化文件大小，取2位小数
     */
    fun formatSize(size: Long): String? {
        var decimal = BigDecimal(size)
        val decimalFactor = BigDecimal(1024)
        decimal.setScale(2)
        decimalFactor.setScale(2)
        var index = -1
        // Each pass divides by 1024, rounds half-even to 2 places and moves up one unit: 1536
        // becomes 1.50 at index 0, giving "1.50 KB". Sizes not above 1024 never enter the loop and
        // leave index -1, which, like any index past 4, falls to the "0 KB" branch.
        while (decimal > decimalFactor) {
            decimal = decimal.divide(decimalFactor, 2, BigDecimal.ROUND_HALF_EVEN)
            index++
        }
        return when (index) {
            0 -> {
                decimal.toPlainString() + " KB"
            }

            1 -> {
                decimal.toPlainString() + " MB"
            }

            2 -> {
                decimal.toPlainString() + " GB"
            }

            3 -> {
                decimal.toPlainString() + " TB"
            }

            4 -> {
                decimal.toPlainString() + " PB"
            }

            else -> "0 KB"
        }
    }
}

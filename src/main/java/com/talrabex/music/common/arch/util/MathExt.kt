/*
 * Number helpers for null defaults and rounding, and for turning counts into short display
 * strings, either capped with a plus sign or scaled with BigDecimal into ten-thousand (w, 万) and
 * hundred-million (亿) units.
 */
package com.talrabex.music.common.arch.util

import java.math.BigDecimal
import kotlin.math.ceil

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

// util for calculation of int values
fun Int.ceilDiv(divider: Int): Int = (this + divider - 1) / divider

/**
 * Rounds half up on the float's exact value, so 1.25f with 1 decimal gives "1.3".
 */
fun Float.roundToDecimalPlaces(decimals: Int): String =
        BigDecimal(this.toDouble()).setScale(decimals, BigDecimal.ROUND_HALF_UP).toString()

fun Int.toNormalizedPct(base: Float = 100f): Float = this / base

fun Int.toCoerceCount(maxCount: Int? = null): String =
        if (maxCount != null && this > maxCount) "$maxCount+" else this.toString()

fun Long.toCoerceCount(maxCount: Int? = null): String =
        if (maxCount != null && this > maxCount) "$maxCount+" else this.toString()

fun Float.ceilInt(): Int = ceil(this).toInt()

fun Double.ceilInt(): Int = ceil(this).toInt()

fun Float.checkNormalRange(): Float {
    val clampValue = this.coerceIn(0.0f, 1.0f)
    // Values outside [0, 1] yield the sentinel -1 instead of being clamped; for example 1.2f gives
    // -1f.
    return if (clampValue == this) clampValue else -1f
}

// util for fuzzy count display
fun Int.toFuzzyReadableCount(): String =
        this.toLong().toFuzzyReadableCount()

/**
 * Counts are floored into w units: 45_678 gives 4w+, 1_234_567 gives 120w+ because the tens of w
 * are kept and the rest dropped, and anything from 9_990_000 up shows 999w+.
 */
fun Long.toFuzzyReadableCount(): String = if (this <= 0) "0" else  when {
    this < 10_000 -> "$this"
    this < 100_000 -> "${this / 10_000}w+"
    this < 9_990_000 -> "${this / 100_000 * 10}w+"
    else -> "999w+"
}

// util for precise count display
fun Int.toPreciseReadableCount(): String = when {
    this <= 0 -> "0"
    this < 10_000 -> "$this"
    else -> {
        val operand: BigDecimal
        val unit: String
        when {
            this < 100_000_000 -> {
                operand = BigDecimal(10_000).setScale(1)
                unit = "w"
            }
            else -> {
                operand = BigDecimal(100_000_000).setScale(1)
                unit = "亿"
            }
        }

        // Division rounds down to one decimal: 123_456 gives 12.3w and 250_000_000 gives 2.5亿.
        BigDecimal(this).setScale(1).divide(operand, 1, BigDecimal.ROUND_DOWN).toString() + unit
    }
}

// util for count display with Chinese units
fun Long.toChineseReadableCount(maxCount: Long?= null, roundMode: Int = BigDecimal.ROUND_DOWN): String {
    val symbol = if (maxCount != null && this > maxCount) "+" else ""
    // count is capped at maxCount while the plus sign depends on the raw value, so 123_456 with
    // maxCount 100_000 gives 10.0万+.
    val count = this.coerceAtMost(maxCount ?: this)

    return when {
        this <= 0L -> "0"
        count < 10_000 -> "${count}${symbol}"
        else -> {
            val operand: BigDecimal
            val unit: String
            when {
                count < 100_000_000 -> {
                    operand = BigDecimal(10_000).setScale(1)
                    unit = "万"
                }
                else -> {
                    operand = BigDecimal(100_000_000).setScale(1)
                    unit = "亿"
                }
            }

            val divide = BigDecimal(count).setScale(1).divide(operand, 1, roundMode)
            divide.toString() + unit + symbol
        }
    }
}

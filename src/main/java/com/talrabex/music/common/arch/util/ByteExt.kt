/*
 * Converts between bits, bytes, KB and MB in steps of 1024, and keeps older size formatters that
 * work like ByteUtil.formatSize but put no space before the unit.
 */
package com.talrabex.music.common.arch.util

import java.math.BigDecimal

private const val MB =  1024 * 1024
private const val KB =  1024
private const val Byte =  8

/**
 * Float division, so 1048576 gives 1.0 and 524288 gives 0.5.
 */
fun Int.byteToMB() = this / MB.toFloat()

fun Long.byteToMB() = this / MB.toFloat()

fun Int.kbToMB() = kbToByte().byteToMB()

fun Long.byteToKB() = this / KB

/**
 * Integer division truncates: 1500 gives 1.
 */
fun Int.byteToKB() = this / KB

fun Float.byteToKB() = this / KB

fun Long.kbToByte() = this * KB

/**
 * Widens to Long before multiplying, so large KB counts do not overflow Int.
 */
fun Int.kbToByte() = toLong() * KB

fun Float.kbToByte() = this * KB

fun Long.byteToBit() = this * Byte

fun Int.byteToBit() = this * Byte

fun Long.bitToByte() = this / Byte

fun Int.bitToByte() = this / Byte

fun Long.toReadableSize() = ByteUtil.formatSize(this)

/**
 * use ByteUtil.formatSize() instead
 */
fun Long.formatByteToReadableSize(): String {
    var bSize = BigDecimal(this)
    var unit = BigDecimal(1024)
    bSize.setScale(2)
    unit.setScale(2)
    // Starts at -1, so a value of 1024 or less leaves i at -1 and yields "0KB"; each division by
    // 1024 moves one unit up.
    var i = -1
    while (bSize.compareTo(unit) > 0) {
        i++
        bSize = bSize.divide(unit, 2, BigDecimal.ROUND_HALF_EVEN)
    }
    return when (i) {
        0 -> {
            "" + bSize.toPlainString() + "KB"
        }
        1 -> {
            "" + bSize.toPlainString() + "MB"
        }
        2 -> {
            "" + bSize.toPlainString() + "GB"
        }
        3 -> {
            "" + bSize.toPlainString() + "TB"
        }
        4 -> {
            "" + bSize.toPlainString() + "PB"
        }
        else -> "0KB"
    }
}

/**
 * use ByteUtil.formatSize() instead
 */
fun Int.formatByteToReadableSize() = toLong().formatByteToReadableSize()

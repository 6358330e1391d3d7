/*
 * Binary-unit conversions with 1 KB = 1024: Int and Long byteToKB truncate (1500 becomes 1), MB
 * results are Float, and Int.kbToByte widens to Long before multiplying so large values cannot
 * overflow Int.
 */
package com.talrabex.player.impl.util

private const val KB = 1024

private const val MB = 1048576

fun Int.byteToKB() = this / KB

fun Long.byteToKB() = this / KB

fun Float.byteToKB() = this / KB

fun Long.toReadableSize() = ByteUtil.formatSize(this)

fun Int.byteToMB() = this.toFloat() / MB

fun Long.byteToMB() = this.toFloat() / MB

fun Int.kbToByte() = this.toLong().kbToByte()

fun Long.kbToByte() = this * KB

fun Float.kbToByte() = this * KB

fun Int.kbToMB() = this.kbToByte().byteToMB()

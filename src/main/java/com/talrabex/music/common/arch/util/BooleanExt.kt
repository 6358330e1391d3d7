/*
 * Small Boolean and Int conversions with explicit handling of null.
 */
package com.talrabex.music.common.arch.util

fun Boolean.toByte(): Byte {
    return if (this) 1.toByte() else 0.toByte()
}

/**
 * Null maps to nullValue, which defaults to -1; true gives 1 and false gives 0.
 */
fun Boolean?.toInt(nullValue: Int = -1) = this?.let { if (it) 1 else 0 } ?: nullValue

fun Boolean?.isTrue() = this == true
fun Boolean?.isTrueOrNull() = this == true || this == null

fun Int?.isTrue() = this == 1

fun Boolean?.isNotTrue() = !isTrue()

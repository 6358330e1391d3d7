/*
 * Null-aware boolean helpers: null is neither isTrue nor isFalse, counts as true for isTrueOrNull,
 * and toInt maps it to nullValue (default -1).
 */
package com.talrabex.player.impl.util

fun Boolean?.isTrue() = this == true

fun Boolean?.isFalse() = this == false

fun Boolean.toByte(): Byte {
    return if (this) 1 else 0
}

fun Boolean?.toInt(nullValue: Int = -1): Int {
    if (this == null) return nullValue
    return if (this) 1 else 0
}

fun Int?.isTrue() = this == 1

fun Boolean?.isTrueOrNull() = this == true || this == null

fun Boolean?.isNotTrue() = this != true

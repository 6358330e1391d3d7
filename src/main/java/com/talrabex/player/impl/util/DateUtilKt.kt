/*
 * Kotlin extension shortcuts that convert between milliseconds, seconds and days using DateUtil's
 * constants, plus local-zone date strings. @file:JvmName fixes the Java class name.
 */
@file:JvmName("DateUtilKt")

package com.talrabex.player.impl.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * Truncates toward zero, so 1.5 days gives 1.
 */
fun Long.msToDay(): Long {
    return this / DateUtil.DAY
}

fun Long.msToDays(): Int {
    return this.msToDay().toInt()
}

/**
 * Rounds partial seconds up, e.g. 1,001 ms gives 2.
 */
fun Long.toCeilSecond(): Long {
    return ceil(this / 1000.0).toLong()
}

fun Int.secondToMs(): Long {
    return this * DateUtil.SECOND
}

fun Long.secondToMs(): Long {
    return this * DateUtil.SECOND
}

fun Float.secondToMs(): Long {
    return (this * DateUtil.SECOND).toLong()
}

fun Int.dayToMs(): Long {
    // The Int is widened to Long before multiplying, so large day counts do not overflow Int.
    return this * DateUtil.DAY
}

fun Long.toSecond(): Long = this / DateUtil.SECOND

fun Int.toSecond(): Long = this / DateUtil.SECOND

fun Long.inToday(): Boolean {
    return DateUtil.inToday(this)
}

fun Long.toHour(): String =
    SimpleDateFormat("yyyy_MM_dd_HH", Locale.US).format(this)

fun Long.toDateString(separator: String = "-") =
    SimpleDateFormat("yyyy${separator}MM${separator}dd", Locale.US).format(Date(this))

fun Long.toMonthDayHourString() = SimpleDateFormat("MM月dd日HH点", Locale.US).format(Date(this))

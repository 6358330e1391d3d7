/*
 * Extension helpers that convert between milliseconds, seconds and days by multiplying or dividing
 * by 1000 and 86,400,000, and format epoch milliseconds as date strings with a US-locale
 * SimpleDateFormat.
 */
package com.talrabex.music.car.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * Rounds partial seconds up: 1001 ms gives 2, and 1000 ms gives 1.
 */
fun Long.toCeilSecond(): Long = ceil(this / 1000.0).toLong()

fun Float.secondToMs(): Long = (this * 1000).toLong()

fun Int.secondToMs(): Long = this * 1000L

fun Long.secondToMs(): Long = this * 1000L

/**
 * Integer division truncates, so 1999 ms gives 1.
 */
fun Int.toSecond(): Long = (this / 1000L)

fun Long.toSecond(): Long = (this / 1000L)

fun Int.dayToMs(): Long = this * (24 * 60 * 60 * 1000L)

fun Long.msToDays(): Int = (this / (24 * 60 * 60 * 1000L)).toInt()

fun Long.msToDay(): Long = this / (24 * 60 * 60 * 1000L)

fun Long.toDateString(separator: String = "-"): String = SimpleDateFormat("yyyy${separator}MM${separator}dd", Locale.US).format(Date(this))

fun Long.inToday(): Boolean = DateUtil.inToday(this)

fun Long.toHour(): String {
    return SimpleDateFormat("yyyy_MM_dd_HH", Locale.US).format(this)
}

fun Long.toMonthDayHourString(): String {
    return SimpleDateFormat("MM月dd日HH点", Locale.US).format(Date(this))
}

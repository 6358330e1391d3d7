/*
 * Kotlin extension shortcuts for converting between seconds, milliseconds and days and for
 * formatting dates, using DateUtil's constants and methods where those exist. Conversions use
 * integer division and so truncate, except toCeilSecond. Formatting uses the device's default time
 * zone.
 */
package com.talrabex.music.common.arch.util

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

fun Int.secondToMs() = this * 1000L

/**
 * Reads the Int as milliseconds and truncates it, returning a Long: 1_999 gives 1.
 */
fun Int.toSecond() = this / 1000L

fun Long.toSecond() = this / 1000L

fun Int.dayToMs() = this * DateUtil.DAY

fun Long.secondToMs() = this * 1000L

fun Float.secondToMs() = (this * 1000L).toLong()

/**
 * Any part second rounds up: 1_001 ms gives 2.
 */
fun Long.toCeilSecond() = ceil(this / 1000.0).toLong()

fun Long.msToDay() = this / DateUtil.DAY

fun Long.msToDays() = (this / DateUtil.DAY).toInt()

/**
 * The receiver should be an earlier SystemClock.elapsedRealtime() value; the result reads like
 * "250ms".
 */
fun Long.elapsedDuration() = "${SystemClock.elapsedRealtime() - this}ms"

fun Long.toTimeStr(pattern: TimePattern): String {
    return DateUtil.getTimeStr(this, pattern)
}

fun Long.toHour(): String {
    return SimpleDateFormat("yyyy_MM_dd_HH", Locale.US).format(this)
}

fun Long.inToday(): Boolean {
    return DateUtil.inToday(this)
}

/**
 * 获得日期字符串
 * @param separator 年月日连接符
 * */
fun Long.toDateString(separator: String = "-"): String {
    val resString = "yyyy${separator}MM${separator}dd"
    val simpleDateFormat = SimpleDateFormat(resString, Locale.US)
    return simpleDateFormat.format(Date(this))
}

/**
 * 获得日期
 * 00月00日00点
 * */
fun Long.toMonthDayHourString(): String {
    // HH is the 24-hour clock, so morning and evening hours read differently.
    val simpleDateFormat = SimpleDateFormat("MM月dd日HH点", Locale.US)
    return simpleDateFormat.format(Date(this))
}

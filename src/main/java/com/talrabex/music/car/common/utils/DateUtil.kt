/*
 * Formats dates and durations and does day-boundary arithmetic on millisecond timestamps. Duration
 * formatting goes through shared formatter instances chosen by the FORMAT_* codes and pinned to
 * GMT, so a millisecond count prints as elapsed time. Wall-clock helpers instead build a fresh
 * SimpleDateFormat or Calendar per call in the device default zone. getStartTimeOfThatDay feeds
 * daysDistance, and getTodayEndTime feeds inToday.
 */
package com.talrabex.music.car.common.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    const val SECOND: Long = 1000
    const val MINUTE: Long = 60 * SECOND
    const val HOUR: Long = 60 * MINUTE
    const val DAY: Long = 24 * HOUR
    const val WEEK: Long = 7 * DAY
    /**
     * MONTH and YEAR are fixed approximations of 30 and 360 days, not calendar lengths.
     */
    const val MONTH: Long = 30 * DAY
    const val YEAR: Long = 12 * MONTH

    private val PATTERN_MINUTE_SECOND = SimpleDateFormat("mm:ss", Locale.ENGLISH)

    private val PATTERN_HOUR_MINUTE_SECOND = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

    private val PATTERN_ALL = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)

    private val PATTERN_YEAR = SimpleDateFormat("yyyy", Locale.ENGLISH)

    private val PATTERN_YEAR_MONTH_DAY = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    const val FORMAT_ALL = 1
    const val FORMAT_HOUR_MINUTE_SECOND = 2
    const val FORMAT_MINUTE_SECOND = 3
    const val FORMAT_YEAR = 4
    const val FORMAT_YEAR_MONTH_DAY = 5

    private fun createSimpleDateFormater(patternType: Int): SimpleDateFormat {

        // Unknown pattern codes fall back to the full date-time pattern.
        val formater: SimpleDateFormat = when (patternType) {
            FORMAT_ALL -> PATTERN_ALL
            FORMAT_HOUR_MINUTE_SECOND -> PATTERN_HOUR_MINUTE_SECOND
            FORMAT_MINUTE_SECOND -> PATTERN_MINUTE_SECOND
            FORMAT_YEAR -> PATTERN_YEAR
            FORMAT_YEAR_MONTH_DAY -> PATTERN_YEAR_MONTH_DAY
            else -> PATTERN_ALL
        }
        // Offset zero makes an elapsed value format as itself: 3,723,000 ms with
        // FORMAT_HOUR_MINUTE_SECOND gives 01:02:03. A local zone would add its offset. The shared
        // instance is reconfigured on every call.
        formater.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return formater
    }

    fun getCurrentTime(pattern: String = "HH:mm:ss"): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        return dateFormat.format(Date())
    }

    /**
     * This is declared inside the object, so callers need DateUtil in scope as a receiver to use
     * it. The separator is applied only between the date fields.
     */
    fun Long.toDetailDateString(
        separator: String = "-"
    ): String {
        val formatter = SimpleDateFormat("yyyy${separator}MM${separator}dd HH:mm:ss", Locale.US)

        return formatter.format(Date(this))
    }

    fun daysDistance(current: Long, target: Long): Long {
        // 计算两个时间之间的天数差异
        val diff = getStartTimeOfThatDay(current) - getStartTimeOfThatDay(target)
        // Both ends are local midnights, so rounding absorbs 23- or 25-hour days at
        // daylight-saving changes. Midnights two days apart give 172,800,000 / 86,400,000 = 2. The
        // result is positive when current is later than target.
        return Math.round(diff.toDouble() / DAY)
    }

    fun formatDuration(time: Long, patternType: Int): String {
        // With hour patterns, values of 24 hours or more wrap around. For example, 90,061,000 ms
        // with FORMAT_HOUR_MINUTE_SECOND gives 01:01:01.
        return createSimpleDateFormater(patternType).format(time) ?: ""
    }

    fun formatDurationForCollection(time: Long): String {
        // From 24 hours up, hours print unpadded, followed by the mm:ss of the remainder. For
        // example, 90,061,000 ms gives "25:01:01".
        val result: String =
            if (time / HOUR >= 24) {
                (time / HOUR).toString() + ":" +
                        createSimpleDateFormater(FORMAT_MINUTE_SECOND)
                            .format(Date(time % HOUR))
            } else {
                createSimpleDateFormater(FORMAT_HOUR_MINUTE_SECOND)
                    .format(Date(time))
            }

        return result ?: ""
    }

    fun getCurrentDate(): String {
        val myFmt = SimpleDateFormat("EEE, MMM dd", Locale.US)
        return myFmt.format(Date())
    }

    fun getHour(timestamp: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        return calendar[Calendar.HOUR_OF_DAY]
    }

    /**
     * Hours appear only when non-zero and are never capped. For 3,725,000 ms: hour 1, remainder
     * 125,000, minute 2, second 5, giving "01:02:05". For 65,000 ms the result is "01:05", and for
     * 0 it is "00:00".
     */
    fun getHourMinSec(time: Long): String {
        val hour = time / HOUR
        val msInHour = time - HOUR * hour
        val minute = msInHour / MINUTE
        val second = (msInHour - minute * MINUTE) / SECOND
        var hourStr: String
        var minuteStr: String
        var secondStr: String
        hourStr = if (hour > 0) {
            String.format("%02d:", hour)
        } else {
            ""
        }
        minuteStr = if (minute > 0) {
            String.format("%02d:", minute)
        } else {
            "00:"
        }
        secondStr = String.format("%02d", second)
        return hourStr + minuteStr + secondStr
    }

    fun getMin(time: Long): Long {
        return time / MINUTE
    }


    /**
     * Minutes are not capped at 59, so 3,725,000 ms gives "62:05". Leftover milliseconds are
     * truncated.
     */
    fun getMinSec(time: Long): String {
        val minute = time / MINUTE
        val msInMinute = time - minute * MINUTE
        val second = msInMinute / SECOND
        var minuteStr: String
        var secondStr: String
        minuteStr = if (minute > 0) {
            String.format("%02d:", minute)
        } else {
            "00:"
        }
        secondStr = String.format("%02d", second)
        return minuteStr + secondStr
    }

    /**
     * 获取当天起始时间
     */
    fun getStartTimeOfThatDay(timeStamp: Long): Long {

        // Uses the device default time zone, unlike the GMT-pinned duration formatters.
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    fun getTimestampForToday(hour: Int, minute: Int, second: Int, milliSecond: Int): Long {
        // The date fields stay at today's date in the default zone; only the time fields are
        // replaced.
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, second)
        cal.set(Calendar.MILLISECOND, milliSecond)
        return cal.timeInMillis
    }

    fun getToday(patternType: Int): String {
        return formatDuration(System.currentTimeMillis(), patternType)
    }

    fun getTodayEndTime(): Long {
        val cal = Calendar.getInstance()
        // The lenient Calendar rolls hour 24 over to 00:00 of the next day, so the result is the
        // start of tomorrow.
        cal[Calendar.HOUR_OF_DAY] = 24
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    fun getUTCTime(): String {
        var date = ""
        val sdf: SimpleDateFormat

        try {
            // Uses the default zone and locale. ZZ appends the numeric offset, such as +0800. If
            // formatting throws, the empty initial value is returned.
            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZZ")
            date = sdf.format(Date())
        } catch (ignored: Exception) {

        }

        return date
    }

    /**
     * Relative time from timeStamp until now (seconds up to weeks), otherwise a date.
     */
    fun getUntilNowTime(timeStamp: Long, context: Context): String {
        val currentTime = System.currentTimeMillis()
        // A future timestamp yields an empty string.
        if ( timeStamp > currentTime )
            return ""

        val diff = currentTime - timeStamp

        // Boundary values fall into the earlier branch. Exactly 60,000 ms gives "60 seconds ago",
        // and exactly one hour gives "60 minutes ago".
        return if (0 <= diff && diff <= 60 * 1000) {
            val second = diff / 1000
            if (second == 1L) String.format(Locale.US, "%d second ago", second)
            else String.format(Locale.US, "%d seconds ago", second)
        } else if (60 * 1000 <= diff && diff <= 60 * 60 * 1000) {
            val minute = diff / 1000 / 60
            if (minute == 1L) String.format(Locale.US, "%d minute ago", minute)
            else String.format(Locale.US, "%d minutes ago", minute)

        } else if (60 * 60 * 1000 <= diff && diff <= 24 * 60 * 60 * 1000) {
            val hour = diff / 1000 / 60 / 60
            if (hour == 1L) String.format(Locale.US, "%d hour ago", hour)
            else String.format(Locale.US, "%d hours ago", hour)

        } else if (24 * 60 * 60 * 1000 <= diff && diff <= 7 * 24 * 60 * 60 * 1000) {
            val day = diff / 1000 / 60 / 60 / 24
            if (day == 1L) String.format(Locale.US, "%d day ago", day)
            else String.format(Locale.US, "%d days ago", day)

        } else if (7 * 24 * 60 * 60 * 1000 <= diff && diff <= 8 * 24 * 60 * 60 * 1000) {
            // This branch only covers 7 to 8 days, so the count here is always 1.
            val week = diff / 1000 / 60 / 60 / 24 / 7
            if (week == 1L) String.format(Locale.US, "%d week ago", week)
            else String.format(Locale.US, "%d weeks ago", week)

        } else {
            // Anything older than 8 days shows "MMM dd" when it falls in the current year and "MMM
            // dd, yyyy" otherwise. Years are compared as formatted strings in the default zone.
            val localLanguageLc = Locale.US
            val sdf = SimpleDateFormat("yyyy", localLanguageLc)
            val currentYear = sdf.format(Date(currentTime))
            val targetYear = sdf.format(Date(timeStamp))
            if (currentYear == targetYear) {
                val sdf2 = SimpleDateFormat("MMM dd", localLanguageLc)
                sdf2.format(Date(timeStamp))
            } else {
                val sdf3 = SimpleDateFormat("MMM dd, yyyy", localLanguageLc)
                sdf3.format(Date(timeStamp))
            }
        }
    }

    fun inToday(timestamp: Long): Boolean {
        val todayEndTime = getTodayEndTime()

        // The window is the 24 hours ending at the next midnight, with both ends included, so the
        // next midnight itself counts as today.
        return (todayEndTime - 24 * 60 * 60 * 1000) <= timestamp && timestamp <= todayEndTime
    }

    fun isInSameDay(currentTimeMills: Long, lastTimeMills: Long): Boolean {
        return try {
            // Compares local calendar dates as formatted strings. format accepts the Long as a
            // Number. Any exception yields false.
            val formatter = SimpleDateFormat("yyyy_MM_dd", Locale.US)
            val currentDate = formatter.format(currentTimeMills)
            val lastDate = formatter.format(lastTimeMills)
            currentDate == lastDate
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

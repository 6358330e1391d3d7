/*
 * Converts millisecond timestamps and durations into display strings and calendar boundaries. The
 * format-type constants pick one of five shared SimpleDateFormat objects through
 * createSimpleDateFormater, which sets each one to GMT before returning it. As a result,
 * formatDuration, getToday and formatDurationForCollection print UTC wall time. The day-boundary
 * helpers use a Calendar in the device's default zone, and daysDistance and inToday build on them.
 * getUntilNowTime turns an elapsed span into a relative English label, or a date for older times.
 */
package com.talrabex.player.impl.util

import android.content.Context
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /**
     * These are the keys that createSimpleDateFormater accepts; any other value falls back to
     * PATTERN_ALL.
     */
    const val FORMAT_ALL = 1
    const val FORMAT_HOUR_MINUTE_SECOND = 2
    const val FORMAT_MINUTE_SECOND = 3
    const val FORMAT_YEAR = 4
    const val FORMAT_YEAR_MONTH_DAY = 5

    const val SECOND = 1000L
    const val MINUTE = 60000L
    const val HOUR = 3600000L
    const val DAY = 86400000L
    const val WEEK = 604800000L
    /**
     * MONTH is 30 DAYs and YEAR is 12 such MONTHs (360 days); neither follows real calendar
     * lengths.
     */
    const val MONTH = 2592000000L
    const val YEAR = 31104000000L

    private val PATTERN_MINUTE_SECOND: SimpleDateFormat =
        SimpleDateFormat("mm:ss", Locale.ENGLISH)

    private val PATTERN_HOUR_MINUTE_SECOND: SimpleDateFormat =
        SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

    private val PATTERN_ALL: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)

    private val PATTERN_YEAR: SimpleDateFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)

    private val PATTERN_YEAR_MONTH_DAY: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Returns one of the shared formatter instances rather than a new one, after setting its zone
     * to GMT, so callers format in UTC whatever the device zone is.
     */
    private fun createSimpleDateFormater(patternType: Int): SimpleDateFormat {
        return (when (patternType) {
            FORMAT_ALL -> PATTERN_ALL
            FORMAT_HOUR_MINUTE_SECOND -> PATTERN_HOUR_MINUTE_SECOND
            FORMAT_MINUTE_SECOND -> PATTERN_MINUTE_SECOND
            FORMAT_YEAR -> PATTERN_YEAR
            FORMAT_YEAR_MONTH_DAY -> PATTERN_YEAR_MONTH_DAY
            else -> PATTERN_ALL
        }).apply {
            timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
    }

    fun daysDistance(
        current: Long,
        target: Long
    ): Long {
        // Both ends are first snapped to local midnight, so two times on the same calendar day
        // give 0. The result is positive when current is the later day. Rounding absorbs 23- or
        // 25-hour days, e.g. a 23 h gap gives round(0.958) = 1.
        return Math.round((getStartTimeOfThatDay(current) - getStartTimeOfThatDay(target)).toDouble() / DAY)
    }

    fun getToday(patternType: Int): String {
        val time = System.currentTimeMillis()
        // The current instant goes through a GMT formatter, so the date shown is the UTC date,
        // which can differ from the local date near midnight.
        return formatDuration(time, patternType)
    }

    fun getHour(timestamp: Long): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timestamp)
        // Unlike the formatters, this reads the hour in the default time zone.
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getTimestampForToday(
        hour: Int,
        minute: Int,
        second: Int,
        milliSecond: Int
    ): Long {
        // Starts from now in the default zone and overwrites only the time fields, so the date
        // stays today's. Out-of-range values roll over under Calendar's lenient rules, e.g. hour
        // 25 gives 01:00 tomorrow.
        val calendar: Calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, milliSecond)
        return calendar.timeInMillis
    }

    fun formatDuration(time: Long, patternType: Int): String {
        var dateStr =
            createSimpleDateFormater(patternType).format(time)
        if (dateStr != null) {
        } else {
            dateStr = ""
        }
        return dateStr
    }

    /**
     * Under 24 hours shows HH:mm:ss; from 24 up the hour count is prefixed, e.g. 90,000,000 ms
     * (25 h) gives "25:00:00".
     */
    fun formatDurationForCollection(time: Long): String {
        // Whole hours choose the branch. In the long branch only the remainder modulo HOUR is
        // formatted, as mm:ss in GMT. Below 24 h the whole span is printed as a GMT time of day,
        // so no zone offset is added.
        val hour = time / HOUR
        var dateStr = """"""

        val formatted = if (hour >= 24) {
            hour.toString() + ":" + createSimpleDateFormater(FORMAT_MINUTE_SECOND).format(
                Date(
                    time % HOUR
                )
            )
        } else {
            createSimpleDateFormater(FORMAT_HOUR_MINUTE_SECOND).format(Date(time))
        }

        if (formatted != null) {
            dateStr = formatted
        }

        return dateStr
    }

    fun getCurrentDate(): String {
        val current: Date = Date()
        // Uses the default time zone with US English day and month names, e.g. "Mon, Jan 05".
        val format: SimpleDateFormat = SimpleDateFormat("EEE, MMM dd", Locale.US)
        return format.format(current)
    }

    fun getCurrentTime(
        pattern: String = "HH:mm:ss"
    ): String {
        // The pattern comes from the caller, and SimpleDateFormat throws IllegalArgumentException
        // if it is invalid.
        return SimpleDateFormat(pattern, Locale.US).format(Date())
    }

    fun getHourMinSec(millis: Long): String {
        var time = millis
        var hours: Long
        var sec: Long
        var min: Long
        val sBuilder = StringBuilder()
        // Splits the span into whole hours, minutes and seconds and drops leftover milliseconds.
        // The hour part is left out when it is zero, e.g. 3,725,000 ms gives "01:02:05" and 65,000
        // ms gives "01:05".
        hours = time / HOUR
        time -= HOUR * hours
        min = time / MINUTE
        time -= MINUTE * min
        sec = time / SECOND
        if (hours > 0) {
            sBuilder.append(String.format("%02d:", hours))
        } else {
            sBuilder.append("")
        }
        if (min > 0) {
            sBuilder.append(String.format("%02d:", min))
        } else {
            sBuilder.append("00:")
        }
        sBuilder.append(String.format("%02d", sec))
        return sBuilder.toString()
    }

    fun getMin(time: Long): Long {
        return time / MINUTE
    }

    fun getMinSec(millis: Long): String {
        var time = millis
        var sec: Long
        var min: Long
        val sBuilder = StringBuilder()
        // Minutes are not capped at 59, e.g. 3,725,000 ms gives "62:05".
        min = time / MINUTE
        time -= MINUTE * min
        sec = time / SECOND
        if (min > 0) {
            sBuilder.append(String.format("%02d:", min))
        } else {
            sBuilder.append("00:")
        }
        sBuilder.append(String.format("%02d", sec))
        return sBuilder.toString()
    }

    /**
     * Clears the time-of-day fields in the default zone, which gives local midnight of the day
     * that contains time.
     */
    fun getStartTimeOfThatDay(time: Long): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(time)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.getTimeInMillis()
    }

    fun getTodayEndTime(): Long {
        val calendar: Calendar = Calendar.getInstance()
        // Setting HOUR_OF_DAY to 24 makes the lenient Calendar roll over to 00:00 of the next
        // local day.
        calendar.set(Calendar.HOUR_OF_DAY, 24)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.getTimeInMillis()
    }

    fun getUTCTime(): String {
        var date: String

        try {
            // No locale or zone is passed, so the text follows device defaults; ZZ appends a
            // numeric offset such as +0800. Any exception gives an empty string.
            val sdf: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZZ")
            date = sdf.format(Date())
        } catch (e: Exception) {
            date = """"""
        }

        return date
    }


    fun getUntilNowTime(time: Long, context: Context): String {
        val now = System.currentTimeMillis()
        // Future timestamps give an empty string.
        if (time > now) {
            return ""
        }
        val mills = now - time
        // Each branch divides the elapsed span down to its unit and truncates the result. The
        // first matching branch wins, e.g. exactly 60,000 ms reads "60 seconds ago".
        if (0 <= mills && mills < 60001L) {
            val range = mills / 1000
            return if (range == 1L) {
                String.format(Locale.US, "%d second ago", range)
            } else {
                String.format(Locale.US, "%d seconds ago", range)
            }
        } else if (60000L <= mills && mills < 3600001) {
            val range = mills / 1000 / 60
            return if (range == 1L) {
                String.format(Locale.US, "%d minute ago", range)
            } else {
                String.format(Locale.US, "%d minutes ago", range)
            }
        } else if (3600000L <= mills && mills < 86400001) {
            val range = mills / 1000 / 60 / 60
            return if (range == 1L) {
                String.format(Locale.US, "%d hour ago", range)
            } else {
                String.format(Locale.US, "%d hours ago", range)
            }
        } else if (86400000L <= mills && mills < 604800001L) {
            val range = mills / 1000 / 60 / 60 / 24
            return if (range == 1L) {
                String.format(Locale.US, "%d day ago", range)
            } else {
                String.format(Locale.US, "%d days ago", range)
            }
        } else if (604800000L <= mills && mills < 691200001L) { /* 1周的时间*/
            val range = mills / 1000 / 60 / 60 / 24 / 7
            return if (range == 1L) {
                String.format(Locale.US, "%d week ago", range)
            } else {
                String.format(Locale.US, "%d weeks ago", range)
            }
        } else {
            // Older times show month and day, and the year is added only when it differs from the
            // current year; both years are read in the default zone.
            return with(Locale.US) {
                val yearFormat = SimpleDateFormat("yyyy", this)
                return@with if (yearFormat.format(Date(now)) == yearFormat.format(Date(time))) {
                    SimpleDateFormat("MMM dd", this).format(Date(time))
                } else {
                    SimpleDateFormat("MMM dd, yyyy", this).format(Date(time))
                }
            }
        }
    }

    fun inToday(timestamp: Long): Boolean {
        val todayEndTime = getTodayEndTime()
        // Start is end minus a fixed 24 h, and both ends are inclusive, so the next local midnight
        // also counts as today.
        val todayStartTime = todayEndTime - DAY
        return todayStartTime <= timestamp && timestamp <= todayEndTime
    }

    /**
     * The hour, minute and second are joined by fullwidth colons, not ASCII ones; separator is
     * used only between the date parts and before the hour.
     */
    fun Long.toDetailDateString(separator: String = "-") =
        SimpleDateFormat("yyyy${separator}MM${separator}dd${separator}HH：mm：ss", Locale.US).format(
            Date(this)
        )

    fun isInSameDay(currentTimeMills: Long, lastTimeMills: Long): Boolean {
        return try {
            val format: Format = SimpleDateFormat("yyyy_MM_dd", Locale.US)
            // Compares local calendar dates as formatted strings, so equal days in different years
            // never match.
            format.format(currentTimeMills) == format.format(lastTimeMills)
        } catch (e: Exception) {
            // The exception is reported before the pair is treated as falling on different days.
            e.ensureNotReachHere()
            false
        }
    }

}

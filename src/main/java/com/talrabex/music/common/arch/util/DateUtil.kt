/*
 * Converts and formats times, durations and dates, keeping its own set of shared formatters and
 * fixed time units in milliseconds. Duration formatting goes through createSimpleDateFormater,
 * which switches the chosen shared formatter to GMT so an elapsed span reads as a clock value. Day
 * comparisons and timestamps use Calendar in the device's default zone. The "today" checks and
 * relative labels take the current time from ServerTimeSynchronizer, not from the device clock.
 */
package com.talrabex.music.common.arch.util

import android.content.Context
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /**
     * Fixed lengths with no calendar rules: MONTH is 30 days and YEAR is 12 such months, which
     * makes 360 days.
     */
    const val SECOND = 1000L
    const val MINUTE = 1000L * 60
    const val HOUR = 1000L * 60 * 60
    const val DAY = 1000L * 60 * 60 * 24
    const val WEEK = 1000L * 60 * 60 * 24 * 7
    const val MONTH = 1000L * 60 * 60 * 24 * 30
    const val YEAR = 1000L * 60 * 60 * 24 * 30 * 12
    const val FORMAT_ALL = 1
    const val FORMAT_HOUR_MINUTE_SECOND = 2
    const val FORMAT_MINUTE_SECOND = 3
    const val FORMAT_YEAR = 4
    const val FORMAT_YEAR_MONTH_DAY = 5
    /**
     * Shared instances; createSimpleDateFormater sets their zone to GMT each time it returns one,
     * so their output is in GMT.
     */
    private val PATTERN_MINUTE_SECOND = SimpleDateFormat("mm:ss", Locale.ENGLISH)
    private val PATTERN_HOUR_MINUTE_SECOND = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    private val PATTERN_ALL =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
    private val PATTERN_YEAR = SimpleDateFormat("yyyy", Locale.ENGLISH)
    private val PATTERN_YEAR_MONTH_DAY =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Maps a FORMAT_ constant to its shared formatter; any other value, FORMAT_ALL included, gets
     * the full date-time pattern.
     */
    private fun createSimpleDateFormater(patternType: Int): SimpleDateFormat {
        val simpleDateFormat: SimpleDateFormat = when (patternType) {
            FORMAT_HOUR_MINUTE_SECOND -> PATTERN_HOUR_MINUTE_SECOND
            FORMAT_MINUTE_SECOND -> PATTERN_MINUTE_SECOND
            FORMAT_YEAR -> PATTERN_YEAR
            FORMAT_YEAR_MONTH_DAY -> PATTERN_YEAR_MONTH_DAY
            else -> PATTERN_ALL
        }
        //按 GMT+0 格式化，不受设备本地时区影响
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return simpleDateFormat
    }

    /**
     * Sets both instants to local midnight, turns each into a whole-day index by integer division
     * by DAY, and subtracts; a later current gives a positive count, and any exception returns -1.
     */
    fun daysBetween(currentTimeMills: Long, lastTimeMills: Long): Int {
        return try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeMills
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val currentDay = calendar.timeInMillis / DAY
            calendar.timeInMillis = lastTimeMills
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val lastDay = calendar.timeInMillis / DAY
            (currentDay - lastDay).toInt()
        } catch (e: Throwable) {
            e.ensureNotReachHere()
            -1
        }
    }

    /**
     * Rounding instead of truncating lets a day that a clock shift made 23 or 25 hours long still
     * count as one: 23 hours gives 23/24 ≈ 0.96, which rounds to 1.
     */
    fun daysDistance(current: Long, target: Long): Long {
        //保证比较计算的时间点都在当天的0点
        val cur = getStartTimeOfThatDay(current)
        val tar = getStartTimeOfThatDay(target)
        return Math.round((cur - tar).toDouble() / DAY)
    }

    /**
     * 获取某个时间戳当天的开始时间点
     */
    fun getStartTimeOfThatDay(timeStamp: Long): Long {
        // Calendar.getInstance() uses the default zone, so this is local midnight, not UTC
        // midnight.
        val c = Calendar.getInstance()
        c.timeInMillis = timeStamp
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        //将毫秒至0
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /**
     * Because the formatter is in GMT, a duration prints as a clock reading: 65_000 ms with
     * FORMAT_MINUTE_SECOND gives 01:05; hours wrap at 24.
     */
    fun formatDuration(time: Long, patternType: Int): String {
        return createSimpleDateFormater(patternType).format(time)
                ?: ""
    }

    fun formatDurationForCollection(time: Long): String {
        // Hour counts from 24 up take the hours-prefix path. Example: 90_000_000 ms is 25 hours
        // plus 0 remainder, giving "25:00:00".
        if (time / HOUR >= 24) {
            val res = (time / HOUR).toString() + ":" + createSimpleDateFormater(FORMAT_MINUTE_SECOND).format(
                    Date(time % HOUR))
            if (res != null && res is String) {
                return res
            }
        } else {
            // Below 24 hours the value goes through HH:mm:ss in GMT, so 3_723_000 ms prints
            // 01:02:03.
            val res = createSimpleDateFormater(FORMAT_HOUR_MINUTE_SECOND).format(Date(time))
            if (res != null && res is String) {
                return res
            }
        }
        return ""
    }

    fun getCurrentDate(): String {
        return SimpleDateFormat("EEE, MMM dd", Locale.US).format(Date())
    }

    fun getCurrentTime(pattern: String = "HH:mm:ss"): String {
        return SimpleDateFormat(pattern, Locale.US).format(Date())
    }

    fun getHour(timestamp: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = timestamp
        return c[Calendar.HOUR_OF_DAY]
    }

    /**
     * Divides by HOUR, MINUTE and SECOND in turn; the hours part is left out when zero, but
     * minutes always appear. Example: 3_725_000 ms gives 01:02:05, and 65_000 ms gives 01:05.
     */
    fun getHourMinSec(time: Long): String {
        var t = time
        val h = t / HOUR
        t -= h * HOUR
        val m = t / MINUTE
        t -= m * MINUTE
        val s = t / SECOND
        val sb = StringBuilder()
        sb.append(if (h > 0) String.format("%02d:", h) else "")
            .append(if (m > 0) String.format("%02d:", m) else "00:")
            .append(String.format("%02d", s))
        return sb.toString()
    }

    fun getMin(time: Long): Long {
        return time / MINUTE
    }

    /**
     * Minutes are not carried into hours: 3_725_000 ms gives 62:05.
     */
    fun getMinSec(time: Long): String {
        var t = time
        val m = t / MINUTE
        t -= m * MINUTE
        val s = t / SECOND
        val sb = StringBuilder()
        sb.append(if (m > 0) String.format("%02d:", m) else "00:")
            .append(String.format("%02d", s))
        return sb.toString()
    }

    fun getTimeStr(time: Long, pattern: TimePattern): String {
        return pattern.format(Date(time))
    }

    fun getTimestampForToday(
            hour: Int,
            minute: Int,
            second: Int,
            milliSecond: Int
    ): Long {
        // Starts from the current instant in the local zone and replaces only the time-of-day
        // fields, so the date stays today.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        calendar[Calendar.MILLISECOND] = milliSecond
        return calendar.timeInMillis
    }

    fun getToday(patternType: Int): String {
        // Server time formatted in GMT, so the date shown is the UTC date, not the local one.
        return formatDuration(ServerTimeSynchronizer.getServerUTCMillis(), patternType)
    }

    fun getTodayEndTime(): Long {
        val calendar = Calendar.getInstance()
        // The lenient Calendar rolls HOUR_OF_DAY 24 over to 00:00 of the next local day, so this
        // returns the start of tomorrow, worked out from server time.
        calendar.timeInMillis = ServerTimeSynchronizer.getServerUTCMillis()
        calendar[Calendar.HOUR_OF_DAY] = 24
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    //返回带时区偏移的当前本地时间，失败时返回空串
    fun getUTCTime(): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZZ")
            sdf.format(Date())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns an empty string for future timestamps. Neighbouring ranges share their end points
     * and the first match wins, so exactly one minute prints "60 seconds ago" and exactly one hour
     * "60 minutes ago".
     */
    fun getUntilNowTime(timeStamp: Long, context: Context): String {
        val currentTime = ServerTimeSynchronizer.getServerUTCMillis()
        if (timeStamp > currentTime) {
            return ""
        }
        val timeInterval = currentTime - timeStamp
        return when {
            timeInterval in 0L..MINUTE -> {
                val formatTime = (timeInterval / 1000)
                return if (formatTime == 1L) {
                    String.format(Locale.US, "%d second ago", formatTime)
                } else {
                    String.format(Locale.US, "%d seconds ago", formatTime)
                }
            }
            timeInterval in (MINUTE..HOUR) -> {
                val formatTime = timeInterval / 1000 / 60
                return if (formatTime == 1L) {
                    String.format(Locale.US, "%d minute ago", formatTime)
                } else {
                    String.format(Locale.US, "%d minutes ago", formatTime)
                }
            }
            timeInterval in (HOUR..DAY) -> {
                val formatTime = timeInterval / 1000 / 60 / 60
                return if (formatTime == 1L) {
                    String.format(Locale.US, "%d hour ago", formatTime)
                } else {
                    String.format(Locale.US, "%d hours ago", formatTime)
                }
            }
            // Example: 3 days and 5 hours divides down to 3, which gives "3 days ago".
            timeInterval in (DAY..WEEK) -> {
                val formatTime = timeInterval / 1000 / 60 / 60 / 24
                return if (formatTime == 1L) {
                    String.format(Locale.US, "%d day ago", formatTime)
                } else {
                    String.format(Locale.US, "%d days ago", formatTime)
                }
            }
            // This range only runs from seven to eight days, so it always prints "1 week ago".
            // Anything older prints a date, and the year is added only when it differs from the
            // current year in the local zone.
            timeInterval in (WEEK..(8 * 24 * 60 * 60 * 1000L)) -> {
                val formatTime = timeInterval / 1000 / 60 / 60 / 24 / 7
                return if (formatTime == 1L) {
                    String.format(Locale.US, "%d week ago", formatTime)
                } else {
                    String.format(Locale.US, "%d weeks ago", formatTime)
                }
            }
            else -> {
                val yearFormat = SimpleDateFormat("yyyy", Locale.US)
                if (yearFormat.format(Date(currentTime))
                    == yearFormat.format(Date(timeStamp))
                ) {
                    SimpleDateFormat("MMM dd", Locale.US).format(Date(timeStamp))
                } else {
                    SimpleDateFormat("MMM dd, yyyy", Locale.US).format(Date(timeStamp))
                }
            }
        }
    }

    /**
     * Both bounds are inclusive and run from today's local midnight to the next one, both taken
     * from server time.
     */
    fun inToday(timestamp: Long): Boolean {
        val time = getTodayEndTime()
        return timestamp in time - DAY..time
    }

    fun isInSameDay(currentTimeMills: Long, lastTimeMills: Long): Boolean {
        return try {
            // Comparing yyyy_MM_dd strings in the default zone tests for the same local calendar
            // date at any hours.
            val dateFormat = SimpleDateFormat("yyyy_MM_dd", Locale.US)
            dateFormat.format(currentTimeMills) == dateFormat.format(lastTimeMills)
        } catch (e: Exception) {
            e.ensureNotReachHere()
            false
        }
    }

    /**
     * Declared inside the object, so it can only be called within DateUtil or in a with(DateUtil)
     * scope; full-width colons join the hour, minute and second.
     */
    fun Long.toDetailDateString(separator: String = "-"): String {
        val resString = "yyyy${separator}MM${separator}dd${separator}HH：mm：ss"
        val simpleDateFormat = SimpleDateFormat(resString, Locale.US)
        return simpleDateFormat.format(Date(this))
    }
}

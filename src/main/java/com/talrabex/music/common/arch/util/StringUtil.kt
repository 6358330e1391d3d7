/*
 * String helpers: splitting id lists by whether each entry is all digits, relative-time text for
 * timestamps, two-decimal formatting and code-point-aware truncation.
 */
package com.talrabex.music.common.arch.util

import android.content.Context
import android.text.TextUtils
import com.talrabex.music.common.arch.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtil {
    /**
     * 从字符串列表里提取全是数字的列表
     * */
    fun List<String>.getDigitIds(): List<String> {
        val res = mutableListOf<String>()
        for (item in this) {
            if (TextUtils.isDigitsOnly(item)) {
                res.add(item)
            }
        }
        return res
    }

    /**
     * 从字符串列表里提取非全是数字的列表
     * */
    fun List<String>.getNonDigitIds(): List<String> {
        val res = mutableListOf<String>()
        for (item in this) {
            if (!TextUtils.isDigitsOnly(item)) {
                res.add(item)
            }
        }
        return res
    }

    /**
     * 将一个时间戳转成xx分钟前、xx小时前等格式的字符串
     *
     * */
    fun getUntilNowTime(timeStamp: Long, context: Context, simpleMode: Boolean = false): String {
        val now = System.currentTimeMillis()
        if (timeStamp>now) {
            return ""
        }
        val dur = now - timeStamp
        // Ranges are inclusive milliseconds and counts are floored: 90000 gives 1 minute ago,
        // 3600000 gives 60 minutes ago and 604800000 gives 7 days ago; anything older falls to a
        // date.
        return when {
            dur in 0..60000 -> {
                val seconds = dur / 1000
                String.format(Locale.CHINA, context.resources.getString(R.string.seconds_ago), seconds)
            }
            dur in 60001..3600000 -> {
                val minutes = dur / 1000 / 60
                String.format(Locale.CHINA, context.resources.getString(R.string.minutes_ago), minutes)
            }
            dur in 3600001..86400000 -> {
                val hours = dur / 1000 / 60 / 60
                String.format(Locale.CHINA, context.resources.getString(R.string.hours_ago), hours)
            }
            dur in 86400001..604800000 -> {
                val days = dur / 1000 / 60 / 60 / 24
                String.format(Locale.CHINA, context.resources.getString(R.string.days_ago), days)
            }
            else -> {
                // 当年只显示月日，其它显示年月日
                val format = SimpleDateFormat("yyyy年", Locale.CHINA)
                // Years are compared as formatted strings in the device time zone; same-year dates
                // omit the year, and simpleMode switches to dash-separated digits such as 3-5 or
                // 2020-3-5.
                val curYear = format.format(Date(now))
                val desYear = format.format(Date(timeStamp))
                when {
                    curYear == desYear -> {
                        (
                            if (!simpleMode) SimpleDateFormat("M月d日", Locale.CHINA) else SimpleDateFormat("M-d", Locale.CHINA)
                            ).format(Date(timeStamp))
                    }
                    else -> {
                        (
                            if (!simpleMode) SimpleDateFormat("yyyy年M月d日", Locale.CHINA) else SimpleDateFormat("yyyy-M-d", Locale.CHINA)
                            )
                            .format(Date(timeStamp))
                    }
                }
            }
        }
    }

    /**
     * 如果字符串非空，则执行代码块
     *
     *  @param action 执行代码块
     * */
    inline fun String.ifNotEmpty(action: (String) -> Unit) {
        // Empty strings skip the action; null cannot reach here because the receiver is non-null.
        if (this.isNotEmpty()) {
            action.invoke(this)
        }
    }

    /**
     * double保留两位小数
     * */
    fun keepTwoDecimal(b: Double): String {
        // Always two fraction digits and at least one integer digit: 0.5 gives 0.50 and 3.14159
        // gives 3.14, with DecimalFormat's default half-even rounding.
        val df = DecimalFormat("#0.00")
        return df.format(b)
    }

    /**
     * 截取指定长度字符串
     * */
    fun substring(source: CharSequence, start: Int, keep: Int): CharSequence {
        // Works in code points so a cut never splits a surrogate pair: for "ab😀c" with keep 3, the
        // offsets visited are 0, 1, 2 and 4, so the loop stops at 4 and the whole emoji is kept.
        val count = Character.codePointCount(source, 0, source.length)
        var index = 0
        var i = 0
        // i == count yields source.length, so a source shorter than keep is kept whole
        while (i <= count) {
            index = Character.offsetByCodePoints(source, 0, i)
            if (index >= keep) {
                break
            }
            i++
        }
        // Returns a String copy ending at the first code-point boundary at or past keep.
        return source.subSequence(start, index).toString()
    }
}

/*
 * Named date layouts from year down to second, each a single shared SimpleDateFormat instance with
 * the English locale, used directly to format or parse.
 */
package com.talrabex.music.common.arch.util

import java.text.SimpleDateFormat
import java.util.Locale

sealed class TimePattern(
    pattern: String,
    locale: Locale = Locale.ENGLISH
) : SimpleDateFormat(pattern, locale) {

    object Year : TimePattern("yyyy")
    object Month : TimePattern("yyyy-MM")
    object Day : TimePattern("yyyy-MM-dd")
    object Hour : TimePattern("yyyy-MM-dd HH")
    object Minute : TimePattern("yyyy-MM-dd HH:mm")
    object Second : TimePattern("yyyy-MM-dd HH:mm:ss")
}

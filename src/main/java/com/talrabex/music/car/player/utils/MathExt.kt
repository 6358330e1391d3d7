/*
 * Formats counts in a short form where each w step is ten thousand.
 */
package com.talrabex.music.car.player.utils

fun Int.toFuzzyReadableCount(): String {
    // The Int is widened to Long so both types share one set of thresholds.
    return this.toLong().toFuzzyReadableCount()
}

fun Long.toFuzzyReadableCount(): String {
    // Zero and negatives give "0", 9,999 stays "9999", 25,000 gives "2w+", 1,234,567 gives 12 then
    // "0", so "120w+", and 9,990,000 or more gives "999w+".
    return when {
        this <= 0L -> "0"
        this < 10_000L -> this.toString()
        this < 100_000L -> (this / 10_000).toString() + "w+"
        // 小于 999w 为 "N0w+"
        this < 9_990_000L -> ((this / 100_000).toString() + "0") + "w+"
        // 不小于 999w 为 "999w+"
        else -> "999" + "w+"
    }
}

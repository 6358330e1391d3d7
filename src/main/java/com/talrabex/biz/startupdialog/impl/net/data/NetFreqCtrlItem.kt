/*
 * Per-key frequency-control values parsed from JSON: daily and global maximum counts, a minimum
 * interval in seconds, and a group of exit-related counts plus one flag. Every field is nullable,
 * so a key absent from the JSON is left null rather than zero.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetFreqCtrlItem(
    @SerializedName("day_max_cnt")
    val dayMaxCnt: Int?,

    @SerializedName("global_max_cnt")
    val globalMaxCnt: Int?,

    @SerializedName("min_interval_sec")
    val minIntervalSec: Int?,

    @SerializedName("exit_show_7_days_cnt")
    val exitShow7DaysCnt: Int?,

    @SerializedName("exit_days_cnt")
    val exitDaysCnt: Int?,

    @SerializedName("exit_show_7_days_second_in_bg")
    val exitShow7DaysSecondInBg: Int?,

    @SerializedName("exit_stat_days_cnt")
    val exitStatDaysCnt: Int?,

    @SerializedName("exit_max_show_cnt")
    val exitMaxShowCnt: Int?,

    @SerializedName("exit_is_continue")
    val exitIsContinue: Boolean?
)

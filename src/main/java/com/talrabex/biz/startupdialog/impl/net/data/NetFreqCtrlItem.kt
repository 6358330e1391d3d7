package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

/**
 * Every limit is nullable, so treat null as unset, not zero. minIntervalSec counts seconds: 3600
 * is one hour.
 */
data class NetFreqCtrlItem(
    @JsonName("day_max_cnt")
    val dayMaxCnt: Int?,

    @JsonName("global_max_cnt")
    val globalMaxCnt: Int?,

    @JsonName("min_interval_sec")
    val minIntervalSec: Int?,

    @JsonName("exit_show_7_days_cnt")
    val exitShow7DaysCnt: Int?,

    @JsonName("exit_days_cnt")
    val exitDaysCnt: Int?,

    @JsonName("exit_show_7_days_second_in_bg")
    val exitShow7DaysSecondInBg: Int?,

    @JsonName("exit_stat_days_cnt")
    val exitStatDaysCnt: Int?,

    @JsonName("exit_max_show_cnt")
    val exitMaxShowCnt: Int?,

    @JsonName("exit_is_continue")
    val exitIsContinue: Boolean?
)

/*
 * Mutable holder for sleep-timer state; every field except chooseSleepAfterPlayItem is nullable.
 */
package com.talrabex.player.api.mediaplayer.sleeptime

data class SleepTimeData(
    var leftSleepTimeS: Long?,
    var chooseSleepAfterPlayItem: Boolean,
    var willSleepAfterPlay: Boolean?,
    var entranceTips: String?,
)

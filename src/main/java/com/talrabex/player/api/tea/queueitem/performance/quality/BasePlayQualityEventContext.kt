/*
 * Abstract base holding the three timing values and the play mode shared by play-quality events; a
 * subclass adds the event name.
 */
package com.talrabex.player.api.tea.queueitem.performance.quality

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

abstract class BasePlayQualityEventContext constructor(

    @SerializedName("first_frame_duration")
    val firstFrameDuration: Int,

    @SerializedName("playinfo_duration")
    val playinfoDuration: Int,

    @SerializedName("player_first_frame_duration")
    val playerFirstFrameDuration: Int,

    @SerializedName("play_mode")
    var playMode: String?
) : AVPerformanceEventContext() {

    /**
     * Not a constructor parameter, so it stays null until a caller assigns it after construction.
     */
    @SerializedName("replay_times")
    var replayTimes: Int? = null
}

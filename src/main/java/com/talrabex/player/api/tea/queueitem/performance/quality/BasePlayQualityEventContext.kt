package com.talrabex.player.api.tea.queueitem.performance.quality

import json.JsonName

import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Subclasses add only the event name.
 */
abstract class BasePlayQualityEventContext constructor(

    @JsonName("first_frame_duration")
    val firstFrameDuration: Int,

    @JsonName("playinfo_duration")
    val playinfoDuration: Int,

    @JsonName("player_first_frame_duration")
    val playerFirstFrameDuration: Int,

    @JsonName("play_mode")
    var playMode: String?
) : AVPerformanceEventContext() {

    /**
     * Not a constructor argument. It stays null unless assigned after construction.
     */
    @JsonName("replay_times")
    var replayTimes: Int? = null
}

package com.talrabex.biz.player.tea.playmode

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.BasePlayingEvent

/**
 * Logged when the queue loop mode changes; playMode is the mode's tea value.
 */
class PlayModeEvent(
    @SerializedName("play_mode")
    val playMode: String
) : BasePlayingEvent("play_mode_change")

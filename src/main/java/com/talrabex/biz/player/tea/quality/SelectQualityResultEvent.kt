/*
 * Gson-serialized event payload for a user quality switch, sent under the event name
 * select_quality_result.
 */
package com.talrabex.biz.player.tea.quality

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.BasePlayingEvent
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * The first argument is the quality before the switch; the second is the newly selected one.
 */
class SelectQualityResultEvent(
    @field:SerializedName("current_music_quality")
    val currentMusicQuality: UserSelectedQuality,
    @field:SerializedName("select_music_quality")
    val selectMusicQuality: UserSelectedQuality
) : BasePlayingEvent("select_quality_result")

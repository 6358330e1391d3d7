/*
 * Holds a preference or scene-mode selection, read and written by Gson under the JSON keys shown,
 * and turns it back into a DailyMixPlaySource for playback.
 */
package com.talrabex.biz.feedmode.preference

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource

data class PreferenceConfigData(
    @SerializedName("preference")
    val preference: Preference?,
    @SerializedName("scene_mode_id")
    private val sceneModeId: Int? = null,
    @SerializedName("scene_mode_sub_type")
    private val sceneModeSubType: String? = null,
    @SerializedName("scene_mode_title")
    private val sceneModeTitle: String? = null,
    @SerializedName("last_update_time")
    val lastUpdateTime: Long? = null,
    @SerializedName("is_auto_reset")
    val isAutoReset: Boolean? = false,
    @SerializedName("expire_time")
    val expireTime: Long? = null,
    @SerializedName("queue_icon_url")
    val queueIconUrl: String? = null,
    @SerializedName("sub_scene_name")
    val subSceneName: String? = null,
) {
    fun toDailyMixSource(): DailyMixPlaySource {
        // A known preference wins, so its value and display text are used and the scene-mode
        // subtype and title only fill in when preference is null; the stored time becomes the
        // select timestamp that PreferencePlugin compares against.
        return DailyMixPlaySource(
            subType = preference?.value ?: sceneModeSubType,
            name = preference?.displayText ?: sceneModeTitle,
            queueIconUrl = queueIconUrl,
            sceneModeId = sceneModeId,
            preferenceOrSceneModeSelectTimeStamp = lastUpdateTime,
            expireDurationS = expireTime,
            subSceneName = subSceneName
        )
    }
}

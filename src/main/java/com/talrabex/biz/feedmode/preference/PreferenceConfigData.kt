package com.talrabex.biz.feedmode.preference

import serialization.JsonName
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource

/**
 * Stored form of a DailyMixPlaySource, turned back into one by toDailyMixSource.
 */
data class PreferenceConfigData(
    @JsonName("preference")
    val preference: Preference?,
    @JsonName("scene_mode_id")
    private val sceneModeId: Int? = null,
    @JsonName("scene_mode_sub_type")
    private val sceneModeSubType: String? = null,
    @JsonName("scene_mode_title")
    private val sceneModeTitle: String? = null,
    @JsonName("last_update_time")
    val lastUpdateTime: Long? = null,
    @JsonName("is_auto_reset")
    val isAutoReset: Boolean? = false,
    @JsonName("expire_time")
    val expireTime: Long? = null,
    @JsonName("queue_icon_url")
    val queueIconUrl: String? = null,
    @JsonName("sub_scene_name")
    val subSceneName: String? = null,
) {
    /**
     * Preference values win, and the stored subtype and title are used only when preference is
     * null. expireTime is handed back unchanged as expireDurationS.
     */
    fun toDailyMixSource(): DailyMixPlaySource {
        return DailyMixPlaySource(
            sceneType = preference?.value ?: sceneModeSubType,
            sceneTitle = preference?.displayText ?: sceneModeTitle,
            queueIconUrl = queueIconUrl,
            sceneModeId = sceneModeId,
            expireDurationS = expireTime,
            subSceneName = subSceneName
        )
    }
}

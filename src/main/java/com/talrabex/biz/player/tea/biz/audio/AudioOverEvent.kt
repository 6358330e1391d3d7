/*
 * Describes the audio_over event. Duration figures, artist, background flag, queue type and status
 * are fixed at construction, and most are forwarded to BaseOverEvent. Effect and preview fields
 * are set afterwards by callers.
 */
package com.talrabex.biz.player.tea.biz.audio

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.biz.base.BaseOverEvent
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.FinishStatus

/**
 * BaseOverEvent receives the durations by position as duration, durationPct, durationV2,
 * durationGap, which is not the order of this constructor's parameters. Any reordering must keep
 * each value in the same slot of the super call.
 */
class AudioOverEvent(
    duration: Int,
    durationV2: Int,
    durationGap: Int,
    durationPct: Float,
    groupDuration: Int,
    groupDurationPct: Float,
    artistId: String?,
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    playBitrate: Int?,
    isBackground: Int,
    queueType: String?,
    audioOverStatus: FinishStatus?,
    @SerializedName("with_translation")
    val withTranslation: Int?,
    @SerializedName("lyric_type")
    val lyricType: NetLyricType?
) : BaseOverEvent(
    "audio_over", userSelectedQuality, playQuality,
    playBitrate, duration, durationPct, durationV2, durationGap, groupDuration,
    groupDurationPct, artistId, isBackground, queueType
) {
    companion object {
        const val AUDIO_OVER_STATUS = "audio_over_status"
    }
    /**
     * The value is stored again as a property because a plain constructor parameter is not a field
     * Gson can serialize. AUDIO_OVER_STATUS holds the same key.
     */
    @SerializedName("audio_over_status")
    val audioOverStatus: FinishStatus? = audioOverStatus

    @SerializedName("user_selected_music_effect")
    var userSelectedMusicEffect: String? = null

    // 实际播放的音效
    @SerializedName("track_music_effect")
    var trackMusicEffect: String? = null

    // 是否是preview试听
    @SerializedName("is_preview")
    var isPreview: Int? = null
}

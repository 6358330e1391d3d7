/*
 * Builds the audio_continue_play event on top of the shared playing-event fields. It adds queue,
 * background, translation, lyric and device-id values fixed at construction, plus effect, preview,
 * pre-risk-check and song-maker fields that callers fill in afterwards.
 */
package com.talrabex.biz.player.tea.biz.audio

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.biz.BasePlayingBizEvent
import com.talrabex.music.biz.common.api.getCommonService
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * queueType and isBackground are constructor properties, so they are fixed at creation. No groupId
 * is passed, so it stays at its null default.
 */
class AudioContinuePlayEvent(
    @SerializedName("queue_type")
    val queueType: String?,
    @SerializedName("is_background")
    val isBackground: Int,
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    playBitrate: Int?,
    @SerializedName("with_translation")
    var withTranslation: Int?,
    @SerializedName("lyric_type")
    val lyricType: NetLyricType?
) : BasePlayingBizEvent("audio_continue_play", userSelectedQuality, playQuality, playBitrate) {

    /**
     * Computed once during construction, not when the event is serialized. A missing common
     * service or an empty device id both make isNullOrEmpty true, so in either case the flag is
     * toInt applied to false.
     */
    @SerializedName("is_get_did")
    val isGetDid = getCommonService()?.deviceId.isNullOrEmpty().not().toInt()

    @SerializedName("user_selected_music_effect")
    var userSelectedMusicEffect: String? = null

    // 实际播放的音效
    @SerializedName("track_music_effect")
    var trackMusicEffect: String? = null

    // 是否是preview试听
    @SerializedName("is_preview")
    var isPreview: Int? = null

    // 上报前端预检风控日志
    @SerializedName("pre_mcheck_log_id")
    var preMcheckLogId: String? = null

    @SerializedName("pre_risk_result")
    var preRiskResult: Int? = null

    @SerializedName("has_song_maker_info")
    var hasSongMakerInfo: Int? = null
}

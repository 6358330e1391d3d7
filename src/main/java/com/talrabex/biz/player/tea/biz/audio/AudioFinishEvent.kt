/*
 * Describes the audio_finish event. It adds artist, translation and lyric-type values fixed at
 * construction, plus finish-status, preview and effect fields set later, to what
 * BaseAudioVideoFinishEvent records.
 */
package com.talrabex.biz.player.tea.biz.audio

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.biz.base.BaseAudioVideoFinishEvent
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.FinishStatus

/**
 * Arguments reach the base class by position, in a different order from this constructor's
 * parameters: queueType comes before the qualities and playBitrate comes last. A change to either
 * signature needs both lists checked.
 */
class AudioFinishEvent(
    queueType: String?,
    playBitrate: Int?,
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    @SerializedName("artist_id")
    val artistId: String?,
    @SerializedName("with_translation")
    val withTranslation: Int?,
    @SerializedName("lyric_type")
    val lyricType: NetLyricType?
) : BaseAudioVideoFinishEvent("audio_finish", queueType, userSelectedQuality, playQuality, playBitrate) {

    // 音频播放结束的状态
    @SerializedName("audio_finish_status")
    var audioFinishStatus: FinishStatus? = null

    // 是否是preview试听
    @SerializedName("is_preview")
    var isPreview: Int? = null

    // 实际播放的音效
    @SerializedName("track_music_effect")
    var trackMusicEffect: String? = null

    @SerializedName("user_selected_music_effect")
    var userSelectedMusicEffect: String? = null
}

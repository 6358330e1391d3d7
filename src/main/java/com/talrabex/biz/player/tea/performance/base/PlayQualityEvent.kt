/*
 * Describes playback quality as a performance event. The first-frame and play-info durations are
 * fixed at construction, and the descriptive fields start as null and are filled in afterwards.
 * Under Gson's default settings, fields still null are left out of the JSON. The volume percentage
 * is read once, when the object is built.
 */
package com.talrabex.biz.player.tea.performance.base

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent
import com.talrabex.music.common.arch.util.volume.VolumeUtil

/**
 * currentVolumePercentage is initialized from VolumeUtil.getCurrentVolumePct(-1f) during
 * construction, so it holds the value read then, not at serialization time.
 */
abstract class PlayQualityEvent(
    eventName: String,
    @SerializedName("first_frame_duration") val firstFrameDuration: Int,
    @SerializedName("playinfo_duration") val playinfoDuration: Int
) : BasePlayingPerformanceEvent(eventName) {

    //播放模式
    @SerializedName("play_mode")
    var playMode: String? = null

    //重播次数
    @SerializedName("replay_times")
    var replayTimes: Int? = null

    //之前是否播放过
    @SerializedName("has_played_before")
    var hasPlayedBefore: Int? = null

    //head部分静音时长
    @SerializedName("head_mute_duration")
    var headMuteDuration: Int? = null

    //tail部分静音时长
    @SerializedName("tail_mute_duration")
    var tailMuteDuration: Int? = null

    //是否需要跳过静音段
    @SerializedName("need_skip_mute_fragment")
    var needSkipMuteFragment: Int? = null

    //分享数
    @SerializedName("share_count")
    var shareCount: Int? = null

    //评论数
    @SerializedName("comment_count")
    var commentCount: Int? = null

    //收藏数
    @SerializedName("collect_count")
    var collectCount: Int? = null

    //当前音量百分比
    @SerializedName("current_volume_percentage")
    val currentVolumePercentage: Float = VolumeUtil.getCurrentVolumePct(-1f)
}

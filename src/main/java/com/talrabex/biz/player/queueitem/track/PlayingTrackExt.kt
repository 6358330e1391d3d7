/*
 * Extension helpers on tracks and track playables. They decide whether a quality may be played or
 * preloaded, and whether a track counts as a preview. They also build media source data from a
 * track's video model info. Quality checks first require a quality known to QualityManager and
 * then ask benefitCenter. Preview status comes from preview-only resources or from the track
 * lacking full-resource entitlement.
 */
package com.talrabex.biz.player.queueitem.track

import com.talrabex.biz.membership.benefitCenter
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.biz.player.queueitem.fromOtherQueue
import com.talrabex.biz.playing.player.queueitem.track.PreviewContext
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.biz.playing.player.queueitem.track.getVideoModelInfo
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.player.api.mediaplayer.VideoModelMediaSourceData
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfoWrapper
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.PlayQuality
import com.talrabex.player.api.quality.Quality

fun NetTrack.canPlayQuality(previewContext: PreviewContext, playQuality: Quality?): Boolean {
    // Null, or a quality outside QualityManager.getAllQuality(), is rejected before the benefit center
    // is asked.
    if (playQuality !in QualityManager.getAllQuality()) {
        return false
    }
    return playQuality != null && benefitCenter?.canPlayQuality(this, playQuality).isTrue()
}

fun TrackPlayable.isPreloadQualityDisableByEntitlement(): Boolean {
    // The entitlement check always uses the DEFAULT play mode's preload quality, whatever mode the
    // caller is preloading in.
    val preloadQuality = getPreloadQuality(PlayModeType.DEFAULT)
    val context = previewContext
    return !track.canPlayQuality(context, preloadQuality)
}

fun NetTrack.isCandidatePreview(previewContext: PreviewContext?): Boolean {
    // When benefitCenter is absent, the elvis turns the missing answer into false, so the track
    // counts as a candidate preview.
    return !(benefitCenter?.canPlayFullResource(this) ?: false)
}

val TrackPlayable.previewContext: PreviewContext
    get() = PreviewContext(this.queueType, this.fromOtherQueue())

/**
 * True when the player info carries video model info for the preview resource.
 */
fun NetTrack.isPreviewResOnly() = playerInfo?.preview?.videoModelInfo != null

/**
 * 预览音轨：仅视频源预览音轨，或者候选预览音轨
 */
fun NetTrack.isPreview(previewContext: PreviewContext?): Boolean {
    // A track with preview-only resources is a preview without consulting benefitCenter.
    if (isPreviewResOnly()) {
        return true
    }
    return isCandidatePreview(previewContext)
}


fun NetTrack.getVideoModelMediaSourceData(expectedPlayQuality: PlayQuality): VideoModelMediaSourceData? {
    // Returns null when the track has no video model info or its media resource type cannot be
    // determined.
    val videoModelInfo = getVideoModelInfo() ?: return null
    val mediaResType = videoModelInfo.getMediaResType() ?: return null
    // The info is wrapped as FROM_CACHE, and the user's selected quality is passed alongside the
    // expected one.
    return VideoModelMediaSourceData(
        VideoModelInfoWrapper(videoModelInfo, PlayerInfoStatus.FROM_CACHE),
        mediaResType,
        videoModelInfo.isDashPlayerInfo(),
        expectedPlayQuality,
        QualityManager.getUserSelectedQuality(),
        true,
    )

}

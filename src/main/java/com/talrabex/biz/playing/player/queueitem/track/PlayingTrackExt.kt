/*
 * Converts network track data into player-side objects. toTrackPlayable wraps a NetTrack and fills
 * it from an optional queue context, and toPlayableList applies that to each track in order.
 * getVideoModelInfo takes the full video model first and falls back to the preview one.
 */
package com.talrabex.biz.playing.player.queueitem.track

import com.talrabex.music.common.idl.entity.player.NetVideoModelInfo
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo

private fun NetVideoModelInfo?.toPlayerVideoModel():VideoModelInfo?{
    // A null receiver yields null, which lets getVideoModelInfo chain its fallback with the elvis
    // operator.
    this ?: return null
    return VideoModelInfo().apply {
        // A missing vid becomes an empty mediaId rather than null.
        mediaId = vid ?:""
        this.urlPlayerInfo = this@toPlayerVideoModel.urlPlayerInfo
        videoModelString = this@toPlayerVideoModel.videoModel
        this.videoModelType = this@toPlayerVideoModel.videoModelType
        this.expireAt = this@toPlayerVideoModel.expireAt
    }
}

fun NetTrack.toTrackPlayable(queueContext:QueueItemContext?): TrackPlayable {
    return TrackPlayable(this).apply {
        fillRequestInfo(queueContext?.requestInfo)
        // With no queue context, or no event context in it, a new one from
        // EventContext.CREATOR.create() is used, so each playable gets an event context.
        fillAVEventContext(queueContext?.eventContext ?: EventContext.CREATOR.create())
        // The card context is filled only when the queue context carries one.
        queueContext?.cardContext?.let {
            fillCardContext(it)
        }
    }
}

fun List<NetTrack>.toPlayableList(queueContext:QueueItemContext?): List<TrackPlayable> {
    return map {
        it.toTrackPlayable(queueContext)
    }
}

fun NetTrack.getVideoModelInfo():VideoModelInfo?{
    // The preview model is used only when the full one is absent or null.
    return playerInfo?.full?.videoModelInfo.toPlayerVideoModel() ?:
        playerInfo?.preview?.videoModelInfo.toPlayerVideoModel()
}

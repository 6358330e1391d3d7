/*
 * Extension helpers over the video engine's model types: a DASH check, a user-tag lookup,
 * media-type resolution, a debug summary and a per-quality VideoInfo lookup. The media-type and
 * quality lookups both go through the model's VideoRef and yield null when the ref or a match is
 * missing.
 */
package com.talrabex.player.api.ttmediaplayer

import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.quality.Quality
import com.ss.ttvideoengine.model.IVideoModel
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

/**
 * Desc: VideoModel扩展
 */
internal val IVideoModel.isDash: Boolean
    get() = this.vType == "dash"

val VideoInfo.encodedUserTag: String?
    get() = this.getValueStr(54)

internal fun VideoModel?.getMediaType(): AVMediaType? =
    this.getRealVideoRef()?.run {
        // Reads integer key 7 of the resolved ref and maps it to video or audio; any other value
        // gives null.
        when (this.getValueInt(7)) {
            VideoRef.TYPE_VIDEO -> AVMediaType.MEDIA_VIDEO
            VideoRef.TYPE_AUDIO -> AVMediaType.MEDIA_AUDIO
            else -> null
        }
    }

// Prefers the getter's ref and falls back to the raw field.
internal fun VideoModel?.getRealVideoRef(): VideoRef? {
    return this?.getVideoRef() ?: this?.videoRef
}

/**
 * Debug text only; when videoInfoList is null, both the size and the list print as "null".
 */
fun VideoModel.simpleInfo() =
    "videoInfo size:${this.videoInfoList?.size}, videoInfos: ${this.videoInfoList?.joinToString(";\n ") {
        "quality:${it.getAudioQuality()}, mainUrl:${it.mMainUrl}"
    }}"

fun VideoModel.videoInfo(quality: Quality): VideoInfo? {
    // Reads only getVideoRef(), without getRealVideoRef's fallback to the raw field. The first
    // info whose mQuality equals the quality's serverKey wins.
    val videoInfos = getVideoRef()?.videoInfoList ?: return null
    return videoInfos.firstOrNull { it.mQuality == quality.serverKey }
}

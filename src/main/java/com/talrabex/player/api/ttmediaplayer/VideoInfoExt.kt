/*
 * Extension helpers that read codec type, media type and quality strings from a video engine
 * VideoInfo. The codec and media-type helpers accept a null receiver and then return null.
 */
package com.talrabex.player.api.ttmediaplayer

import com.talrabex.player.api.model.AVCodecType
import com.talrabex.player.api.model.AVMediaType
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef

/**
 * Desc: VideoInfo扩展
 */
internal fun VideoInfo?.getCodecType() = this?.let {
    val codecType = it.mCodecType
    AVCodecType.of(codecType)
}

internal fun VideoInfo?.getMediaType(): AVMediaType? = this?.run {
    val mediaType = this.mediatype
    var avMediaType: AVMediaType? = null
    // Any mediatype other than video or audio leaves the result null.
    if (mediaType == VideoRef.TYPE_VIDEO) {
        avMediaType = AVMediaType.MEDIA_VIDEO
    } else if (mediaType == VideoRef.TYPE_AUDIO) {
        avMediaType = AVMediaType.MEDIA_AUDIO
    }
    avMediaType
}

fun VideoInfo.getVideoQualityAndGear(): String {
    // Joins the value that getAudioQuality returns, an underscore and the value under key 7, so a
    // missing part shows up as text in the result.
    return this.getValueStr(18) + "_" + this.getValueStr(7)
}

/**
 * 获取音质
 */
fun VideoInfo.getAudioQuality(): String? {
    return this.getValueStr(18)
}

/*
 * Extends MdlPlayData with a float full play duration, passing every other value unchanged to the
 * parent and adding the duration to its string form.
 */
package com.talrabex.player.impl.mediaplayer.processor.loader

import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.ss.ttvideoengine.DataLoaderHelper

/**
 * The parameter order differs from the parent: bitRate comes before cacheInfo here, but after it
 * in the superclass call, so positional callers must follow this order.
 */
class MdlPlayDataWithFullPlayDur(
    quality: Quality,
    userSelectedQuality: UserSelectedQuality,
    videoModelInfo: VideoModelInfo,
    cacheRatio: Float,
    bitRate: Int,
    cacheInfo: DataLoaderHelper.DataLoaderCacheInfo,
    val fullPlayDur: Float
) : MdlPlayData(
    quality,
    userSelectedQuality,
    videoModelInfo,
    cacheRatio,
    cacheInfo,
    bitRate
) {
    override fun toString(): String {
        return "${super.toString()}, fullPlayDur: $fullPlayDur"
    }
}

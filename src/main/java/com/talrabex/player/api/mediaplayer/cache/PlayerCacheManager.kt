/*
 * Decides whether a playable counts as cached. Media with local source data is always reported as
 * fully cached. Otherwise, the lazily built MdlPlayDataBuilder is asked for play data, and the
 * caller's ratio test is passed along to it. Whether that data is present, together with its
 * ratio, forms the CacheState.
 */
package com.talrabex.player.api.mediaplayer.cache

import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.mediaplayer.processor.loader.MdlPlayDataBuilder

class PlayerCacheManager {

    private val mMdlPlayDataBuilder: MdlPlayDataBuilder by lazy { MdlPlayDataBuilder() }

    fun getCacheState(
        playable: IPlayable?,
        playModeType: PlayModeType,
        cacheThresholdPredicate: (Float) -> Boolean
    ): CacheState {

        return if (playable?.localMediaSourceData != null) {
            CacheState(true, 1f)
        } else {
            // A null result is reported as not cached with a ratio of 0f.
            val mdlPlayData = mMdlPlayDataBuilder.buildMdlPlayData(playable, playModeType, cacheThresholdPredicate)
            CacheState(mdlPlayData != null, mdlPlayData?.cacheRatio ?: 0f)
        }
    }

    fun isCacheSatisfied(
        playable: IPlayable?,
        playModeType: PlayModeType,
        ratio: Float
    ): Boolean {
        // Passes isCacheRatioSatisfied with the given ratio as the test, and returns only
        // isCached.
        return getCacheState(playable, playModeType) { it.isCacheRatioSatisfied(ratio) }.isCached
    }
}

/*
 * Adds a cache check for start-playable finders. A playable passes if the cache manager reports it
 * cached for the default play mode. Failing that, it passes if it is cached for audio-only, and
 * that mode is then recorded on the playable.
 */
package com.talrabex.biz.player.queue.cache.finder

import com.talrabex.player.api.mediaplayer.cache.PlayerCacheManager
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.queue.item.IPlayable

abstract class BaseCacheQueueStartPlayableFinder : ICacheQueueStartPlayableFinder {
    private val mPlayerCacheManager = PlayerCacheManager()

    private fun isCacheMoreThanRequired(
        playable: IPlayable,
        cacheThresholdPredicate: ((percent: Float) -> Boolean),
        type: PlayModeType
    ): Boolean {
        return mPlayerCacheManager.getCacheState(playable, type, cacheThresholdPredicate)
            .isCached
    }

    protected fun IPlayable.isCacheSatisfiedAndMaybeSetPlayPlayerInfo(
        cacheThresholdPredicate: ((percent: Float) -> Boolean)
    ): Boolean {
        if (isCacheMoreThanRequired(this, cacheThresholdPredicate, PlayModeType.DEFAULT)) {
            return true
        }

        val dType = PlayModeType.ONLY_AUDIO
        if (isCacheMoreThanRequired(this, cacheThresholdPredicate, dType)) {
            // Set only when the default mode misses, so a default-mode hit leaves the playable's
            // mode as it was.
            disposablePlayModeType = dType
            return true
        }

        return false
    }
}

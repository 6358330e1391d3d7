/*
 * Builds a cache log message for a video engine info callback when invoked, from the engine info
 * key, the key in use, the hit cache size and the cache info fields.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.VideoEngineInfos
import kotlin.jvm.internal.Lambda

internal class VideoEngineCacheInfoLog(
    private val engineInfos: VideoEngineInfos,
    private val usingKey: String,
    private val hitCacheSize: Long,
    private val cacheInfo: DataLoaderHelper.DataLoaderCacheInfo?
) :
    Lambda<String>(0), () -> String {
    /**
     * If cacheInfo is null, the safe calls print its three fields as null instead of throwing.
     */
    override fun invoke(): String =
        "VideoEngineInfoListener key: ${engineInfos.key}, " +
                "usingKey: $usingKey, " +
                "hitCacheSize: $hitCacheSize, " +
                "mMediaSize: ${cacheInfo?.mMediaSize}, " +
                "mCacheSizeFromZero: ${cacheInfo?.mCacheSizeFromZero}, " +
                "mLocalFilePath: ${cacheInfo?.mLocalFilePath}"
}

/*
 * Chooses preload settings: a startup config per media type, and a per-task config from foreground
 * or background state, buffer percentage, network and media tag. Any of these results may be null.
 */
package com.talrabex.player.api.preload

import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag

/**
 * 根据预加载配置、网络状态等selects出需要的配置信息
 */
interface IPreloadConfigManager {
    val grade: Float
    fun getExponent(preloadMediaType: PreloadMediaType): List<PreloadQualityExponent>?
    fun selectStartupConfig(mediaType: PreloadMediaType): PreloadTaskConfig?
    /**
     * 根据预加载提供的信息（前台/后台、bufferPercent、网络状态、媒体资源信息）来选择对应的预加载config
     */
    fun selectTaskConfig(
        mediaType: PreloadMediaType, isInBg: Boolean, bufferPercent: Int,
        network: PreloadNetworkType?, mediaTag: PlayerMediaTag?
    ): PreloadTaskConfig?
}

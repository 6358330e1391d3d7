package com.talrabex.player.api.preload

import com.talrabex.player.api.model.PlayModeType

/**
 * 预加载需要的上下文
 */
class PreloadContext(
    val playModeType: PlayModeType,
    val preloadConfigManager: IPreloadConfigManager,
    val isInBg: Boolean,
    val bufferPercent: Int,
    val networkType: PreloadNetworkType?
)

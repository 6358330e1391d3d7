package com.talrabex.player.api.preload

import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.Quality

/**
 * 预加载需要的数据
 */
class PreloadData(
    val videoModelInfo: VideoModelInfo,
    val quality: Quality,
    val preloadSizeByte: Long,
    val playModeType: PlayModeType
)

package com.talrabex.player.api.quality

/**
 * 视频画质
 */
data class VideoQuality(val definition: String)

/*
 * Single-player config service that exposes the playback time configuration object.
 */
package com.talrabex.player.api.mediaplayer.playbacktime

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

/**
 * 播放时间相关配置
 */
interface IPlaybackTimeConfigService : ISinglePlayerConfigService {
    fun getPlaybackTimeConfig(): PlaybackTimeConfig
}

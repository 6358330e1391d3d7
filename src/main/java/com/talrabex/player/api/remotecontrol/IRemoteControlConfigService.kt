/*
 * Per-bid configuration for remote control: playback-time update settings, the collect command
 * handler, and the factories that build controls.
 */
package com.talrabex.player.api.remotecontrol

import com.talrabex.player.api.servicecenter.IPlayingPlayerConfigService

interface IRemoteControlConfigService: IPlayingPlayerConfigService{

    /**
     * May return null; callers using the helper get a default config instead.
     */
    fun getMediaSessionPlaybackTimeUpdateConfig(): MediaSessionPlaybackTimeUpdateConfig?

    // 处理收藏或者取消收藏指令
    fun handleCollectOrUnCollectCommand()

    fun getRemoteControlFactories(): List<IRemoteControlFactory>
}

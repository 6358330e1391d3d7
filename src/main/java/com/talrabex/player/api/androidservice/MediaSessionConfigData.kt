/*
 * Immutable settings for the player's media browser service and media session. Every property has
 * a default, so an empty constructor keeps the browser service on and supplies no factories,
 * allowlist or playback time update config.
 */
package com.talrabex.player.api.androidservice

import com.talrabex.player.api.remotecontrol.IRemoteControlFactory
import com.talrabex.player.api.remotecontrol.MediaSessionPlaybackTimeUpdateConfig

data class MediaSessionConfigData(
    val enableMediaBrowserService: Boolean = true, //默认开启MediaBrowserService
    val enableMediaSessionIfMediaBrowserServiceDisabled: Boolean = false, //关闭MediaBrowserService后是否启用MediaSession 默认关闭
    val remoteControlFactories: List<IRemoteControlFactory>? = null, //所有的MediaSessionRemoteControl存在一个集合里
    val mediaBrowserServiceClientPackageNameAndRootIdMap: Map<String, String>? = null,//白名单 允许可以控制播放器的客户端
    val bindServiceWhenInit: Boolean = false,
    val mediaSessionPlaybackTimeUpdateConfig: MediaSessionPlaybackTimeUpdateConfig? = null,//更新媒体会话的播放时间配置
)

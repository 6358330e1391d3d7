package com.talrabex.player.api.remotecontrol

/**
 * 底层定时更新默认每1s更新一次
 * */
private const val DEFAULT_MEDIA_SESSION_PLAYBACK_TIME_UPDATE_INTERVAL_MS = 1000L

/**
 * 底层定时更新控制
 * */
data class MediaSessionPlaybackTimeUpdateConfig(
        val enable: Boolean = false,
        val intervalMs: Long = DEFAULT_MEDIA_SESSION_PLAYBACK_TIME_UPDATE_INTERVAL_MS
)

/*
 * Normal and fast playback intervals in ms; null selects the built-in defaults.
 */
package com.talrabex.player.api.mediaplayer.playbacktime

class PlaybackTimeConfig(
    /**
     * 播放时间间隔
     */
    val playIntervalMs: Long?,
    /**
     * 快速播放时间间隔
     */
    val playIntervalFastMs: Long?
)

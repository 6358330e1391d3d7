/*
 * Audio playback-end event that forwards its seven arguments unchanged to BasePlayEndEventContext
 * and supplies only the event name.
 */
package com.talrabex.player.api.tea.queueitem.performance.end

class AudioPlayEndEventContext(
    isPlaySuccess: Int,
    errorCode: Int,
    playDuration: Int,
    cacheDuration: Int,
    playSize: Long,
    playDownloadSize: Long,
    hasSeek: Int
) : BasePlayEndEventContext(
    isPlaySuccess, errorCode, playDuration, cacheDuration, playSize, playDownloadSize, hasSeek
) {
    override val eventName: String
        get() = "audio_play_end"
}

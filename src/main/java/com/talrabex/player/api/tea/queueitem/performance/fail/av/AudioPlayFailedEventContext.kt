/*
 * Audio playback-failure event; the error, code and category pass straight to
 * BasePlayFailedEventContext, and this class adds only the event name.
 */
package com.talrabex.player.api.tea.queueitem.performance.fail.av

import com.talrabex.player.api.error.PlayerErrorType

class AudioPlayFailedEventContext(
    error: Throwable,
    errorCode: Int,
    playerErrorType: PlayerErrorType
) : BasePlayFailedEventContext(error, errorCode, playerErrorType) {
    override val eventName: String
        get() = "audio_play_failed"
}

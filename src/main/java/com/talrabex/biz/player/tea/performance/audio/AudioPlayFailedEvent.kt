/*
 * Tags PlayFailedEvent with the event name "audio_play_failed"; the counting and all fields come
 * from there.
 */
package com.talrabex.biz.player.tea.performance.audio

import com.talrabex.player.api.error.PlayerErrorType

class AudioPlayFailedEvent(
        errorCode: Int,
        playerErrorType: PlayerErrorType
) : PlayFailedEvent("audio_play_failed", errorCode, playerErrorType)

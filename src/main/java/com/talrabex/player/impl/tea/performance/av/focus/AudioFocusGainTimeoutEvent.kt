package com.talrabex.player.impl.tea.performance.av.focus

import json.JsonName

import com.talrabex.player.impl.tea.BaseEvent

/**
 * Reported as "audio_focus_gain_timeout"; gainDuration is sent under the key gain_duration.
 */
class AudioFocusGainTimeoutEvent(
    @JsonName("gain_duration")
    val gainDuration:Long
):BaseEvent("audio_focus_gain_timeout")

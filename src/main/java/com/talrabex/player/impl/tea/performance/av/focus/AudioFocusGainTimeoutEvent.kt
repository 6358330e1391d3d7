/*
 * Event "audio_focus_gain_timeout" carrying the focus gain duration, serialized by Gson as
 * gain_duration.
 */
package com.talrabex.player.impl.tea.performance.av.focus

import com.google.gson.annotations.SerializedName

import com.talrabex.player.impl.tea.BaseEvent

class AudioFocusGainTimeoutEvent(
    @SerializedName("gain_duration")
    val gainDuration:Long
):BaseEvent("audio_focus_gain_timeout")

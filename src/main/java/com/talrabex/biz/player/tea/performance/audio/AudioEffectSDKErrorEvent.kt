package com.talrabex.biz.player.tea.performance.audio

import serialization.JsonName

import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

class AudioEffectSDKErrorEvent(
        errorState: String,
        effectKey: String,
        errorCode: Int
) : BasePlayingPerformanceEvent("audio_effect_sdk_error") {
    @JsonName("error_state")
    var errorState: String
    @JsonName("effect_key")
    var effectKey: String
    @JsonName("error_code")
    var errorCode: Int

    /**
     * Non-null properties must be assigned here; this runs after the base constructor has set the
     * event name.
     */
    init {
        this.errorState = errorState
        this.effectKey = effectKey
        this.errorCode = errorCode
    }
}

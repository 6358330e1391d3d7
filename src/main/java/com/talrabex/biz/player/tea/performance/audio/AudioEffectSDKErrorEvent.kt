/*
 * Reports an audio effect SDK failure under the name "audio_effect_sdk_error", carrying the error
 * state, effect key and error code alongside the inherited playback context fields.
 */
package com.talrabex.biz.player.tea.performance.audio

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

class AudioEffectSDKErrorEvent(
        errorState: String,
        effectKey: String,
        errorCode: Int
) : BasePlayingPerformanceEvent("audio_effect_sdk_error") {
    @SerializedName("error_state")
    var errorState: String
    @SerializedName("effect_key")
    var effectKey: String
    @SerializedName("error_code")
    var errorCode: Int

    init {
        this.errorState = errorState
        this.effectKey = effectKey
        this.errorCode = errorCode
    }
}

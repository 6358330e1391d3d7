/*
 * Gson payload for an error raised by the audio effect SDK, naming the effect by key together with
 * its error state and code.
 */
package com.talrabex.player.api.tea.queueitem.performance.fail.effect

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * All three fields are var, so a caller may change them after construction and before the event is
 * serialized.
 */
class AudioEffectSdkErrorEventContext(
    // 音效错误状态
    @SerializedName("error_state") var errorState: String,
    // 音效Key
    @SerializedName("effect_key") var effectKey: String,
    // 错误码
    @SerializedName("error_code") var errorCode: Int
) : AVPerformanceEventContext() {
    override val eventName: String
        get() = "audio_effect_sdk_error"
}

package com.talrabex.player.api.tea.queueitem.performance.fail.effect

import serialization.JsonName
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Every field is a var, so callers may change values after construction.
 */
class AudioEffectSdkErrorEventContext(
    // 音效错误状态
    @JsonName("error_state") var errorState: String,
    // 音效Key
    @JsonName("effect_key") var effectKey: String,
    // 错误码
    @JsonName("error_code") var errorCode: Int
) : AVPerformanceEventContext() {
    override val eventName: String
        get() = "audio_effect_sdk_error"
}

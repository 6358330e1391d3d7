/*
 * Chooses a default effect for a play type by scanning the rules in order, then looking the chosen
 * key up among the effects AudioEffectSettingsConfig read from storage.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.model.PlayType

class EffectSettingConfig(
    val userSelectEffectSupportVideo: Boolean = false,
    val defaultAudioEffectV2: DefaultAudioEffectV2? = null
) {
    fun getDefaultEffect(playType: PlayType): EffectConfigData? {
        // first config without a condition or whose condition is met
        val effectKey = this.defaultAudioEffectV2?.effects?.firstOrNull { config ->
            config.condition?.isSatisfied(playType) != false
        }?.effectKey

        // Example: for rules [b with an unmet condition, c with no condition], c is chosen. The
        // result is null if no rule matched or no supported effect has that key.
        return AudioEffectSettingsConfig.supportAudioEffect.find { it.key == effectKey }
    }

    override fun toString(): String {
        return "EffectSettings(defaultEffect=$defaultAudioEffectV2)"
    }
}

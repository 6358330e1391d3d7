/*
 * Stores an EffectConfigData under a storage key as a JSON object with "key", "config" and "name"
 * fields, and reads it back. The "config" string is kept as a nested JSON object instead of as
 * text. A read returns the supplied default when the entry is absent, has an empty key or config,
 * or cannot be parsed. No selectable candidates are offered.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData

object ImmersiveQualityAudioEffectSettingsConfig : BaseConfig<EffectConfigData>("immersive_quality_audio_effect_config", EffectConfigData(null, null, null), true, SettingsConfigManager) {
    override fun candidates(): List<Option<EffectConfigData>> {
        return emptyList()
    }

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        data: EffectConfigData
    ): EffectConfigData {
        try {
            // An absent entry can come back as the empty default object, which has no "key", so it
            // also ends in the default below.
            val storedObject: JsonObject? = storage.getObject(key, JsonObject::class.java, JsonObject())
            if (storedObject == null) {
                return data
            }
            val effectKey: String? = storedObject.get("key")?.asString
            // The nested object is turned back into its JSON text; a non-object value throws and
            // is handled by the catch.
            val config: String? = storedObject.get("config")?.asJsonObject?.toString()
            val name: String? = storedObject.get("name")?.asString

            // Only key and config must be non-empty, and name may be null; for example
            // {"key":"a","config":{}} gives config "{}" of length 2 and is accepted.
            return if (effectKey == null || effectKey.length == 0 || config == null || config.length == 0) {
                data
            } else {
                EffectConfigData(effectKey, config, name)
            }
        } catch (exc: Exception) {
            // After the error is reported through ensureNotReachHere, the default is returned, so
            // a malformed entry does not escape this method.
            ensureNotReachHere(exc, "ImmersiveQualityAudioEffectSettingsConfig readValueFromStorage error, key: $key")
            return data
        }
    }

    override fun writeValueToStorage(
        storage: ICommonStorage,
        key: String,
        value: EffectConfigData
    ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("key", value.key)
        // The config text must parse as a JSON object so that the read side finds it nested under
        // "config".
        jsonObject.add("config", JsonParser.parseString(value.config).asJsonObject)
        jsonObject.addProperty("name", value.name)

        storage.putObject(key, jsonObject)
    }
}

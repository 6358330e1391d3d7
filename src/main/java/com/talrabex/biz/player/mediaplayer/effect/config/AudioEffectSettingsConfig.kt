/*
 * Stores the list of supported audio effects as a JSON array and rebuilds it on read. Each array
 * element carries key, config and name fields, and each becomes one EffectConfigData. Other config
 * classes reach the parsed list through supportAudioEffect. Reading skips bad entries one at a
 * time. Writing stores either the whole array or nothing.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData

object AudioEffectSettingsConfig : BaseConfig<AudioEffectConfig>(
    key = "audio_effect_config",
    defaultValue = AudioEffectConfig(),
    keepInSession = false,
    configManager = SettingsConfigManager
) {

    private val mHostLogger =
        HostLogger("AudioEffectSettingsConfig", "AudioEffectSettingsConfig")

    /**
     * Because this is lazy, value() runs only once, on first access, so supportAudioEffect keeps
     * that snapshot and does not see later stored changes.
     */
    private val config by lazy { value() }
    const val CONFIG = "config"
    const val KEY = "key"
    const val NAME = "name"

    /**
     * No preset options are offered for this config.
     */
    override fun candidates(): List<Option<AudioEffectConfig>> {
        return listOf()
    }

    val supportAudioEffect
        get() = config.getAudioEffects()

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: AudioEffectConfig
    ): AudioEffectConfig {
        // A missing array yields an empty JsonArray, which gives an empty list rather than the
        // default; only a null result falls back to the default.
        val audioEffectObj =
            storage.getObject(key, JsonArray::class.java, JsonArray()) ?: return default
        val audioEffectList = mutableListOf<EffectConfigData>()
        for (e in audioEffectObj) {
            try {
                // asJsonObject throws for a non-object element, and the catch below logs it and
                // moves to the next element.
                val asJsonObject = e.asJsonObject
                val key = asJsonObject[KEY]?.asString
                // The config field must be a JSON object; it is kept as its serialized string, so
                // {"x":1} becomes "{\"x\":1}".
                val jsonValue = asJsonObject[CONFIG]?.asJsonObject?.toString()
                val name = asJsonObject[NAME]?.asString
                // entries missing a key, config or name are skipped
                if (key.isNullOrEmpty() || jsonValue.isNullOrEmpty() || name.isNullOrEmpty()) continue
                audioEffectList.add(EffectConfigData(key, jsonValue, name))
            } catch (e: Exception) {
                mHostLogger.e { "effect error:$e" }
            }
        }
        // Example: [{"key":"a","config":{"x":1},"name":"A"},{"key":"b"}] yields one
        // EffectConfigData("a", "{\"x\":1}", "A"), because the second entry is skipped.
        return AudioEffectConfig().apply { this.audioEffectList = audioEffectList }
    }

    override fun writeValueToStorage(
        storage: ICommonStorage,
        key: String,
        value: AudioEffectConfig
    ) {
        try {
            // A null list is written as an empty array.
            val audioEffectList = value.audioEffectList ?: emptyList()
            val jsonArr = JsonArray(audioEffectList.size)
            audioEffectList.forEach { data ->
                val jsonObj = JsonObject()
                jsonObj.addProperty(KEY, data.key)
                // If any data.config is not a JSON object, this throws and putObject is never
                // reached, so nothing is written.
                jsonObj.add(CONFIG, JsonParser().parse(data.config).asJsonObject)
                jsonObj.addProperty(NAME, data.name)
                jsonArr.add(jsonObj)
            }
            storage.putObject(key, jsonArr)
        } catch (e: Exception) {
            mHostLogger.e { "write effect error:$e" }
        }
    }
}

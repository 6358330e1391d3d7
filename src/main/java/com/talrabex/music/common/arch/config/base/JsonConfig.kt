/*
 * Stores a Gson JsonObject through getObject and putObject and offers no candidates. The anonymous
 * TypeToken subclass gives getObject the JsonObject type to read.
 */
package com.talrabex.music.common.arch.config.base

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.talrabex.music.common.api.storage.ICommonStorage

/**
 * The default argument runs on each construction, so instances that omit defaultValue never share
 * one empty JsonObject.
 */
abstract class JsonConfig(
    key: String,
    defaultValue: JsonObject = JsonObject(),
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<JsonObject>(key, defaultValue, keepInSession, configManager) {

    override fun candidates(): List<Option<JsonObject>> = emptyList()

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: JsonObject
    ) = storage.getObject(key, object : TypeToken<JsonObject>() {}, default)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: JsonObject) {
        storage.putObject(key, value)
    }
}

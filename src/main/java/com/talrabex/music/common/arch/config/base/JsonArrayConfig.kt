/*
 * Stores a Gson JsonArray through the storage's object accessors and offers no candidate options.
 * The anonymous TypeToken subclass carries the JsonArray type into getObject.
 */
package com.talrabex.music.common.arch.config.base

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonArray
import com.talrabex.music.common.api.storage.ICommonStorage

/**
 * The default argument is evaluated on each constructor call, so every instance left at the
 * default gets its own empty JsonArray rather than a shared one.
 */
abstract class JsonArrayConfig(
    key: String,
    defaultValue: JsonArray = JsonArray(),
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<JsonArray>(key, defaultValue, keepInSession, configManager) {

    override fun candidates(): List<Option<JsonArray>> = emptyList()

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: JsonArray
    ) = storage.getObject(key, object : TypeToken<JsonArray>() {}, default)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: JsonArray) {
        storage.putObject(key, value)
    }
}

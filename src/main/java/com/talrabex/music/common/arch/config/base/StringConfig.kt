/*
 * Binds a String-valued BaseConfig to ICommonStorage's string accessors. Reads return the given
 * default when the storage has no value for the key, and writes replace the stored string.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

abstract class StringConfig(
    key: String,
    defaultValue: String,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<String>(
    key = key,
    defaultValue = defaultValue,
    keepInSession = keepInSession,
    configManager = configManager
) {
    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: String
    ): String {
        return storage.getString(key, default)
    }

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: String) {
        storage.putString(key = key, value = value)
    }
}

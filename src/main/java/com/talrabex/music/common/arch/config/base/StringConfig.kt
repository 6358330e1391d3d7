package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

/**
 * Config whose value is a plain string. The storage's getString supplies the default when the key
 * is absent.
 */
abstract class StringConfig(
    name: String,
    default: String,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<String>(
    name = name,
    defaultValue = default,
    keepInSess = keepInSession,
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

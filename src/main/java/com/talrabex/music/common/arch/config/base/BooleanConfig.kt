/*
 * Boolean-valued config that reads and writes through the storage's getBoolean and putBoolean, and
 * offers a fixed two-entry candidate list: one option for true, then one for false.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

abstract class BooleanConfig(
    key: String,
    defaultValue: Boolean,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<Boolean>(key, defaultValue, keepInSession, configManager) {
    override fun candidates(): List<Option<Boolean>> = listOf(
        Option("开启", true),
        Option("关闭", false)
    )

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        defaultValue: Boolean
    ): Boolean? {
        return storage.getBoolean(key, defaultValue)
    }

    /**
     * Stores value under key unchanged; readValueFromStorage reads it back with the same key.
     */
    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: Boolean) {
        storage.putBoolean(key, value)
    }
}

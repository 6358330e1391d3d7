/*
 * Long-valued config whose storage hooks are getLong and putLong. Candidates are not overridden
 * here, so any options come from BaseConfig or a subclass.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

abstract class LongConfig(
    key: String,
    defaultValue: Long,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<Long>(key, defaultValue, keepInSession, configManager) {

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        defaultValue: Long
    ): Long? = storage.getLong(key, defaultValue)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: Long) {
        storage.putLong(key, value)
    }
}

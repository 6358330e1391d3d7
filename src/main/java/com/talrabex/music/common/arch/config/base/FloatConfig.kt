/*
 * Float-valued config whose storage hooks call getFloat and putFloat. Candidates are not
 * overridden here, so option lists come from BaseConfig or a subclass.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

abstract class FloatConfig(
    key: String,
    defaultValue: Float,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<Float>(key, defaultValue, keepInSession, configManager) {

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        defaultValue: Float
    ): Float? = storage.getFloat(key, defaultValue)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: Float) {
        storage.putFloat(key, value)
    }
}

/*
 * Double-valued config that maps the storage hooks onto getDouble and putDouble. It does not
 * override candidates, so any option list comes from BaseConfig or a subclass.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

abstract class DoubleConfig(
    key: String,
    defaultValue: Double,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<Double>(key, defaultValue, keepInSession, configManager) {

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        defaultValue: Double
    ): Double? = storage.getDouble(key, defaultValue)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: Double) {
        storage.putDouble(key, value)
    }
}

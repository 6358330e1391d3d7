/*
 * Int-valued config that reads with getInt and writes with putInt. It leaves candidates to
 * BaseConfig or a subclass, since it does not override them here.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage

abstract class IntConfig(
    key: String,
    defaultValue: Int,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<Int>(key, defaultValue, keepInSession, configManager) {

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        defaultValue: Int
    ): Int? = storage.getInt(key, defaultValue)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: Int) {
        storage.putInt(key, value)
    }
}

/*
 * Generic object config whose candidates come from the constructor and whose storage goes through
 * getObject with a TypeToken. Unlike its siblings, configManager has no default.
 */
package com.talrabex.music.common.arch.config.base

import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage

/**
 * The default TypeToken is built from defaultValue's runtime class, so generic arguments are lost;
 * a generic default such as a List needs an explicit token.
 */
open class ObjectConfig<T : Any>(
    key: String,
    private val defaultValue: T,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager,
    private val typeToken: TypeToken<T> = TypeToken.get(defaultValue.javaClass) as TypeToken<T>,
    private val candidates: List<Option<T>> = emptyList()
) : BaseConfig<T>(key, defaultValue, keepInSession, configManager) {

    override fun candidates(): List<Option<T>> = candidates

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: T
    ) = storage.getObject(key, typeToken, default)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: T) {
        storage.putObject(key, value)
    }
}

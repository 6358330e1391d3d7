/*
 * Persists a string-keyed map as a single stored object using a subclass-supplied TypeToken. It
 * gives subclasses lookups of single entries and the current key set.
 */
package com.talrabex.music.common.arch.config.base

import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.util.ensureNotReachHere

abstract class MapConfig<T>(
    key: String,
    defaultValue: Map<String, T>,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<Map<String, T>>(key, defaultValue, keepInSession, configManager) {
    /**
     * Looks up key in the current value(). An absent key or a null entry leaves defaultValue.
     * Other throwables go to ensureNotReachHere, and defaultValue is returned after that.
     */
    protected fun getElementValue(key: String, defaultValue: T): T {
        var default = defaultValue

        try {
            value()[key]?.run {
                default = this
            }
        } catch (e: ClassCastException) {
            // 类型不匹配时使用默认值
        } catch (e: Throwable) {
            ensureNotReachHere(e)
        }

        return default
    }

    protected val keys: Set<String> get() = value().keys

    /**
     * Subclasses supply this because T is erased at runtime, and getObject needs the full map
     * type.
     */
    abstract val typeToken: TypeToken<Map<String, T>>

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: Map<String, T>
    ) = storage.getObject(key, typeToken, default)

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: Map<String, T>) {
        storage.putObject(key, value)
    }
}

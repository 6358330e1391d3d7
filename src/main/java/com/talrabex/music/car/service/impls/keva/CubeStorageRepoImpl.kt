/*
 * Wraps one named Keva repository behind CubeStorageRepo and reads and writes Int, Long, Boolean
 * and String values by key. The runtime type of the default or stored value picks the typed Keva
 * getter or setter. Any other type, including a null value, throws IllegalArgumentException.
 */
package com.talrabex.music.car.service.impls.keva

import com.bytedance.keva.Keva
import com.talrabex.music.car.service.api.storage.CubeStorageMode
import com.talrabex.music.car.service.api.storage.CubeStorageRepo

class CubeStorageRepoImpl(repoName: String, @CubeStorageMode mode: Int) : CubeStorageRepo {
    /**
     * Only mode 0 passes through unchanged; any other mode, such as 2, opens the repo with mode 1.
     */
    private val storage = Keva.getRepo(
        repoName,
        if (mode == 0) 0 else 1
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(key: String, defaultValue: T): T {
        // Null is not an instance of any listed type, so a null defaultValue goes to the else
        // branch and throws.
        val result: Any? = when (defaultValue) {
            is Int -> storage.getInt(key, defaultValue)
            is Long -> storage.getLong(key, defaultValue)
            is Boolean -> storage.getBoolean(key, defaultValue)
            is String -> storage.getString(key, defaultValue)
            else -> throw IllegalArgumentException("[getValueWithDefault] doesn't support this type.")
        }
        // The cast is unchecked because T is erased; it matches because the getter was chosen by
        // the type of defaultValue.
        return result as T
    }

    override fun <T> storeValue(key: String, value: T) {
        // Uses the same type dispatch as getValue, so an unsupported or null value throws before
        // anything is stored.
        when (value) {
            is Int -> storage.storeInt(key, value)
            is Long -> storage.storeLong(key, value)
            is Boolean -> storage.storeBoolean(key, value)
            is String -> storage.storeString(key, value)
            else -> throw IllegalArgumentException("[storeValue] doesn't support this type.")
        }
    }
}

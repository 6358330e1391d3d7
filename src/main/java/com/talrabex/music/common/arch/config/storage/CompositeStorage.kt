/*
 * Presents an ordered list of ICommonStorage instances as one storage. Each read goes to the first
 * storage in list order that contains the key, so earlier entries take precedence, and the
 * caller's default is returned when no storage has the key. Writes, deletes and clears go to every
 * member. getAll merges all the maps, with the earlier entry winning for each key. With an empty
 * list, reads return their defaults and writes do nothing.
 */
package com.talrabex.music.common.arch.config.storage

import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage
import java.lang.reflect.Type

class CompositeStorage(private val mStorage: List<ICommonStorage>) : ICommonStorage {

    /**
     * Only contains() decides the match. With [A, B] and the key held in both, A answers even if
     * B's copy is the one with the expected type.
     */
    private fun findStorage(key: String): ICommonStorage? {
        return mStorage.firstOrNull { it.contains(key) }
    }

    override fun clearStorage() {
        mStorage.forEach { it.clearStorage() }
    }

    override fun contains(key: String): Boolean {
        return mStorage.any { it.contains(key) }
    }

    override fun delete(key: String) {
        // Deleting from every member keeps a stale copy in a later storage from surfacing through
        // findStorage.
        mStorage.forEach { it.delete(key) }
    }

    override fun getAll(): MutableMap<String, out Any> {
        val result = mutableMapOf<String, Any>()
        mStorage.forEach {
            it.getAll().forEach { (key, v) ->
                if (!result.containsKey(key)) {
                    result[key] = v!!
                }
            }
        }
        return result
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return findStorage(key)?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return findStorage(key)?.getDouble(key, defaultValue) ?: defaultValue
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return findStorage(key)?.getFloat(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return findStorage(key)?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return findStorage(key)?.getLong(key, defaultValue) ?: defaultValue
    }

    override fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T?): T? {
        val storage = findStorage(key)
        // Like the typed getters above, every getObject variant falls back to defaultValue when no
        // member contains the key.
        return if (storage != null) storage.getObject(key, clazz, defaultValue) else defaultValue
    }

    override fun <T> getObjectWithoutEnsure(
        key: String,
        type: Type,
        defaultValue: T?
    ): T? {
        val storage = findStorage(key)
        return if (storage != null) storage.getObjectWithoutEnsure(key, type, defaultValue) else defaultValue
    }

    override fun getString(key: String, defaultValue: String): String {
        return findStorage(key)?.getString(key, defaultValue) ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        // Each put writes into every member, so with [A, B] putBoolean("k", true) sets k in both,
        // and later reads are answered by A.
        mStorage.forEach { it.putBoolean(key, value) }
    }

    override fun putDouble(key: String, value: Double) {
        mStorage.forEach { it.putDouble(key, value) }
    }

    override fun putFloat(key: String, value: Float) {
        mStorage.forEach { it.putFloat(key, value) }
    }

    override fun putInt(key: String, value: Int) {
        mStorage.forEach { it.putInt(key, value) }
    }

    override fun putLong(key: String, value: Long) {
        mStorage.forEach { it.putLong(key, value) }
    }

    override fun putObject(key: String, obj: Any) {
        mStorage.forEach { it.putObject(key, obj) }
    }

    override fun putString(key: String, value: String) {
        mStorage.forEach { it.putString(key, value) }
    }

    override fun <T> getObject(
        key: String,
        type: Type,
        defaultValue: T?
    ): T? {
        val storage = findStorage(key)
        return if (storage != null) storage.getObject<T>(key, type, defaultValue) else defaultValue
    }

    override fun <T> getObject(
        key: String,
        type: TypeToken<T>,
        defaultValue: T?
    ): T? {
        val storage = findStorage(key)
        return if (storage != null) storage.getObject(key, type, defaultValue) else defaultValue
    }
}

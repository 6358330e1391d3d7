/*
 * Declares a string-keyed store with paired typed getters and setters, where each getter takes a
 * fallback value, plus delete, a map of all entries and clearing of the whole store. Objects are
 * read back by TypeToken, Class or Type, and the object getters default their fallback to null.
 */
package com.talrabex.music.common.api.storage

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

interface ICommonStorage {
    fun contains(key: String): Boolean
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)

    fun getInt(key: String, defaultValue: Int): Int
    fun putInt(key: String, value: Int)

    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)

    fun getDouble(key: String, defaultValue: Double): Double
    fun putDouble(key: String, value: Double)

    fun getFloat(key: String, defaultValue: Float): Float
    fun putFloat(key: String, value: Float)

    fun delete(key: String)

    fun getAll(): Map<String, Any>

    fun <T> getObject(key: String, type: TypeToken<T>, defaultValue: T? = null): T?
    fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T? = null): T?
    fun <T> getObject(key: String, type: Type, defaultValue: T? = null): T?

    fun <T> getObjectWithoutEnsure(key: String, type: Type, defaultValue: T? = null): T?
    fun putObject(key: String, value: Any)


    fun clearStorage()
}

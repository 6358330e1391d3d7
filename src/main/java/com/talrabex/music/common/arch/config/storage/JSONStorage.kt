/*
 * Gives a read-only ICommonStorage view over an org.json JSONObject. Primitive getters map to
 * JSONObject's opt methods, which return the given default when the key is absent or cannot be
 * converted. Object getters parse the key's value with JSONUtil. Every put, delete and
 * clearStorage call does nothing, so values written through this storage are dropped. Inside a
 * CompositeStorage it can answer reads but never takes in updates.
 */
package com.talrabex.music.common.arch.config.storage

import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.util.json.JSONUtil
import org.json.JSONObject
import java.lang.reflect.Type

class JSONStorage(private val mJson: JSONObject) : ICommonStorage {

    override fun clearStorage() {
    }

    override fun contains(key: String): Boolean {
        return mJson.has(key)
    }

    override fun delete(key: String) {

    }

    override fun getAll(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        mJson.keys().forEach {
            // opt returns null only for absent keys, so JSON null entries stay in the map as
            // JSONObject.NULL.
            mJson.opt(it)?.let { value -> map[it] = value }
        }
        return map
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mJson.optBoolean(key, defaultValue)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return mJson.optDouble(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        // The value is read as a double and narrowed, so 0.1 comes back as the nearest Float.
        return mJson.optDouble(key, defaultValue.toDouble()).toFloat()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mJson.optInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mJson.optLong(key, defaultValue)
    }

    override fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T?): T? {
        // The key's value is taken as a JSON string and parsed, and a null parse result falls back
        // to defaultValue.
        return JSONUtil.fromJson(mJson.optString(key), clazz) ?: defaultValue
    }

    override fun <T> getObjectWithoutEnsure(key: String, type: Type, defaultValue: T?): T? {
        TODO("Not yet implemented")
    }

    override fun getString(key: String, defaultValue: String): String {
        return mJson.optString(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
    }

    override fun putDouble(key: String, value: Double) {
    }

    override fun putFloat(key: String, value: Float) {
    }

    override fun putInt(key: String, value: Int) {
    }

    override fun putLong(key: String, value: Long) {
    }

    override fun putObject(key: String, obj: Any) {
    }

    override fun putString(key: String, value: String) {
    }

    override fun <T> getObject(key: String, type: Type, defaultValue: T?): T? {
        return JSONUtil.fromJson(mJson.optString(key), type) ?: defaultValue
    }

    override fun <T> getObject(key: String, type: TypeToken<T>, defaultValue: T?): T? {
        // The TypeToken is unwrapped to its Type so the same parse path as the Type overload is
        // used.
        return JSONUtil.fromJson(mJson.optString(key), type.type) ?: defaultValue
    }

}

/*
 * A read-only ICommonStorage view over a SettingsResponse's settingsData map; every put, delete
 * and clear is a no-op. Object getters serialize the stored value back to JSON and parse it into
 * the requested class or type. They return the default when the key is missing or parsing yields
 * null. Numeric getters only accept values stored as Double and convert from there.
 */
package com.talrabex.music.open.sdk.init.config

import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.settings.SettingsResponse
import com.talrabex.music.common.arch.util.json.JSONUtil
import java.lang.reflect.Type

class SettingsStorage(private val mResponse: SettingsResponse) : ICommonStorage {

    /**
     * Taken once at construction; later changes to the response object are not re-read.
     */
    private val mData = mResponse.settingsData


    /**
     *------------------------- 不支持的方法 -------------------------
     */
    override fun putObject(key: String, obj: Any) {
    }

    override fun putFloat(key: String, value: Float) {
    }

    override fun putInt(key: String, value: Int) {
    }

    override fun putDouble(key: String, value: Double) {
    }

    override fun putString(key: String, value: String) {
    }

    override fun putBoolean(key: String, value: Boolean) {
    }

    override fun putLong(key: String, value: Long) {
    }

    override fun delete(key: String) {
    }

    override fun clearStorage() {
    }


    /**
     *------------------------- Read -------------------------
     */


    override fun <T : Any?> getObject(key: String, clazz: Class<T>, defaultValue: T?): T? {
        // For example, a stored map {"a":1.0} becomes the JSON text {"a":1.0}, which is then
        // parsed into clazz.
        val data = mData[key] ?: return defaultValue
        return JSONUtil.fromJson(JSONUtil.toJson(data), clazz) ?: defaultValue
    }

    override fun <T : Any?> getObject(key: String, type: TypeToken<T>, defaultValue: T?): T? {
        val data = mData[key] ?: return defaultValue
        return JSONUtil.fromJson<T>(JSONUtil.toJson(data), type.type) ?: defaultValue
    }

    override fun <T : Any?> getObject(key: String, type: Type, defaultValue: T?): T? {
        val data = mData[key] ?: return defaultValue
        return JSONUtil.fromJson<T>(JSONUtil.toJson(data), type) ?: defaultValue
    }

    /**
     * Identical to the Type overload above in this class.
     */
    override fun <T : Any?> getObjectWithoutEnsure(key: String, type: Type, defaultValue: T?): T? {
        val data = mData[key] ?: return defaultValue
        return JSONUtil.fromJson<T>(JSONUtil.toJson(data), type) ?: defaultValue
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return ((mData[key] as? Double)?.toFloat()) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        // toInt truncates, so 3.9 gives 3; a value held as Int or Long fails the Double cast and
        // returns defaultValue.
        return ((mData[key] as? Double)?.toInt()) ?: defaultValue
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return ((mData[key] as? Double)) ?: defaultValue
    }

    override fun getString(key: String, defaultValue: String): String {
        // There is no conversion: a number or boolean stored under the key yields defaultValue.
        return ((mData[key] as? String)) ?: defaultValue
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return ((mData[key] as? Boolean)) ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        // Goes through Double, so whole numbers above 2^53 lose precision.
        return ((mData[key] as? Double)?.toLong()) ?: defaultValue
    }

    override fun contains(key: String): Boolean {
        return mData.contains(key)
    }

    override fun getAll(): Map<String, Any> {
        // Returns the same map object held in mData.
        return mData
    }

}

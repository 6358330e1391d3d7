package com.talrabex.music.common.keva.impl

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import java.lang.reflect.Type

/**
 * Storage client over the key-value store: one repo per storage name; objects are kept as JSON
 * strings, doubles as their raw long bits.
 */
class CommonKevaStorageClientImpl : ICommonStorageClient {

    override fun init(depend: ILunaDepend) {
        KevaBuilder.getInstance().setContext(depend.getAppInfo().mContext)
    }

    override fun getStorage(name: String, mode: Int): ICommonStorage = KevaStorage(Keva.getRepo(name, mode))

    private class KevaStorage(private val repo: Keva) : ICommonStorage {
        override fun contains(key: String): Boolean = repo.contains(key)
        override fun getString(key: String, defaultValue: String): String = repo.getString(key, defaultValue)
        override fun putString(key: String, value: String) = repo.storeString(key, value)
        override fun getBoolean(key: String, defaultValue: Boolean): Boolean = repo.getBoolean(key, defaultValue)
        override fun putBoolean(key: String, value: Boolean) = repo.storeBoolean(key, value)
        override fun getInt(key: String, defaultValue: Int): Int = repo.getInt(key, defaultValue)
        override fun putInt(key: String, value: Int) = repo.storeInt(key, value)
        override fun getLong(key: String, defaultValue: Long): Long = repo.getLong(key, defaultValue)
        override fun putLong(key: String, value: Long) = repo.storeLong(key, value)
        override fun getDouble(key: String, defaultValue: Double): Double =
            if (repo.contains(key)) java.lang.Double.longBitsToDouble(repo.getLong(key, 0L)) else defaultValue
        override fun putDouble(key: String, value: Double) = repo.storeLong(key, java.lang.Double.doubleToRawLongBits(value))
        override fun getFloat(key: String, defaultValue: Float): Float = repo.getFloat(key, defaultValue)
        override fun putFloat(key: String, value: Float) = repo.storeFloat(key, value)
        override fun delete(key: String) = repo.erase(key)

        @Suppress("UNCHECKED_CAST")
        override fun getAll(): Map<String, Any> = repo.all.filterValues { it != null } as Map<String, Any>

        override fun <T> getObject(key: String, type: TypeToken<T>, defaultValue: T?): T? =
            getObject(key, type.type, defaultValue)

        override fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T?): T? =
            getObject(key, clazz as Type, defaultValue)

        override fun <T> getObject(key: String, type: Type, defaultValue: T?): T? {
            val json = repo.getString(key, null) ?: return defaultValue
            return JSONUtil.fromJson<T>(json, type) ?: defaultValue
        }

        override fun <T> getObjectWithoutEnsure(key: String, type: Type, defaultValue: T?): T? {
            val json = repo.getString(key, null) ?: return defaultValue
            return try {
                JSONUtil.gson.fromJson<T>(json, type) ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }

        override fun putObject(key: String, value: Any) = repo.storeString(key, JSONUtil.toJson(value))

        override fun clearStorage() = repo.clear()
    }
}

/*
 * Builds one shared Gson lazily on the first access to gson and wraps it in conversion helpers
 * that fall back to an empty string, an empty object, a default or null on failure. Callers queue
 * GsonBuilder callbacks through addGsonTypeAdapterProvider and adapters through
 * registerTypeAdapter before that first access. initGson lets PlayerGsonTypeAdapterRegister add
 * its adapters first, then runs the callbacks in insertion order, then registers every collected
 * adapter on the builder. After initGson has run, further callbacks or adapters do not reach the
 * built instance.
 */
package com.talrabex.player.impl.util

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.talrabex.player.api.util.PlayerGsonTypeAdapterRegister
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * json util
 */
object JSONUtil {

    /**
     * Kotlin's default lazy is synchronized, so initGson runs once even when several threads touch
     * gson at the same time.
     */
    val gson: Gson by lazy { initGson() }
    private val mCustomTypeAdapterMap = mutableMapOf<Type, Any>()
    private var mHasGsonInit = false
    private val mGsonTypeAdapterProviders = mutableListOf<(GsonBuilder) -> Unit>()

    private fun initCustomTypeAdapterMap() {
        mCustomTypeAdapterMap.putAll(mutableMapOf())
    }

    internal fun initGson(): Gson {
        PlayerGsonTypeAdapterRegister().registerGsonTypeAdapters(register = { type, any ->
            registerTypeAdapter(type, any)
        })
        // Snake-case naming maps a field userName to the key user_name, and HTML escaping is off,
        // so characters such as < stay literal in the output.
        val gsonBuilder = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping()
        mGsonTypeAdapterProviders.forEach { provider -> provider.invoke(gsonBuilder) }
        initCustomTypeAdapterMap()
        mCustomTypeAdapterMap.keys.forEach {
            val instance = mCustomTypeAdapterMap[it]
            gsonBuilder.registerTypeAdapter(it, instance)
        }
        // Once this flag is set, addGsonTypeAdapterProvider treats any further addition as too
        // late.
        mHasGsonInit = true
        return gsonBuilder.create()
    }

    /**
     * provider the [GsonBuilder] must be been called before of [gson] in global init process
     */
    fun addGsonTypeAdapterProvider(provider: (GsonBuilder) -> Unit) {
        if (mHasGsonInit) {
            ensureNotReachHere("Gson 已经完成了初始化 添加无效")
        }
        // Lambdas compare by identity here, so passing the same function instance twice stores it
        // once.
        if (!mGsonTypeAdapterProviders.contains(provider)) {
            mGsonTypeAdapterProviders.add(provider)
        }
    }

    /**
     * Removing a callback after gson has been built leaves the built instance unchanged.
     */
    fun removeGsonTypeAdapterProvider(provider: (GsonBuilder) -> Unit) {
        mGsonTypeAdapterProviders.remove(provider)
    }

    /**
     * This is true only when the registered value is a TypeAdapter, not some other adapter kind
     * stored in the same map.
     */
    fun isCustomAdapterType(type: Type): Boolean {
        return mCustomTypeAdapterMap[type] is TypeAdapter<*>
    }

    fun registerTypeAdapter(type: Type, typeAdapter: Any) {
        mCustomTypeAdapterMap[type] = typeAdapter
    }

    /**
     * Only top-level keys whose value is null or an empty string are dropped, so {"a":"","b":1}
     * becomes {"b":1}, while nested objects are kept as they are.
     */
    fun toJSONObject(src: Any): JSONObject {
        val objStr = toJson(src)
        val jsonObject = JSONObject(objStr)
        val ite = jsonObject.keys()
        while (ite.hasNext()) {
            val key = ite.next()
            val value = jsonObject[key]
            if (value == null || value is String && value.isEmpty()) {
                ite.remove()
                jsonObject.remove(key)
            }
        }
        return jsonObject
    }

    fun toJson(src: Any, from: String = ""): String {
        return try {
            // Catching Throwable means errors as well as exceptions end in an empty string.
            gson.toJson(src) ?: ""
        } catch (e: Throwable) {
            ensureNotReachHere(e, "toJson failed,  src: ${src.javaClass.name}, from: $from")
            ""
        }
    }

    fun toJson(src: Any, typeOfSrc: Type, from: String = ""): String {
        return try {
            gson.toJson(src, typeOfSrc) ?: ""
        } catch (e: Exception) {
            ensureNotReachHere(e)
            ""
        }
    }

    fun toJsonObject(src: Any): JsonObject {
        return try {
            // If the source serializes to an array or a primitive, the cast fails and an empty
            // JsonObject is returned.
            gson.toJsonTree(src) as JsonObject
        } catch (ex: Exception) {
            ensureNotReachHere(ex, "toJsonObject failed, src: ${src.javaClass.name}")
            return JsonObject()
        }
    }

    fun <T> fromJson(jsonString: String, type: Type): T? {
        return try {
            gson.fromJson(jsonString, type)
        } catch (e: Exception) {
            ensureNotReachHere(e, "fromJson class failed, type:$type, data:$jsonString")
            null
        }
    }

    fun <T> fromJson(json: JsonElement, type: Type): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            ensureNotReachHere(e, "fromJson JsonElement failed. $json")
            null
        }
    }

    fun <T> fromJson(jsonString: String, classOfT: Class<T>): T? {
        return try {
            gson.fromJson(jsonString, classOfT)
        } catch (e: Throwable) {
            ensureNotReachHere(e, "fromJson class failed, class:$classOfT, data:$jsonString")
            null
        }
    }

    fun <T> fromJson(json: JsonElement, classOfT: Class<T>): T? {
        return try {
            gson.fromJson(json, classOfT)
        } catch (e: Exception) {
            ensureNotReachHere(e)
            null
        }
    }

    /**
     * Text that org.json cannot parse returns defaultValue, which is a fresh empty JSONObject
     * unless the caller supplies one.
     */
    fun fromJson(json: String, defaultValue: JSONObject = JSONObject()): JSONObject? {
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            ensureNotReachHere(e, "json: $json")
            defaultValue
        }
    }
}

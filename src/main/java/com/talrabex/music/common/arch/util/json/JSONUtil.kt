/*
 * Owns the app's shared Gson instance, built lazily from two sources registered beforehand. One
 * source is builder callbacks from addGsonTypeAdapterProvider; the other is per-type adapters from
 * registerTypeAdapter. The first read of gson runs initGson, which applies both sources and sets
 * mHasGsonInit. Later registrations are still stored but never reach the built instance. The
 * toJson and fromJson wrappers catch failures, report them through ensureNotReachHere, and then
 * return an empty string, null or a default object.
 */
package com.talrabex.music.common.arch.util.json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.talrabex.music.common.arch.util.ensureNotReachHere

import java.lang.reflect.Type

import org.json.JSONObject

object JSONUtil {
    /**
     * Values are passed unchanged to GsonBuilder.registerTypeAdapter, so each must be a kind of
     * adapter Gson accepts there. Insertion order is kept and becomes the registration order on
     * the builder.
     */
    internal val mCustomTypeAdapterMap: LinkedHashMap<Type, Any> = LinkedHashMap()

    private val mGsonTypeAdapterProviders = ArrayList<(GsonBuilder.() -> Unit)>()

    /**
     * Set only at the end of initGson. It lets the two registration methods detect calls made
     * after the build.
     */
    private var mHasGsonInit = false

    private fun initCustomTypeAdapterMap() {

    }

    internal fun initGson(): Gson {
        val builder = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping().enableComplexMapKeySerialization()
        mGsonTypeAdapterProviders.forEach { it.invoke(builder) }
        // Callbacks have already run at this point. An empty list is reported, but the build still
        // goes on.
        if (mGsonTypeAdapterProviders.isEmpty()) {
            ensureNotReachHere("No GsonTypeAdapterProvider registered before init")
        }
        initCustomTypeAdapterMap()
        // Per-type adapters are registered after the provider callbacks. Gson gives later
        // registrations precedence, so a table entry wins over a provider's adapter for the same
        // type.
        mCustomTypeAdapterMap.keys.forEach {
            builder.registerTypeAdapter(it, mCustomTypeAdapterMap[it])
        }
        mHasGsonInit = true
        return builder.create()
    }

    /**
     * Kotlin's lazy is synchronized by default, so initGson runs once even if several threads read
     * gson at the same time.
     */
    val gson: Gson by lazy {
        initGson()
    }

    /**
     * Built without the providers, the custom table or complex map keys, so registered adapters
     * never affect output from this instance.
     */
    val gson4ThirdParty: Gson by lazy {
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping().create()
    }

    fun addGsonTypeAdapterProvider(provider: GsonBuilder.() -> Unit) {
        if (mHasGsonInit) {
            ensureNotReachHere("Gson 已经完成了初始化 添加无效")
        }
        // contains uses equals, so passing the same function object twice adds it only once.
        if (!mGsonTypeAdapterProviders.contains(provider)) mGsonTypeAdapterProviders.add(provider)
    }

    fun <T> fromJson(jsonString: String, type: Type): T? {
        return try {
            gson.fromJson(jsonString, type)
        } catch (e: Exception) {
            ensureNotReachHere(e, "fromJson class failed, type:$type, data:$jsonString")
            null
        }
    }

    /**
     * Returns true only for table entries that are TypeAdapter instances. Unregistered types and
     * entries of any other adapter kind return false.
     */
    fun isCustomAdapterType(type: Type): Boolean = mCustomTypeAdapterMap[type] is TypeAdapter<*>

    fun registerTypeAdapter(type: Type, typeAdapter: Any) {
        if (mHasGsonInit) {
            ensureNotReachHere("Gson 已经完成了初始化 添加无效")
        }
        mCustomTypeAdapterMap[type] = typeAdapter
    }

    fun removeGsonTypeAdapterProvider(provider: GsonBuilder.() -> Unit) {
        // After gson is built, removal changes only the list, not the instance.
        mGsonTypeAdapterProviders.remove(provider)
    }

    fun toJSONObject(src: Any): JSONObject {
        // The object is built by round-tripping through the Gson string, and only top-level keys
        // are filtered. For example, {"a":"","b":{"c":""},"d":1} becomes {"b":{"c":""},"d":1}.
        val json = JSONObject(toJson(src))
        val keyIter = json.keys()
        while (keyIter.hasNext()) {
            val key = keyIter.next()
            val item = json[key]
            // drop null values and empty strings
            if (item != null && !(item is String && item.isEmpty())) continue
            keyIter.remove()
            json.remove(key)
        }
        return json
    }

    /**
     * from only labels the failure report. If serialization throws, the method returns the empty
     * string.
     */
    fun toJson(src: Any, from: String = ""): String {
        var jsonString = ""
        try {
            jsonString = gson.toJson(src) ?: ""
        } catch (e: Throwable) {
            ensureNotReachHere(e, "toJson failed,  src: ${src.javaClass.name}, from: $from")
        }
        return jsonString
    }

    fun toJson4ThirdParty(src: Any, from: String = ""): String {
        var jsonString = ""
        try {
            jsonString = gson4ThirdParty.toJson(src) ?: ""
        } catch (e: Throwable) {
            ensureNotReachHere(e, "toJson failed,  src: ${src.javaClass.name}, from: $from")
        }
        return jsonString
    }

    /**
     * If src serializes to an array or a primitive, the cast fails and the caller gets an empty
     * JsonObject, with no report.
     */
    fun toJsonObject(src: Any): JsonObject {
        return try {
            gson.toJsonTree(src) as JsonObject
        } catch (e: Exception) {
            JsonObject()
        }
    }

    /**
     * typeOfSrc keeps generic type information that src.javaClass loses, such as the element type
     * of List<Track>.
     */
    fun toJson(src: Any, typeOfSrc: Type, from: String = ""): String = try {
        gson.toJson(src, typeOfSrc) ?: ""
    } catch (e: Exception) {
        ensureNotReachHere(e)
        ""
    }

    fun <T> fromJson(jsonString: String, classOfT: Class<T>): T? = try {
        gson.fromJson(jsonString, classOfT)
    } catch (e: Throwable) {
        ensureNotReachHere(e, "fromJson class failed, class:$classOfT, data:$jsonString")
        null
    }

    fun <T> fromJson(json: JsonElement, type: Type): T? = try {
        val time = System.currentTimeMillis()
        gson.fromJson(json, type)
    } catch (e: Exception) {
        ensureNotReachHere(e, "fromJson JsonElement failed. $json")
        null
    }

    fun <T> fromJson(json: JsonElement, classOfT: Class<T>): T? = try {
        gson.fromJson(json, classOfT)
    } catch (e: Exception) {
        ensureNotReachHere(e)
        null
    }

    /**
     * When no default is passed, a new empty JSONObject is created on each call, so callers never
     * share a mutable fallback.
     */
    fun fromJson(json: String, defaultValue: JSONObject = JSONObject()): JSONObject {
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            ensureNotReachHere(e, "json: $json")
            defaultValue
        }
    }
}

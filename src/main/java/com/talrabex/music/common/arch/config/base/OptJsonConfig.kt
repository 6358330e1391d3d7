/*
 * Stores a config value as a Gson JsonObject and turns it, on demand, into a typed object that
 * callers read through getRealObj. readValueFromStorage and writeValueToStorage link BaseConfig's
 * storage hooks to ICommonStorage's object getter and setter. The parsed object is cached in
 * cacheObj. onValueChanged marks that cache stale unless keepInSession is set, so the next
 * getRealObj call parses the current JSON again.
 */
package com.talrabex.music.common.arch.config.base

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.util.json.JSONUtil

/**
 * 基于 JSON 数据的对象配置
 *
 *
 * 关键逻辑：持有配置的 value 解析出的对象，使其成对象的属性来使用
 *
 * 如果配置的 value 不需要在进程里面保持，则通过 onValueChanged() 来标记缓存对象过期
 *
 * 注意：配置的 value 不是类的基本类型时，需要用到该 OptJsonConfig
 *
 **/
abstract class OptJsonConfig(
    key: String,
    defaultValue: JsonObject = JsonObject(),
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) : BaseConfig<JsonObject>(
    key = key,
    defaultValue = defaultValue,
    keepInSession = keepInSession,
    configManager = configManager
) {
    companion object {
        var launchStateJsonCostTime = 0L
    }

    val keepInSession = keepInSession

    /**
     * 配置的 value 对象的缓存
     */
    var cacheObj: Any? = null

    var isCacheObjOutDated: Boolean = false

    /**
     * 获取实际的配置 value 对象
     */
    inline fun <reified R> getRealObj(defaultVal: R? = null): R? {
        System.currentTimeMillis()
        // The safe cast uses the reified R, so a cached object of a different type counts as a
        // miss and forces a new parse.
        val cached = cacheObj as? R
        if (cached != null && !isCacheObjOutDated) {
            return cached
        }
        // The flag is cleared before the read, so a change reported after this point marks the new
        // cache stale again.
        isCacheObjOutDated = false
        val jsonObj: JsonObject = value()
        // An anonymous TypeToken subclass keeps R's full generic type, such as List<Foo>, for
        // Gson.
        val type = object : TypeToken<R>() {}.type
        cacheObj = JSONUtil.fromJson<R>(jsonObj, type)
        // If the parse gives null or a non-R result, defaultVal is returned and the next call
        // parses again.
        return cacheObj as? R ?: defaultVal
    }

    override fun candidates(): List<Option<JsonObject>> {
        return emptyList()
    }

    override fun onValueChanged(oldValue: JsonObject?, newValue: JsonObject?) {
        // With keepInSession the cached object lives on after value changes for the rest of the
        // process.
        if (!keepInSession) {
            isCacheObjOutDated = true
        }
        super.onValueChanged(oldValue, newValue)
    }

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: JsonObject
    ): JsonObject {
        return storage.getObject(
            key = key,
            type = object : TypeToken<JsonObject>() {},
            defaultValue = default
        )
            ?: default
    }

    /**
     * The visibility is widened to public because the public inline getRealObj cannot call a
     * protected member.
     */
    public override fun value(): JsonObject {
        return super.value()
    }

    /**
     * 存储配置的 value 值的函数
     */
    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: JsonObject) {
        storage.putObject(key, value)
    }
}

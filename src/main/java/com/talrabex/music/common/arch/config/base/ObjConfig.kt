/*
 * Keeps an object of dataType as JSON text in an inner StringConfig. It parses on first read and
 * caches the result until that config reports a change.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.util.json.toJson

open class ObjConfig<R : Any>(
    name: String,
    private val dataType: Class<R>,
    val keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager
) {
    private var cacheValue: R? = null

    val realConfig: StringConfig = object : StringConfig(
        name,
        "{}",
        keepInSession,
        configManager
    ) {
        override fun candidates(): List<Option<String>> {
            return emptyList()
        }
    }

    init {
        // Passing false skips an immediate call; the listener only drops the cache, so the next
        // read parses again.
        realConfig.addOnValueChangeListener(false) {
            cacheValue = null
        }
    }

    open fun candidates(): List<Option<String>> = emptyList()

    /**
     * 清除config
     */
    fun clear() {
        cacheValue = null
        realConfig.setValue("{}", true)
    }

    var value: R
        get() {
            cacheValue?.let { return it }
            // The !! throws NullPointerException if fromJson returns null for the stored text.
            val value: R = JSONUtil.fromJson(realConfig.value(), dataType)!!
            cacheValue = value
            return value
        }
        set(value) {
            // The cache is not touched here; the listener registered in init resets it.
            realConfig.setValue(value.toJson(), true)
        }
}

package com.talrabex.music.common.arch.config.base

import com.google.gson.reflect.TypeToken
import kotlin.reflect.KProperty

/**
 * Config 对象的委托类
 *
 * 代码示例：
 * ```
 * object TestObjectConfigDelegate {
 *
 *     private var testConfig by ObjectConfigDelegate(
 *         name = "TestConfigName",
 *         defaultValue = Config(name = "default", value = 1)
 *     )
 *
 *     fun getValue(): Config {
 *         return testConfig
 *     }
 *
 *     fun setValue(value: Config) {
 *         testConfig = value
 *     }
 *
 * }
 *
 **/
class ObjectConfigDelegate<V : Any>(
    name: String,
    defaultValue: V,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager = DefaultConfigManager,
    typeToken: TypeToken<V> = TypeToken.get(defaultValue.javaClass),
    candidates: List<Option<V>> = emptyList()
) {
    /**
     * Built once per delegate. The default typeToken comes from defaultValue's runtime class, so
     * generic values such as lists need an explicit typeToken.
     */
    val objConfig = ObjectConfig<V>(
        key = name,
        defaultValue = defaultValue,
        keepInSession = keepInSession,
        configManager = configManager,
        typeToken = typeToken,
        candidates = candidates
    )

    /**
     * thisRef and property are ignored. The name passed to the constructor, not the property name,
     * selects the stored entry.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return objConfig.value()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        objConfig.setValue(value = value)
    }

}

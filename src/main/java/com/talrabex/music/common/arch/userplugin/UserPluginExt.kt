/*
 * Shortcuts that fetch a plugin from the shared store by its Java or Kotlin class.
 */
package com.talrabex.music.common.arch.userplugin

import kotlin.reflect.KClass

fun <T : UserLifecyclePlugin> Class<T>.getPlugin(): T? {
    return  UserLifecyclePluginStore.getPlugin(this)
}

fun <T:UserLifecyclePlugin> KClass<T>.getPlugin(): T? {
    return  UserLifecyclePluginStore.getPlugin(this.java)
}

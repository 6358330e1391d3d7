/*
 * Builds a plugin for a requested class, or returns null, and lists the classes it claims.
 */
package com.talrabex.music.common.arch.userplugin

interface UserLifecyclePluginFactory {


    fun <T : UserLifecyclePlugin> buildPlugin(repoClass: Class<T>): T?

    fun getSupportClasses(): Set<Class<*>>

}

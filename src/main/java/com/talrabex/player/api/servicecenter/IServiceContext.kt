/*
 * Context handed to services, where getDependency and putDependency are default wrappers over the
 * extra provider, keyed by class.
 */
package com.talrabex.player.api.servicecenter

interface IServiceContext {

    fun <T> getDependency(clazz: Class<T>): T? {
        return extra.get(clazz)
    }

    fun <T> putDependency(clazz: Class<T>, instance: T) {
        extra.put(clazz, instance)
    }

    fun isDebug(): Boolean

    val extra: IDependencyProvider
}

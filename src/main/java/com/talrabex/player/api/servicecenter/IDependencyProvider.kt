/*
 * Class-keyed instance store that IServiceContext's dependency helpers read and write.
 */
package com.talrabex.player.api.servicecenter

interface IDependencyProvider {

    fun <T> get(clazz: Class<T>): T?

    fun <T> put(clazz: Class<T>, instance: T)
}

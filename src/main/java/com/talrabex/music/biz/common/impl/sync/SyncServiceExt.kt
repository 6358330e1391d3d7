/*
 * These are shortcuts that route a class lookup to the cached instance held by SyncServiceManager.
 */
package com.talrabex.music.biz.common.impl.sync

import kotlin.reflect.KClass

/**
 * The receiver is never read; the service type comes from the reified T.
 */
inline fun <reified T : BaseSyncService<*, *>> KClass<T>.getSyncService(): T {
    val serviceClass = T::class.java
    return SyncServiceManager.getSyncService(serviceClass)
}

fun <T : BaseSyncService<*, *>> Class<T>.getSyncService(): T {
    return SyncServiceManager.getSyncService(this)
}

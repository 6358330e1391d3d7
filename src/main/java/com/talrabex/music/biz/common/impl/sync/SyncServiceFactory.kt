/*
 * Lets callers choose how sync services are built instead of using reflection.
 */
package com.talrabex.music.biz.common.impl.sync

interface SyncServiceFactory {
    fun <T : BaseSyncService<*, *>> newSyncService(clazz: Class<T>): T
}

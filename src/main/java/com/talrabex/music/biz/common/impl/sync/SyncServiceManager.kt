/*
 * Keeps one instance per sync service class. Each instance is created on first request by the
 * installed factory or, when none is set, by the class's no-argument constructor. Release empties
 * the cache, moves listeners to new instances where a service asks for that, and then releases the
 * old instances.
 */
package com.talrabex.music.biz.common.impl.sync

import android.util.ArrayMap
import com.talrabex.music.common.arch.logger.HostLogger
import java.util.Collections

object SyncServiceManager {

    private val mSyncServices: MutableMap<Class<*>, BaseSyncService<*, *>> by lazy {
        Collections.synchronizedMap(ArrayMap())
    }
    private var mFactory: SyncServiceFactory? = null
    private val mLogger = HostLogger("SyncServiceManager", "SyncServiceManager")

    fun <T : BaseSyncService<*, *>> getSyncService(clazz: Class<T>): T {
        // Lookup and creation run under the map lock, so concurrent callers asking for the same
        // class get the same instance.
        val service = synchronized(mSyncServices) {
            mSyncServices.getOrPut(clazz) {
                mFactory?.newSyncService(clazz) ?: clazz.newInstance()
            }
        }
        mLogger.d {
            "SyncServiceManager ->getSyncService(), serviceClass: $clazz"
        }
        @Suppress("UNCHECKED_CAST")
        return service as T
    }

    fun init(factory: SyncServiceFactory?) {
        this.mFactory = factory
    }

    fun releaseSyncServices() {
        val services = synchronized(mSyncServices) {
            // The map is copied and cleared in one locked step, so later lookups build fresh
            // instances while the copies are handled outside the lock.
            HashMap(mSyncServices).also { mSyncServices.clear() }
        }
        // services that keep their listeners hand them over to a freshly created instance
        services.forEach { (_, service) ->
            if (service.autoKeepListener) {
                // The map was just cleared, so this lookup creates the new instance that receives
                // the old service's listeners.
                service::class.java.getSyncService()?.copyListeners(service)
            }
        }
        // Old services are released only after their listeners have been copied.
        services.values.forEach {
            it.release()
        }
    }
}

/*
 * Backs CacheEventRepo with two DataManager loaders, one per TeaCacheType. writeEvent routes a
 * write by type. onCacheEventLogged runs after DEFAULT has been replayed: it replaces DEFAULT with
 * the PENDING contents and empties PENDING. Both methods lock mPendingWriteActions. While the
 * transfer flag is set, a PENDING write is queued as an action that writes to DEFAULT, and the
 * merge runs the queue.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import com.aldenor.android.datamanager.DataManager

import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

internal class CacheEventRepoImpl : ICacheEventRepoImpl {
    /**
     * Set only during onCacheEventLogged, and read and written under the mPendingWriteActions
     * lock.
     */
    @Volatile
    private var mIsPendingDataLoaderTransfer = false

    private val mDataLoader by lazy {
        DataManager.get(CacheEventDataLoader::class.java)
    }
    private val mPendingDataLoader by lazy {
        DataManager.get(PendingCacheEventDataLoader::class.java)
    }
    /**
     * Also serves as the monitor for writeEvent and onCacheEventLogged.
     */
    private val mPendingWriteActions = CopyOnWriteArrayList<() -> Unit>()


    /**
     * A key may live in either store, so it is removed from both.
     */
    override fun deleteEvent(key: String) {
        mDataLoader.deleteEvent(key)
        mPendingDataLoader.deleteEvent(key)
    }

    override fun getAllCachedEvents(teaCacheType: TeaCacheType): Map<String, Any?> {
        return when (teaCacheType) {
            TeaCacheType.DEFAULT -> {
                mDataLoader.getAllCachedEvents()
            }
            TeaCacheType.PENDING -> {
                mPendingDataLoader.getAllCachedEvents()
            }
        }
    }

    /**
     * Example: DEFAULT {a}, PENDING {b, c=null} ends as DEFAULT {b}, PENDING {}. The replayed a is
     * dropped, and c is skipped because its value is null.
     */
    override fun onCacheEventLogged() {
        synchronized(mPendingWriteActions) {
            mIsPendingDataLoaderTransfer = true
            mDataLoader.deleteAllEvents()
            mPendingDataLoader.getAllCachedEvents().forEach {
                mDataLoader.writeObject(it.key, it.value ?: return@forEach)
            }

            mPendingDataLoader.deleteAllEvents()
            // Queued writes run after DEFAULT is cleared, so their entries survive.
            mPendingWriteActions.forEach { it.invoke() }
            mPendingWriteActions.clear()

            mIsPendingDataLoaderTransfer = false
        }
    }

    override fun writeEvent(
        key: String,
        event: JSONObject,
        teaCacheType: TeaCacheType
    ) {
        synchronized(mPendingWriteActions) {
            when (teaCacheType) {
                TeaCacheType.DEFAULT -> {
                    mDataLoader.writeObject(key, event)
                }
                TeaCacheType.PENDING -> {
                    // A queued write targets DEFAULT directly, since PENDING is being emptied.
                    if (mIsPendingDataLoaderTransfer) {
                        mPendingWriteActions.add {
                            mDataLoader.writeObject(key, event)
                        }
                    } else {
                        mPendingDataLoader.writeObject(key, event)
                    }
                }
            }
        }
    }

}

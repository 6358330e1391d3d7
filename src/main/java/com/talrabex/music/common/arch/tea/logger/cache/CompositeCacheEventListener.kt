/*
 * Forwards each onLogCacheEvent call to every registered listener in order, ignoring duplicate
 * registrations. The copy-on-write list lets listeners be added or removed while a dispatch
 * iterates over a snapshot.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

class CompositeCacheEventListener : ICompositeCacheEventListener, ICacheEventListener {
    private val mCacheEventListeners = CopyOnWriteArrayList<ICacheEventListener>()

    override fun addCacheEventListener(listener: ICacheEventListener) {
        if (!mCacheEventListeners.contains(listener)) {
            mCacheEventListeners.add(listener)
        }
    }

    override fun onLogCacheEvent(eventName: String, jsonObject: JSONObject) {
        mCacheEventListeners.forEach { it.onLogCacheEvent(eventName, jsonObject) }
    }

    override fun removeCacheEventListener(listener: ICacheEventListener) {
        mCacheEventListeners.remove(listener)
    }
}

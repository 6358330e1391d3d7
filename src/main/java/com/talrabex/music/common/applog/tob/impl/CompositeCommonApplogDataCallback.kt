/*
 * Fans one onReceive out to every registered callback, in registration order.
 */
package com.talrabex.music.common.applog.tob.impl

import com.talrabex.music.common.api.applog.CommonApplogDataCallback
import java.util.concurrent.CopyOnWriteArrayList

class CompositeCommonApplogDataCallback : CommonApplogDataCallback {
    /**
     * The copy-on-write list lets callbacks register or unregister during onReceive without a
     * ConcurrentModificationException. A callback added twice is called twice.
     */
    private val callbacks = CopyOnWriteArrayList<CommonApplogDataCallback>()
    override fun onReceive(did: String, tobDid: String, iid: String) {
        callbacks.forEach {
            it.onReceive(did, tobDid, iid)
        }
    }

    fun register(callback: CommonApplogDataCallback) {
        callbacks.add(callback)
    }

    fun unregister(callback: CommonApplogDataCallback) {
        callbacks.remove(callback)
    }

    fun clear() {
        callbacks.clear()
    }
}

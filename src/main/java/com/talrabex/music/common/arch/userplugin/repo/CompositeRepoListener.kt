/*
 * Passes the destroy event to each registered listener, then empties the list. A listener can add
 * or remove itself during notification because the copy-on-write list iterates over a snapshot.
 */
package com.talrabex.music.common.arch.userplugin.repo

import java.util.concurrent.CopyOnWriteArrayList

class CompositeRepoListener : ICompositeRepoListener, IRepoListener {

    private val mListeners = CopyOnWriteArrayList<IRepoListener>()

    override fun addRepoListener(listener: IRepoListener) {
        if (!mListeners.contains(listener)) {
            mListeners += listener
        }
    }

    override fun onRepoDestroy() {
        for (it in mListeners) {
            it.onRepoDestroy()
        }
        mListeners.clear()
    }

    override fun removeRepoListener(listener: IRepoListener) {
        mListeners.remove(listener)
    }


}

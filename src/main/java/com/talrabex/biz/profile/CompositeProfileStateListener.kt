/*
 * Fans each profile-state event out to every registered listener. The copy-on-write list lets
 * listeners register or unregister during a dispatch; that dispatch keeps walking the snapshot
 * taken when it began.
 */
package com.talrabex.biz.profile

import java.util.concurrent.CopyOnWriteArrayList

object CompositeProfileStateListener : IProfileStateListener {
    private val mListeners = CopyOnWriteArrayList<IProfileStateListener>()

    override fun onAuthStateChange(state: AuthorizeStatus) {
        mListeners.forEach { it?.onAuthStateChange(state) }
    }

    override fun onBasicFunctionModeChange(enable: Boolean) {
        mListeners.forEach { it?.onBasicFunctionModeChange(enable) }
    }

    override fun onPersonalizedRecommendChange(enable: Boolean) {
        mListeners.forEach { it?.onPersonalizedRecommendChange(enable) }
    }

    override fun onProfileInfoChange(account: IAccount?) {
        mListeners.forEach { it?.onProfileInfoChange(account) }
    }

    fun registerListener(listener: IProfileStateListener) {
        // Duplicates are not filtered, so a listener added twice receives each event twice. Remove
        // drops one occurrence.
        mListeners.add(listener)
    }

    fun unregisterListener(listener: IProfileStateListener) {
        mListeners.remove(listener)
    }
}

/*
 * Process-wide singleton that passes each authorization change on to every registered listener.
 * The CopyOnWriteArrayList lets listeners be added or removed during a dispatch, because each
 * forEach runs over a snapshot.
 */
package com.talrabex.biz.profile.authorization

import com.talrabex.biz.profile.AuthorizeStatus
import java.util.concurrent.CopyOnWriteArrayList

internal object CompositeAuthorizationListener : IAuthorizationListener {

    private val listeners = CopyOnWriteArrayList<IAuthorizationListener>()

    /**
     * Duplicates are not filtered out, so a listener added twice is called twice per change.
     */
    fun addListener(listener: IAuthorizationListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IAuthorizationListener) {
        listeners.remove(listener)
    }

    override fun onAuthorizationChange(status: AuthorizeStatus, info: ITokenInfo?) {
        listeners.forEach { it.onAuthorizationChange(status, info) }
    }
}

/*
 * Callback for interceptor changes; the empty default makes overriding optional.
 */
package com.talrabex.player.api.playercontroller

interface IInterceptChangeListener {
    fun onInterceptChange() {}
}

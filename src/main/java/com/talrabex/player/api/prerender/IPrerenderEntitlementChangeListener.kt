/*
 * The callback takes no arguments, so a listener must re-read entitlement state itself.
 */
package com.talrabex.player.api.prerender

interface IPrerenderEntitlementChangeListener {
    fun onEntitlementChanged()
}

/*
 * onRegistered resolves to ICompulsivePlayingPlayerConfigService's default, bypassing
 * BasePlayingPlayerConfigService's override.
 */
package com.talrabex.player.api.servicecenter

abstract class BaseCompulsivePlayingPlayerConfigService
    : BasePlayingPlayerConfigService(), ICompulsivePlayingPlayerConfigService {

    override fun onRegistered() {
        super<ICompulsivePlayingPlayerConfigService>.onRegistered()
    }
}

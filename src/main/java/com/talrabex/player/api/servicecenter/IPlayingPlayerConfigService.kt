/*
 * Marker interface whose onRegistered just forwards to IConfigService's default chain.
 */
package com.talrabex.player.api.servicecenter

interface IPlayingPlayerConfigService : IConfigService {
    override fun onRegistered() {
        super<IConfigService>.onRegistered()
    }
}

/*
 * Abstract service whose onRegistered follows IPlayingPlayerConfigService's default chain down to
 * IBaseService's no-op.
 */
package com.talrabex.player.api.servicecenter

abstract class BasePlayingPlayerConfigService : BaseService(), IPlayingPlayerConfigService {

    override fun onRegistered() {
        super<IPlayingPlayerConfigService>.onRegistered()
    }
}

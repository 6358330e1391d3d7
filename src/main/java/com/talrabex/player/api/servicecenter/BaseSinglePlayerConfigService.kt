/*
 * Abstract service whose onRegistered follows ISinglePlayerConfigService's default chain down to
 * IBaseService's no-op.
 */
package com.talrabex.player.api.servicecenter

abstract class BaseSinglePlayerConfigService : BaseService(), ISinglePlayerConfigService {

    override fun onRegistered() {
        super<ISinglePlayerConfigService>.onRegistered()
    }
}

/*
 * onRegistered resolves to ICompulsiveSinglePlayerConfigService's default rather than
 * BaseSinglePlayerConfigService's, and the chain ends in an empty body.
 */
package com.talrabex.player.api.servicecenter

abstract class BaseCompulsiveSinglePlayerConfigService
    : BaseSinglePlayerConfigService(), ICompulsiveSinglePlayerConfigService {

    override fun onRegistered() {
        super<ICompulsiveSinglePlayerConfigService>.onRegistered()
    }
}

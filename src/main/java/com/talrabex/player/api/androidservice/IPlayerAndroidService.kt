/*
 * Adds the service class and a liveness check to the base and foreground contracts.
 */
package com.talrabex.player.api.androidservice

import com.talrabex.player.api.servicecenter.IBaseService

interface IPlayerAndroidService : IBaseService, IPlayerService {
    fun getServiceClass(): Class<*>
    fun checkServiceAlive(): Boolean
}

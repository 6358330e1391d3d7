/*
 * Forwards privacy policy checks, consent and listener registration to the CubeUserPrivacyService
 * from CubeServiceManager, as static methods Java can call.
 */
package com.talrabex.music.service.core.privacy

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.privacy.CubeUserPrivacyService

object CubeUserPrivacy {

    /**
     * Looked up eagerly when the object is first initialised, unlike the lazy lookups in the
     * storage and thread helpers.
     */
    private val cubeUserPrivacyService = CubeServiceManager.getService(CubeUserPrivacyService::class.java)

    @JvmStatic
    fun isPolicyPermitted() = cubeUserPrivacyService.isPolicyPermitted()

    @JvmStatic
    fun permitPolicy()  = cubeUserPrivacyService.permitPolicy()

    @JvmStatic
    fun registerListener(listener: CubeUserPrivacyService.PrivacyListener) = cubeUserPrivacyService.registerListener(listener)

    @JvmStatic
    fun unRegisterListener(listener: CubeUserPrivacyService.PrivacyListener) = cubeUserPrivacyService.unRegisterListener(listener)
}

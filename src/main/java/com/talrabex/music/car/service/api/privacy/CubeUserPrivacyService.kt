/*
 * Service contract for checking and granting privacy policy consent, with listeners that register
 * to be told through onAgreed.
 */
package com.talrabex.music.car.service.api.privacy

import bdpservice.BdpService

interface CubeUserPrivacyService : BdpService{
    fun isPolicyPermitted(): Boolean
    fun permitPolicy()
    fun registerListener(listener: PrivacyListener)
    fun unRegisterListener(listener: PrivacyListener)

    interface PrivacyListener {
        fun onAgreed()
    }
}

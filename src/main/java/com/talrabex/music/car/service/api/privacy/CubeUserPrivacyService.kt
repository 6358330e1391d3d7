package com.talrabex.music.car.service.api.privacy

import service.CubeService

interface CubeUserPrivacyService : CubeService{
    fun isPolicyPermitted(): Boolean
    fun permitPolicy()
    fun registerListener(listener: PrivacyListener)
    fun unRegisterListener(listener: PrivacyListener)

    /**
     * The only callback is onAgreed; nothing here reports consent being withdrawn.
     */
    interface PrivacyListener {
        fun onAgreed()
    }
}

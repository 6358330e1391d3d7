/*
 * Keeps the user's privacy agreement in settings storage under one key, caches a positive answer
 * in memory, and notifies registered listeners when the user agrees.
 */
package com.talrabex.music.car.app.framework.service

import com.talrabex.music.car.service.api.privacy.CubeUserPrivacyService
import com.talrabex.music.car.service.api.storage.CubeStorageRepo
import com.talrabex.music.service.core.storage.CubeStorage

import java.util.LinkedList

class CubeUserPrivacyServiceImpl : CubeUserPrivacyService {
    companion object {
        const val CACHE_KEY_AGREE = "user_agree"
    }

    private val listeners = LinkedList<CubeUserPrivacyService.PrivacyListener>()
    private val settingsManager: CubeStorageRepo by lazy { CubeStorage.getSettingManager() }

    private var isAgreed = false

    override fun isPolicyPermitted(): Boolean {
        if (!isAgreed) {
            // A stored 1 means agreed. A missing key reads as 0 and gives false, so storage is
            // read again on each call until it holds 1. After that the cached true is returned
            // without reading.
            isAgreed = true == (settingsManager.getValue(CACHE_KEY_AGREE, 0) == 1)
        }
        return isAgreed
    }

    override fun permitPolicy() {
        // Persisted before the flag and the listeners run, so the agreement is already stored even
        // if a listener throws.
        settingsManager.storeValue(CACHE_KEY_AGREE, 1)
        isAgreed = true
        // Listeners run over a copy taken under the lock, so one may unregister itself from
        // onAgreed (as Cube's does).
        synchronized(listeners) {
            listeners.toList()
        }.forEach {
            it.onAgreed()
        }
    }

    override fun registerListener(listener: CubeUserPrivacyService.PrivacyListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    override fun unRegisterListener(listener: CubeUserPrivacyService.PrivacyListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }
}

/*
 * Supplies the storage repository for settings, falling back to a no-op repository when no
 * CubeStorageService is registered. The service lookup is lazy, so it runs on the first call to
 * getSettingManager or the first access to storageService.
 */
package com.talrabex.music.car.adaption.gateway.south

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.storage.CubeStorageRepo
import com.talrabex.music.car.service.api.storage.CubeStorageService
import com.talrabex.music.service.core.storage.CubeStorage

object AdaptionStorage {

    private const val TAG = "AdaptionStorage"

    internal val storageService: CubeStorageService? by lazy { CubeServiceManager.getServiceOrNull(CubeStorageService::class.java) }

    private val hasImpl: Boolean by lazy { storageService != null }

    /**
     * Reads return the caller's default and writes are discarded, and each one is logged as an
     * error.
     */
    private val emptyImpl = object : CubeStorageRepo {
        override fun <T> getValue(key: String, defaultValue: T): T {
            AdaptionLogger.e(TAG, "empty CubeStorageRepo getValue key: $key, defaultValue: $defaultValue")
            return defaultValue
        }

        override fun <T> storeValue(key: String, value: T) {
            AdaptionLogger.e(TAG, "empty CubeStorageRepo storeValue key: $key, value: $value")
        }

    }

    fun getSettingManager(): CubeStorageRepo = if (hasImpl) {
        CubeStorage.getSettingManager()
    } else {
        emptyImpl
    }
}

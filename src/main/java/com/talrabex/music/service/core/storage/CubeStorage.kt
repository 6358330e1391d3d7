/*
 * Hands out key-value repositories from a CubeStorageService that is looked up lazily on first
 * use; getSettingManager returns the repository named kv_settings in mode 0.
 */
package com.talrabex.music.service.core.storage

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.storage.CubeStorageMode
import com.talrabex.music.car.service.api.storage.CubeStorageRepo
import com.talrabex.music.car.service.api.storage.CubeStorageService

object CubeStorage {

    private val storageService: CubeStorageService by lazy {
        CubeServiceManager.getService(CubeStorageService::class.java)
    }

    @JvmStatic
    fun getRepo(repoName: String, @CubeStorageMode mode: Int = 0): CubeStorageRepo =
        storageService.getRepo(repoName, mode)

    @JvmStatic
    fun getSettingManager(): CubeStorageRepo = getRepo("kv_settings")
}

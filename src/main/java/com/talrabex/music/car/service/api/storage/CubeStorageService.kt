package com.talrabex.music.car.service.api.storage

import bdpservice.BdpService

/**
 * The host's key-value storage.
 */
interface CubeStorageService : BdpService {
    fun getRepo(repoName: String, @CubeStorageMode mode: Int): CubeStorageRepo
}

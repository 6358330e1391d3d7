/*
 * Builds a new CubeStorageRepoImpl on each getRepo call and passes the name and mode through
 * unchanged; nothing is cached here.
 */
package com.talrabex.music.car.service.impls.keva

import com.talrabex.music.car.service.api.storage.CubeStorageMode
import com.talrabex.music.car.service.api.storage.CubeStorageRepo
import com.talrabex.music.car.service.api.storage.CubeStorageService

class CubeStorageServiceImpl : CubeStorageService {
    override fun getRepo(repoName: String, @CubeStorageMode mode: Int): CubeStorageRepo {
        return CubeStorageRepoImpl(repoName, mode)
    }
}

/*
 * Looks up the album service from the service manager by its class each time it is invoked,
 * keeping nothing between calls.
 */
package com.talrabex.music.car.player.vm

import com.talrabex.music.car.album_api.CubeAlbumService
import com.talrabex.music.car.service.api.CubeServiceManager

internal object PlayerCoreViewModelAlbumService : () -> CubeAlbumService {
    override fun invoke(): CubeAlbumService {
        return CubeServiceManager.getService(CubeAlbumService::class.java)
    }
}

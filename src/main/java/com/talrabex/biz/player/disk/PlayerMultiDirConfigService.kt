/*
 * Makes the multi-directory cache settings available through the player config-service interface.
 * Each request is passed straight to PlayerDiskCacheConfig.buildMdlMultiDirConfigData, and the
 * class keeps no state of its own.
 */
package com.talrabex.biz.player.disk

import com.talrabex.player.api.mediaplayer.config.IPlayerMultiDirConfigService
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService
import com.talrabex.player.api.ttmediaplayer.MdlMultiDirConfigData

internal class PlayerMultiDirConfigService : BaseSinglePlayerConfigService(),
    IPlayerMultiDirConfigService {
    override fun getMdlMultiDirConfigData(): MdlMultiDirConfigData =
        PlayerDiskCacheConfig.buildMdlMultiDirConfigData()
}

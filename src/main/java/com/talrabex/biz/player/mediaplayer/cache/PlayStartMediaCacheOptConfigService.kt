/*
 * Exposes the play-start cache option as a player config service by forwarding both
 * quality-selection checks to PlayStartMediaCacheOptSettingsConfig, so every caller reads one
 * stored value.
 */
package com.talrabex.biz.player.mediaplayer.cache

import com.talrabex.player.api.mediaplayer.config.IPlayStartMediaCacheOptConfigService
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

class PlayStartMediaCacheOptConfigService : BaseSinglePlayerConfigService(),
    IPlayStartMediaCacheOptConfigService {
    override fun isSelectMaxCacheRatioQuality(): Boolean {
        return PlayStartMediaCacheOptSettingsConfig.isSelectMaxCacheRatioQuality()
    }

    override fun isSelectMiniFullPlayTimeQuality(): Boolean {
        return PlayStartMediaCacheOptSettingsConfig.isSelectMiniFullPlayTimeQuality()
    }
}

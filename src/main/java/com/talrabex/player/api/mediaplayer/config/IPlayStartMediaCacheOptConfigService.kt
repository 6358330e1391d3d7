/*
 * Config service, extending ISinglePlayerConfigService, that exposes two boolean switches read
 * through the two methods below.
 */
package com.talrabex.player.api.mediaplayer.config

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

interface IPlayStartMediaCacheOptConfigService : ISinglePlayerConfigService {
    fun isSelectMiniFullPlayTimeQuality(): Boolean
    fun isSelectMaxCacheRatioQuality(): Boolean
}

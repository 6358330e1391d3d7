package com.talrabex.biz.player.mediaplayer.quality.config

import serialization.JsonName
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 当值不可用时，需要降级到另外的可用值
 */
class UserSelectedQualityDowngradeMap(
    @JsonName("from") val from: UserSelectedQuality?,
    @JsonName("to") val to: UserSelectedQuality?
)

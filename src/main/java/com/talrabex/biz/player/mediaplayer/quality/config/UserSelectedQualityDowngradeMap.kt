package com.talrabex.biz.player.mediaplayer.quality.config

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 当值不可用时，需要降级到另外的可用值
 */
class UserSelectedQualityDowngradeMap(
    @SerializedName("from") val from: UserSelectedQuality?,
    @SerializedName("to") val to: UserSelectedQuality?
)

/*
 * Integer bounds of one speed band, and both default to zero.
 */
package com.talrabex.biz.player.recosession.config.settings

import com.google.gson.annotations.SerializedName

data class SpeedRange(
    @SerializedName("min")
    val min: Int = 0,
    @SerializedName("max")
    val max: Int = 0
)

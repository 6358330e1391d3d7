/*
 * Gson-mapped pairing of quality keys with an integer exponent; either field may be null.
 */
package com.talrabex.player.api.preload

import com.google.gson.annotations.SerializedName

class PreloadQualityExponent constructor(
    @SerializedName("quality")
    val quality: List<String>? = emptyList(),

    @SerializedName("exponent")
    val exponent: Int? = 0
)

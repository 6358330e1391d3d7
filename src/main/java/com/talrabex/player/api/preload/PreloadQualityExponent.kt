package com.talrabex.player.api.preload

import aa.c_2

/**
 * Defaults are an empty list and 0, yet both fields stay nullable, so null must still be handled.
 */
class PreloadQualityExponent constructor(
    @c_2("quality")
    val quality: List<String>? = emptyList(),

    @c_2("exponent")
    val exponent: Int? = 0
)

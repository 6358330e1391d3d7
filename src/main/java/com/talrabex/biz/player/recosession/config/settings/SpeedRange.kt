package com.talrabex.biz.player.recosession.config.settings

import json.JsonName

/**
 * Omitted bounds both default to 0, giving a 0 to 0 range.
 */
data class SpeedRange(
    @JsonName("min")
    val min: Int = 0,
    @JsonName("max")
    val max: Int = 0
)

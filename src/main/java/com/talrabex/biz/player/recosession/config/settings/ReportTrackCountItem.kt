package com.talrabex.biz.player.recosession.config.settings

import json.JsonName

/**
 * A missing report_count parses as 0, a missing speed_range as null.
 */
data class ReportTrackCountItem(
    @JsonName("speed_range")
    val speedRange: SpeedRange? = null,
    @JsonName("report_count")
    val reportCount: Int = 0
)

/*
 * One request count rule pairing an optional speed range with a report count.
 */
package com.talrabex.biz.player.recosession.config.settings

import com.google.gson.annotations.SerializedName

/**
 * reportCount defaults to 0, and speedRange may be null.
 */
data class ReportTrackCountItem(
    @SerializedName("speed_range")
    val speedRange: SpeedRange? = null,
    @SerializedName("report_count")
    val reportCount: Int = 0
)

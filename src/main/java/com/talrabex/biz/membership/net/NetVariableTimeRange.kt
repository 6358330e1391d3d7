package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

/**
 * A time window in seconds; either bound may be absent.
 */
class NetVariableTimeRange(
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    val endTime: Long? = null
)

/*
 * Feed preference state sent inside a song-tab request, with each property mapped to a snake_case
 * JSON key.
 */
package com.talrabex.biz.player.queue.dailymix.net

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; the counts start
 * at 0 and the mode at an empty string, but sceneModeID starts as null.
 */
data class NetFeedPreference(
    @SerializedName("preference_mode")
    var preferenceMode: String? = "",

    @SerializedName("total_request_count")
    var totalRequestCount: Long? = 0L,

    @SerializedName("preference_mode_request_count")
    var preferenceModeRequestCount: Long? = 0L,

    @SerializedName("current_mode_request_count")
    var currentModeRequestCount: Long? = 0L,

    @SerializedName("scene_mode_id")
    var sceneModeID: Long? = null,

    @SerializedName("scene_mode_select_time")
    var sceneModeSelectTime: Long? = 0L
)

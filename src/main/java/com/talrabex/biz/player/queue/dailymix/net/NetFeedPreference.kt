package com.talrabex.biz.player.queue.dailymix.net

import aa.c_2

/**
 * Every field is nullable with a default, so an empty preference can be sent; sceneModeID alone
 * defaults to null.
 */
data class NetFeedPreference(
    @c_2("preference_mode")
    var preferenceMode: String? = "",

    @c_2("total_request_count")
    var totalRequestCount: Long? = 0L,

    @c_2("preference_mode_request_count")
    var preferenceModeRequestCount: Long? = 0L,

    @c_2("current_mode_request_count")
    var currentModeRequestCount: Long? = 0L,

    @c_2("scene_mode_id")
    var sceneModeID: Long? = null,

    @c_2("scene_mode_select_time")
    var sceneModeSelectTime: Long? = 0L
)

/*
 * Config payload mapped by Gson names. Every field is nullable, and the getters in
 * LaunchPlayStartOptConfig replace any null with their own constants; the constructor defaults
 * apply only when an argument is omitted.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.google.gson.annotations.SerializedName

class LaunchPlayStartOptConfigData(
    @SerializedName("enable")
    val enable: Boolean? = true,
    @SerializedName("enable_first_daily_mix_kv")
    val enableFirstDailyMixKv: Boolean? = true,
    @SerializedName("cached_queue_prev_count")
    val cachedQueuePrevCount: Int? = 3,
    @SerializedName("cached_queue_next_count")
    val cachedQueueNextCount: Int? = 8,
    @SerializedName("start_queue_item_preview_filter_type")
    val startQueueItemPreviewFilterType: StartQueueItemPreviewFilterType? = StartQueueItemPreviewFilterType.ALL_PREVIEW,
    @SerializedName("token")
    val token: String? = "",
)

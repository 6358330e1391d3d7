package com.talrabex.biz.player.queue.cache.dailymix

import serialization.JsonName

/**
 * Fields are nullable so the config JSON can carry nulls; the getters in LaunchPlayStartOptConfig
 * substitute the same defaults (3 previous, 8 next).
 */
class LaunchPlayStartOptConfigData(
    @JsonName("enable")
    val enable: Boolean? = true,
    @JsonName("enable_first_daily_mix_kv")
    val enableFirstDailyMixKv: Boolean? = true,
    @JsonName("cached_queue_prev_count")
    val cachedQueuePrevCount: Int? = 3,
    @JsonName("cached_queue_next_count")
    val cachedQueueNextCount: Int? = 8,
    @JsonName("start_queue_item_preview_filter_type")
    val startQueueItemPreviewFilterType: StartQueueItemPreviewFilterType? = StartQueueItemPreviewFilterType.ALL_PREVIEW,
    @JsonName("token")
    val token: String? = "",
)

package com.talrabex.biz.player.queue.cache.dailymix

import serialization.JsonName

/**
 * Holds at most two cached daily mix queues. The JsonName values are persisted keys.
 */
data class DailyMixCachedQueueListData(
    @JsonName("default_daily_mix_queue")
    val defaultDailyMixQueue: DailyMixQueueData?,
    @JsonName("not_default_daily_mix_queue")
    val notDefaultDailyMixQueue: DailyMixQueueData?
)

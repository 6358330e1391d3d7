/*
 * Float setting for the queue item cache threshold, defaulting to 0.03, with 0.5 and 0.7 offered
 * as candidates. cacheThreshold returns the current value as a Float.
 */
package com.talrabex.biz.player.queue.cache.config

import com.talrabex.music.common.arch.config.base.FloatConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

object QueueItemCacheThresholdConfigV2 : FloatConfig(
    "queue_load_opt_queue_item_cache_limit",
    0.03f,
    true,
    SettingsConfigManager
) {
    override fun candidates() = listOf(
        Option("0.5", 0.5f),
        Option("0.7", 0.7f),
    )

    val cacheThreshold
        get() = value().toFloat()
}

/*
 * Settings for user loop mode records, read from JSON, with a stored-queue count defaulting to 3
 * and an expiry defaulting to 24 hours when a field is null.
 */
package com.talrabex.biz.player.queue.loopmode

import com.google.gson.annotations.SerializedName

/**
 * 用户选择播放模式记录的配置
 */
class UserSelectedLoopModeSettingsConfigData(
    // 配置用户缓存队列个数
    @SerializedName("record_queue_count")
    private val recordQueueCountConfig: Int? = 3,
    // 过期时间
    @SerializedName("expire_duration_hour")
    private val expireDurationHourConfig: Long? = 24,
) {
    val recordQueueCount: Int
        get() {
            return recordQueueCountConfig ?: 3
        }

    val expireDurationMs: Long
        get() {
            // Hours to milliseconds: 24 gives 86,400,000.
            return (expireDurationHourConfig ?: 24) * 60 * 60 * 1000
        }
}

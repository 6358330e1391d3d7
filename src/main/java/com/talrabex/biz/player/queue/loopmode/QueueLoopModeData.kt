/*
 * Serialized record of the loop mode a user picked for one queue and the server time it was saved;
 * equality and hashing use only queueId, so records for one queue match whatever their mode or
 * time.
 */
package com.talrabex.biz.player.queue.loopmode

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.queue.loopmode.QueueLoopMode

/**
 * 单个播放队列对应的用户选择的播放模式，按 queueId 判等
 */
data class QueueLoopModeData constructor(
    // 队列 id
    @SerializedName("queue_id")
    val queueId: String?,
    // 保存时间
    @SerializedName("save_time_millis")
    val saveTimeMillis: Long?,
    @SerializedName("mode")
    // 队列播放模式
    val mode: QueueLoopMode?
) {

    override fun equals(other: Any?): Boolean {
        if (other !is QueueLoopModeData) {
            return false
        }
        return this.queueId == other.queueId
    }

    override fun hashCode(): Int {
        // A null queueId hashes to 0, consistent with equals treating two null ids as equal.
        return queueId?.hashCode() ?: 0
    }
}

/*
 * Describes a queue load at its start: what triggered it, first-load flags and the remaining
 * playable count.
 */
package com.talrabex.player.api.queue.load

import java.util.UUID

data class QueueLoadStartContext(
    val triggerType: TriggerType,
    val isFirst: Boolean,
    val isDailyFirst: Int,
    val isAppSessionFirst: Boolean,
    val loadStartTimeStamp: Long,
    val localUniqueRequestId: String = UUID.randomUUID().toString(),
    val leftPlayableCount: Int,
)

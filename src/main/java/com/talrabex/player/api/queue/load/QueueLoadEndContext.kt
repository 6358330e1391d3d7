/*
 * Records a finished queue load's duration in milliseconds and its replaced playable count.
 */
package com.talrabex.player.api.queue.load

data class QueueLoadEndContext(
    val durationMs: Long,
    val replacedPlayableCount: Int,
) {
    companion object {
        const val NOT_REPLACE = -1
    }
}

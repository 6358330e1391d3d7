/*
 * Carries the outcome of IQueueInitializer.init as one success flag.
 */
package com.talrabex.player.api.queue

data class QueueInitResult(
    val isSuccess: Boolean,
)

/*
 * Pairs an optional queue loop mode with the context captured when a queue load starts.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.loopmode.QueueLoopMode

data class PlayerContext(
    val loopMode: QueueLoopMode?,
    val queueLoadStartContext: QueueLoadStartContext
)

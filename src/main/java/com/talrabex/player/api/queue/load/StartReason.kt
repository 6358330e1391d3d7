/*
 * Values carried in StartPlayable's optional startReason, which defaults to null.
 */
package com.talrabex.player.api.queue.load

enum class StartReason {
    CACHED_MORE_THAN_REQUEST,
    NEXT,
}

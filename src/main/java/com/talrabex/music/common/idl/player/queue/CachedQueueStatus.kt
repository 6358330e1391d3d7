/*
 * Whether a play source may reuse a valid cached queue or must not.
 */
package com.talrabex.music.common.idl.player.queue

enum class CachedQueueStatus {
    USE_CACHED_QUEUE_IF_VALID,
    DISABLE_CACHED_QUEUE;

}

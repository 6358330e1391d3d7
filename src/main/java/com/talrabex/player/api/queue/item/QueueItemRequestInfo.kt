/*
 * Request metadata passed to fillRequestInfo; a null time keeps the item's existing time.
 */
package com.talrabex.player.api.queue.item

data class QueueItemRequestInfo(
    val requestId: String?,
    val requestType: RequestType?,
    val requestTime: Long? = null
)

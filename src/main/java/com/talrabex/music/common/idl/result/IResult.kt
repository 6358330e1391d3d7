/*
 * Exposes a result's log id and its request info, which may be null.
 */
package com.talrabex.music.common.idl.result

import com.talrabex.player.api.queue.item.QueueItemRequestInfo

interface IResult {
    fun getLogId(): String

    fun getRequestInfo(): QueueItemRequestInfo?
}

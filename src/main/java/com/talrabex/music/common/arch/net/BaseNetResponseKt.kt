/*
 * Builds player queue request info from a response, using its log id, server time and ORIGIN type.
 */
@file:JvmName("BaseNetResponseKt")

package com.talrabex.music.common.arch.net

import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.player.api.queue.item.QueueItemRequestInfo

fun BaseNetResponse.toQueueItemRequestInfo(): QueueItemRequestInfo {
    return QueueItemRequestInfo(this.logId, PlayerRequestType.ORIGIN, this.now)
}

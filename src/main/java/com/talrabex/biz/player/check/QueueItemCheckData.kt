/*
 * Pairs a queue item with its mutable media status. Playability is decided by the shared status
 * rule.
 */
package com.talrabex.biz.player.check

import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.player.api.queue.item.IQueueItem

class QueueItemCheckData(
    val queueItem: IQueueItem,
    var mediaStatus: NetMediaStatus?
) {
    fun canPlay() = mediaStatus.canPlay()

}

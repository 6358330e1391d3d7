/*
 * Declares one hook that fills queue event context for a play source, whose queue item data source
 * may be null.
 */
package com.talrabex.music.common.idl.player.queueitem.tea

import com.talrabex.player.api.queue.item.QueueItemDataSource
import com.talrabex.player.api.queue.souce.PlaySource

interface IQueueEventContextFiller {
    fun fillQueueEventContext(
        playSource: PlaySource,
        queueItemDataSource: QueueItemDataSource?
    )
}

/*
 * Treats a queue item as coming from another queue when its request type is missing or INSERTED.
 */
package com.talrabex.biz.player.queueitem

import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.player.api.queue.item.IQueueItem

fun IQueueItem.fromOtherQueue(): Boolean {
    return (requestType ?: return true) in listOf(PlayerRequestType.INSERTED)
}

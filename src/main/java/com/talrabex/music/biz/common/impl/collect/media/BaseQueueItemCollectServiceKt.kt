/*
 * Logs group collect and cancel-collect events for queue items, one event per item. The public
 * collection extensions loop over the items and call the per-item loggers. Each per-item logger
 * builds an event with the item's id and group type. It hands the event to a logger whose context
 * getLogger picks from the item's own context, the page context, or a fresh context.
 */
package com.talrabex.music.biz.common.impl.collect.media

import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.biz.common.impl.collect.tea.BaseCollectEvent
import com.talrabex.music.biz.common.impl.collect.tea.GroupCancelCollectEvent
import com.talrabex.music.biz.common.impl.collect.tea.GroupCollectEvent
import com.talrabex.music.biz.common.impl.collect.tea.Status
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.tea.getEventContextWithHost
import com.talrabex.music.common.arch.tea.logger.ITeaLogger
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * Picks the context in this order: the item's AV context merged with the page host, then the page
 * context alone, then a new context filled from the item. This means there is always a context to
 * log with.
 */
private fun IQueueItem.getLogger(pageEventContext: EventContext?): ITeaLogger {
    val eventContextFromItem = getAVEventContext()?.getEventContextWithHost(pageEventContext)
    val eventContext = eventContextFromItem
        ?: pageEventContext
        ?: EventContext.CREATOR.create().apply {
            groupId = queueItemId
            groupType = asBaseQueueItem()?.groupType
        }
    // Fully qualified so the call reaches the tea logger factory instead of this extension
    return com.talrabex.music.common.arch.tea.logger.getLogger(eventContext)
}

private fun IQueueItem.logGroupCancelCollectEvent(status: Status, errorCode: Int, collectType: CollectType, pageEventContext: EventContext?) {
    // Unlike the collect event, the cancel event also records the sub-queue type from the item's
    // play source, and it requires a non-null collectType.
    val groupCollectEvent: BaseCollectEvent = GroupCancelCollectEvent(status, errorCode, collectType.teaValue).apply {
        subQueueType = playSource.getSubQueueType()
        groupId = queueItemId
        groupType = asBaseQueueItem()?.groupType
    }

    getLogger(pageEventContext).logEvent(groupCollectEvent)
}

private fun IQueueItem.logGroupCollectEvent(status: Status, errorCode: Int, collectType: CollectType?, pageEventContext: EventContext?) {
    // collectType may be null here, in which case the event is built with a null tea value.
    val groupCollectEvent: BaseCollectEvent = GroupCollectEvent(status, errorCode, collectType?.teaValue).apply {
        groupId = queueItemId
        groupType = asBaseQueueItem()?.groupType
    }

    getLogger(pageEventContext).logEvent(groupCollectEvent)
}

internal fun Collection<IQueueItem>.logGroupCollectEvent(status: Status, errorCode: Int, collectType: CollectType?, pageEventContext: EventContext?) {
    forEach {
        it.logGroupCollectEvent(status, errorCode, collectType, pageEventContext)
    }
}

internal fun Collection<IQueueItem>.logGroupCancelCollectEvent(status: Status, errorCode: Int, collectType: CollectType, pageEventContext: EventContext?) {
    forEach {
        it.logGroupCancelCollectEvent(status, errorCode, collectType, pageEventContext)
    }
}

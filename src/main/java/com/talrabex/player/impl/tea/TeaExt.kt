/*
 * Helpers that build combinable events from player objects and send them to PlayerEventLogger,
 * plus a preview flag for logs. The log functions pass the event to logEvent right away. The save
 * functions pass it to saveEvent under the caller's key. All of them drop the call when the source
 * object is null.
 */
package com.talrabex.player.impl.tea

import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.prerender.IPrerenderPerformanceEventContext
import com.talrabex.player.api.tea.prerender.PrerenderCombinableEvent
import com.talrabex.player.api.tea.queue.IQueueEventContext
import com.talrabex.player.api.tea.queue.QueueCombinableEvent
import com.talrabex.player.api.tea.queueitem.IQueueItemEventContext
import com.talrabex.player.api.tea.queueitem.QueueItemCombinableEvent

/**
 * Returns -1 when the playable or the resource type is null and 1 for a PREVIEW resource. For
 * VIDEO_CLIP or FULL it returns 2 if the playable is marked preview, else 0; for example, a
 * preview playable with a FULL resource gives 2. The when needs no else because these three
 * constants cover the enum.
 */
internal fun IPlayable?.isPreviewForLog(playerMediaResType: MediaResType?): Int {
    if (this == null) return -1
    if (playerMediaResType == null) return -1
    return when (playerMediaResType) {
        MediaResType.VIDEO_CLIP, MediaResType.FULL -> {
            if (this.isPreview) {
                2
            } else {
                0
            }
        }
        MediaResType.PREVIEW -> {
            1
        }
    }
}

internal fun logPrerenderCombinableEvent(playable: IPlayable?, context: IPrerenderPerformanceEventContext) {
    playable ?: return
    val event = PrerenderCombinableEvent(playable, context)
    PlayerEventLogger.logEvent(event)
}

internal fun logQueueCombinableEvent(source: PlaySource?, context: IQueueEventContext) {
    source ?: return
    val event = QueueCombinableEvent(source, context)
    PlayerEventLogger.logEvent(event)
}

internal fun logQueueItemCombinableEvent(item: IQueueItem?, context: IQueueItemEventContext) {
    item ?: return
    val event = QueueItemCombinableEvent(item, context)
    PlayerEventLogger.logEvent(event)
}

internal fun savePrerenderCombinableEvent(playable: IPlayable?, eventKey: String, context: IPrerenderPerformanceEventContext) {
    playable ?: return
    val event = PrerenderCombinableEvent(playable, context)
    PlayerEventLogger.saveEvent(eventKey, event)
}

internal fun saveQueueItemCombinableEvent(item: IQueueItem?, eventKey: String, context: IQueueItemEventContext) {
    item ?: return
    val event = QueueItemCombinableEvent(item, context)
    PlayerEventLogger.saveEvent(eventKey, event)
}

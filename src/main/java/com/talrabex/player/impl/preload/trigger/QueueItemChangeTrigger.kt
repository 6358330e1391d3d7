/*
 * Preload trigger for a queue item change; the carried item may be null.
 */
package com.talrabex.player.impl.preload.trigger

import com.talrabex.player.api.preload.IPreloadTrigger
import com.talrabex.player.api.queue.item.IQueueItem

internal class QueueItemChangeTrigger(
    val queueItem: IQueueItem?
) : IPreloadTrigger

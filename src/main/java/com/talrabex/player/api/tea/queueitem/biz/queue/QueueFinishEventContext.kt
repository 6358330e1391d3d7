package com.talrabex.player.api.tea.queueitem.biz.queue

import json.JsonName

import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

/**
 * Carries nothing but a nullable duration, reported under the duration key.
 */
class QueueFinishEventContext(@JsonName("duration") val duration: Long?) :
    BizQueueItemEventContext() {
    override fun getEventName(): String {
        return "queue_finish"
    }
}

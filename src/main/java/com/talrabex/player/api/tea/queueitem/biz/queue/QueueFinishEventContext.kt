/*
 * Reports that a queue has finished, named "queue_finish", with one nullable duration written
 * under the "duration" key.
 */
package com.talrabex.player.api.tea.queueitem.biz.queue

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

class QueueFinishEventContext(@SerializedName("duration") val duration: Long?) :
    BizQueueItemEventContext() {
    override val eventName: String get() {
        return "queue_finish"
    }
}

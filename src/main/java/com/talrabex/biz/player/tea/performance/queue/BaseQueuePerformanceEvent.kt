/*
 * Base for queue load events. It extends BaseEvent directly, adding four nullable queue fields and
 * a method that copies them from a QueuePerformanceEventContext.
 */
package com.talrabex.biz.player.tea.performance.queue

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext

abstract class BaseQueuePerformanceEvent(eventName: String) : BaseEvent(eventName) {

    @SerializedName("mode")
    var mode: String? = null

    @SerializedName("queue_id")
    var queueId: String? = null

    @SerializedName("queue_type")
    var queueType: String? = null

    @SerializedName("sub_queue_type")
    var subQueueType: String? = null

    /**
     * Copies only the three queue identifiers and leaves mode untouched, so mode must be assigned
     * separately.
     */
    fun fillPerformanceEventContext(context: QueuePerformanceEventContext) {
        queueId = context.queueId
        queueType = context.queueType
        subQueueType = context.subQueueType
    }
}

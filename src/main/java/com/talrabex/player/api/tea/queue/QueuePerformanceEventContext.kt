/*
 * Base context for queue performance events, carrying queue id, type and sub-type. Its JSON
 * content is rebuilt from the object itself.
 */
package com.talrabex.player.api.tea.queue

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.util.JSONUtil
import org.json.JSONObject

open class QueuePerformanceEventContext : IQueueEventContext {
    @SerializedName("queue_id")
    var queueId: String? = null

    @SerializedName("queue_type")
    var queueType: String? = null

    @SerializedName("sub_queue_type")
    var subQueueType: String? = null

    override val eventName: String
        get() = ""

    /**
     * Recomputed through JSONUtil on each read.
     */
    override val eventContent: JSONObject
        get() = JSONUtil.toJSONObject(this)

    /**
     * Overwrites all three queue fields with the other context's values, including nulls.
     */
    fun update(context: QueuePerformanceEventContext) {
        queueId = context.queueId
        queueType = context.queueType
        subQueueType = context.subQueueType
    }

}
